/*
 * Animator listener that reacts only to cancellation.
 */
package com.telravex.healthcheck.home

import android.animation.Animator
import androidx.appcompat.widget.AppCompatTextView

class TempViewCancelListener(private val view: AppCompatTextView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    /**
     * Sets alpha back to 1 and clears the background, so an interrupted animation leaves the text
     * fully opaque and without the background set at start.
     */
    override fun onAnimationCancel(animation: Animator) {
        view.alpha = 1f
        view.background = null
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
