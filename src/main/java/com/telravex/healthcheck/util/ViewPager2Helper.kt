/*
 * Keeps a MagicIndicator in step with a ViewPager2 by forwarding the pager's scroll, selection and
 * scroll-state callbacks to it unchanged.
 */
package com.telravex.healthcheck.util

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object ViewPager2Helper {

    fun bind(indicator: MagicIndicator, vp: ViewPager2) {
        // Each call registers another callback that is never removed, so binding the same pair
        // twice forwards every event twice.
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })
    }
}
