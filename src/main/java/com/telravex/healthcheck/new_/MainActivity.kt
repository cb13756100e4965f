/*
 * Runs the main screen of a temperature-patch monitor: it shows the current member, connects a
 * Bluetooth patch and reacts to each reading. A connection starts either from a QR scan, whose
 * result posts the serial on the "10013" LiveEventBus key, or through BleSearchActivity. The
 * "10013", "10000" and "10001" keys then carry the serial to connect, the discovered devices and
 * the temperature readings. Each reading cancels the pulsing connect animation, updates the
 * battery and temperature views and uploads the value; above the user's threshold it shows a
 * warning with sound that cannot be closed and repeats at a set interval. BleManager.currentDevice
 * is the shared state, and a null serial resets the panel and the warning timer.
 */
package com.telravex.healthcheck.new_

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brirotro.model.DeviceInfo
import com.brirotro.model.TemperatureInfo
import com.brirotro.vdireader.VDIType
import com.google.gson.Gson
import com.telravex.healthcheck.BR
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.IAdapter
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.log
import com.telravex.healthcheck.base.result
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.base.showToast
import com.telravex.healthcheck.base.turnTo
import com.telravex.healthcheck.databinding.ActivityMainBinding
import com.telravex.healthcheck.databinding.ItemBottomEquipmentBinding
import com.telravex.healthcheck.device.BleWarnTask
import com.telravex.healthcheck.device.DeviceTask
import com.telravex.healthcheck.home.HomeActivity
import com.telravex.healthcheck.home.activity.BleSearchActivity
import com.telravex.healthcheck.home.bean.BleTempDevice
import com.telravex.healthcheck.home.bean.BottomEquipmentBean
import com.telravex.healthcheck.login.vm.EquipmentViewModel
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.mine.activity.SettingActivity
import com.telravex.healthcheck.mine.activity.UserHistoryActivity
import com.telravex.healthcheck.mine.bean.MemberBean
import com.telravex.healthcheck.new_.vm.DeviceViewModel
import com.telravex.healthcheck.scan.QRBarScanActivity
import com.telravex.healthcheck.util.BleManager
import com.telravex.healthcheck.util.RecyclerViewDataBinding
import com.telravex.healthcheck.view.BottomCallDialog
import com.telravex.healthcheck.view.BottomEquipListener
import com.telravex.healthcheck.view.BottomEquipmentDialog
import com.telravex.healthcheck.view.BottomSettingDialog
import com.telravex.healthcheck.view.ScanTureResultDialog
import com.telravex.healthcheck.view.TempConnectTipsDialog
import com.telravex.healthcheck.view.ecg.WarnDialog

class MainActivity : BaseActivity<ActivityMainBinding>() {
    private val deviceVm by viewModels<DeviceViewModel>()
    private val equipVm by viewModels<EquipmentViewModel>()
    private val vm by viewModels<UserViewModel>()
    /**
     * Built the first time showBottomDialog runs and reused after that. openSearchActivity
     * dismisses it, so that path assumes the sheet was opened first.
     */
    private lateinit var bottomDialog: BasePopupView
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * The high-temperature warning, created once in init. handleTemperature shows it, and its own
     * acknowledge callback dismisses it.
     */
    private lateinit var tempDialog: BasePopupView

    /**
     * onStart runs on every return to this screen. createLaunch checks isInitialized, so the scan
     * launcher is registered only once.
     */
    override fun onStart() {
        super.onStart()
        requestPermissions()
        createLaunch()
    }

