/*
 * Wraps the sleep belt's Bluetooth helper in one object: most operations fetch the RestOnHelper
 * instance for the given context, send one request and turn its CallbackData into a success or
 * failure lambda. Two LiveData fields hold shared state. currentDevice is set on login and reset
 * to a bean wrapping null on disconnect. status tracks whether measuring runs, and is updated by
 * start/stop calls, status queries and the nested device-status listener. searchBeltDevice scans
 * for a given device and logs into it when its address appears, stopping the scan once a login
 * succeeds.
 */
package com.telravex.healthcheck.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.sleepace.sdk.core.heartbreath.HeartBreathDeviceManager
import com.sleepace.sdk.core.heartbreath.domain.AutoStartConfig
import com.sleepace.sdk.core.heartbreath.domain.BatteryBean
import com.sleepace.sdk.core.heartbreath.domain.HistoryData
import com.sleepace.sdk.core.heartbreath.domain.LoginBean
import com.sleepace.sdk.core.heartbreath.domain.RealTimeData
import com.sleepace.sdk.domain.BleDevice
import com.sleepace.sdk.manager.CONNECTION_STATE
import com.sleepace.sdk.manager.CallbackData
import com.sleepace.sdk.reston.RestOnHelper
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.log
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.mine.bean.BleDeviceBean
import com.telravex.healthcheck.mine.bean.MemberBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description BeltManager 管理睡眠带的连接和一些操作
 */
object BeltManager {
    private var adapter: BluetoothAdapter? = null

    private var bluetoothManager: BluetoothManager? = null

    /**
     * Holds a BleDeviceBean wrapping null rather than a null value when no belt is connected, so
     * observers always get a bean.
     */
    val currentDevice = MutableLiveData<BleDeviceBean>()

    /**
     * Set to 1 when measuring starts and 0 when it stops; getCollectionStatus also posts the raw
     * status byte widened to Int.
     */
    val status = MutableLiveData<Int>()

    /**
     * Built once on the first scan and reused by later scans.
     */
    private var scanCallback : ScanCallback? = null


    /**
     * 连接睡眠带
     */
    fun connectDevice(context : Context , device : BleDevice, userId : Int , callback : (LoginBean) ->Unit, failed : () ->Unit){
        // The login result arrives asynchronously, so the callbacks run later on the SDK's thread,
        // which is why postValue is used below.
        RestOnHelper.getInstance(context).login(device.deviceName ,device.address, "22-3",userId,3000){
            log("test" , "连接睡眠条带：${Gson().toJson(it)}")
            if (it.isSuccess){
                // The device is stored as JSON, and the same key is cleared by disConnectDevice.
                saveValueToSp(context, key = "last_connect_belt", value = Gson().toJson(device))
                currentDevice.postValue(BleDeviceBean(device))
                // The result is cast without a check, so a successful login is expected to carry a
                // LoginBean.
                callback(it.result as LoginBean)
            } else {
                failed()
            }
        }
    }

    /**
     * 断开长链接
     */

    fun disConnectDevice(context: Context ,success : () ->Unit){
        RestOnHelper.getInstance(context).disconnect()
        // Uses the synchronous setter, so this method has to run on the main thread, unlike the
        // postValue calls elsewhere.
        currentDevice.value = BleDeviceBean(null)
        saveValueToSp(context, key = "last_connect_belt", value = "")
        // Re-queries the collection status with no-op callbacks only to refresh the status
        // LiveData; success below runs without waiting for this reply.
        getCollectionStatus(context , {}){}
        success()
    }


    /**
     * 获取设备电量
     */
    fun getBattery(context: Context ,callback: (batteryBean: BatteryBean) -> Unit,failed: () -> Unit){
        RestOnHelper.getInstance(context).getBattery(3000){
            if (it.isSuccess){
                callback(it.result)
            } else {
                failed()
            }
        }
    }


