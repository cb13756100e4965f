package com.telravex.healthcheck.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.telravex.healthcheck.R
import com.telravex.healthcheck.databinding.DialogBottomEquipmentBinding

interface BottomEquipListener {
    fun cancel()
    fun goScan()
    fun initRecyclerview(rv: RecyclerView)
}

@SuppressLint("ViewConstructor")
class BottomEquipmentDialog(context: Context, private val listener: BottomEquipListener) :
    BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_bottom_equipment

    override fun onCreate() {
        val binding = DialogBottomEquipmentBinding.bind(getChildAt(0))
        listener.initRecyclerview(binding.rv)
        binding.scan.setOnClickListener { listener.goScan() }
        binding.cancel.setOnClickListener { listener.cancel() }
    }
}
