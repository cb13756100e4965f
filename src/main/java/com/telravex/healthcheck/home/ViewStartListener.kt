/*
 * Animator listener that sets the background_alpha drawable on the text view at animation start;
 * its other callbacks are empty.
 */
package com.telravex.healthcheck.home

import android.animation.Animator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.telravex.healthcheck.R

class ViewStartListener(private val view: AppCompatTextView,
                        private val fragment: HomeFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // A fragment without a context yields null here, so the view ends up with no background
        // rather than the drawable.
        view.background = fragment.context?.let {
            ContextCompat.getDrawable(it, R.drawable.background_alpha)
        }
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
