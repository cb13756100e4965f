/*
 * Sets the shared sleep status ref back to 0, the value SleepStatusAction maps to ic_wake.
 */
package com.telravex.healthcheck.home

import kotlin.jvm.internal.Ref

internal class SleepStatusResetAction(private val sleepStatus: Ref.IntRef) : () -> Unit {
    override fun invoke() {
        sleepStatus.element = 0
    }
}