    /**
     * Order matters here. initAnimator must run before observerBleTemp, and tempDialog must exist
     * before the first reading, because handleTemperature uses both lateinit fields without
     * checking them.
     */
    override fun init() {
        BleManager.init(this)
        val bar = ImmersionBar.with(this)
        bar.titleBar(binding.userInfoLayout)
        bar.init()
        initShow()
        initAnimator()
        observerToast()
        binding.addDevice.setOnClickListener {
            showBottomDialog()
        }
        binding.history.setOnClickListener {
            lookHistory()
        }
        binding.contactService.setOnClickListener {
            showBottomCallDialog()
        }
        binding.userImg.setOnClickListener {
            turnTo(SettingActivity::class.java)
        }
        tempDialog = createPopView(
            this,
            BleWarnTask,
            R.string.warn_temp
        )
        // The warning switch is read from local preferences with a default of false, so no alarm
        // sounds until the user turns it on. The threshold and interval come from the server
        // through getTempWarning.
        isOpenWarning =
            getValueFromSp(key = "ble_temp_open_warn", default = false)
        log("test","当前预警值开关值：init $isOpenWarning")
        getTempWarning()
        binding.warningSetting.setOnClickListener {
            showWarningDialog()
        }
        observerBleTemp()
    }

    private fun showWarningDialog() {
        // Fetches the current warning settings first so the sheet opens with them; missing values
        // show as 0. On confirm the switch is applied locally at once, while the threshold and
        // interval change only inside the callback of uploadTempWarningValue.
        vm.getUserTempWarn {
            val tempWarn = vm.tempWarn.value
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(
                    BottomSettingDialog(
                        mContext = this,
                        mTemp = tempWarn?.temp ?: 0F,
                        mTime = tempWarn?.intervalTime ?: 0,
                        disconnectDevice = {
                            BleManager.clear()
                        },
                        sure = { temp, intervalTime, isOpen ->
                            isOpenWarning = isOpen
                            uploadTempWarningValue(intervalTime, temp)
                        })
                ).show()
        }
    }

