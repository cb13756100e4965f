/*
 * Account-cancellation screen. It reads the phone from the "bundle" extra, shows it, and requests
 * an SMS code for it, starting a 60 s countdown on success. Submitting requires a non-empty code.
 * On success it clears Bluetooth state, disconnects the device, wipes shared preferences, opens
 * the code login and finishes the other screens.
 */
package com.telravex.healthcheck.mine.activity

import android.os.CountDownTimer
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.ActivityStackManager
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.clearSpData
import com.telravex.healthcheck.base.showToast
import com.telravex.healthcheck.base.turnTo
import com.telravex.healthcheck.databinding.ActivityLogoutVerifyBinding
import com.telravex.healthcheck.login.ui.LoginWithVerifyActivity
import com.telravex.healthcheck.login.ui.countDownCode
import com.telravex.healthcheck.login.ui.showStatusOf
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.util.BleManager
import com.telravex.healthcheck.util.DeviceManager

/** Cancels the account of the "phone" in the bundle with an SMS code, then returns to the code login. */
class LogoutVerifyActivity : BaseActivity<ActivityLogoutVerifyBinding>() {
    private val vm by viewModels<UserViewModel>()
    private var timer: CountDownTimer? = null

    override fun getLayoutId() = R.layout.activity_logout_verify

    override fun init() {
        ImmersionBar.with(this).run {
            titleBar(binding.tc.toolbar)
            statusBarDarkFont(true)
            init()
        }
        binding.tc.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.tc.title.text = getString(R.string.account_logout)
        showStatusOf(vm)
        // A missing bundle or key gives an empty phone, and the code and cancel requests are still
        // sent with it.
        val phone = intent.getBundleExtra("bundle")?.getString("phone").orEmpty()
        binding.phone.text = phone
        binding.getCode.setOnClickListener {
            vm.getVerifyCode(phone) { timer = binding.getCode.countDownCode() }
        }
        binding.sure.setOnClickListener {
            val code = binding.verifyView.code
            if (code.isEmpty()) {
                showToast(getString(R.string.please_input_verify_code))
                // Returns from the click lambda only, skipping the cancellation request.
                return@setOnClickListener
            }
            vm.cancellationUser(phone, code) {
                // Local state is cleared only after the server confirms, so a failed cancellation
                // leaves the login, devices and preferences in place.
                BleManager.clear()
                DeviceManager.disConnectDevice()
                clearSpData()
                turnTo(LoginWithVerifyActivity::class.java)
                ActivityStackManager.getInstance()?.finishAllActivities(LoginWithVerifyActivity::class.java)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
}
