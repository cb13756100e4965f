/*
 * Password-reset screen. The phone field is prefilled from the "phone" preference. The send-code
 * button validates the number and starts a 60 s countdown once the code request succeeds.
 * Submitting checks the phone, the code and the password length in turn, then calls
 * updatePassword, and on success shows a toast and closes. onDestroy cancels any running
 * countdown.
 */
package com.telravex.healthcheck.mine.activity

import android.os.CountDownTimer
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.isPhone
import com.telravex.healthcheck.base.showToast
import com.telravex.healthcheck.databinding.ActivityChangePasswordBinding
import com.telravex.healthcheck.login.ui.countDownCode
import com.telravex.healthcheck.login.ui.showStatusOf
import com.telravex.healthcheck.login.vm.UserViewModel

/** Sets a new password with an SMS code: 'forgot password' on the login screen and Settings. */
class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding>() {
    private val vm by viewModels<UserViewModel>()
    private var timer: CountDownTimer? = null

    override fun getLayoutId() = R.layout.activity_change_password

    override fun init() {
        ImmersionBar.with(this).run {
            titleBar(binding.tc.toolbar)
            statusBarDarkFont(true)
            init()
        }
        binding.tc.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.tc.title.text = getString(R.string.change_password)
        showStatusOf(vm)
        binding.bindPhone.setText(getValueFromSp(key = "phone", default = ""))
        binding.senCode.setOnClickListener {
            val phone = binding.bindPhone.text.toString().trim()
            if (phone.isPhone()) {
                // The countdown starts only in the success callback, so a failed request leaves
                // the button enabled. The timer is kept so onDestroy can cancel it.
                vm.getVerifyCode(phone) { timer = binding.senCode.countDownCode() }
            } else {
                showToast(getString(R.string.please_input_correct_phone))
            }
        }
        binding.sure.setOnClickListener { changePassword() }
    }

    private fun changePassword() {
        val phone = binding.bindPhone.text.toString().trim()
        val code = binding.verifyCode.text.toString().trim()
        // Unlike the phone and the code, the password is not trimmed, so spaces count toward the
        // six-character minimum.
        val password = binding.newPassword.text.toString()
        // Only the first failing check is reported. For example, a valid phone, an empty code and
        // a 3-character password show only the verify-code prompt.
        when {
            !phone.isPhone() -> showToast(getString(R.string.please_input_correct_phone))
            code.isEmpty() -> showToast(getString(R.string.please_input_verify_code))
            password.length < 6 -> showToast(getString(R.string.password_too_short))
            else -> vm.updatePassword(phone, password, code) {
                showToast(getString(R.string.password_changed))
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling prevents onTick and onFinish from updating the button after the screen is
        // gone.
        timer?.cancel()
    }
}
