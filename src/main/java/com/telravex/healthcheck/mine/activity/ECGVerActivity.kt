/*
 * Shows the connected ECG patch's serial number, firmware version and battery level, and edits
 * warning thresholds for heart rate, breathing rate and check interval through three range seek
 * bars. init reads the warning switch from shared preferences and fills the device rows, or shows
 * "not connected" text. It then sets the bar ranges, asks UserViewModel for the stored thresholds
 * and attaches the bar listeners. The five threshold fields are shared state: each finished drag
 * writes its own fields and sends all five to the view model, whose success callback copies them
 * to shared preferences and cancels EcgWarnTask.
 */
package com.telravex.healthcheck.mine.activity

import android.view.View
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.brirotro.sdk.Callback
import com.brirotro.sdk.model.Device
import com.brirotro.sdk.model.PatchStatusInfo
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.log
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.databinding.ActivityEcgVerBinding
import com.telravex.healthcheck.device.EcgWarnTask
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.mine.bean.DeviceBean
import com.telravex.healthcheck.mine.bean.UserHeartWarn
import com.telravex.healthcheck.util.DeviceManager

class ECGVerActivity : BaseActivity<ActivityEcgVerBinding>() {
    private val vm: UserViewModel by viewModels()

    override fun init() {
        ImmersionBar.with(this).apply {
            titleBar(binding.tc.toolbar)
            statusBarDarkFont(true)
        }.init()
        binding.lifecycleOwner = this
        binding.tc.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        //心电预警是否打开
        isOpen = getValueFromSp(key = "ecg_open_warn", default = false)
        if (isOpen) {
            binding.warnLayout.visibility = View.VISIBLE
        } else {
            binding.warnLayout.visibility = View.GONE
        }
        binding.tc.title.text = getString(R.string.equipment_management)
        // With no current ECG device the close button is hidden and every info row reads not
        // connected; otherwise the close button is bound to this device and its details are
        // requested.
        val currentEcg = DeviceManager.currentEcgDevice.value?.device
        if (currentEcg == null) {
            initShowUi()
        } else {
            setDisconnectListener(currentEcg)
            getEcgVerInfo(currentEcg)
        }
        // Ranges are set before getEcgWarningValue so the stored values are applied against the
        // final bounds; the breathing bar starts at 2, which matches the rule in
        // getEcgWarningValue that raises a stored lowRR below 2 to 2.
        binding.hrSeekBar.setRange(20f, 180f, 1f)//心率
        binding.hrSeekBar.rightSeekBar.setThumbDrawableId(R.drawable.background_red_45dp)
        binding.rrSeekbar.setRange(2f, 60f, 1f)//呼吸
        binding.rrSeekbar.rightSeekBar.setThumbDrawableId(R.drawable.background_red_45dp)
        // Interval in minutes, from 1 to 30; the minute unit is added in the indicator text set by
        // setEcgProgress.
        binding.timeSeekBar.setRange(1f, 30f)//间隔时间
        getEcgWarningValue()//设置默认值
        setEcgProgress()
        binding.ctrl.isChecked = isOpen
        // Turning the switch on only reveals the panel; turning it off also cancels the scheduled
        // warning task. In both cases the new state is saved first, so the next init restores it.
        binding.ctrl.setOnCheckedChangeListener { buttonView, isChecked ->
            saveValueToSp(key = "ecg_open_warn", value = isChecked)
            if (isChecked) {
                binding.warnLayout.visibility = View.VISIBLE
            } else {
                EcgWarnTask.cancelTask()//取消定时任务
                binding.warnLayout.visibility = View.GONE
            }
        }

    }

    private fun initShowUi() {
        binding.status.text = getString(R.string.not_connect)
        binding.deviceId.text = getString(R.string.not_connect)
        binding.ver.text = getString(R.string.not_connect)
        binding.close.visibility = View.GONE
    }

    private fun getEcgVerInfo(device: Device) {
        binding.close.visibility = View.VISIBLE
        // 设备 SN
        binding.deviceId.text = device.sn
        //获取心电贴版本号
        DeviceManager.getEcgPathVersion(device, object : Callback {
            override fun onComplete(map: MutableMap<String, Any?>?) {
                // Runs when DeviceManager answers; the firmware version is read from the
                // "fwVersion" key of the result map.
                binding.ver.text = map?.get("fwVersion").toString()
                log("tst", "心电贴得固件版本是：" + map?.get("fwVersion"))
            }
        })
        //获取电量
        DeviceManager.checkPathStatus(device, object : Callback {
            override fun onComplete(map: MutableMap<String, Any?>?) {
                if (map != null) {
                    // The battery percent comes from the PatchStatusInfo stored under "data"; a
                    // null map leaves the status row unchanged.
                    binding.status.text = (map["data"] as PatchStatusInfo).batteryInfo.percent.toString() + "%"
                }
            }
        })
    }

