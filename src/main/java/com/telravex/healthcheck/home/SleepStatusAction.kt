package com.telravex.healthcheck.home

import android.view.View
import com.telravex.healthcheck.R
import com.telravex.healthcheck.databinding.FragmentHomeBinding
import kotlin.jvm.internal.Ref

internal class SleepStatusAction(private val sleepStatus: Ref.IntRef,
                                 private val fragment: HomeFragment) : (Byte) -> Unit {
    override fun invoke(element: Byte) {
        // The byte widens with its sign, so 0xFF is stored as -1 and hides the image.
        sleepStatus.element = element.toInt()
        // 0 shows the wake icon and 1 the sleeping icon; any other value hides the image.
        when (sleepStatus.element) {
            0 -> {
                val binding = fragment.fmBinding as FragmentHomeBinding
                binding.sleepStatusImg.setImageResource(R.drawable.ic_wake)
            }
            1 -> {
                val binding = fragment.fmBinding as FragmentHomeBinding
                binding.sleepStatusImg.setImageResource(R.drawable.ic_sleeping)
            }
            else -> {
                val binding = fragment.fmBinding as FragmentHomeBinding
                binding.sleepStatusImg.visibility = View.GONE
            }
        }
    }
}
