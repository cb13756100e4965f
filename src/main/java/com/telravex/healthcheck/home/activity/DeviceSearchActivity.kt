/*
 * Shared device-search screen. Subclasses supply a layout and an isKind filter, and call
 * initSearch from init. initSearch wires the controls and rotating rings, observes found-device
 * and scan-stop events, and starts the first scan. Accepted devices are appended to the list;
 * tapping one posts it on ITEM_ECG_CLICK and closes the screen. The scanning flag blocks a second
 * start until ON_STOP arrives, and onDestroy cancels the animators and stops the scan.
 */
package com.telravex.healthcheck.home.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirotro.sdk.model.Device
import com.brirotro.sdk.model.DeviceModel
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telravex.healthcheck.BR
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.IAdapter
import com.telravex.healthcheck.databinding.ItemSearchEcgBinding
import com.telravex.healthcheck.util.BluetoothScanConstants
import com.telravex.healthcheck.util.DeviceManager
import com.telravex.healthcheck.util.EcgBleConstants

/**
 * Lists the devices of one kind that DeviceManager's scan finds; a tap posts the device on ITEM_ECG_CLICK.
 */
abstract class DeviceSearchActivity<VB : ViewDataBinding> : BaseActivity<VB>() {

    /**
     * Rows get the Device through BR.item. convert only adds the tap handler, so a null item makes
     * the tap do nothing.
     */
    private val adapter = object : IAdapter<Device, ItemSearchEcgBinding>() {
        override fun convert(binding: ItemSearchEcgBinding, position: Int, item: Device?) {
            binding.root.setOnClickListener { item?.let { choose(it) } }
        }

        override fun getLayoutId(viewType: Int): Int = R.layout.item_search_ecg

        override fun getDataBRId(viewType: Int): Int = BR.item
    }
    private val animators = ArrayList<ObjectAnimator>()
    private lateinit var searching: TextView
    private var scanning = false

    abstract fun isKind(model: DeviceModel?): Boolean

    protected fun initSearch(toolbar: Toolbar, cancel: View, searching: TextView, rv: RecyclerView, vararg rings: View) {
        ImmersionBar.with(this).titleBar(toolbar).init()
        toolbar.setNavigationOnClickListener { finish() }
        cancel.setOnClickListener { finish() }
        this.searching = searching
        // While scanning is true, a tap on the status text is ignored, so at most one scan is
        // started from here at a time.
        searching.setOnClickListener { if (!scanning) startSearch() }
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        // Even-indexed rings turn clockwise and odd-indexed ones counter-clockwise, one turn every
        // 5 s, until cancelled. With view1, view2 and view3, the first and third turn clockwise.
        rings.forEachIndexed { i, ring ->
            animators.add(ObjectAnimator.ofFloat(ring, "rotation", 0f, if (i % 2 == 0) 360f else -360f).apply {
                duration = 5000
                repeatCount = ValueAnimator.INFINITE
            })
        }
        // observe(this) ties delivery to this activity's lifecycle. A device whose id is already
        // in the list is skipped, and a device that isKind rejects is never shown.
        LiveEventBus.get(BluetoothScanConstants.ON_DEVICE_FOUND, Device::class.java).observe(this) { device ->
            if (isKind(device.model) && adapter.data.none { it.id == device.id }) {
                adapter.data.add(device)
                // The new device is appended at the end, so the inserted position is size minus
                // one. For example, a third device is reported at index 2.
                adapter.notifyItemInserted(adapter.data.size - 1)
            }
        }
        // After a stop, the flag is cleared and the rings halt, so a tap on the status text can
        // start a new scan.
        LiveEventBus.get(BluetoothScanConstants.ON_STOP, Boolean::class.java).observe(this) {
            scanning = false
            animators.forEach { it.cancel() }
            searching.text = "搜索结束，点击重新搜索"
        }
        startSearch()
    }

    private fun startSearch() {
        scanning = true
        searching.text = "正在搜索…"
        animators.forEach { it.start() }
        DeviceManager.startScan()
    }

    private fun choose(device: Device) {
        // Every device kind is posted on the same ITEM_ECG_CLICK key. The screen closes right
        // after posting.
        LiveEventBus.get(EcgBleConstants.ITEM_ECG_CLICK, Device::class.java).post(device)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        animators.forEach { it.cancel() }
        // The scan is stopped here even if ON_STOP already arrived.
        DeviceManager.stopScan()
    }
}