    private fun observerToast() {
        vm.status.observe(this) {
            showToast(it)
        }
        equipVm.status.observe(this) {
            showToast(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initShow() {
        // currentDevice drives the whole device panel. A non-null serial fills in battery, serial
        // and firmware. A null serial, such as the BleTempDevice(null, "", 0) set when switching
        // patches, stops the alarm and restores the normal look. It also clears
        // showWarningDialogTime, so the next high reading alarms at once.
        BleManager.currentDevice.observe(this) {
            // Warning settings can be edited only while a patch is connected.
            binding.warningSetting.isEnabled = it.sn != null
            if (it.sn != null) {
                binding.powerValue.text = getString(R.string.power_percent, it.patchBatteryLevel)
                binding.deviceIdValue.text = it.sn
                binding.firmwareValue.text = it.patchVersion
                binding.powerImg.visibility = View.VISIBLE
            } else {
                BleWarnTask.stopMusic()
                showWarningDialogTime = 0L
                binding.tempData.text = getString(R.string.no_temp_data)
                binding.tempData.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.green_light4
                    )
                )
                binding.backgroundImg.setImageResource(
                    R.drawable.background_temp_normal
                )
                binding.powerImg.visibility = View.GONE
                binding.powerValue.text = getString(R.string.not_connect)
                binding.deviceIdValue.text = getString(R.string.not_connect)
                binding.firmwareValue.text = getString(R.string.not_connect)
            }
        }
        // The stored member is a Gson JSON string. It becomes cUser, the account that readings are
        // uploaded under, even when its name is empty and the header is left unset.
        val user = getValueFromSp(key = "current_user", default = "")
        if (user.isNotEmpty()){
            val userBean = Gson().fromJson<MemberBean>(user,MemberBean::class.java)
            cUser = userBean
                if (userBean.userName.isNotEmpty()){
                setUser(userBean)
            }
        }
        // When no member is stored, the first sub-account from the server is saved as
        // "current_user" and used. When a member is already stored, the fetched list changes
        // nothing here.
        vm.getSubAccount {
            val list = vm.subCountList.value
            if (user.isEmpty() && !list.isNullOrEmpty()){
                list[0]?.apply {
                    val json = Gson().toJson(this)
                    this@MainActivity.saveValueToSp(
                        key = "current_user",
                        value = json
                    )
                    cUser = this
                    setUser(this)
                }
            }
        }
    }
    private fun setUser(user:MemberBean){
        // A sex of 0 selects the male icon; any other value selects the female icon.
        binding.userImg.load(
            if (user.sex == 0)
                R.drawable.icon_man
            else
                R.drawable.icon_woman,
        ){
            allowHardware(false)
        }
        binding.userName.text = user.userName
    }

    private fun initAnimator() {
        // Runs when the 60-second connect window ends after a QR scan. It resets pairingRssi to
        // the same -110 used after a scan, drops the connection and offers a retry dialog.
        tempAnimator = binding.connectStatus.getTempViewAnimator {
            BleManager.reader.pairingRssi = -110
            BleManager.clear()
            showTempDeviceConnectFailDialog()
        }
    }

    private lateinit var tempAnimator: ObjectAnimator
    /**
     * Pulses the view's alpha 1→0→1 once every 2000 ms and repeats without end. The play time
     * doubles as a connect timeout: at 60 seconds (60000 ms / 1000 ≥ 60) the animator cancels
     * itself. A temperature reading can cancel it earlier in handleTemperature. Either way, the
     * cancel hides the view through doOnCancel.
     */
    private fun AppCompatTextView.getTempViewAnimator(end:()->Unit): ObjectAnimator {
        return ObjectAnimator.ofFloat(this,"alpha",1f,0f,1f).apply {
            duration = 2000L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                this@getTempViewAnimator.alpha = it.animatedValue as Float
                if (it.currentPlayTime / 1000 >= 60) {
                    this.cancel()
                    // After a QR scan, the caller's callback offers a retry. A patch picked
                    // through the search path only gets a toast.
                    if (isScan){
                        end()
                    }else{
                        showToast(
                            getString(R.string.device_temp_connect_fail2)
                        )
                    }
                }
            }
            doOnEnd {
                this@getTempViewAnimator.visibility = View.GONE
            }
            doOnCancel {
                this@getTempViewAnimator.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showBottomDialog() {
        if (::bottomDialog.isInitialized){
            bottomDialog.show()
            return
        }
        bottomDialog = XPopup.Builder(this)
            .asCustom(BottomEquipmentDialog(this, object : BottomEquipListener {
                override fun cancel() {
                    bottomDialog.dismiss()
                }

                override fun goScan() {
                    // Asks for camera, storage and both location permissions in one request. The
                    // callback registered in requestPermissions opens the scanner only if the
                    // needed ones are granted.
                    bottomDialog.dismiss()
                    launcherPermission.launch(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    )
                }

                override fun initRecyclerview(rv: RecyclerView) {
                    initBottomRv(rv)
                }
            }))
        bottomDialog.show()
    }

    private fun createPopView(
        context: Context,
        task: DeviceTask,
        dialogStrId: Int
    ): BasePopupView {
        // The popup ignores back press, outside touches and dragging, so only its acknowledge
        // button closes it. The returned view is stored in tempDialog, which is the object the
        // callback dismisses on the UI thread.
        return XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .dismissOnBackPressed(false)
            .asCustom(WarnDialog(context, context.getString(dialogStrId)) {
                // Acknowledging records the time, which starts the repeat interval checked in
                // handleTemperature.
                showWarningDialogTime = System.currentTimeMillis()
                task.stopMusic()
                runOnUiThread {
                    tempDialog.dismiss()
                }
            })
    }

    private fun initBottomRv(recyclerView: RecyclerView) {
        // Fills the device sheet with a horizontal list taken from deviceVm.getDeviceList().
        // Tapping an item passes that item to openSearchActivity.
        recyclerView.adapter = object :
            IAdapter<BottomEquipmentBean, ItemBottomEquipmentBinding>() {
            override fun convert(
                binding: ItemBottomEquipmentBinding,
                position: Int,
                t: BottomEquipmentBean?
            ) {
                t?.apply {
                    binding.img.load(this.img) {
                        allowHardware(false)
                    }
                    binding.itemLayout.setOnClickListener {
                        openSearchActivity(this)
                    }
                }
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_bottom_equipment
            }

            override fun getDataBRId(viewType: Int): Int {
                return BR.item
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        RecyclerViewDataBinding.bindData(
            recyclerView,
            deviceVm.getDeviceList().value
        )
    }

    private fun openSearchActivity(bottomEquipmentBean: BottomEquipmentBean) {
        bottomDialog.dismiss()
        // Id 0 takes the Bluetooth patch path; every other id opens HomeActivity. If a patch is
        // already connected, the user must confirm in showTempTipsDialog before it is dropped.
        // Otherwise the reader is cleared and the search screen opens.
        when (bottomEquipmentBean.id) {
            0 -> {
                // Marks this connection as not coming from a QR scan, so a connect timeout shows a
                // toast instead of the retry dialog.
                isScan = false
                val sn =
                    BleManager.currentDevice.value?.sn
                if (!sn.isNullOrEmpty()) {
                    showTempTipsDialog()
                } else {
                    tempSn = ""
                    BleManager.clear()
                    turnTo(BleSearchActivity::class.java)
                }
            }
            else -> turnTo(HomeActivity::class.java)
        }
    }

    private lateinit var launcherScan: ActivityResultLauncher<Intent>
    private fun scanCode() {
        // The scanner opens only when checkBle reports Bluetooth and location ready. For the known
        // failures checkBle has already shown a toast.
        if (!checkBle()) return
        launcherScan.launch(Intent(this, QRBarScanActivity::class.java))
    }

    private lateinit var launcherPermission: ActivityResultLauncher<Array<String>>

    private fun requestPermissions() {
        launcherPermission =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // Camera, storage and fine location decide the outcome. Coarse location is
                // requested but not part of this check.
                val granted = it[Manifest.permission.CAMERA] == true &&
                        it[Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
                        it[Manifest.permission.ACCESS_FINE_LOCATION] == true
                if (granted) {
                    scanCode()
                } else {
                    showToast("请打开应用相机和读取文件权限定位权限")
                }
            }

    }

    private fun checkBle(): Boolean {
        // Maps the reader's status to a boolean. The two known failures show a hint toast; any
        // other status returns false without a message.
        return when (BleManager.reader.checkBle()) {
            VDIType.CHECKBLE_STATUS_TYPE.RESULT_OK -> {
                true
            }

            VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_LOCATION_NOT_ENABLED -> {
                showToast(getString(R.string.please_open_ble_and_location))
                false
            }

            VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_BLE_NOT_ENABLED -> {
                showToast(getString(R.string.please_check_ble_available))
                false
            }

            else -> {
                false
            }
        }
    }

    private fun showTempTipsDialog() {
        // The first button only closes the dialog. The second clears tempSn, drops the current
        // patch and opens the search screen.
        XPopup.Builder(this)
            .asCustom(TempConnectTipsDialog(this, getString(R.string.connect_temp_tips), {
                it.dismiss()
            }, {
                tempSn = ""
                BleManager.clear()
                it.dismiss()
                turnTo(BleSearchActivity::class.java)
            })).show()
    }

    private fun lookHistory() {
        val userJson = getValueFromSp(key = "current_user", default = "")
        // Gson returns null for an empty string, so when no member is stored the history screen
        // does not open.
        val member = Gson().fromJson<MemberBean>(userJson,MemberBean::class.java) ?: return
        turnTo(UserHistoryActivity::class.java,data = {
            bundleOf(
                "relationship" to member.relationship,
                "name" to member.userName,
                "id" to member.id,
                "sex" to member.sex
            )
        })
    }

    private fun createLaunch() {
        // Without this check, each onStart would register the launcher again.
        if (::launcherScan.isInitialized) return
        launcherScan =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The scanner is expected to finish with result code 100 and the serial in
                // "SCAN_RESULT"; any other result is ignored.
                if (it.resultCode == 100) {
                    // Marks the QR path and resets the reader. Discovery starts so the "10000"
                    // observer can match tempSn, and the serial posted on "10013" starts the
                    // connect animation in observerBleTemp.
                    isScan = true
                    tempSn = it.data?.getStringExtra("SCAN_RESULT")!!
                    BleManager.reader.pairingRssi = -110
                    BleManager.clear()
                    BleManager.reader.startDeviceDiscovery()
                    LiveEventBus.get(
                        "10013",
                        String::class.java
                    ).post(tempSn)
                }
            }
    }

    /**
     * True only after a successful QR scan, and set back to false when a patch is picked from the
     * sheet.
     */
    private var isScan = false
    /**
     * Serial of the patch being connected. It is cleared before the search screen opens.
     */
    private var tempSn = ""

    private fun showBottomCallDialog() {
        XPopup.Builder(this)
            .asCustom(
                BottomCallDialog(
                    this,
                    phoneNum = "010-55550100"
                )
            ).show()
    }
    /**
     * Set from preferences in init and again when the settings sheet is confirmed.
     */
    private var isOpenWarning = false
    private fun observerBleTemp() {
        // Handles a serial to connect to. The serial of the already connected patch is ignored. If
        // a different patch is connected, it is removed from the reader's list and currentDevice
        // is reset, which clears the panel through initShow. Then the new serial is registered,
        // temperature updates start and the 60-second pulse begins.
        observer("10013", String::class.java) {
            val sn = BleManager.currentDevice.value?.sn
            if (sn != null && sn == it){
                return@observer
            }
            if (sn != null && sn != it) {
                //移除当前设备SnList,并未新扫到的Sn添加到SnList中，断开当前设备连接，重新连接
                BleManager.reader.removePDList(sn)
                BleManager.currentDevice.value = BleTempDevice(null, "", 0)
            }
            binding.connectStatus.visibility = View.VISIBLE
            BleManager.reader.addPDList(it)
            BleManager.reader.startTemperatureUpdate()
            tempAnimator.start()
        }
        // Every reading goes to handleTemperature.
        observer("10001", TemperatureInfo::class.java) {
            handleTemperature(it)
        }
        // Registered only once for this activity. When discovery finds the serial from the scan,
        // the patch is added, updates start and discovery stops because the target has been found.
        if (tempObserver == null){
            tempObserver = Observer<DeviceInfo>{
                if (it.sn == tempSn) {
                    BleManager.reader.addPDList(tempSn)
                    BleManager.reader.startTemperatureUpdate()
                    BleManager.reader.stopDeviceDiscovery()
                }
            }
            LiveEventBus.get<DeviceInfo>("10000").observe(this, tempObserver!!)
        }
    }

    private var tempObserver:Observer<DeviceInfo>? = null

    private fun handleTemperature(temperatureInfo: TemperatureInfo) {
        // A running animator means this is the first reading after a connect attempt. Cancelling
        // it marks success, and discovery is no longer needed.
        if (tempAnimator.isRunning) {
            tempAnimator.cancel()
            BleManager.reader.stopDeviceDiscovery()
        }
        setPowerIcon(temperatureInfo.patchBatteryLevel)
        //上传体温数据
        upLoadTempData(temperatureInfo)
        // Example: with a threshold of 37.2, a reading of 37.5 takes the high branch (red text,
        // high background); 36.8 takes the normal branch and stops any alarm sound. A threshold of
        // 0 turns the high branch off entirely.
        val temp = temperatureInfo.rawTemperature.result(1)
        if (warningTemp != 0F && temp > warningTemp) {
            binding.backgroundImg.setImageResource(
                R.drawable.background_temp_high
            )
            binding.tempData.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.temp_data_red
                )
            )
            if (isOpenWarning) {
                val currentTime = System.currentTimeMillis()
                // A value of 0 means no warning has been acknowledged since the last disconnect.
                // The dialog then shows at once, and again on each high reading until the user
                // acknowledges it. After that, it waits warningTime minutes. With warningTime 1, a
                // reading 30 s after acknowledgement stays silent, while one at 60000 ms or later
                // alarms again.
                if (showWarningDialogTime == 0L) {
                    tempDialog.show()
                    BleWarnTask.playMusic()
                }else{
                    if ((currentTime - showWarningDialogTime) >= warningTime * 60 * 1000L) {
                        tempDialog.show()
                        BleWarnTask.playMusic()
                    }
                }
            }
        } else {
            binding.tempData.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.green_light4
                )
            )
            binding.backgroundImg.setImageResource(
                R.drawable.background_temp_normal
            )
            BleWarnTask.stopMusic()
        }
        // The reading is shown in both branches; only colour and background differ.
        binding.tempData.text = getString(R.string.degree_data, temp.toString())
    }

