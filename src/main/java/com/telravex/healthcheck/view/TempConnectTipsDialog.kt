package com.telravex.healthcheck.view

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.telravex.healthcheck.R
import com.telravex.healthcheck.databinding.DialogSureNoBinding

@SuppressLint("ViewConstructor")
class TempConnectTipsDialog(
    context: Context,
    private val tips: String,
    private val onCancel: (BasePopupView) -> Unit,
    private val onSure: (BasePopupView) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_sure_no

    override fun onCreate() {
        val binding = DialogSureNoBinding.bind(getChildAt(0))
        binding.tips.text = tips
        binding.no.setOnClickListener { onCancel(this) }
        binding.sure.setOnClickListener { onSure(this) }
    }
}
