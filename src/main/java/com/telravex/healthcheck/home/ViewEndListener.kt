/*
 * Animator listener that removes the text view's background when the animation ends, without
 * touching alpha.
 */
package com.telravex.healthcheck.home

import android.animation.Animator
import androidx.appcompat.widget.AppCompatTextView

class ViewEndListener(private val view: AppCompatTextView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        view.background = null
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
