/*
 * Shows the home dashboard, with the selected family member and tiles for temperature, bmp, heart
 * rate, blood oxygen and blood pressure, and drives the devices that fill them. onAttach registers
 * the activity-result launchers, and init then wires clicks, restores the user, builds the alarm
 * popups and blink animators, subscribes to LiveEventBus keys and finally asks DeviceManager to
 * reconnect. Device samples arrive through bus observers, which update tiles, compare readings
 * with thresholds stored in SharedPreferences to raise alarm popups, and pass data to equipVm for
 * upload at most once a minute per type. Observers attached with observeForever are held in fields
 * and removed in onDestroyView, and those bound to viewLifecycleOwner go away with the view.
 */
package com.telravex.healthcheck.home

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.RelativeGuide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.sleepace.sdk.core.heartbreath.domain.HistoryData
import com.brirotro.model.DeviceInfo
import com.brirotro.model.TemperatureInfo
import com.brirotro.sdk.Callback
import com.brirotro.sdk.device.bp5s.ResultEnum
import com.brirotro.sdk.model.Device
import com.brirotro.sdk.model.DeviceModel
import com.brirotro.sdk.model.SampleData
import com.brirotro.sdk.open.BaseLineRemover
import com.brirotro.sdk.repository.local.database.VitalData
import com.brirotro.vdireader.VDIType
import com.telravex.healthcheck.BR
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseFragment
import com.telravex.healthcheck.base.IAdapter
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.log
import com.telravex.healthcheck.base.result
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.base.showToast
import com.telravex.healthcheck.base.turnTo
import com.telravex.healthcheck.databinding.DialogSwitchUserTipsBinding
import com.telravex.healthcheck.databinding.FragmentHomeBinding
import com.telravex.healthcheck.databinding.ItemBottomEquipmentBinding
import com.telravex.healthcheck.device.BleWarnTask
import com.telravex.healthcheck.device.BpWarnTask
import com.telravex.healthcheck.device.DeviceTask
import com.telravex.healthcheck.device.EcgWarnTask
import com.telravex.healthcheck.device.O2WarnTask
import com.telravex.healthcheck.home.activity.BPSearchActivity
import com.telravex.healthcheck.home.activity.BleSearchActivity
import com.telravex.healthcheck.home.activity.EcgSearchActivity
import com.telravex.healthcheck.home.activity.O2SearchActivity
import com.telravex.healthcheck.home.bean.BleTempDevice
import com.telravex.healthcheck.home.bean.BloodO2Data
import com.telravex.healthcheck.home.bean.BottomEquipmentBean
import com.telravex.healthcheck.home.bean.EcgLeadBean
import com.telravex.healthcheck.login.vm.EquipmentViewModel
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.mine.activity.NewMemberActivity
import com.telravex.healthcheck.mine.bean.MemberBean
import com.telravex.healthcheck.scan.QRBarScanActivity
import com.telravex.healthcheck.util.BeltManager
import com.telravex.healthcheck.util.BleManager
import com.telravex.healthcheck.util.DeviceManager
import com.telravex.healthcheck.util.EcgBleConstants
import com.telravex.healthcheck.util.RecyclerViewDataBinding
import com.telravex.healthcheck.view.BottomEquipListener
import com.telravex.healthcheck.view.BottomEquipmentDialog
import com.telravex.healthcheck.view.CenterDialogFragment
import com.telravex.healthcheck.view.ScanTureResultDialog
import com.telravex.healthcheck.view.TempConnectTipsDialog
import com.telravex.healthcheck.view.TopSwitchListener
import com.telravex.healthcheck.view.TopSwitchUserDialog
import com.telravex.healthcheck.view.ecg.LiveEcgScreen
import com.telravex.healthcheck.view.ecg.WarnDialog

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    internal val vm by viewModels<UserViewModel>()
    private val equipVm by viewModels<EquipmentViewModel>()
    private val gson = Gson() //解析json专用
    private var topSwitch: BasePopupView?=null //切换用户弹窗
    private var bottomDialog: BasePopupView?=null //连接设备弹窗
    /**
     * Set to now when the lead reports on contact and after each ECG upload; uploadEcgData waits
     * 60 000 ms past this value.
     */
    private var ecgLastTime = 0L //心电最后一次数据上传时间
    private var bloodO2Time = 0L //血氧最后一次数据上传时间
    /**
     * Set by initEcgRelate on every device-ready event; showEcgDialog raises no alarm until 60 000
     * ms after it.
     */
    private var connectEcgTime = 0L //上次心电连接的时间
    /**
     * Kept so observerBleTemp registers its "10000" observer only once: it is bound to the
     * fragment, not the view, and so outlives view recreation.
     */
    private var tempObserver: Observer<DeviceInfo>?=null
    /**
     * Filled by getUserList from the "current_user" preference or the first sub-account, or by the
     * switch dialog. receiveBpData, uploadEcgData and uploadBloodO2Data check isInitialized before
     * reading it.
     */
    private lateinit var cUser: MemberBean //当前选择用户
    private var remover: BaseLineRemover? = null //去基线
    private var liveEcgScreen: LiveEcgScreen?= null
    private lateinit var launcherPermission: ActivityResultLauncher<Array<String>>
    private lateinit var launcherScan: ActivityResultLauncher<Intent>
    /**
     * Serial read from the QR scan result; tempObserver compares each discovered DeviceInfo.sn
     * with it.
     */
    private var tempSn = "" //当前扫码的体温贴的sn
    /**
     * True only after a scan result in createLaunch. On the 60 s temperature timeout it selects
     * the fail dialog with a rescan option over a plain toast.
     */
    private var isScan = false //是否是扫码连接体温贴
    /**
     * bpStart starts a measurement only while this is false.
     */
    private var isMeasure:Boolean = false //血压设备是否正在测量

    //各参数动画
    private lateinit var tempAnimator: ObjectAnimator
    /**
     * Built by initAnimator, which init calls before observerLiveData, because the observers
     * cancel these animators.
     */
    private lateinit var bmpDataAnimator: ObjectAnimator
    private lateinit var hrAnimator: ObjectAnimator
    private lateinit var bloodO2Animator: ObjectAnimator
    private lateinit var bpAnimator: ObjectAnimator
    //各参数报警弹窗提示
    internal lateinit var tempDialog: BasePopupView
    /**
     * Built by initBasePopView before any observer can show them.
     */
    private lateinit var ecgDialog: BasePopupView
    private lateinit var o2Dialog: BasePopupView
    private lateinit var bpDialog: BasePopupView
    /**
     * Registered with observeForever, so each must stay referenced for removal in onDestroyView.
     */
    private lateinit var tempDisconnectObserver: Observer<String>
    private lateinit var bluetoothStateObserver: Observer<Boolean>
    private lateinit var locationOffObserver: Observer<String>
    /**
     * Removal in onDestroyView checks isInitialized, since reading an unassigned lateinit throws.
     */
    private lateinit var observerBodyTemp: Observer<TemperatureInfo>
    private lateinit var observerEcgData: Observer<SampleData>
    private lateinit var observerO2Data: Observer<BloodO2Data>

    /**
     * Built once per view by initSwitchUserDialog. Later calls only push new data into it, and
     * onDestroyView clears it.
     */
    internal var topSwitchDialog: TopSwitchUserDialog?=null

    override fun getLayoutId(): Int =R.layout.fragment_home

    /**
     * Activity-result launchers must be registered before the fragment is started, so both are set
     * up here rather than in init.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requestPermissions()
        createLaunch()
    }

    /**
     * Order matters here: popups and animators are created before observerLiveData subscribes, and
     * the subscriptions exist before connectLastDevice starts the connection events they handle.
     */
    override fun init(view: View) {
        ImmersionBar.with(this).run {
            titleBar(fmBinding.userLayout)
            init()
        }
        fmBinding.lifecycleOwner = viewLifecycleOwner
        fmBinding.add.setOnClickListener {
            showBottomDialog()
        }
        fmBinding.userImg.setOnClickListener {
            showSwitchDialog()
        }
        fmBinding.ecgView.showStandard(false)
        vm.status.observe(viewLifecycleOwner) {
            context?.showToast(it)
        }
        equipVm.status.observe(viewLifecycleOwner){
            context?.showToast(it)
        }
        // Does nothing when no BP device is present or isMeasure is set. Progress and results go
        // to receiveBpData, and errors go to checkCode.
        fmBinding.bpStart.setOnClickListener {
            //检测血压，可能需要检查
            DeviceManager.currentBPDevice.value?.device?.let {bpDevice->
                if (!isMeasure){
                    DeviceManager.startMeasure(bpDevice, {
                        receiveBpData(it)
                    }, { errCode, msg ->
                        checkCode(errCode, msg)
                    })
                }
            }
        }

        initUserShow()

        initBasePopView(requireContext())
        initAnimator()
        observerLiveData()
        showSleepStatus()
        //连接上一次连接的设备
        connectLastDevice()
        //是否有体温报警
        getBleTempWarn()
        //是否有心率报警
        getUserHeartWarn()
        //是否有血氧报警
        getUserBloodO2Warn()
        //血压报警
        getUserBloodPressWarn()
    }

    /**
     * BPError0, BPError3 and BPError4 share one measurement-error toast and BPError13 gets a
     * low-battery toast; any other code shows no toast. Every code resets the button text and the
     * reading.
     */
    internal fun checkCode(errCode: Int, msg: String?) {
        if (errCode == ResultEnum.BPError0.code || errCode == ResultEnum.BPError4.code
            || errCode == ResultEnum.BPError3.code) context?.showToast(getString(R.string.bp_measure_error))
        if (errCode == ResultEnum.BPError13.code) context?.showToast(getString(R.string.bp_low_battery))
        fmBinding.bpStart.text = getString(R.string.start_check)
        fmBinding.bloodPressureData.text = getString(R.string.no_data_text)
        log(TAG, "血量测量出错： $errCode ---$msg")
    }

    /**
     * The temperature animator gets a timeout action that resets the reader (pairing RSSI,
     * updates, discovery, cached list) and offers a rescan. purgePDList can throw
     * NullPointerException, which is caught so the dialog still appears.
     */
    private fun initAnimator(){
        tempAnimator = fmBinding.temperatureTip2.getTempViewAnimator {
            BleManager.reader.pairingRssi = -110
            BleManager.reader.stopTemperatureUpdate()
            BleManager.reader.stopDeviceDiscovery()
            //清除列表缓存
            try {
                BleManager.reader.purgePDList()
            }catch (e: NullPointerException){
                e.printStackTrace()
            }
            showTempDeviceConnectFailDialog()
        }
        bmpDataAnimator = fmBinding.bmpTip2.getViewAnimator()
        hrAnimator = fmBinding.heartRateTip2.getViewAnimator()
        bloodO2Animator = fmBinding.bloodOxygenTip2.getViewAnimator()
        bpAnimator = fmBinding.bloodPressureTip2.getViewAnimator()
    }

    //连接之前连接的设备
    private fun connectLastDevice(){
        DeviceManager.connectLastDevice()
    }

    /**
     * Restores the last saved BP reading only when the current BP entry holds a device. If
     * currentBPDevice has no value yet, the tile is left unchanged.
     */
    private fun initUserShow(){
        //获取用户列表
        getUserList()
        val originBpData = context?.getValueFromSp("last_bp_measure", "---")
        DeviceManager.currentBPDevice.value?.let {bpBean->
            if (bpBean.device != null){
                fmBinding.bloodPressureData.text = originBpData
            }else{
                fmBinding.bloodPressureData.text = "---"
            }
        }
    }

    /**
     * sex 0 selects the man icon and any other value the woman icon. allowHardware(false) makes
     * Coil decode to a software bitmap.
     */
    private fun setUser(user:MemberBean){
        if (user.sex == 0){
            //男
            fmBinding.userImg.load(R.drawable.icon_man) {
                allowHardware(false)
            }
        }else{
            //女
            fmBinding.userImg.load(R.drawable.icon_woman) {
                allowHardware(false)
            }
        }
        fmBinding.userName.text =user.userName
    }

    /**
     * The first call builds the dialog and its XPopup wrapper topSwitch. Later calls, such as
     * after a member is added, only refresh the list. The callbacks use topSwitch!! because it is
     * assigned just below, before the popup can be shown.
     */
    private fun initSwitchUserDialog(data: List<MemberBean>?){
        if (topSwitchDialog!=null) return topSwitchDialog!!.updateData(data)
        topSwitchDialog = TopSwitchUserDialog(requireContext(),data, object : TopSwitchListener{
            //取消时，消失弹窗 topSwitch
            override fun cancel() {
                topSwitch!!.dismiss()
            }
            //增加用户
            override fun addNewMember() {
                context?.let {
                    (it as AppCompatActivity).turnTo(NewMemberActivity::class.java)
                }
            }
            /**
             * 切换用户
             */
            override fun switchUserListener(item: MemberBean) {
                // Persisting the JSON under "current_user" lets getUserList restore this member on
                // the next view.
                cUser = item
                context?.saveValueToSp("current_user", gson.toJson(item))
                setUser(item)
                topSwitch!!.dismiss()
            }
        })
        topSwitch = XPopup.Builder(this.context)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .asCustom(topSwitchDialog)
    }

    //上传腰带历史数据
    private fun uploadHistory(historyData: HistoryData){
        // Returns without uploading when no belt device is connected.
        val deviceName = BeltManager.currentDevice.value?.device?.deviceName ?: return
        val currentTime = System.currentTimeMillis()
        val report = gson.toJson(historyData)
        val startTime = historyData.summary.startTime
        //每条记录间隔60秒
        var endTime = startTime
        for (humidity in historyData.detail.humidity){
            endTime += 60
        }
        equipVm.uploadBeltMeasureData(cUser.id,deviceName,currentTime,report,startTime,endTime) {}
    }

    //去基线后的数据交给心电图显示
    private fun initBaseLineRemover(device: Device, liveEcgScreen: LiveEcgScreen){
        // The remover's output goes straight to the live ECG screen. setEcgData feeds the input,
        // and errors are ignored.
        remover = BaseLineRemover(device, object : BaseLineRemover.Listener {
            override fun onDataPop(sampleData: SampleData?) {
                liveEcgScreen.update(sampleData)
            }

            override fun onError(code: Int, msg: String?) {
            }
        })
    }

    //腰带相关
    private fun showSleepStatus(){
        // The device observer toggles the icon's visibility. The status observer picks the icon: 0
        // for awake, 1 for sleeping, and any other value hides it even when a belt is connected.
        BeltManager.currentDevice.observe(viewLifecycleOwner,{
            if (it.device==null){
                fmBinding.sleepStatusImg.visibility = View.GONE
            }else{
                fmBinding.sleepStatusImg.visibility = View.VISIBLE
                getSleepStatus()
                fmBinding.sleepStatusImg.visibility = View.VISIBLE
            }
        })

        BeltManager.status.observe(viewLifecycleOwner,{
            when(it){
                0 -> {
                    fmBinding.sleepStatusImg.setImageResource(R.drawable.ic_wake)
                }
                1 -> {
                    fmBinding.sleepStatusImg.setImageResource(R.drawable.ic_sleeping)
                }
                else -> {
                    fmBinding.sleepStatusImg.visibility = View.GONE
                }
            }
        })
    }


    /**
     * The callbacks write into the local status, and the function returns whatever status holds
     * when getCollectionStatus returns. The only caller here ignores the result.
     */
    private fun getSleepStatus():Int{
        var status = 0
        BeltManager.getCollectionStatus(requireContext(),{
            status = it.toInt()
        },{
            status = 0
        })
        return status
    }

    //接收上传血压测量的结果
    internal fun receiveBpData(result:Map<String,Any>) {
        // Every call first marks the button as measuring. Only action "ONLINE_RESULT_BP" is final;
        // any other map shows result["pressure"] as an interim value.
        fmBinding.bpStart.text = getString(R.string.measuring)
        if (result["action"].toString() == "ONLINE_RESULT_BP"){
            fmBinding.bpStart.text = getString(R.string.start_check)
            val data = result["data"] as SampleData
            val extra = data.extras
            val sys =extra["sys"] as Int
            val dia = extra["dia"] as Int
            val heartRate = extra["heartRate"] as Int
            val bpData = getString(R.string.sys_dia,sys,dia)
            fmBinding.bloodPressureData.text =bpData
            context?.saveValueToSp("last_bp_measure",bpData)
            //触碰血压预警检测
            val bpWarnOpen:Boolean = context?.getValueFromSp("bp_open_warn", false) ?: false//开关
            val bpHighSys:Int = context?.getValueFromSp("high_sys", 0) ?: 0
            val bpLowSys:Int = context?.getValueFromSp("low_sys", 0) ?: 0
            val bpHighDia:Int = context?.getValueFromSp("high_dbp", 0) ?: 0
            val bpLowDia:Int = context?.getValueFromSp("low_dbp", 0) ?: 0
            // An alarm fires when either value leaves its saved band. With high_sys 140, low_sys
            // 90, high_dbp 90 and low_dbp 60, a reading of 150/85 alarms because 150 > 140, while
            // 120/80 does not. Unsaved thresholds default to 0, so any positive value exceeds
            // them.
            if(bpWarnOpen){
                if (sys>bpHighSys||sys<bpLowSys||dia>bpHighDia||dia<bpLowDia){
                    BpWarnTask.startBpTask {
                        BpWarnTask.playMusic()
                        // Posted through runOnUiThread so the popup is shown on the UI thread
                        // whatever thread the task callback uses.
                        activity?.runOnUiThread {
                            bpDialog.show()
                        }
                    }
                }
            }

            //上传
            if (::cUser.isInitialized) equipVm.uploadBloodPressMeasureData(cUser.id,data.deviceName,data.time,sys,dia,heartRate) {}
        }else{
            fmBinding.bloodPressureData.text = result["pressure"].toString()
        }
    }

    /**
     * deal runs from the dialog's click callback. The dialog is hosted in parentFragmentManager
     * under the tag "0".
     */
    private fun showExitDialog(deal: () -> Unit){
        CenterDialogFragment<DialogSwitchUserTipsBinding>(R.layout.dialog_switch_user_tips, 0.75f) { _, _ ->
            deal()
        }.show(parentFragmentManager, "0")
    }

    private fun showBottomDialog(){
        // Built on first use and then only re-shown; its list is set up through the
        // initRecyclerview callback.
        if (bottomDialog!=null){
            bottomDialog!!.show()
            return
        }
        bottomDialog =XPopup.Builder(this.context)
            .asCustom(context?.let { BottomEquipmentDialog(it,object :
                BottomEquipListener {
                override fun cancel() {
                    bottomDialog?.dismiss()
                }

                // The scan itself starts only after the permission callback in requestPermissions
                // confirms the grants.
                override fun goScan() {
                    bottomDialog?.dismiss()
                    //先请求权限，再跳转扫描
                    launcherPermission.launch(
                        arrayOf(
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION,
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                        )
                    )
                }

                override fun initRecyclerview(rv: RecyclerView) {
                    initBottomRv(rv)
                }
            })
        }).show()
    }

    private fun initBottomRv(rv:RecyclerView){
        // Each bound item loads its image and opens the matching search screen on click. Items
        // come from getBottomDialogData in a horizontal list.
        rv.adapter =object : IAdapter<BottomEquipmentBean, ItemBottomEquipmentBinding>() {
            //数据绑定变量id
            override fun getDataBRId(viewType: Int): Int = BR.item
            override fun getLayoutId(viewType: Int): Int = R.layout.item_bottom_equipment
            override fun convert(
                binding: ItemBottomEquipmentBinding,
                position: Int,
                t: BottomEquipmentBean?
            ) {
                t?.let { b->
                    binding.img.load(b.img) {
                        allowHardware(false)
                    }
                    binding.itemLayout.setOnClickListener {
                        openSearchActivity(b)
                    }
                }
            }
        }
        rv.layoutManager =LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        RecyclerViewDataBinding.bindData(rv,getBottomDialogData())
    }

    /**
     * Paired with onStop, which suspends the same reader.
     */
    override fun onResume() {
        super.onResume()
        //恢复蓝牙读取
        BleManager.reader.resume()
    }

    /**
     * Dispatches on the bean id from getBottomDialogData. Id 4 has no branch, so tapping it only
     * dismisses the dialog.
     */
    private fun openSearchActivity(bottomEquipmentBean: BottomEquipmentBean){
        bottomDialog?.dismiss()
        context?.let {
            val activity = it as AppCompatActivity
            when(bottomEquipmentBean.id){
                0 -> {
                    //BLE 温度贴
                    isScan = false
                    //体温贴
                    val tempSn = (BleManager.currentDevice.value as BleTempDevice?)?.sn
                    // With no patch currently bound, the reader is reset and the search screen
                    // opens directly. Otherwise showTempTipsDialog asks first.
                    if (tempSn.isNullOrEmpty()){
                        this.tempSn =""
                        BleManager.reader.stopTemperatureUpdate()
                        BleManager.reader.stopDeviceDiscovery()
                        //清除列表缓存
                        try {
                            BleManager.reader.purgePDList()
                        }catch (e: NullPointerException){
                            e.printStackTrace()
                        }
                        tempSn?.let { sn->
                            LiveEventBus.get("10014", String::class.java).post(sn)
                        }
                        activity.turnTo(BleSearchActivity::class.java)
                    }else{
                        showTempTipsDialog()
                    }
                }
                1 -> {
                    //心电贴
                    activity.turnTo(EcgSearchActivity::class.java)
                }
                2 -> {
                    //oxygen
                    activity.turnTo(O2SearchActivity::class.java)
                }
                3 -> {
                    //血压
                    activity.turnTo(BPSearchActivity::class.java)
                }
            }
        }
    }

    /**
     * The first action only closes the dialog. The second resets the reader and posts the current
     * sn on "10014", so tempDisconnectObserver unbinds that patch before the search screen opens.
     */
    private fun showTempTipsDialog(){
        XPopup.Builder(requireContext())
            .asCustom(TempConnectTipsDialog(requireContext(),getString(R.string.connect_temp_tips),
                {
                    it.dismiss()
                },{
                    tempSn =""
                    BleManager.reader.stopTemperatureUpdate()
                    BleManager.reader.stopDeviceDiscovery()
                    //清除列表缓存
                    try {
                        BleManager.reader.purgePDList()
                    }catch (e: NullPointerException){
                        e.printStackTrace()
                    }
                    (BleManager.currentDevice.value as BleTempDevice?)?.sn?.let { sn->
                        LiveEventBus.get("10014", String::class.java).post(sn)
                    }
                    it.dismiss()
                    (requireActivity() as AppCompatActivity).turnTo(BleSearchActivity::class.java)
                })).show()
    }

    /**
     * The ids 0 to 4 must stay in step with the when in openSearchActivity.
     */
    private fun getBottomDialogData():MutableList<BottomEquipmentBean>{
        return mutableListOf(
            BottomEquipmentBean(0,R.drawable.icon_search_ble_tmp,"体温贴"),
            BottomEquipmentBean(1,R.drawable.icon_search_ecg,"心电贴"),
            BottomEquipmentBean(2,R.drawable.icon_search_o2,"血氧仪"),
            BottomEquipmentBean(3,R.drawable.icon_search_bp,"血压计"),
            BottomEquipmentBean(4,R.drawable.ic_sleep_small,"睡眠带"))
    }

    private fun showSwitchDialog(){
        topSwitch?.show()
    }

    private fun observerLiveData(){
        //监听android系统蓝牙开启状态
        bluetoothStateObserver = Observer<Boolean> {
            fmBinding.temperatureData.text = "---"
            fmBinding.bmpData.text = "---"
            fmBinding.bloodOxygenData.text = "---"
            fmBinding.heartRateData.text = "---"
            fmBinding.bloodPressureData.text = "---"
        }
        LiveEventBus.get("10004", Boolean::class.java).observeForever(bluetoothStateObserver)
        //蓝牙定位是否打开
        locationOffObserver = Observer<String> {
            fmBinding.temperatureData.text = "---"
            context?.showToast("手机定位已被关闭")
        }
        LiveEventBus.get("10005", String::class.java).observeForever(locationOffObserver)

        //体温贴
        tempDisconnectObserver = Observer<String> {
            //清除体温贴接收的sn
            BleManager.reader.removePDList(it)
            BleManager.currentDevice.value = BleTempDevice(null, "", 0)
            fmBinding.temperatureData.text = "---"
        }
        LiveEventBus.get("10014", String::class.java).observeForever(tempDisconnectObserver)
        //发送连接指令
        observer(EcgBleConstants.ITEM_ECG_CLICK, Device::class.java){ device ->
            context?.let {
                DeviceManager.connect(device,6,it)
            }

        }
        //添加成员
        observer("add_member", Boolean::class.java){
            vm.getSubAccount {
                initSwitchUserDialog(vm.subCountList.value)
            }
        }
        //心电贴连接成功
        observer(EcgBleConstants.ON_DEVICE_READY, Device::class.java){
            //初始化需要的数据，若已经处理过
            initEcgRelate(it)
            //取消相关动画监听
            if (bmpDataAnimator.isRunning) bmpDataAnimator.cancel()
            if (hrAnimator.isRunning) hrAnimator.cancel()
            if (bloodO2Animator.isRunning) bloodO2Animator.cancel()
            if (bpAnimator.isRunning) bpAnimator.cancel()
            //有些设备需要处理再开采
            ifNeedStartSampling(it)
        }
        //医检接收的心电数据
        observerEcgData = Observer<SampleData> {
            if (it.isLeadOn){
                if (!it.isFlash){
                    setEcgData(it)
                    showEcgDialog(it)
                    uploadEcgData(it)
                    //取消动画
                    if (bmpDataAnimator.isRunning) bmpDataAnimator.cancel()
                    if (hrAnimator.isRunning) hrAnimator.cancel()
                    fmBinding.heartRateData.text =it.hr.toString()
                    fmBinding.bmpData.text = it.rr.toInt().toString()
                }else log(msg = "不是实时数据：${it.isFlash}")
            }else{
                fmBinding.heartRateData.text = "0"
                fmBinding.bmpData.text = "0"
                liveEcgScreen?.clear()
            }
        }
        LiveEventBus.get(EcgBleConstants.ON_RECEIVE_DATA, SampleData::class.java).observeForever(observerEcgData)
        //医检心电是否连接
        observer(EcgBleConstants.LEAD_STATUS, EcgLeadBean::class.java){
            if (!it.leadOn){
                context?.showToast("心电贴设备已离开身体")
                fmBinding.heartRateData.text ="0"
                fmBinding.bmpData.text = "0"
            }else{
                ecgLastTime = System.currentTimeMillis()
            }
        }
        //连接成功
        observer(EcgBleConstants.ON_CONNECTING, Device::class.java){
            //连接设备，打开开采动画
            showAnimation(it)
        }

        //血氧数据接收
        //医检接收的血氧
        observerO2Data = Observer<BloodO2Data> {
            val d =it.map
            val spo2 = d["spo2"] as Int
            val pr = d["pr"] as Int
            if (pr==255){
                fmBinding.bloodOxygenData.text = "0"
                if (DeviceManager.currentEcgDevice.value?.device==null) fmBinding.heartRateData.text = "0"
            }else{
                showO2WarnDialog(spo2,it)
                //上传数据
                uploadBloodO2Data(it)
                fmBinding.bloodOxygenData.text = spo2.toString()
                //如果没有监听到心电连接，就使用血氧的pr
                if (DeviceManager.currentEcgDevice.value?.device==null) fmBinding.heartRateData.text = pr.toString()
            }
        }
        LiveEventBus.get(EcgBleConstants.ON_O2_RECEIVE_DATA, BloodO2Data::class.java).observeForever(observerO2Data)
        //断开连接,包括ECG,O2,BP,
        observer(EcgBleConstants.ON_DISCONNECTED, Device::class.java){ device ->
            when {
                device.model == DeviceModel.Checkme_O2 -> {
                    fmBinding.bloodOxygenData.text ="---"
                    if (DeviceManager.currentEcgDevice.value?.device==null) fmBinding.heartRateData.text = "---"
                }
                device.name.contains("BP5") ->{
                    fmBinding.bloodPressureData.text = "---"
                }
                else -> {
                    fmBinding.bmpData.text = "---"
                    liveEcgScreen?.clear()
                    if (DeviceManager.currentO2Device.value?.device==null) fmBinding.heartRateData.text = "---"
                }
            }
        }
        //体温贴
        observerBleTemp()
    }

    /**
     * connectEcgTime is updated before the model check, so O2 and BP5S readiness also restarts the
     * ECG alarm grace period. The screen and remover are created once per view, and onDestroyView
     * nulls both.
     */
    private fun initEcgRelate(device: Device?){
        device?.let {ecg->
            connectEcgTime = System.currentTimeMillis()
            if (ecg.model == DeviceModel.Checkme_O2 || ecg.model == DeviceModel.BP5S) return
            fmBinding.heartRateData.text = "0"
            fmBinding.bmpData.text = "0"
            if (liveEcgScreen==null){
                liveEcgScreen = LiveEcgScreen(requireContext(),ecg,fmBinding.ecgView)
                liveEcgScreen!!.drawDirection = 1
                liveEcgScreen!!.showStandard(false)
                liveEcgScreen!!.showMarkPoint(true)
            }
            //初始化去基线
            if (remover==null) initBaseLineRemover(ecg,liveEcgScreen!!)
        }
    }

    /**
     * 心电弹窗报警
     */
    private fun showEcgDialog(sampleData: SampleData){
        val ecgWarnOpen:Boolean = context?.getValueFromSp("ecg_open_warn", false) ?: false
        val ecgHighHr= context?.getValueFromSp("high_ecg_hr", 0) ?: 0
        val ecgLowHr = context?.getValueFromSp("low_ecg_hr", 0) ?: 0
        val ecgHighRr = context?.getValueFromSp("high_ecg_rr", 0) ?: 0
        val ecgLowRr = context?.getValueFromSp("low_ecg_rr", 0) ?: 0
        val interval = context?.getValueFromSp("ecg_interval_time", 1) ?: 1
        if(!ecgWarnOpen)return
        //上一次停止1分钟后
        if (sampleData.time-connectEcgTime<=60000L) return
        if (sampleData.time-EcgWarnTask.lastStopTime <= interval*60000L) return
        if(sampleData.hr<ecgLowHr||sampleData.hr>ecgHighHr||sampleData.rr.toInt()<ecgLowRr||sampleData.rr.toInt()>ecgHighRr){
            //处于报警设置的情况下
            EcgWarnTask.playMusic()
            ecgDialog.show()
        }
    }

    /**
     * 血氧给报警
     */
    private fun showO2WarnDialog(o2:Int,o2Data:BloodO2Data){
        val o2High= context?.getValueFromSp("high_blood_o2", 0) ?: 0
        val interval = context?.getValueFromSp("blood_o2_interval_time", 1) ?: 1
        val o2WarnOpen = context?.getValueFromSp("o2_open_warn", false) ?: false
        if (!o2WarnOpen)return
        val data = o2Data.map["data"] as VitalData
        if (data.time - O2WarnTask.lastStopTime <= interval*60000)return
        if (o2<=o2High){
            o2Dialog.show()
            O2WarnTask.playMusic()
        }
    }

    /**
     * An O2 device blinks the oxygen tile, plus heart rate when no ECG device is connected. BP5S
     * blinks the BP tile. Anything else blinks bmp, plus heart rate when no O2 device is
     * connected.
     */
    private fun showAnimation(device: Device){
        val noEcgDevice = DeviceManager.currentEcgDevice.value?.device ==null
        val noO2Device = DeviceManager.currentO2Device.value?.device ==null
        when(device.model){
            DeviceModel.Checkme_O2 ->{
                if (noEcgDevice){
                    bloodO2Animator.start()
                    hrAnimator.start()
                }else{
                    bloodO2Animator.start()
                }
            }
            DeviceModel.BP5S -> bpAnimator.start()
            else -> {
                if(noO2Device){
                    bmpDataAnimator.start()
                    hrAnimator.start()
                } else{
                    bmpDataAnimator.start()
                }
            }
        }
    }
    //有些设备需要处理
    private fun ifNeedStartSampling(device: Device){
        // Passes an empty Callback, so the outcome of checkPathStatus is not handled here.
        DeviceManager.checkPathStatus(device, object : Callback {})
    }



    override fun onStop() {
        super.onStop()
        BleManager.reader.suspend()
    }
    /**
     * The "10013" key carries a scanned serial. The same serial as the bound patch is ignored, and
     * a different one first posts the old serial on "10014" to unbind it. The new one is then
     * added, updates start, and the temperature animator runs until its 60 s timeout.
     */
    private fun observerBleTemp(){
        observer("10013", String::class.java){
            val sn = (BleManager.currentDevice.value as BleTempDevice?)?.sn
            if (sn!=null&&sn==it)return@observer
            if (sn!=null&&sn!=it){
                LiveEventBus.get<String>("10014").post(sn)
            }
            BleManager.reader.addPDList(it)
            BleManager.reader.startTemperatureUpdate()
            tempAnimator.start()
        }

        // Registered with the fragment as owner, so the null check keeps recreated views from
        // stacking duplicates. A discovered device whose sn matches tempSn is added and discovery
        // stops.
        if (tempObserver==null){
            tempObserver = Observer {
                if (it.sn == tempSn){
                    BleManager.reader.addPDList(tempSn)
                    BleManager.reader.startTemperatureUpdate()
                    BleManager.reader.stopDeviceDiscovery()
                }
            }
            LiveEventBus.get<DeviceInfo>("10000").observe(this,tempObserver!!)
        }
    }

    private fun setEcgData(data:SampleData){
        // remover stays null until an ECG device is ready, so earlier samples are dropped.
        if (remover!=null && !data.isFlash){
            remover?.handle(data)
        }
    }

    /**
     * Stops the ECG real-time stream, destroys view-bound objects and nulls them so the next view
     * rebuilds them, then removes every observeForever observer. Observers bound to
     * viewLifecycleOwner are detached by LiveData itself.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //取消rts
        val ecgDevice = DeviceManager.currentEcgDevice.value?.device
        ecgDevice?.let {
            DeviceManager.closeRTSData(it, object : Callback {})
        }

        liveEcgScreen?.destroy()
        topSwitch?.destroy()
        bottomDialog?.destroy()
        // Made again for the next view.
        liveEcgScreen = null
        remover = null
        topSwitch = null
        topSwitchDialog = null
        bottomDialog = null
        LiveEventBus.get("10004", Boolean::class.java).removeObserver(bluetoothStateObserver)
        LiveEventBus.get("10005", String::class.java).removeObserver(locationOffObserver)
        LiveEventBus.get("10014", String::class.java).removeObserver(tempDisconnectObserver)
        LiveEventBus.get(EcgBleConstants.ON_RECEIVE_DATA, SampleData::class.java).removeObserver(observerEcgData)
        LiveEventBus.get(EcgBleConstants.ON_O2_RECEIVE_DATA, BloodO2Data::class.java).removeObserver(observerO2Data)
        if (::observerBodyTemp.isInitialized) {
            LiveEventBus.get("10001", TemperatureInfo::class.java).removeObserver(observerBodyTemp)
        }
    }

    //获取账户下的子用户
    private fun getUserList(){
        // A stored member is restored immediately. After the sub-account fetch, the first member
        // becomes current and is saved only when nothing was stored; an empty list leaves cUser
        // unset.
        val userJson = context?.getValueFromSp("current_user","") ?: ""
        //获取当前选择用户
        if(userJson.isNotEmpty()){
            cUser = Gson().fromJson(userJson, MemberBean::class.java)
            if(cUser.userName.isNotEmpty()){
                setUser(cUser)
            }
        }
        vm.getSubAccount {
            val list = vm.subCountList.value
            //未选择过用户时，默认使用第一个子用户
            if (userJson.isEmpty() && list != null){
                list.firstOrNull()?.let { bean ->
                    cUser = bean
                    val json = Gson().toJson(bean)
                    context?.saveValueToSp("current_user", json)
                    setUser(bean)
                }
            }
            initSwitchUserDialog(list)
        }
    }

    /**
     * Binding to viewLifecycleOwner ties each subscription to the current view.
     */
    private fun<T> observer(key:String,clazz:Class<T>,observer: Observer<T>){
        LiveEventBus.get(key,clazz).observe(viewLifecycleOwner, observer)
    }

    //上传体温数据
    private fun upLoadTempData(temperatureInfo: TemperatureInfo){
        // The status goes as its ordinal text, rawTemperature passes through result with 1, and
        // the battery level is sent as a float.
        equipVm.uploadTempData(cUser.id,temperatureInfo.sn,temperatureInfo.temperatureStatus.ordinal.toString(),System.currentTimeMillis(),result(temperatureInfo.rawTemperature,1),temperatureInfo.patchBatteryLevel.toFloat()) {}
    }

    //上传心电数据
    private fun uploadEcgData(sampleData: SampleData){
        // Uploads need at least 60 000 ms since ecgLastTime and a positive averageRR. A sample 45
        // 000 ms after the last upload is skipped; one at 61 000 ms is sent and restarts the wait.
        if (!::cUser.isInitialized) return
        val userId = cUser.id
        val interval = (System.currentTimeMillis()-ecgLastTime).toDouble()
        if (interval < 1*60*1000 || sampleData.averageRR.toFloat() <= 0f)return
        log(msg = "上传心电数据：用户id:$userId  设备id:${sampleData.deviceSN} 心率：${sampleData.hr}  平均心率:${sampleData.averageRR.toInt()}")
        equipVm.uploadEcgData(userId,sampleData.deviceSN,System.currentTimeMillis(),sampleData.hr,sampleData.averageRR.toInt()) {}
        ecgLastTime = System.currentTimeMillis()
    }

    //上传血氧数据
    private fun uploadBloodO2Data(data:BloodO2Data){
        // bloodO2Time starts at 0, so the first reading uploads and later ones wait 60 000 ms. The
        // map casts expect pr, battery and spo2 as Int and pi as Float.
        if (!::cUser.isInitialized) return
        val userId = cUser.id
        val pr = data.map["pr"] as Int
        val battery = data.map["battery"] as Int
        val pi = data.map["pi"] as Float
        val spo2 = data.map["spo2"] as Int
        val interval = (System.currentTimeMillis()-bloodO2Time).toDouble()
        if (interval < 1*60*1000)return
        equipVm.uploadBloodO2Data(userId,data.device.id,System.currentTimeMillis(),pr,battery,pi,spo2.toString()) {}
        bloodO2Time = System.currentTimeMillis()
    }

    //获取体温异常报警信息
    private fun getBleTempWarn(){
        // This and the next three fetches pass empty callbacks; any result is kept by vm.
        vm.getUserTempWarn {}
    }

    /**
     * 心电报警
     */
    private fun getUserHeartWarn(){
        vm.getUserHeartWarn {}
    }

    /**
     * 血氧报警
     */
    private fun getUserBloodO2Warn(){
        vm.getUserBloodO2Warn {}
    }

    private fun getUserBloodPressWarn(){
        vm.getUserBloodPressWarn {}
    }

    private fun AppCompatTextView.getViewAnimator(): ObjectAnimator{
        // Blinks alpha 1 to 0 to 1 every 2000 ms with no repeat limit. The view is shown on start
        // and hidden on end or cancel.
        return ObjectAnimator.ofFloat(this,"alpha",1f,0f,1f).apply {
            duration = 2000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                alpha = it.animatedValue as Float
            }
            doOnStart {
                visibility = View.VISIBLE
            }
            doOnEnd {
                visibility = View.GONE
            }
            doOnCancel {
                visibility = View.GONE
            }
        }
    }

    //体温贴动画特殊处理
    private fun AppCompatTextView.getTempViewAnimator(end:()->Unit): ObjectAnimator{
        return ObjectAnimator.ofFloat(this,"alpha",1f,0f,1f).apply {
            duration = 2000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                alpha = it.animatedValue as Float
                // currentPlayTime accumulates across repeats, so this fires after 60 s, or thirty
                // 2000 ms cycles. The animator cancels itself, then runs end for scan connections
                // or toasts otherwise.
                if ((it.currentPlayTime / 1000).toInt()>= 60){
                    cancel()
                    if (isScan){
                        end.invoke()
                    }else{
                        this@HomeFragment.context?.showToast(getString(R.string.device_temp_connect_fail2))
                    }
                }
            }
            doOnStart {
                visibility = View.VISIBLE
            }
            doOnEnd {
                visibility = View.GONE
            }
            doOnCancel {
                visibility = View.GONE
            }
        }
    }

    /**
     * Each popup is tied to its task, so confirming it stops that task's sound.
     */
    private fun initBasePopView(context: Context){
        //体温报警
        tempDialog = context.createPopView(BleWarnTask,R.string.warn_temp)
        //心率报警
        ecgDialog= context.createPopView(EcgWarnTask,R.string.warn_ecg)
        //血氧报警
        o2Dialog = context.createPopView(O2WarnTask,R.string.warn_o2)
        //血压报警
        bpDialog = context.createPopView(BpWarnTask,R.string.warn_bp)
    }

    private fun Context.createPopView(task: DeviceTask, dialogStrId: Int): BasePopupView{
        // Declaring pop as lateinit lets the confirm callback refer to it before assignment
        // completes. Touching outside does not dismiss, so only confirming stops the sound.
        lateinit var pop: BasePopupView
        pop = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(WarnDialog(this,this.getString(dialogStrId)) {
                //点击确定后停止播放音乐
                task.stopMusic()
                activity?.runOnUiThread {
                    pop.dismiss()
                }
            })
        return pop
    }

    private fun scanCode(){
        // Scanning starts only when checkBle reports RESULT_OK.
        if (!this.checkBle())return
        launcherScan.launch(Intent(requireContext(),QRBarScanActivity::class.java))
    }

    private fun requestPermissions(){
        launcherPermission =registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()){
            // Four permissions are requested, but only camera, storage and fine location must be
            // granted before scanning.
            if (it[android.Manifest.permission.CAMERA]==true &&
                it[android.Manifest.permission.READ_EXTERNAL_STORAGE]==true &&
                it[android.Manifest.permission.ACCESS_FINE_LOCATION]==true
            ){
                scanCode()
            }else{
                context?.showToast("请打开应用相机和读取文件权限定位权限")
            }
        }
    }

    /**
     * 扫码测量体温失败提示
     */
    private fun showTempDeviceConnectFailDialog(){
        // The message includes tempSn. Confirming closes the dialog and scans again.
        XPopup.Builder(requireContext())
            .asCustom(ScanTureResultDialog(requireContext(),
                getString(R.string.device_temp_connect_fail,tempSn),
                getString(R.string.sure),
                {
                    it.dismiss()
                    scanCode()
                },
                {
                    it.dismiss()
                })).show()
    }

    private fun createLaunch(){
        // Returns early when already registered, so repeated onAttach calls reuse the first
        // launcher.
        if (::launcherScan.isInitialized) return
        launcherScan = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            // Only a result code of 100 is handled. The reader is reset before discovery, and the
            // serial posted on "10013" is picked up by observerBleTemp.
            if (it.resultCode == 100) {
                isScan = true
                tempSn = it.data?.getStringExtra("SCAN_RESULT")!!
                BleManager.reader.pairingRssi = -110
                BleManager.reader.stopTemperatureUpdate()
                BleManager.reader.stopDeviceDiscovery()
                try {
                    BleManager.reader.purgePDList()
                }catch (e: NullPointerException){
                    e.printStackTrace()
                }
                BleManager.reader.startDeviceDiscovery()
                LiveEventBus.get("10013", String::class.java)
                    .post(tempSn)
            }
        }
    }

    private fun checkBle():Boolean{
        // Bluetooth off and location off each show a toast; any status besides RESULT_OK returns
        // false.
        val type = BleManager.reader.checkBle()
        if(type == VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_BLE_NOT_ENABLED){
            context?.showToast(getString(R.string.please_check_ble_available))

            return false
        }

        if (type == VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_LOCATION_NOT_ENABLED){
            context?.showToast(getString(R.string.please_open_ble_and_location))
            return false
        }
        if (type == VDIType.CHECKBLE_STATUS_TYPE.RESULT_OK){
            return true
        }
        return false
    }

    //引导层1
    private fun initGuideView(){
        // setShowCounts(1) with alwaysShow(false) limits this four-page guide to a single showing
        // for its label.
        NewbieGuide.with(this)
            .setLabel("引导1")
            .setShowCounts(1)
            .alwaysShow(false)
            .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.guide_page1))
            .addGuidePage(GuidePage.newInstance()
                .addHighLight(fmBinding.highlightNameImg, HighLight.Shape.ROUND_RECTANGLE,10,20, RelativeGuide(R.layout.guide_highlight_switch_user,80))
                .addHighLight(fmBinding.add,HighLight.Shape.ROUND_RECTANGLE,10,30,null))
            .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.add_device_guide_page))
            .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.guide_scan))
            .show()
    }

    /**
     * TAG labels this fragment's log output, and getInstance returns a new instance on each call.
     */
    companion object {
        /**
         * 设置打印TAG
         */
        val TAG: String = HomeFragment::class.java.simpleName
        fun getInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
