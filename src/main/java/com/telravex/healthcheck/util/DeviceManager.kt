/*
 * Wraps a Bluetooth vital-sign SDK as a singleton. init must run first: it sets up the SDK
 * database, configures VitalClient with connectListener, and builds bP5SManager from a bundled
 * certificate asset. Scan, connect and command methods hand work to VitalClient or bP5SManager.
 * The SDK answers through three listener objects, which re-post events on LiveEventBus channels
 * and branch by device kind: Checkme_O2 oximeters, BP5S blood-pressure units, and every other
 * model handled as an ECG patch. Connection callbacks also keep one LiveData holder per device
 * kind, and ECG patches get their real-time channel opened when ready, toggled on lead changes,
 * and their samples stored.
 */
package com.telravex.healthcheck.util

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brirotro.sdk.Callback
import com.brirotro.sdk.CommandRequest
import com.brirotro.sdk.DataReceiveListener
import com.brirotro.sdk.VitalClient
import com.brirotro.sdk.ble.BluetoothConnectListener
import com.brirotro.sdk.ble.BluetoothScanListener
import com.brirotro.sdk.common.ble.connect.BleConnectOptions
import com.brirotro.sdk.common.ble.scan.ScanOptions
import com.brirotro.sdk.common.ble.utils.BluetoothUtils
import com.brirotro.sdk.device.bp5s.BP5SManager
import com.brirotro.sdk.model.Device
import com.brirotro.sdk.model.DeviceModel
import com.brirotro.sdk.model.SampleData
import com.brirotro.sdk.repository.local.database.DatabaseManager
import com.brirotro.sdk.repository.local.database.VitalData
import com.brirotro.sdk.repository.local.database.VitalDevice
import com.telravex.healthcheck.base.log
import com.telravex.healthcheck.home.bean.BloodO2Data
import com.telravex.healthcheck.home.bean.EcgLeadBean
import com.telravex.healthcheck.mine.bean.DeviceBean
import java.io.IOException
import java.io.InputStream

/**
 * 设备管理
 */
object DeviceManager {

    /**
     * Assigned only in init, so calling startMeasure, stopMeasure, getBpDeviceBattery or
     * getBpDeviceInfo before init throws UninitializedPropertyAccessException.
     */
    lateinit var bP5SManager: BP5SManager
    /**
     * Each holder is written with setValue from onConnected and onDisconnected, which LiveData
     * only allows on the main thread. On disconnect it gets a DeviceBean built from null rather
     * than a null value.
     */
    var currentEcgDevice = MutableLiveData<DeviceBean?>()
    var currentO2Device = MutableLiveData<DeviceBean?>()
    var currentBPDevice = MutableLiveData<DeviceBean?>()

