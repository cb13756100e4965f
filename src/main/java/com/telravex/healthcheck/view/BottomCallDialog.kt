package com.telravex.healthcheck.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lxj.xpopup.core.BottomPopupView
import com.telravex.healthcheck.R
import com.telravex.healthcheck.databinding.DialogBottomCallBinding

@SuppressLint("ViewConstructor")
class BottomCallDialog(context: Context, private val phoneNum: String) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_bottom_call

    override fun onCreate() {
        val binding = DialogBottomCallBinding.bind(getChildAt(0))
        binding.phone.text = phoneNum
        binding.phone.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum"))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            dismiss()
        }
        binding.cancel.setOnClickListener { dismiss() }
    }
}
