/*
 * Singleton no-argument action for the BleTemp warning; invoking it changes no state.
 */
package com.telravex.healthcheck.home

internal object BleTempWarnAction : () -> Unit {
    override fun invoke() {
    }
}
