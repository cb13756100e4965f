/*
 * Stores each incoming sleep status byte in an IntRef shared with its caller and updates the
 * fragment's sleep icon. A value of 0 shows ic_wake, 1 shows ic_sleeping, and any other value
 * hides the icon.
 */
package com.telravex.healthcheck.home

import android.view.View
import com.telravex.healthcheck.R
import kotlin.jvm.internal.Ref

internal class SleepStatusAction(private val sleepStatus: Ref.IntRef,
                                 private val fragment: HomeFragment) : (Byte) -> Unit {
    override fun invoke(element: Byte) {
        // The value is written before the checks below, so the shared ref holds even a value that
        // only hides the icon, such as 5.
        sleepStatus.element = element.toInt()
        when (sleepStatus.element) {
            0 -> {
                fragment.fmBinding.sleepStatusImg.setImageResource(R.drawable.ic_wake)
            }
            1 -> {
                fragment.fmBinding.sleepStatusImg.setImageResource(R.drawable.ic_sleeping)
            }
            else -> {
                // Neither branch above resets visibility, so after a value such as 2, a later 0 or
                // 1 changes the image on a view that stays GONE.
                fragment.fmBinding.sleepStatusImg.visibility = View.GONE
            }
        }
    }
}