    /**
     * 获取固件版本号
     */
    fun getDeviceVersion(context : Context , callback: (version : String) ->Unit, failed: () -> Unit){
        RestOnHelper.getInstance(context).getDeviceVersion(3000){
            if (it.isSuccess){
                callback(it.result)
            } else {
                failed()
            }
        }
    }

    /**
     * 开始测量
     */
    fun startMeasure(context: Context,success:() ->Unit, failed: () -> Unit){
         // On success, status becomes 1 before the caller's success lambda runs, so observers and
         // the caller see the same state.
         RestOnHelper.getInstance(context).startCollection(3000){
             if (!it.isSuccess){
                 failed()
             } else {
                 status.postValue(1)
                 success()
             }
         }
    }


    /**
     * 停止测量
     */
    fun stopMeasure(context: Context, failed: () -> Unit){
        // There is no success lambda; callers learn of a stop only through status turning 0 or
        // through failed.
        RestOnHelper.getInstance(context).stopCollection(3000){
            if (!it.isSuccess){
                failed()
            } else {
                status.postValue(0)
            }
        }
    }

    /**
     * 自动测量
     */

    fun autoMeasure(context: Context,isAuto : Boolean , hour : Int , min : Int , repeat : Int , success:() ->Unit, failed: () -> Unit){
        RestOnHelper.getInstance(context).setAutoCollection(isAuto , hour , min , repeat , 3000){
            if (!it.isSuccess){
                // Logs the SDK status and message type so a rejected setting can be traced.
                log("BeltManger","设置自动测量模式失败 ---${it.status}  ${it.msgType}" )
                failed()
            } else {
                log("BeltManger","设置自动测量模式成功" )
                success()
            }
        }
    }

    /**
     * 获取自动测量模式
     */

    fun getAutoMeasureSetting(context: Context,  callback: (autoStartConfig: AutoStartConfig) -> Unit , failed: () -> Unit){
        RestOnHelper.getInstance(context).getAutoCollection(3000){
            if (it.isSuccess){
                callback(it.result)
            } else {
                failed()
            }
        }
    }


    /**
     * 获取测量状态
     */
    fun getCollectionStatus(context: Context, callback: (status : Byte) -> Unit,failed: () -> Unit){
        RestOnHelper.getInstance(context).getCollectionStatus(3000, ){
            if (it.isSuccess){
                // Posts the same value that is handed to the callback, so status and the caller
                // agree after a query.
                status.postValue(it.result.toByte().toInt())
                callback(it.result)
            } else {
                failed()
            }
        }
    }

    /**
     * 开始获取实时数据
     */
    fun startGetRealTimeData(context: Context, callback: (callbackData: CallbackData<RealTimeData>) -> Unit){

        // Every CallbackData, failed ones included, goes straight to the caller, which has to
        // check isSuccess itself.
        RestOnHelper.getInstance(context).startRealTimeData(3000) { callback(it) }
    }

    /**
     * 停止获取实时数据
     */
    fun stopGetRealTimeData(context: Context, callback: () -> Unit, failed: () -> Unit){
        RestOnHelper.getInstance(context).stopRealTimeData(3000){
            if (it.isSuccess){
                callback()
            } else {
                failed()
            }
        }
    }


    /**
     * 获取历史数据
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    fun getHistoryData(context: Context,startTime: Int, endTime: Int, sex: Int, callback: (List<HistoryData>) -> Unit, failed: () -> Unit){
        // Unlike the other requests, this one passes no timeout argument.
        RestOnHelper.getInstance(context).historyDownload(startTime, endTime, sex){
            if (it.isSuccess){
                callback(it.result)
            } else {
                failed()
            }
        }
    }


    /**
     * 监听设备的连接状态
     */
    fun addBeltConnectListener(context : Context){
        // Only DISCONNECT is handled: it resets currentDevice, while other states are ignored.
        RestOnHelper.getInstance(context).addConnectionStateCallback { manager, state ->
            if (state == CONNECTION_STATE.DISCONNECT){
                currentDevice.postValue(BleDeviceBean(null))
            }
        }

    }


