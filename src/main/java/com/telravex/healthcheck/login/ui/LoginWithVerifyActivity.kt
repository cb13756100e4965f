/*
 * Logs a user in with a phone number and a one-time code sent by SMS. Tapping send checks the
 * number and asks UserViewModel for a code; on success the inner timer locks the send button for a
 * minute. The view model's loading and status LiveData drive a loading dialog and toasts. Two text
 * watchers enable the login button only while both fields have the right length. A successful
 * login saves the phone number and opens either the profile-input screen or the main screen.
 */
package com.telravex.healthcheck.login.ui

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.ActivityStackManager
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.isPhone
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.base.showToast
import com.telravex.healthcheck.base.turnTo
import com.telravex.healthcheck.databinding.ActivityLoginWhithVerifyBinding
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.mine.activity.WebContentActivity
import com.telravex.healthcheck.new_.MainActivity

class LoginWithVerifyActivity : BaseActivity<ActivityLoginWhithVerifyBinding>() {
    private val vm: UserViewModel by viewModels()
    override fun getLayoutId()= R.layout.activity_login_whith_verify
    /**
     * Built in init and cancelled in onDestroy, so init must run before any click can call start
     * on it.
     */
    private lateinit var timer:CodeDownTimer
    override fun init() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // With 60000 ms the timer really runs 60500 ms, because CodeDownTimer adds 500.
        timer = CodeDownTimer(this, binding.sendVerifyCode, 60 * 1000, 1000)
        binding.apply {
            login.setOnClickListener { login() }
            sendVerifyCode.setOnClickListener { sendCode() }
            // This selected flag is the only record that the user agreed to the policies, and
            // login checks it.
            choose.setOnClickListener { choose.isSelected = !choose.isSelected }
            verifyLogin.setOnClickListener { turnTo(LoginWithPasswordActivity::class.java) }
        }
        vm.loading.observe(this) {
            if (it){
                loadingView.show()
            }else{
                // Checking isShow first means a false value that arrives before any true does not
                // dismiss a dialog that was never shown.
                if (loadingView.isShow){
                    loadingView.dismiss()
                }
            }
        }

        vm.status.observe(this) {
            showToast(it)
        }
        verifyInput()
        privacyClick()
    }

    /**
     * Both policy links open WebContentActivity with a title and a page URL in its extras.
     */
    private fun privacyClick() {
        binding.apply {
            loginTip4.setOnClickListener {
                turnTo(WebContentActivity::class.java) { bundleOf("title" to getString(R.string.privacy_policy), "url" to "https://www.health-docs.example:8102/docs/yingsi/index.html") }
            }
            loginTip2.setOnClickListener {
                turnTo(WebContentActivity::class.java) { bundleOf("title" to getString(R.string.user_service_protocol), "url" to "https://www.health-docs.example:8102/docs/yonghu/index.html") }
            }
        }
    }

    private fun sendCode() {
        binding.apply {
            val phoneNumber = phone.text.toString()
            // Only a length of exactly 11 is accepted, so "1380013800" (10 digits) shows the toast
            // and sends no request.
            if (phoneNumber.isBlank() || phoneNumber.length != 11) {
                showToast(getString(R.string.please_input_correct_phone))
                return
            }
            getVerifyCode(phoneNumber)
        }
    }

    /**
     * The countdown starts only from the success callback, so a failed request leaves the button
     * enabled.
     */
    private fun getVerifyCode(phone: String) {
        vm.getVerifyCode(phone) {
            //开始倒计时
            timer.start()
        }
    }

    private fun login() {
        binding.apply {
            // The agreement check runs before the phone check, so an unticked box is always the
            // first error shown.
            if (!choose.isSelected) {
                showToast(getString(R.string.please_choose_agreement))
                return
            }
            val phoneNumber = phone.text.toString()

            if (!phoneNumber.trim().isPhone()) {
                showToast(getString(R.string.please_input_correct_phone))
                return
            }
            // The raw field text is sent, though the isPhone check above tested a trimmed copy.
            vm.loginWithVerifyCode(phone.text.toString(), verifyCode.text.toString()) {
                val userCount = vm.loginBean.value?.userCount
                saveValueToSp(key = "phone", value = phone.text.toString())
                // A null loginBean or userCount is not 0, so it falls into the main-screen branch.
                if (userCount == 0){
                    turnTo(InputInfoActivity::class.java)
                }else{
                    // MainActivity's class is passed to the stack manager after it is opened, so
                    // the login screens do not stay behind it.
                    turnTo(MainActivity::class.java)
                    ActivityStackManager.getInstance()?.finishAllActivities(MainActivity::class.java)
                }
            }
        }
    }

    /**
     * The two watchers mirror each other: login is enabled only when the phone has 11 characters
     * and the code has 6.
     */
    private fun verifyInput() {
        binding.phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Lengths above 11 match neither check and leave the button as it was. For example,
            // with a 6-character code, typing the 11th digit enables login, and deleting one
            // disables it.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.toString().length < 11) {
                        binding.login.isEnabled = false
                    }
                    if (it.toString().length == 11) {
                        if (binding.verifyCode.text.toString().length == 6) {
                            binding.login.isEnabled = true
                        }
                    }
                } ?: let {
                    binding.login.isEnabled = false
                }
            }
        })

        binding.verifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.toString().length < 6) {
                        binding.login.isEnabled = false
                    }
                    if (it.toString().length == 6) {
                        if (binding.phone.text.toString().length == 11) {
                            binding.login.isEnabled = true
                        }
                    }
                } ?: let {
                    binding.login.isEnabled = false
                }
            }
        })
    }

    /**
     * Cancelling stops onTick and onFinish from updating the views of a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    /**
     * The extra 500 ms makes the first tick read 60 rather than 59. That tick fires at about 60500
     * ms left, and 60500 / 1000 = 60.
     */
    inner class CodeDownTimer(private val context: Context, private val textView: AppCompatTextView, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture + 500, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds down, so 1999 ms left shows 1.
            val time = millisUntilFinished / 1000
            textView.isEnabled = false
            textView.text = context.getString(R.string.already_send, time)
        }

        /**
         * Restores the label and enables the button again so a new code can be requested.
         */
        override fun onFinish() {
            textView.text = getString(R.string.get_verify_code)
            textView.isEnabled = true
        }
    }
}
