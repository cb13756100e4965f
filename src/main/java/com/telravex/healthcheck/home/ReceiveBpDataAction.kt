/*
 * Singleton no-argument action whose invoke body is empty, so calling it changes nothing.
 */
package com.telravex.healthcheck.home

internal object ReceiveBpDataAction : () -> Unit {
    override fun invoke() {
    }
}
