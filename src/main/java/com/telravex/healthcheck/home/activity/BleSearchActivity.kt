/*
 * Scans for BLE devices behind a looping rotation animation and lists each discovered device once,
 * keyed by its sn. init starts the animation, asks for location permission and, if the Bluetooth
 * check passes, starts discovery on the shared BleManager.reader. Discovered DeviceInfo values
 * arrive through LiveEventBus and are appended to the adapter. Tapping one posts its sn on channel
 * "10013" and finishes. Discovery is stopped on cancel, back press and destroy.
 */
package com.telravex.healthcheck.home.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tbruyelle.rxpermissions3.RxPermissions
import com.brirotro.model.DeviceInfo
import com.brirotro.vdireader.VDIType
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.ItemNavigator
import com.telravex.healthcheck.base.log
import com.telravex.healthcheck.base.showToast
import com.telravex.healthcheck.databinding.ActivityEquipmentSearchBinding
import com.telravex.healthcheck.home.adapter.SearchBleAdapter
import com.telravex.healthcheck.util.AllItemDecoration
import com.telravex.healthcheck.util.BleManager
import com.telravex.healthcheck.util.RecyclerViewDataBinding
import com.telravex.healthcheck.util.RequestPermission

/**
 * 蓝牙设备添加页
 * */
class BleSearchActivity : BaseActivity<ActivityEquipmentSearchBinding>() {

    /**
     * Must be assigned by initEquipmentRecyclerView before any event on channel "10000" is
     * handled, because that observer reads adapter.data.
     */
    private lateinit var adapter: SearchBleAdapter
    private lateinit var animatorSet: AnimatorSet
    private lateinit var permission: RxPermissions

    override fun getLayoutId(): Int = R.layout.activity_equipment_search

    override fun init() {
        ImmersionBar.with(this).run {
            titleBar(binding.toolbar)
            init()
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        startAnimation()
        permission = RxPermissions(this)

        binding.cancelSearch.setOnClickListener { cancelSearch() }

        ensurePermission(permission)
        // Must run before dealObservable so the adapter exists when the observers that use it are
        // registered.
        initEquipmentRecyclerView()
        dealObservable()
    }

    /**
     * Discovery is stopped here, and onDestroy calls stopDeviceDiscovery again after finish.
     */
    private fun cancelSearch() {
        BleManager.reader.stopDeviceDiscovery()
        finish()
    }

    private fun dealObservable() {

        LiveEventBus.get<DeviceInfo>("10000")
            .observe(this, Observer {
                // Duplicates are dropped by sn. If "A1" is already listed, a second report of "A1"
                // adds nothing, so the list grows only with new serials.
                if (adapter.data.find { bean: DeviceInfo -> bean.sn == it.sn } == null) {
                    adapter.data.add(it)
                    adapter.notifyItemChanged(adapter.data.size - 1)
                }
            })
        // The payload is ignored, so any post on channel "10005" shows the same toast.
        LiveEventBus.get<String>("10005").observe(this, Observer {
            showToast(this, "手机定位已被关闭")
        })
    }

    private fun ensurePermission(permission: RxPermissions) {
        RequestPermission.runWithLocationPermission(
            permission,
            this
        ) {
            // Discovery starts only when checkBle returns true. Otherwise nothing scans, and a
            // toast may explain why.
            if (checkBle()) {
                log("test", "当前线程是ensurePermission：" + Thread.currentThread().name)
                BleManager.reader.startDeviceDiscovery()
            }
        }
    }

    /**
     * Bluetooth-off and location-off each show their own message and return false. RESULT_OK
     * returns true, and any other status returns false without a message.
     */
    private fun checkBle(): Boolean {
        val type = BleManager.reader.checkBle()
        if (type == VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_BLE_NOT_ENABLED) {
            val msg = getString(R.string.please_check_ble_available)
            showToast(this, msg)
            return false
        } else if (type == VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_LOCATION_NOT_ENABLED) {
            val msg = getString(R.string.please_open_ble_and_location)
            showToast(this, msg)
            return false
        } else {
            return VDIType.CHECKBLE_STATUS_TYPE.RESULT_OK == type
        }
    }

    private fun initEquipmentRecyclerView() {
        binding.rv.layoutManager = LinearLayoutManager(this)
        adapter = SearchBleAdapter(object : ItemNavigator<DeviceInfo> {
            override fun itemClick(item: DeviceInfo) {
                //返回到上一个页面
                LiveEventBus.get("10013", String::class.java).post(item.sn)
                finish()
            }
        })
        binding.rv.adapter = adapter
        binding.rv.addItemDecoration(AllItemDecoration("linear", 16f, 0f, 4f))
        RecyclerViewDataBinding.bindData(binding.rv, ArrayList<DeviceInfo>())
    }

    private fun startAnimation() {
        // view1 and view2 turn from 0 to 360 degrees and view3 from 360 to 0, in the opposite
        // direction. All three share the set's 5000 ms duration.
        val objectAnimator1 = ObjectAnimator.ofFloat(binding.view1, "rotation", 0f, 360f);
        val objectAnimator2 = ObjectAnimator.ofFloat(binding.view2, "rotation", 0f, 360f);
        val objectAnimator3 = ObjectAnimator.ofFloat(binding.view3, "rotation", 360f, 0f);

        animatorSet = AnimatorSet()
        animatorSet.duration = 5000
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Restarting from the end callback loops the set with no limit, one full turn
                // every 5000 ms.
                animation.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        animatorSet.playTogether(objectAnimator1, objectAnimator2, objectAnimator3)
        animatorSet.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // listeners go first, otherwise the end callback restarts the set on cancel
        animatorSet.removeAllListeners()
        animatorSet.cancel()
        // Covers exits through an item click, which only calls finish and does not stop discovery
        // itself.
        BleManager.reader.stopDeviceDiscovery()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed runs first. Discovery is stopped after it, and onDestroy stops it
        // once more.
        BleManager.reader.stopDeviceDiscovery()
    }
}
