/*
 * A tappable text span that opens WebContentActivity on the privacy policy page, styled as a link
 * but without an underline.
 */
package com.telravex.healthcheck

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.telravex.healthcheck.base.turnTo
import com.telravex.healthcheck.mine.activity.WebContentActivity

class UserPrivacyClickSpan(private val context: Context) : ClickableSpan() {
    /**
     * Needs an AppCompatActivity as its context, since the cast throws ClassCastException for any
     * other Context.
     */
    override fun onClick(widget: View) {
        (context as AppCompatActivity).turnTo(
            WebContentActivity::class.java
        ) {
            bundleOf(
                "title" to context.getString(R.string.privacy_policy),
                "url" to "https://www.docs-host.example:8102/app/privacy/index.html"
            )
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The link color set by super stays; only the underline it turned on is cleared.
        ds.isUnderlineText = false
    }
}