    /**
     * Maps the battery percentage to five icons in bands of 20. For example, 35 gives icon_power_1
     * and 80 gives icon_power_3. 81, and any value outside 0..80, falls to the else branch and
     * gives icon_power_4.
     */
    private fun setPowerIcon(patchBatteryLevel: Int) {
        binding.powerImg.visibility = View.VISIBLE
        binding.powerImg.setImageResource(
            when (patchBatteryLevel) {
                in 0..20 -> {
                    R.drawable.icon_power_0
                }
                in 21..40 -> {
                    R.drawable.icon_power_1
                }
                in 41..60 -> {
                    R.drawable.icon_power_2
                }
                in 61..80 -> {
                    R.drawable.icon_power_3
                }
                else -> {
                    R.drawable.icon_power_4
                }
            }
        )
    }

    private fun <T> observer(key: String, clazz: Class<T>, observer: Observer<T>) {
        // Observers are bound to this activity's lifecycle, so LiveEventBus stops delivering to
        // them once the activity is destroyed.
        LiveEventBus.get(key, clazz).observe(this, observer)
    }

    /**
     * Time of the last acknowledged warning in ms. 0 means none since the last disconnect.
     */
    private var showWarningDialogTime = 0L
    /**
     * Alarm threshold. It stays 0 until getTempWarning's callback runs, which keeps the high
     * branch off until then.
     */
    private var warningTemp = 0F
    /**
     * Minutes between repeated warnings.
     */
    private var warningTime = 0
    private lateinit var cUser:MemberBean

