/*
 * Centered popup showing the given text; its sure button runs onSure, then dismisses the popup.
 */
package com.telravex.healthcheck.view.ecg

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.telravex.healthcheck.R
import com.telravex.healthcheck.databinding.DialogWarnBinding

/**
 * Silenced because the only constructor takes text and callback, so this view can't be inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
class WarnDialog(context: Context, private val content: String, private val onSure: () -> Unit) :
    CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_warn

    override fun onCreate() {
        val binding = DialogWarnBinding.bind(getChildAt(0))
        binding.content.text = content
        binding.sure.setOnClickListener {
            onSure()
            dismiss()
        }
    }
}
