package com.telravex.healthcheck.mine.adapter

import android.view.View
import coil.load
import com.telravex.healthcheck.BR
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.IAdapter
import com.telravex.healthcheck.databinding.ItemEquipmentBinding
import com.telravex.healthcheck.mine.bean.EquipmentManageBean

/** The user's devices; [showStatus] shows each one's connection state, a tap hands the device to [click]. */
class EquipmentMangeAdapter(
    private val showStatus: Boolean,
    private val click: (EquipmentManageBean) -> Unit
) : IAdapter<EquipmentManageBean, ItemEquipmentBinding>() {

    override fun convert(binding: ItemEquipmentBinding, position: Int, item: EquipmentManageBean?) {
        item ?: return
        binding.img.load(item.img) { allowHardware(false) }
        binding.status.visibility = if (showStatus) View.VISIBLE else View.GONE
        binding.status.setText(if (item.connected) R.string.connected else R.string.not_connect)
        binding.itemLayout.setOnClickListener { click(item) }
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_equipment

    override fun getDataBRId(viewType: Int) = BR.item
}