    /**
     * Each bar only updates its thumb labels while it is dragged and uploads on release, so one
     * drag sends a single update instead of one per step.
     */
    private fun setEcgProgress() {
        binding.hrSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // The left thumb mirrors lowerHeart and the right thumb mirrors higherHeart, e.g.
                // 40 and 120 show "< 40bpm" and "> 120bpm".
                view.leftSeekBar.indicatorText = "< ${leftValue.toInt()}bpm"
                view.rightSeekBar.indicatorText = "> ${rightValue.toInt()}bpm"
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeftThumb: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeftThumb: Boolean) {
                // Both thumbs are read whichever one moved, so the pair stays consistent; the
                // other bars' values are sent unchanged from the fields.
                lowerHeart = view.leftSeekBar.progress.toInt()
                higherHeart = view.rightSeekBar.progress.toInt()
                uploadEcgWarningValue(intervalTime, higherHeart, lowerHeart, highRR, lowerRR)
            }
        })
        binding.rrSeekbar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // The breathing bar uses the same bpm unit in its labels.
                view.leftSeekBar.indicatorText = "< ${leftValue.toInt()}bpm"
                view.rightSeekBar.indicatorText = "> ${rightValue.toInt()}bpm"
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeftThumb: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeftThumb: Boolean) {
                lowerRR = view.leftSeekBar.progress.toInt()
                highRR = view.rightSeekBar.progress.toInt()
                uploadEcgWarningValue(intervalTime, higherHeart, lowerHeart, highRR, lowerRR)
            }
        })
        binding.timeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Only the left thumb is labelled because this bar carries a single value.
                view.leftSeekBar.indicatorText = "${leftValue.toInt()}分钟"
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeftThumb: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeftThumb: Boolean) {
                // The progress float is truncated to an Int, e.g. 7.0 becomes 7 minutes.
                intervalTime = view.leftSeekBar.progress.toInt()
                uploadEcgWarningValue(intervalTime, higherHeart, lowerHeart, highRR, lowerRR)
            }
        })
    }


    private fun setDisconnectListener(device: Device) {
        // Setting currentEcgDevice to DeviceBean(null) leaves no device in it, so the next init
        // takes the not-connected branch.
        binding.close.setOnClickListener {
            DeviceManager.disConnectDevice(device)
            EcgWarnTask.cancelTask()
            DeviceManager.currentEcgDevice.value = DeviceBean(null)
            finish()
        }
    }

    /**
     * These defaults are uploaded if the user drags a bar before stored values arrive, or if none
     * are stored.
     */
    private var isOpen = false
    private var intervalTime: Int = 1
    private var higherHeart: Int = 50      //心率超过
    private var lowerHeart: Int = 20         //心率低于
    private var highRR: Int = 10
    private var lowerRR: Int = 0

    private fun getEcgWarningValue() {
        // The lambda runs once the view model has fetched the values, which are then read from
        // heartWarn; a null result keeps the defaults and leaves the bars untouched.
        vm.getUserHeartWarn {
            val userHeartWarn: UserHeartWarn? = vm.heartWarn.value
            if (userHeartWarn != null) {
                lowerHeart = userHeartWarn.lowHeart
                higherHeart = userHeartWarn.highHeart
                highRR = userHeartWarn.highRR
                intervalTime = userHeartWarn.intervalTime
                lowerRR = if (userHeartWarn.lowRR < 2) 2 else userHeartWarn.lowRR
                highRR = if (userHeartWarn.highRR < 10) 20 else userHeartWarn.highRR
                binding.hrSeekBar.setProgress(
                    userHeartWarn.lowHeart.toFloat(),
                    userHeartWarn.highHeart.toFloat()
                )
                binding.rrSeekbar.setProgress(lowerRR.toFloat(), highRR.toFloat())
                // A stored interval of 0 lies below the bar's minimum of 1, so the bar is shown at
                // 1.
                if (userHeartWarn.intervalTime == 0) {
                    binding.timeSeekBar.setProgress(1f)
                } else {
                    binding.timeSeekBar.setProgress(userHeartWarn.intervalTime.toFloat())
                }

            }
        }
    }

    private fun uploadEcgWarningValue(
        intervalTime: Int,
        highHeart: Int,
        lowHeart: Int,
        highRR: Int,
        lowRR: Int
    ) {
        // Local copies are written only inside the success callback, so shared preferences follow
        // what the view model accepted. The parameter names shadow the fields, so the values saved
        // are the ones passed in.
        vm.updateUserHeartWarn(intervalTime, highHeart, lowHeart, highRR, lowRR) {
            //保存到本地
            saveValueToSp(key = "high_ecg_hr", value = highHeart)
            saveValueToSp(key = "low_ecg_hr", value = lowHeart)
            saveValueToSp(key = "high_ecg_rr", value = highRR)
            saveValueToSp(key = "low_ecg_rr", value = lowRR)
            saveValueToSp(key = "ecg_interval_time", value = intervalTime)
            // Cancelling the warning task after saving stops it from running on with the previous
            // thresholds.
            EcgWarnTask.cancelTask()//取消
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_ecg_ver
}
