/*
 * Shows the connected blood-pressure device's name, firmware version and battery level, lets the
 * user disconnect it, and edits the systolic and diastolic warning thresholds. init reads the
 * current device from DeviceManager. With no device it shows not-connected text; otherwise it
 * wires the disconnect button and runs a firmware lookup followed by a battery lookup. The four
 * threshold fields start at defaults, are overwritten by values fetched through the view model,
 * and change as the two range bars move. Releasing a thumb uploads all four, and a switch stored
 * under "bp_open_warn" shows or hides the warning panel.
 */
package com.telravex.healthcheck.mine.activity

import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.brirotro.sdk.Callback
import com.brirotro.sdk.model.Device
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.log
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.base.showToast
import com.telravex.healthcheck.databinding.ActivityBpVerBinding
import com.telravex.healthcheck.device.BpWarnTask
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.mine.bean.DeviceBean
import com.telravex.healthcheck.util.DeviceManager

class BpVerActivity : BaseActivity<ActivityBpVerBinding>() {

    private val vm: UserViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_bp_ver
    }

    /**
     * Default thresholds in mmHg, kept until getBpWarningValue replaces them. Both bar listeners
     * send all four fields, so moving one bar also resends the other bar's current pair.
     */
    private var lowSys = 90
    private var highSys = 140
    private var lowDbp = 60
    private var highDbp = 90

    override fun init() {
        //设置沉浸式状态栏
        val bar = ImmersionBar.with(this)
        bar.titleBar(binding.tc.toolbar)
        bar.statusBarDarkFont(true)
        bar.init()
        binding.tc.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Systolic spans 60–210 and diastolic 30–120, in steps of 1. These ranges bound both the
        // thumbs and later setProgress calls.
        binding.sysSeekBar.setRange(60f,210f,1f)
        binding.dbpSeekBar.setRange(30f,120f,1f)
        val device: Device? = DeviceManager.currentBPDevice.value?.device
        // Reads false when the switch was never saved; the panel visibility below mirrors this
        // stored value.
        val openOrNot: Boolean = getValueFromSp(key = "bp_open_warn", defaultValue = false)
        if (device == null) {
            initShowUi()
        } else {
            setDisconnectListener(device)
            getBpVerInfo(device)
        }
        binding.ctrl.isChecked = openOrNot
        if (openOrNot) {
            binding.warnLayout.visibility = View.VISIBLE
        } else {
            binding.warnLayout.visibility = View.GONE
        }
        // Turning the switch off cancels BpWarnTask. Turning it on only saves the value and shows
        // the panel; nothing here starts the task.
        binding.ctrl.setOnCheckedChangeListener { buttonView, isChecked ->
            saveValueToSp(key = "bp_open_warn", value = isChecked)
            if (isChecked) {
                binding.warnLayout.visibility = View.VISIBLE
            } else {
                BpWarnTask.cancelTask()
                binding.warnLayout.visibility = View.GONE
            }
        }
        getBpWarningValue()
        setBpProgress()
    }

    /**
     * 设置血压进度参数
     */
    private fun setBpProgress() {
        binding.sysSeekBar.setOnRangeChangedListener(object :OnRangeChangedListener{
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // toInt truncates, so a left value of 90.6 shows as "< 90mmHg".
                view.leftSeekBar.setIndicatorText("< " + leftValue.toInt() + "mmHg")
                view.rightSeekBar.setIndicatorText("> " + rightValue.toInt() + "mmHg")
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                // Values are read only when a drag ends, so a drag uploads once rather than at
                // every step.
                lowSys = view.getLeftSeekBar().progress.toInt()
                highSys = view.getRightSeekBar().progress.toInt()
                uploadBpWarningValue(highSys, lowSys, highDbp, lowDbp)
            }

        })
        binding.dbpSeekBar.setOnRangeChangedListener(object :OnRangeChangedListener{
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                view.leftSeekBar.setIndicatorText("< " + leftValue.toInt() + "mmHg")
                view.rightSeekBar.setIndicatorText("> " + rightValue.toInt() + "mmHg")
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                lowDbp = view.getLeftSeekBar().progress.toInt()
                highDbp = view.getRightSeekBar().progress.toInt()
                uploadBpWarningValue(highSys, lowSys, highDbp, lowDbp)
            }

        })
    }

    /**
     * 上传血压预警值
     */
    private fun uploadBpWarningValue(highSys: Int, lowSys: Int, highDbp: Int, lowDbp: Int) {
        // The four preference keys are written, and any BpWarnTask cancelled, only when the view
        // model invokes this callback.
        vm.uploadUserBloodPressWarn(highSys, lowSys, highDbp, lowDbp) {
            saveValueToSp(key = "high_sys", value = highSys)
            saveValueToSp(key = "low_sys", value = lowSys)
            saveValueToSp(key = "high_dbp", value = highDbp)
            saveValueToSp(key = "low_dbp", value = lowDbp)
            BpWarnTask.cancelTask();
        }
    }

    /**
     * 获取血压预警阈值
     */
    private fun getBpWarningValue() {
        vm.getUserBloodPressWarn() {
            // If bpWarn is null, the fields and bars keep their defaults (90/140 and 60/90).
            val userBpWarn = vm.bpWarn.value
            if (userBpWarn != null) {
                lowSys = userBpWarn.sysLow
                highSys = userBpWarn.sysHigh
                lowDbp = userBpWarn.diaLow
                highDbp = userBpWarn.diaHigh
                binding.sysSeekBar.setProgress(
                    userBpWarn.sysLow.toFloat(),
                    userBpWarn.sysHigh.toFloat()
                )
                binding.dbpSeekBar.setProgress(lowDbp.toFloat(),highDbp.toFloat())
            }
        }
    }

    /**
     * The close button is hidden, so with no device no disconnect action is reachable.
     */
    private fun initShowUi() {
        binding.status.text = getString(R.string.not_connect)
        binding.deviceId.text = getString(R.string.not_connect)
        binding.ver.text = getString(R.string.not_connect)
        binding.close.visibility = View.GONE
    }

    private fun getBpVerInfo(device: Device) {
        binding.close.visibility = View.VISIBLE
        // Serialises the whole device object to JSON with Gson for the log.
        log("test", "获取到得设备sn是：" + Gson().toJson(device))
        binding.deviceId.text = device.name
        DeviceManager.getBpDeviceInfo(device, object : Callback {
            override fun onStart() {
                loadingView.show()
            }

            override fun onComplete(data: Map<String, Any>?) {
                super.onComplete(data)
                loadingView.dismiss()
                // If data is null or lacks "fwVersion", calling toString on the null result
                // displays the text "null".
                binding.ver.text = data?.get("fwVersion").toString()
                // Battery is requested only after the firmware call completes, so the two device
                // requests run one after the other.
                getBattery(device)
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                loadingView.dismiss()
                msg?.let { showToast(it) }
            }

        })
    }

    private fun getBattery(device: Device) {
        DeviceManager.getBpDeviceBattery(device, object : Callback {
            override fun onComplete(data: Map<String, Any>?) {
                val battery = data?.get("battery")
                // The cast assumes "battery" holds an Int; a value of 85 is shown as "85%".
                binding.status.text = (battery as Int).toString() + "%"
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                log("test", "onError 获取数据错误 $code   $msg")
            }

        })
    }

    /**
     * On click, the device is disconnected and any warning task cancelled. currentBPDevice is then
     * replaced with an empty DeviceBean so observers see no device, and the screen closes.
     */
    private fun setDisconnectListener(device: Device) {
        binding.close.setOnClickListener {
            DeviceManager.disConnectDevice(device)
            BpWarnTask.cancelTask()
            DeviceManager.currentBPDevice.value = DeviceBean(null)
            finish()
        }
    }
}
