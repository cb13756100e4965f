/*
 * Shows the connected blood-oxygen device's details and the user's oxygen warning settings. init
 * reads the warning switch from shared preferences and fills the device fields, or marks them not
 * connected. It then loads the saved threshold and interval through UserViewModel and attaches the
 * slider listeners. Releasing either slider sends both current values to the view model. When that
 * succeeds, the values are fetched again, stored in shared preferences and O2WarnTask is
 * cancelled.
 */
package com.telravex.healthcheck.mine.activity

import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.brirotro.sdk.model.Device
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.log
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.databinding.ActivityO2VerBinding
import com.telravex.healthcheck.device.O2WarnTask
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.mine.bean.DeviceBean
import com.telravex.healthcheck.util.DeviceManager

class O2VerActivity : BaseActivity<ActivityO2VerBinding>() {

    /**
     * bloodO2 and intervalTime always travel together to updateUserBloodO2Warn, so moving one
     * slider resends the other's last value. They start at the sliders' lower bounds until the
     * saved values arrive.
     */
    private var bloodO2: Int = 70
    /**
     * Read once in init; the switch listener writes to shared preferences directly and never
     * updates this field.
     */
    private var isOpen: Boolean = false
    private val vm: UserViewModel by viewModels()

    override fun getLayoutId() = R.layout.activity_o2_ver

    private var intervalTime: Int = 1

    override fun init() {
        val bar = ImmersionBar.with(this)
        bar.titleBar(binding.tc.toolbar)
        bar.statusBarDarkFont(true)
        bar.init()

        binding.lifecycleOwner = this
        binding.tc.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.timeSeekBar.setRange(1F, 30F)
        isOpen = getValueFromSp(key = "o2_open_warn", default = false)

        if (isOpen) {
            binding.warnLayout.visibility = View.VISIBLE
        } else {
            binding.warnLayout.visibility = View.GONE
        }

        binding.tc.title.text = getString(R.string.equipment_management)
        binding.o2SeekBar.setRange(70F, 100F)
        binding.timeSeekBar.setRange(1F, 30F)

        // A missing current entry and an entry whose device is null both lead to the not-connected
        // UI.
        val device = DeviceManager.currentO2Device.value?.device

        if (null == device) {
            initShowUi()
        } else {
            setDisconnectListener(device)
            getO2DeviceInfo(device)
        }

        getO2WarningValue()
        setO2Progress()
        binding.ctrl.isChecked = isOpen
        // Turning the switch off also cancels O2WarnTask; turning it on only shows the settings
        // layout and starts nothing here.
        binding.ctrl.setOnCheckedChangeListener { _, isChecked ->
            saveValueToSp(key = "o2_open_warn", value = isChecked)
            if (isChecked) {
                binding.warnLayout.visibility = View.VISIBLE
            } else {
                O2WarnTask.cancelTask()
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

    /**
     * A key missing from extras gives null, which the string templates turn into the text "null".
     * The status field shows the CurBAT value.
     */
    private fun getO2DeviceInfo(device: Device) {
        log(msg = "设备是：" + Gson().toJson(device))
        binding.close.visibility = View.VISIBLE
        val curBat = device.extras["CurBAT"]
        val swVersion = device.extras["SoftwareVer"]
        device.extras["HardwareVer"]

        binding.ver.text = "$swVersion"
        binding.status.text = "$curBat"
        binding.deviceId.text = device.sn

    }


    private fun setO2Progress() {
        binding.o2SeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // The left thumb marks the level below which a warning applies, so the indicator
                // reads "<N%". toInt truncates, so a progress of 92.6 shows "<92%".
                view.leftSeekBar.setIndicatorText("<" + view.leftSeekBar.progress.toInt() + "%")
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
            // The request is sent only when the thumb is released, so a drag makes one update
            // instead of one per step.
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                bloodO2 = view.leftSeekBar.progress.toInt()
                updateUserBloodO2Warn(intervalTime, bloodO2)
            }
        })


        binding.timeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                binding.timeSeekBar.setIndicatorText(view.leftSeekBar.progress.toInt().toString() + "分钟")
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                intervalTime = view.leftSeekBar.progress.toInt()
                updateUserBloodO2Warn(intervalTime, bloodO2)
            }
        })

    }

    /**
     * The button is wired only when a device was present at init. Replacing the current entry with
     * DeviceBean(null) clears the device for anything else reading DeviceManager, and then the
     * screen closes.
     */
    private fun setDisconnectListener(device: Device) {
        binding.close.setOnClickListener {
            DeviceManager.disConnectDevice(device)
            O2WarnTask.cancelTask()
            DeviceManager.currentO2Device.value = DeviceBean(null)
            finish()
        }
    }

    private fun getO2WarningValue() {
        vm.getUserBloodO2Warn {
            vm.bloodO2Warn.value?.let {
                // A stored 0 means no threshold has been set, so the slider falls back to its
                // lower bound of 70. The fields below take what the sliders show.
                if (it.bloodOxygen == 0) {
                    binding.o2SeekBar.setProgress(70F)
                } else {
                    binding.o2SeekBar.setProgress(it.bloodOxygen.toFloat())
                }

                // As with the oxygen value, a stored 0 falls back to the slider's lower bound of 1
                // minute.
                if (it.intervalTime == 0) {
                    binding.timeSeekBar.setProgress(1F)
                } else {
                    binding.timeSeekBar.setProgress(it.intervalTime.toFloat())
                }
                bloodO2 = binding.o2SeekBar.leftSeekBar.progress.toInt()
                intervalTime = binding.timeSeekBar.leftSeekBar.progress.toInt()
            }
        }
    }

    /**
     * The parameters shadow the fields of the same names. Shared preferences get the values that
     * were sent, not the ones fetched back, and only after both the update and the follow-up fetch
     * complete.
     */
    private fun updateUserBloodO2Warn(intervalTime: Int, bloodO2: Int) {
        vm.updateUserBloodO2Warn(intervalTime, bloodO2) {
            vm.getUserBloodO2Warn {
                saveValueToSp(key = "high_blood_o2", value = bloodO2)
                saveValueToSp(key = "blood_o2_interval_time", value = intervalTime)
                O2WarnTask.cancelTask()
            }
        }
    }
}