    private fun upLoadTempData(temperatureInfo: TemperatureInfo) {
        // cUser is lateinit and is set only from the stored user or the first sub-account. A
        // reading that arrives before either is set is not uploaded.
        if (!::cUser.isInitialized) return
        // The timestamp is the phone's time at upload, not a time taken from the reading. The
        // status is sent as the enum ordinal in string form.
        equipVm.uploadTempData(
            userSubId = cUser.id,
            deviceNumber = temperatureInfo.sn,
            temperatureStatus = temperatureInfo.temperatureStatus.ordinal.toString(),
            timestamp = System.currentTimeMillis(),
            temperature = temperatureInfo.rawTemperature.result(1),
            battery = temperatureInfo.patchBatteryLevel.toFloat()
        ) {}
    }

    private fun showTempDeviceConnectFailDialog() {
        // Shown when a connect attempt after a QR scan times out, with tempSn in the message.
        // Confirming runs scanCode again, which checks Bluetooth again before opening the scanner.
        XPopup.Builder(this)
            .asCustom(
                ScanTureResultDialog(
                    this,
                    getString(R.string.device_temp_connect_fail, tempSn),
                    getString(R.string.sure),
                    {
                        it.dismiss()
                        scanCode()
                    },
                    {
                        it.dismiss()
                    }
                )
            ).show()
    }

    /**
     * The threshold and interval are applied locally and saved to preferences only inside the
     * callback of the server update. If that callback does not run, handleTemperature keeps using
     * the old values.
     */
    fun uploadTempWarningValue(intervalTime: Int, temp: Float) {
        vm.updateUserTempWarn(intervalTime, temp) {
            warningTemp = temp
            warningTime = intervalTime
            saveValueToSp(key = "high_temp", value = temp)
            saveValueToSp(key = "high_temp_interval_time", value = intervalTime)
        }
    }
    /**
     * Falls back to 37.2 and 1 minute when the server gives no setting. With those defaults, a
     * reading of 37.3 alarms, and after acknowledgement it alarms again no sooner than 60000 ms
     * later.
     */
    private fun getTempWarning(){
        vm.getUserTempWarn {
            warningTemp = vm.tempWarn.value?.temp ?: 37.2F
            warningTime = vm.tempWarn.value?.intervalTime?:1
        }
    }
}
