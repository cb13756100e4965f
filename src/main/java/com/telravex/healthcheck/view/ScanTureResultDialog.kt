package com.telravex.healthcheck.view

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.telravex.healthcheck.R
import com.telravex.healthcheck.databinding.DialogScanTrueResultBinding

@SuppressLint("ViewConstructor")
class ScanTureResultDialog(
    context: Context,
    private val content: String,
    private val sureText: String,
    private val onSure: (BasePopupView) -> Unit,
    private val onCancel: (BasePopupView) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_scan_true_result

    override fun onCreate() {
        val binding = DialogScanTrueResultBinding.bind(getChildAt(0))
        binding.content.text = content
        binding.sure.text = sureText
        binding.sure.setOnClickListener { onSure(this) }
        binding.cancel.setOnClickListener { onCancel(this) }
    }
}
