/*
 * Base activity for data-binding screens. It inflates the layout from getLayoutId, registers a
 * receiver for Bluetooth adapter state, builds a loading popup that cannot be dismissed, and then
 * calls init(). When Bluetooth turns off, it resets the device holders in BleManager,
 * DeviceManager and BeltManager to empty beans, stops scanning, disconnects, shows a toast and
 * posts true on event "10004". The receiver is unregistered in onDestroy.
 */
package com.telravex.healthcheck.base

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.telravex.healthcheck.R
import com.telravex.healthcheck.home.bean.BleTempDevice
import com.telravex.healthcheck.mine.bean.BleDeviceBean
import com.telravex.healthcheck.mine.bean.DeviceBean
import com.telravex.healthcheck.util.BeltManager
import com.telravex.healthcheck.util.BleManager
import com.telravex.healthcheck.util.DeviceManager

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: T
    lateinit var loadingView: LoadingPopupView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //绑定布局
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        val filter = IntentFilter()
        // 蓝牙状态变化的广播Action
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Each registration here is matched by the unregister in onDestroy.
        registerReceiver(mBleReceiver, filter)

        loadingView = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading(this.getString(R.string.loading))
        // Called last so that subclasses can use binding and loadingView inside init.
        init()
    }
    private val mBleReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.isEmpty(intent.action)) {
                return
            }
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                // The default of 0 matches neither branch, so missing extras and the turning-on
                // and turning-off states are ignored.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    BluetoothAdapter.STATE_OFF -> onBluetoothTurnOff()
                    BluetoothAdapter.STATE_ON -> onBluetoothTurnOn()
                }
            }
        }
    }

    abstract fun getLayoutId():Int
    abstract fun init()
    private fun onBluetoothTurnOn() {

    }

    private fun onBluetoothTurnOff() {
        clearSaveDevice()
        BleManager.clear()
        DeviceManager.stopScan()
        DeviceManager.disConnectDevice()
        showToast(this, "蓝牙已关闭")
        LiveEventBus.get("10004", Boolean::class.java).post(true)
    }

    private fun clearSaveDevice() {
        // Empty beans are assigned instead of null, so observers of these values always receive an
        // object.
        BleManager.currentDevice.value = BleTempDevice(null, "", 0)
        DeviceManager.currentEcgDevice.value = DeviceBean(null)
        DeviceManager.currentO2Device.value = DeviceBean(null)
        DeviceManager.currentBPDevice.value = DeviceBean(null)
        BeltManager.currentDevice.value = BleDeviceBean(null)
    }


    private fun onLocationTurnOff() {
        // Observes event "10005" tied to this activity's lifecycle and shows a toast for each
        // String posted.
        LiveEventBus.get<String>("10005").observe(this) {
            showToast(this, "手机定位已被关闭")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // This unregister is paired with the registerReceiver call in onCreate.
        unregisterReceiver(mBleReceiver)
    }
}
