/*
 * Singleton no-argument action for the BloodPress warning; invoking it changes no state.
 */
package com.telravex.healthcheck.home

internal object BloodPressWarnAction : () -> Unit {
    override fun invoke() {
    }
}
