/*
 * Singleton no-argument action for the BloodO2 warning; invoking it changes no state.
 */
package com.telravex.healthcheck.home

internal object BloodO2WarnAction : () -> Unit {
    override fun invoke() {
    }
}