    /**
     * Must run before scanning, connecting or any blood-pressure call: it configures VitalClient
     * with connectListener and creates bP5SManager.
     */
    fun init(app: Application) {
        //FLAG_USE_ROOM  数据默认存入数据库
        DatabaseManager.getInstance().init(app.applicationContext, "FLAG_USE_ROOM")
        //VC构建方式
        val builder: VitalClient.Builder = VitalClient.Builder()
            .setConnectResumeListener(connectListener)//设置连接回调
            .allowSaveDataToDB(true) // 实时数据默认保存在数据库
            .allowUploadDataToCloud(true)//允许上传数据到云端
            .setAutoStartSampling(true) //自动开始采集数据
            .grantNetworkInfo(true)
            .grantLocationInfo(true)
            .allowForceClockSyncOnceConnected(true)
        // 初始化VC
        VitalClient.getInstance().init(app.applicationContext, builder)
        // The manager is built before its own init so the certificate can be opened through its
        // mContext assets.
        bP5SManager = BP5SManager(app)
        try {
            val inputStream: InputStream =
                bP5SManager.mContext.assets.open("com_telravex_yjjkhealth_android.pem")
            // The empty Callback means the result of this init is ignored.
            bP5SManager.init(object : Callback {}, inputStream)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Shared by startScan and stopScan, so stopScan has to pass this same instance.
     */
    private val scanListener: BluetoothScanListener = object : BluetoothScanListener {
        // Scan start posts nothing. Only found devices and the end of a scan reach LiveEventBus.
        override fun onStart() {
        }

        override fun onStop() {
            // This fires for both the 30 s timeout and a manual stopScan, so ON_STOP marks any end
            // of scanning.
            LiveEventBus.get(BluetoothScanConstants.ON_STOP, Boolean::class.java).post(true)
        }

        // Null results are dropped, so ON_DEVICE_FOUND observers always get a Device.
        override fun onDeviceFound(device: Device?) {
            if (device != null) {
                //发现设备
                LiveEventBus.get(BluetoothScanConstants.ON_DEVICE_FOUND, Device::class.java).post(device)
            }
        }
    }

    /**
     * 实时数据回调监听
     */
    private val dataReceiver: DataReceiveListener = object : DataReceiveListener {
        // Registered per device by onServiceReady and by connect. A single handler routes every
        // model's samples by device.model.
        override fun onReceiveData(device: Device?, data: MutableMap<String, Any>?) {
            // The payload is serialized for the log before the null checks, so null devices and
            // null maps are still logged.
            log(msg = "走了onReceiveData  ${Gson().toJson(data)}")
            if (device == null) return
            if (data != null) {
                // ECG samples are written to the database before being posted on ON_RECEIVE_DATA,
                // so observers of the event can already find the row.
                if (device.model != DeviceModel.BP5S && device.model != DeviceModel.Checkme_O2) {
                    // ECG maps must hold a SampleData under the "data" key. The same object is
                    // stored and then posted.
                    val sampleData = data["data"] as SampleData
                    // 插入数据表
                    DatabaseManager.getInstance().dataDAO.insert(VitalData(sampleData))
                    //数据实时数据
                    LiveEventBus.get(EcgBleConstants.ON_RECEIVE_DATA, SampleData::class.java)
                        .post(sampleData)
                }

                //脉氧实时数据
                if (device.model == DeviceModel.Checkme_O2) {
                    // Oximeter readings are wrapped together with their device before posting, so
                    // observers can tell which oximeter sent them.
                    val o2Data = BloodO2Data(device, data)
                    LiveEventBus.get(EcgBleConstants.ON_O2_RECEIVE_DATA, BloodO2Data::class.java)
                        .post(o2Data)
                }
                //血压实时数据
                if (device.model == DeviceModel.BP5S) {
                    // Blood-pressure maps are posted raw, keyed by MutableMap, so observers read
                    // the SDK's keys directly.
                    LiveEventBus.get(EcgBleConstants.ON_BP_RECEIVE_DATA, MutableMap::class.java)
                        .post(data)

                }
            }
        }

        /**
         * 导联状态改变回调
         */
        override fun onLeadStatusChange(device: Device?, isLeadOn: Boolean) {
            // Without a device there is nothing to switch or report, so nothing is posted.
            if (device == null) {
                return
            }
            val bean = EcgLeadBean(device, isLeadOn)
            // Only ECG patches have the real-time channel switched by lead state: lead on opens it
            // and lead off closes it. LEAD_STATUS is still posted for every model.
            if (device.model != DeviceModel.Checkme_O2 && device.model != DeviceModel.BP5S) {
                if (isLeadOn) {
                    // The open and close results are not awaited, and errors are only logged.
                    // LEAD_STATUS is posted right after the command is sent, whether or not it
                    // succeeds.
                    openRTSData(device, object : Callback {
                        override fun onError(code: Int, msg: String?) {
                            log(msg = "打开心电实时数据失败：$code    $msg")
                        }
                    })
                } else {
                    closeRTSData(device, object : Callback {
                        override fun onError(code: Int, msg: String?) {
                            log(msg = "关闭心电实时数据失败：$code    $msg")
                        }
                    })
                }
            }
            //心电导联状态
            LiveEventBus.get(EcgBleConstants.LEAD_STATUS, EcgLeadBean::class.java)
                .post(bean)
        }

        // Battery and device-info updates are received but dropped. BP battery and info are read
        // on demand through bP5SManager instead.
        override fun onBatteryChange(device: Device?, data: MutableMap<String, Any>?) {
        }

        override fun onDeviceInfoUpdate(device: Device?, data: MutableMap<String, Any>?) {
        }
    }

    /**
     * 设备连接监听
     */
    private val connectListener = object : BluetoothConnectListener {
        // Registered through the VitalClient builder in init, and also passed to every connect
        // call.
        override fun onResume(device: Device?): Boolean {
            if (device != null) {
                //设备重连
                LiveEventBus.get(EcgBleConstants.ON_RESUME, Device::class.java).post(device)
            }
            log(msg = "设备重连了：onResume    ${Gson().toJson(device)}")
            // This returns false for every device, after ON_RESUME has been posted.
            return false
        }

        // Registers the data receiver once the device's services are ready. connect has already
        // registered it before connecting.
        override fun onServiceReady(device: Device?) {
            if (device != null) {
                VitalClient.getInstance().registDataReceiver(device, dataReceiver)
            }
        }

        // Runs after onServiceReady has registered the receiver, so ECG data requested here has a
        // listener.
        override fun onDeviceReady(device: Device?) {
            log(msg = "设备准备就绪 onDeviceReady --》${Gson().toJson(device)}")
            // The VitalDevice row is inserted before ON_DEVICE_READY is posted, so observers can
            // already query it. onDisconnected deletes it again.
            if (device != null) {
                //设备准备就绪 （开始通讯）
                DatabaseManager.getInstance().getDeviceDAO().insert(VitalDevice(device))
                // Oximeters and BP units skip the channel command. For BP units, measuring is
                // started explicitly through startMeasure.
                if (device.model == DeviceModel.Checkme_O2 || device.model == DeviceModel.BP5S) {

                } else {
                    //心电开启实时数据采集
                    openRTSData(device, object : Callback {})
                }
                LiveEventBus.get(EcgBleConstants.ON_DEVICE_READY, Device::class.java)
                    .post(device)
            }
        }

        override fun onTryRescanning(device: Device?) {
            log(msg = "尝试重新扫描 onTryRescanning --》${Gson().toJson(device)}")
        }

        override fun onStartScan(device: Device?) {
            log(msg = "DeviceManager:=> onStartScan   开始扫描设备====${Gson().toJson(device)}")
        }

        override fun onStopScan(device: Device?) {
            log(msg = "DeviceManager:=> onStopScan   停止扫描设备====${Gson().toJson(device)}")
        }

        // Only the device is forwarded. The retry totals, current count and timeout are dropped.
        override fun onRetryConnect(
            device: Device?,
            totalRetryCount: Int,
            currentCount: Int,
            timeout: Long
        ) {
            log(msg = "DeviceManager:=> onRetryConnect   尝试次数重新连接====${Gson().toJson(device)}")
            if (device != null) {
                LiveEventBus.get(EcgBleConstants.ON_RETRY_CONNECT, Device::class.java).post(device)
            }
        }

        override fun onStart(device: Device?) {
            log(msg = "DeviceManager:=> onStart   设备开始连接====${Gson().toJson(device)}")
            if (device != null) {
                LiveEventBus.get(EcgBleConstants.ON_START, Device::class.java).post(device)
            }
        }

        override fun onConnecting(device: Device?) {
            log(msg = "DeviceManager:=> onConnecting  正在连接设备====${Gson().toJson(device)}")
            if (device != null) {
                LiveEventBus.get(EcgBleConstants.ON_CONNECTING, Device::class.java).post(device)
            }
        }

        // The holder is picked differently from the data callbacks: oximeters by model, but BP
        // units by name. Any non-oximeter whose name contains "BP5" lands in currentBPDevice, and
        // all others in currentEcgDevice.
        override fun onConnected(device: Device?) {
            if (device != null) {
                if (device.model == DeviceModel.Checkme_O2) {
                    currentO2Device.value = DeviceBean(device)
                } else {
                    if (device.name.contains("BP5")) {
                        currentBPDevice.value = DeviceBean(device)
                    } else {
                        currentEcgDevice.value = DeviceBean(device)
                    }
                }
                LiveEventBus.get(EcgBleConstants.ON_CONNECTED, Device::class.java).post(device)
                log(msg = "DeviceManager:=> onConnected  设备已连接====${Gson().toJson(device)}")
            }
        }

        override fun onDisConnecting(device: Device?, isCanceled: Boolean) {
            log(msg = "DeviceManager:=> onDisConnecting  正在断开设备====${Gson().toJson(device)}")
            if (device != null) {
                LiveEventBus.get(EcgBleConstants.ON_DISCONNECTING, Device::class.java).post(device)
            }
        }

        // Uses the same model-then-name classification as onConnected, so each device clears the
        // holder it filled.
        override fun onDisconnected(device: Device?, isCanceled: Boolean) {
            log(msg = "DeviceManager:=> onDisconnected  设备已断开====${Gson().toJson(device)}")
            if (device != null) {

                if (device.model == DeviceModel.Checkme_O2) {
                    currentO2Device.value = DeviceBean(null)
                } else {
                    if (device.name.contains("BP5")) {
                        currentBPDevice.value = DeviceBean(null)
                    } else {
                        currentEcgDevice.value = DeviceBean(null)
                    }
                }

                // Removes the row stored by onDeviceReady, keyed by the device id, before
                // ON_DISCONNECTED is posted.
                DatabaseManager.getInstance().deviceDAO.delete(device.getId());
                LiveEventBus.get(EcgBleConstants.ON_DISCONNECTED, Device::class.java).post(device)
            }

        }

        override fun onTryReconnect(device: Device?) {
            log(msg = "DeviceManager:=> onTryReconnect  尝试重新连接设备====${Gson().toJson(device)}")
            if (device != null) LiveEventBus.get(EcgBleConstants.ON_TRY_RECONNECT, Device::class.java).post(device)
        }

        // The log line uses toString, while the posted message uses the Gson form followed by the
        // code and message.
        override fun onError(device: Device?, errorCode: Int, errorMsg: String?) {
            log(msg = "DeviceManager-->onError: ${device?.toString()} code:$errorCode  msg:$errorMsg")
            if (device != null) {
                val msg = "${Gson().toJson(device)}错误码：$errorCode" + "错误信息：$errorMsg"
                // Errors that come with a null device are only logged and never posted on ERROR.
                LiveEventBus.get(EcgBleConstants.ERROR, String::class.java).post(msg)
            }
        }

    }

    /**
     * 打开实时数据采集通道
     */
    fun openRTSData(device: Device, callback: Callback) {
        // The same command type 2016 opens and closes the channel. Only the "open" flag differs,
        // and both calls get a 3000 ms timeout.
        val request = CommandRequest.Builder()
            .setTimeout(3000)
            .setType(2016)
            .addParam("open", true)
            .build()
        VitalClient.getInstance().execute(device, request, callback)
    }

    /**
     * 关闭实时数据采集通道
     */
    fun closeRTSData(device: Device, callback: Callback) {
        // Mirrors openRTSData with "open" false. It is sent on lead-off from onLeadStatusChange.
        val request = CommandRequest.Builder()
            .setTimeout(3000)
            .setType(2016)
            .addParam("open", false)
            .build()
        VitalClient.getInstance().execute(device, request, callback)
    }

    /**
     * 开始扫描设备
     */
    fun startScan() {
        // A scan runs for at most 30000 ms, that is 30 s. After that the SDK stops it and
        // scanListener.onStop posts ON_STOP.
        val scanOptions: ScanOptions = ScanOptions.Builder()
            .setTimeout(30000)
            .setEnableLog(true)
            .build()
        VitalClient.getInstance().startScan(scanOptions, scanListener)
    }

    /**
     * 手动停止扫描
     */
    fun stopScan() {
        VitalClient.getInstance().stopScan(scanListener)
    }
    /**
     *  检测蓝牙功能是否已开启
     */
    fun checkBle(): Int {
        // Returns the SDK's status code unchanged. Callers interpret the value.
        return VitalClient.getInstance().checkBle()
    }

    /**
     * 检测心电路径状态
     */
    fun checkPathStatus(device:Device,callback:Callback){
        // No timeout is set here, unlike the 3000 ms on the channel and sampling commands, so the
        // builder's default applies.
        val request = CommandRequest.Builder()
            .setType(1017)
            .build()
        VitalClient.getInstance().execute(device,request,callback)
    }

    /**
     * 连接设备
     */
    fun connect(device: Device, retry: Int, context: Context) {

        // The check uses the application context and the device id, so the check does not keep the
        // caller's context.
        val isConnected = BluetoothUtils.isDeviceConnected(
            context.applicationContext, device.id
        )
        // An already connected device only triggers HAS_CONNECTED. No receiver is registered and no
        // connect call is made.
        if (isConnected) {
            LiveEventBus.get(EcgBleConstants.HAS_CONNECTED, Device::class.java).post(device)
            return
        }

        // retry is passed straight through. Each attempt gets 10000 ms, and autoConnect lets the
        // SDK reconnect later by itself.
        val bleConnectOptions: BleConnectOptions = BleConnectOptions.Builder()
            .setConnectRetry(retry) //尝试重新连接次数
            .setConnectTimeout(10000) //连接超时(单位ms)
            .setAutoConnect(true) //是否自动重新连接
            .build()
        val vitalClient = VitalClient.getInstance()

        // The receiver is registered before connect is called, so it is in place from the start of
        // the connection. connectListener then reports progress through the ON_START,
        // ON_CONNECTING and ON_CONNECTED events.
        vitalClient.registDataReceiver(device, dataReceiver)
        vitalClient.connect(device, bleConnectOptions, connectListener)
    }

    /**
     * 重连最后连接的设备
     */
    fun connectLastDevice() {
        // Leaves it to the SDK to choose the device. No receiver is registered here, so data
        // handling depends on onServiceReady.
        VitalClient.getInstance().connectLastDevice()
    }

    /**
     * 断开设备
     */
    fun disConnectDevice(device: Device) {
        // Disconnect progress comes back through connectListener's onDisConnecting and
        // onDisconnected, which clear the holders and the device row.
        VitalClient.getInstance().disconnect(device)
    }

    /**
     * 断开所有的设备
     */
    fun disConnectDevice() {
        // The no-argument overload disconnects every device the SDK holds, rather than a single
        // one.
        VitalClient.getInstance().disconnectAll()
    }


    /**
     * 协议操作===================
     */
    fun startSampling(device: Device, callBack: Callback) {
        // Sends command type 1009 with a 3000 ms timeout. The outcome goes only to the caller's
        // callback.
        val request = CommandRequest.Builder()
            .setTimeout(3000)
            .setType(1009)
            .build()
        VitalClient.getInstance().execute(device, request, callBack)

    }

    /**
     * Sends command type 1010 without a timeout, so the builder default applies.
     */
    fun stopSampling(device: Device, callback: Callback) {
        val request = CommandRequest.Builder()
            .setType(1010)
            .build()
        VitalClient.getInstance().execute(device, request, callback)
    }

    /**
     * Sends command type 1011 through the same execute path. The result is reported only to the
     * given callback.
     */
    fun shutDown(device:Device,callback: Callback){
        val request = CommandRequest.Builder()
            .setType(1011)
            .build()
        VitalClient.getInstance().execute(device, request, callback)
    }

    /**
     * Sends command type 1018 with no timeout. The reply goes to the caller's callback.
     */
    fun checkO2DeviceInfo(device: Device,callback: Callback){
        val request = CommandRequest.Builder()
            .setType(1018)
            .build()
        VitalClient.getInstance().execute(device, request, callback)
    }

    /**
     * 开始血压测量
     */
    fun startMeasure(device:Device,callBack:(map:Map<String, Any>)->Unit,
                     error: (code: Int, msg: String?) -> Unit){
        // Adapts the SDK Callback to two lambdas. A null result never reaches callBack, so the
        // caller gets neither lambda in that case.
        bP5SManager.startMeasure(device,object :Callback{
            override fun onComplete(result: MutableMap<String, Any>?) {
                if (result != null) {
                    callBack(result)
                }
            }

            override fun onError(code: Int, msg: String?) {
                error(code, msg)
            }
        })
    }
    /**
     * Sends command type 1016 with a 3000 ms timeout, in the same way as checkPathStatus.
     */
    fun getEcgPathVersion(device:Device,callback: Callback){
        val request = CommandRequest.Builder()
            .setType(1016)
            .setTimeout(3000)
            .build()
        VitalClient.getInstance().execute(device,request,callback)
    }

    /**
     * 停止血压测量
     */
    fun stopMeasure(device: Device){
        // The caller gets no result. Completion is only logged, and errors go to Callback's
        // default onError.
        bP5SManager.stopMeasure(device,object :Callback{
            override fun onComplete(result: MutableMap<String, Any>?) {
                log(msg = "DeviceManger: stopMeasure -> ${Gson().toJson(result)}")
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
            }
        })
    }

    /**
     * Passes straight to bP5SManager, so init must already have run.
     */
    fun getBpDeviceBattery(device: Device,callback: Callback){
        bP5SManager.readDeviceBattery(device,callback)
    }

    /**
     * Like getBpDeviceBattery, the caller's callback receives the manager's result directly.
     */
    fun getBpDeviceInfo(device: Device,callback: Callback){
        bP5SManager.readDeviceInfo(device,callback)
    }

}
