/*
 * Singleton listener that owns one VDICommonBleReader and republishes its callbacks on
 * LiveEventBus channels keyed by numeric strings. It keeps the latest patch's serial, firmware and
 * battery level in currentDevice. init must run before clear can touch the reader, and callbacks
 * with empty bodies drop their events.
 */
package com.telravex.healthcheck.util

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brirotro.model.CacheTempData
import com.brirotro.model.ChargerInfo
import com.brirotro.model.DeviceInfo
import com.brirotro.model.TemperatureInfo
import com.brirotro.vdireader.VDICommonBleListener
import com.brirotro.vdireader.VDICommonBleReader
import com.brirotro.vdireader.VDIType
import com.brirotro.vdireaderimpl.VDIBleThermometer
import com.brirotro.vdireaderimpl.VDIBleThermometerL
import com.telravex.healthcheck.base.log
import com.telravex.healthcheck.device.BleWarnTask
import com.telravex.healthcheck.home.bean.BleTempDevice

object BleManager : VDICommonBleListener {

    lateinit var reader: VDICommonBleReader

    /**
     * Starts as a placeholder with a null serial, empty firmware and zero battery, and clear
     * resets it to the same placeholder.
     */
    var currentDevice: MutableLiveData<BleTempDevice> = MutableLiveData(
        BleTempDevice(null,
        patchFW = "",
        patchBatteryLevel = 0)
    )

    fun init(context: Context) {
        // The reader is created only once, but each call re-registers this listener and the
        // pairing RSSI. API levels above LOLLIPOP get the L implementation.
        if (!BleManager::reader.isInitialized) {
            reader = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) VDIBleThermometerL(context) else VDIBleThermometer(
                context
            )
        }
        reader.setListener(this)
        reader.setPairingRssi(-110)
    }

    override fun onDeviceLost(sn: String?) {
    }

    override fun onNewDeviceDiscovered(info: DeviceInfo?) {
        log(msg = "体温贴设备被发现  onNewDeviceDiscovered：${Gson().toJson(info)}")

        // Posts even when info is null.
        LiveEventBus.get("10000", DeviceInfo::class.java).post(info)
    }

    override fun onTemperatureUpdated(info: TemperatureInfo?) {
        log(msg = "体温贴设备温度改变 onTemperatureUpdated：${Gson().toJson(info)}")
        if (info != null) {
            LiveEventBus.get("10001", TemperatureInfo::class.java).post(info)
            // Assigning value must run on the main thread, unlike the postValue in clear.
            currentDevice.value = BleTempDevice(sn = info.sn,
                patchFW = info.patchFW,
                patchBatteryLevel = info.patchBatteryLevel)
        }
    }

    override fun onCachedRealTemperatureUpdated(data: CacheTempData?) {
        LiveEventBus.get("10011", CacheTempData::class.java).post(data)
    }

    override fun onTemperatureAbnormalStatusUpdate(
        sn: String?,
        status: VDIType.ABNORMAL_TEMPERATURE_STATUS?
    ) {
    }

    override fun onCachedHistoryTemperatureUpdated(
        info: CacheTempData?,
        dataList: MutableList<CacheTempData>?
    ) {
    }

    override fun onTemperatureMissed(sn: String?) {
    }

    override fun onChargerInfoUpdate(info: ChargerInfo?) {
        LiveEventBus.get("10010", ChargerInfo::class.java).post(info)
    }

    override fun phoneLocationOff() {
        LiveEventBus.get("10005", String::class.java).post("10005")
    }

    override fun phoneBluetoothOff() {
    }

    fun clear() {
        // postValue lets clear be called from any thread; the reset is applied on the main thread
        // later.
        if (currentDevice.value != null) {
            currentDevice.postValue(
                BleTempDevice(
                    null,
                    patchFW = "",
                    patchBatteryLevel = 0
                )
            )
        }
        BleWarnTask.stopMusic()
        // Stops discovery and temperature updates, then purges the list only when it is non-empty.
        // A NullPointerException from that step is printed rather than thrown.
        if (BleManager::reader.isInitialized) {
            reader.stopDeviceDiscovery()
            reader.stopTemperatureUpdate()
            try {
                if (reader.pdListLength != 0) {
                    reader.purgePDList()
                }
            }catch (e : NullPointerException){
                e.printStackTrace()
            }

        }
    }
}
