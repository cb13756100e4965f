package com.telravex.healthcheck.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BasePopupView
import com.telravex.healthcheck.BR
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.IAdapter
import com.telravex.healthcheck.databinding.DialogSwitchUserBinding
import com.telravex.healthcheck.databinding.ItemSwitchUserBinding
import com.telravex.healthcheck.mine.bean.MemberBean

interface TopSwitchListener {
    fun cancel()
    fun addNewMember()
    fun switchUserListener(item: MemberBean)
}

@SuppressLint("ViewConstructor")
class TopSwitchUserDialog(
    context: Context,
    data: List<MemberBean>?,
    private val listener: TopSwitchListener
) : BasePopupView(context) {
    private val adapter = object : IAdapter<MemberBean, ItemSwitchUserBinding>() {
        override fun getLayoutId(viewType: Int) = R.layout.item_switch_user
        override fun getDataBRId(viewType: Int) = BR.item
        override fun convert(binding: ItemSwitchUserBinding, position: Int, item: MemberBean?) {
            item ?: return
            binding.userImg.setImageResource(if (item.sex == 0) R.drawable.icon_man else R.drawable.icon_woman)
            binding.itemLayout.setOnClickListener { listener.switchUserListener(item) }
        }
    }

    init {
        adapter.setData(data)
    }

    fun updateData(data: List<MemberBean>?) = adapter.setData(data)

    override fun getImplLayoutId() = R.layout.dialog_switch_user

    override fun onCreate() {
        val root = getChildAt(0)
        (root.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP
        val binding = DialogSwitchUserBinding.bind(root)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        binding.addMember.setOnClickListener { listener.addNewMember() }
        binding.cancel.setOnClickListener { listener.cancel() }
    }
}
