/*
 * Settings screen for a BLE temperature patch. It shows the connected device's serial, battery and
 * version from BleManager.currentDevice, and lets the user disconnect by posting the serial on the
 * event bus. Two seek bars edit a high-temperature threshold and a check interval. Values fetched
 * through UserViewModel seed both bars, and releasing either bar uploads the pair of current
 * values, which are then written to shared preferences. A switch persisted under
 * "ble_temp_open_warn" shows or hides the warning layout.
 */
package com.telravex.healthcheck.mine.activity

import android.view.View
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.result
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.base.showToast
import com.telravex.healthcheck.databinding.ActivityBleTempVerBinding
import com.telravex.healthcheck.home.bean.BleTempDevice
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.util.BleManager

class BleTempVerActivity: BaseActivity<ActivityBleTempVerBinding>() {
    override fun getLayoutId() = R.layout.activity_ble_temp_ver

    /**
     * Read once from preferences in init, and the switch listener saves new states without
     * updating this field.
     */
    private var isOpen: Boolean = false
    private val vm by viewModels<UserViewModel>()
    /**
     * Threshold sent with every upload, 36 until the fetch or a drag replaces it.
     */
    private var tempWarn: Float = 36f
    /**
     * Interval in whole minutes, paired with tempWarn in each upload.
     */
    private var intervalTime: Int = 1


    override fun init() {
        ImmersionBar.with(this).run {
            titleBar(binding.tc.toolbar)
            statusBarDarkFont(true)
            init()
        }

        binding.lifecycleOwner = this
        binding.tc.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Threshold spans 30 to 42 and interval 1 to 30, and getTempWarningValue reads progress
        // back from these bars.
        binding.tempSeekBar.setRange(30f, 42f)
        binding.timeSeekBar.setRange(1f, 30f)

        isOpen = getValueFromSp(key = "ble_temp_open_warn", defaultValue = false)
        if (isOpen) {
            binding.warnLayout.visibility = View.VISIBLE
        } else {
            binding.warnLayout.visibility = View.GONE
        }

        binding.tc.title.text = getString(R.string.equipment_management)
        val device = BleManager.currentDevice.value
        // A missing device or serial counts as not connected, so the close button stays hidden and
        // gets no listener.
        if (device == null || device.sn == null) {
            initShowUi()
        } else {
            setDisconnectListener(device)
            getTempVerInfo(device)
        }
        // The warning values are fetched whether or not a device is connected.
        getTempWarningValue()
        setBleProgress()

        vm.status.observe(this) {
            showToast(it)
        }

        // The state is set before the listener is attached, so restoring it does not write back to
        // preferences.
        binding.ctrl.isChecked = isOpen
        binding.ctrl.setOnCheckedChangeListener { _, isChecked ->
            saveValueToSp(key = "ble_temp_open_warn", value = isChecked)
            if (isChecked) {
                binding.warnLayout.visibility = View.VISIBLE
            } else {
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

    private fun getTempVerInfo(device: BleTempDevice) {
        binding.close.visibility = View.VISIBLE
        binding.deviceId.text = device.sn
        // The battery level gets a percent sign, so 80 shows as "80%".
        binding.status.text = "${device.patchBatteryLevel}%"
        binding.ver.text = device.patchVersion
    }

    private fun setBleProgress() {
        binding.tempSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // The indicator follows the drag live, and nothing is uploaded until the thumb is
                // released.
                view.leftSeekBar.setIndicatorText("${view.leftSeekBar.progress.result(1)}℃")
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                // Uploading on release sends one request per drag, with the current interval sent
                // alongside.
                tempWarn = view.leftSeekBar.progress.result(1)
                uploadTempWarningValue(intervalTime, tempWarn)
            }

        })

        binding.timeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // toInt truncates, so a progress of 12.7 shows and saves as 12.
                binding.timeSeekBar.setIndicatorText("${view.leftSeekBar.progress.toInt()}分钟")
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                intervalTime = view.leftSeekBar.progress.toInt()
                uploadTempWarningValue(intervalTime, tempWarn)
            }

        })
    }

    private fun setDisconnectListener(device: BleTempDevice) {
        binding.close.setOnClickListener {
            // The serial is posted on the "10014" channel and the screen closes at once, without
            // waiting for any result.
            LiveEventBus
                .get<String>("10014")
                .post(device.sn)
            finish()
        }
    }

    private fun getTempWarningValue() {
        vm.getUserTempWarn {
            vm.tempWarn.value?.also {
                // A zero in either fetched field is treated as unset; an interval of 0 places the
                // time bar at 1.
                if (it.temp == 0f) {
                    binding.tempSeekBar.setProgress(0f)
                } else {
                    binding.tempSeekBar.setProgress(it.temp)
                }
                if (it.intervalTime == 0) {
                    binding.timeSeekBar.setProgress(1f)
                } else {
                    binding.timeSeekBar.setProgress(it.intervalTime.toFloat())
                }
                // Fields take what the bars show, so a fetched zero becomes the bar's minimum, and
                // later uploads reuse them.
                tempWarn = binding.tempSeekBar.leftSeekBar.progress.result(1)
                intervalTime = binding.timeSeekBar.leftSeekBar.progress.toInt()
            }
        }
    }

    private fun uploadTempWarningValue(intervalTime: Int, temp: Float) {
        // The parameters shadow the fields of the same names.
        vm.updateUserTempWarn(intervalTime, temp) {
            // Preferences are written only inside the callback passed to updateUserTempWarn,
            // keeping the last uploaded pair under these two keys.
            saveValueToSp(key = "high_temp", value = temp)
            saveValueToSp(key = "high_temp_interval_time", value = intervalTime)
        }
    }

}