    /**
     * 添加开始测量和结束测量的广播
     */
    fun addBeltStartAndEndListener(context : Context , listener : DeviceStatusListener){
        RestOnHelper.getInstance(context).addDeviceStatusListener(listener)
    }
    /**
     * 移除开始测量和结束测量的广播
     */
    fun removeBeltStartAndEndListener(context : Context , listener : DeviceStatusListener){
        RestOnHelper.getInstance(context).removeDeviceStatusListener(listener)
    }

    /**
     * 开始搜索设备
     */
    fun searchBeltDevice(context: Context,scope: LifecycleCoroutineScope,lastConnectDevice: BleDevice){
        bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        adapter = bluetoothManager?.adapter
        // enable() is called before isEnabled is checked, so the scan starts only if both return
        // true at that moment; otherwise the method does nothing and reports nothing.
        if (adapter != null && adapter!!.enable() && adapter!!.isEnabled){
            scope.launch {
                startScan(context , lastConnectDevice)

            }
        }
    }

    /**
     * 开启扫描
     */
    private suspend fun startScan(context: Context , lastConnectDevice: BleDevice) {
        // The unbraced if guards the whole object assignment, so the match target and context come
        // from the first call and later calls reuse them.
        if (scanCallback == null)
        scanCallback = object : ScanCallback(){
            override fun onScanResult(callbackType: Int, result: ScanResult?) {
                if (result != null) {
                    val scannedDevice = BleDevice()
                    // The advertised name is parsed from the raw scan record only when the system
                    // reports a device name.
                    if (result.device.name != null){
                        val bytes = result.scanRecord?.bytes
                        var deviceName: String?
                        if (bytes != null) {
                            deviceName = BleDeviceNameUtil.getBleDeviceName(255,bytes)
                            if (deviceName != null) {
                                scannedDevice.deviceName = deviceName
                                scannedDevice.deviceId = deviceName
                            }
                        }
                    }
                    // The trimmed system name becomes the model name, while the parsed name fills
                    // both deviceName and deviceId.
                    result.device.name?.let { scannedDevice.modelName = it.trim() }
                    scannedDevice.address = result.device.address
                    // Devices are matched only by address, so a renamed belt is still found.
                    if (lastConnectDevice.address == scannedDevice.address){
                        //开始连接设备
                        val user = getValueFromSp(context, key = "current_user" , defaultValue = "")
                        // The logged-in user's id is read from the stored member JSON and passed
                        // to the login.
                        val member = Gson().fromJson(user, MemberBean::class.java)
                        // The scan is stopped only after a successful login, so each further
                        // matching result before then starts another login attempt.
                        connectDevice(context,lastConnectDevice ,member.id,{
                            adapter?.bluetoothLeScanner?.stopScan(scanCallback)
                        }){

                        }
                    }
                }
            }

            override fun onScanFailed(errorCode: Int) {
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            }

        }
        // Starting the scan is moved off the caller's dispatcher onto Dispatchers.Default.
        withContext(Dispatchers.Default){
            adapter?.bluetoothLeScanner?.startScan(scanCallback)
        }
    }





    /**
     * Bridges the SDK's device-status events to the status LiveData and the two caller lambdas.
     */
    class DeviceStatusListener(private val startCallback: () -> Unit , private val endCallback : ()-> Unit) : HeartBreathDeviceManager.DeviceStatusListener{
        override fun onStatusChanged(state: Byte, extra: Byte) {
            // For example, state 2 posts 1 and calls startCallback.
            if (state.toInt() == 2) {
                status.postValue(1)
                startCallback()
            }
            // State 3 posts 0 and calls endCallback; state 5 also calls endCallback but leaves
            // status unchanged.
            if (state.toInt() == 3 || state.toInt() == 5){
                if (state.toInt() == 3) {
                    status.postValue(0)
                }
                endCallback()
            }

//        0x02: 实时测量
//        5（和0x05一样）: 状态码异常，一般就是那个中间状态会返回这个
//        3: 结束测量
            log("zzzzzz", "当前监测状态：byte $state   byte2: $extra")
        }
    }
}
