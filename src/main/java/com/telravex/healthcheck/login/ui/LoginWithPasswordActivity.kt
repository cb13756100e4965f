/*
 * Signs a user in with a phone number and password. Text watchers on both fields keep the login
 * button enabled only while both lengths fit. The login click then checks the agreement toggle and
 * the phone format before passing the credentials to the UserViewModel. The view model's loading
 * and status LiveData drive the loading view and toasts, and its login callback reads loginBean to
 * choose the next screen. Two text links open the policy pages in WebContentActivity.
 */
package com.telravex.healthcheck.login.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.ActivityStackManager
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.isPhone
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.base.showToast
import com.telravex.healthcheck.base.turnTo
import com.telravex.healthcheck.databinding.ActivityLoginWhithPasswordBinding
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.mine.activity.ChangePasswordActivity
import com.telravex.healthcheck.mine.activity.WebContentActivity
import com.telravex.healthcheck.new_.MainActivity

class LoginWithPasswordActivity : BaseActivity<ActivityLoginWhithPasswordBinding>() {

    override fun getLayoutId() = R.layout.activity_login_whith_password


    /**
     * The viewModels delegate scopes the model to this activity, so its login state and LiveData
     * outlive configuration changes.
     */
    private val model by viewModels<UserViewModel>()


    override fun init() {
        val immersionBar = ImmersionBar.with(this)
        // Dark status bar icons are requested before init() applies the bar settings.
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        binding.login.setOnClickListener {
            login()
        }

        verifyInput()
        // verifyLogin returns to the previous screen instead of starting a new one.
        binding.verifyLogin.setOnClickListener {
            onBackPressed()
        }

        binding.choose.setOnClickListener {
            // The selected state of choose records whether the agreement is accepted, and login()
            // refuses to continue while it is unselected.
            binding.choose.isSelected=!binding.choose.isSelected
        }

        model.loading.observe(this){
            if (it){
                loadingView.show()
            }else{
                // Dismissing only a showing view means a false value that arrives before any true
                // leaves the hidden view alone.
                if (loadingView.isShow){
                    loadingView.dismiss()
                }
            }
        }

        model.status.observe(this){
            // Empty status strings are skipped, so no blank toast appears.
            if (it.isNotEmpty()){
                showToast(it)

            }
        }

        binding.forgetPassword.setOnClickListener {
            turnTo(ChangePasswordActivity::class.java)
        }

        privacyClick()




    }

    // The login button is enabled only with an 11-digit phone number and a password of at least 6 characters
    private fun verifyInput(){
        binding.phone.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
               if (s==null){
                   binding.login.isEnabled=false
                   return
               }

                if (s.toString().length<11){
                    binding.login.isEnabled=false
                }

                // Each watcher also reads the other field, so whichever field changes last settles
                // the button: with 11 digits already entered, a password growing from 5 to 6
                // characters enables it here through the password watcher.
                if (s.toString().length==11&&binding.password.text.toString().length>=6){
                    binding.login.isEnabled=true
                }

            }
        })

        binding.password.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s==null){
                    binding.login.isEnabled=false
                    return
                }

                if (s.toString().length<6){
                    binding.login.isEnabled=false
                }

                if (s.toString().length>=6&&binding.phone.text.toString().length==11){
                    binding.login.isEnabled=true
                }

            }
        })
    }

    private fun login(){
        // The agreement is checked before the phone format, so an unaccepted agreement shows only
        // its own toast.
        if (!binding.choose.isSelected){
            showToast(getString(R.string.please_choose_agreement))
            return
        }


        // Length checks in the watchers do not prove a valid number, so isPhone validates the
        // trimmed text before any request.
        if(!isPhone(binding.phone.text.toString().trim())){
            showToast(getString(R.string.please_input_correct_phone))
            return
        }
        // The lambda runs when the view model's login completes, and it reads the result from
        // loginBean rather than from a parameter.
        model.loginWithPassword(binding.phone.text.toString(),binding.password.text.toString()){
            val userCount=model.loginBean.value?.userCount
            // The phone is saved under the key phone before navigating, whichever screen comes
            // next.
            saveValueToSp(key = "phone", value = binding.phone.text.toString())
            // A user count of 0 means the profile still has to be filled in
            if (userCount==0){
              // This screen is not finished here, so back returns to login from the info screen.
              turnTo(InputInfoActivity::class.java )

            }else{
                turnTo(MainActivity::class.java)
                ActivityStackManager.instance?.finishAllActivities(MainActivity::class.java)
            }
        }
    }

    private fun privacyClick(){
        binding.loginTip4.setOnClickListener {
            // The lambda returns the extras bundle, holding a title and a url, for
            // WebContentActivity.
            turnTo(WebContentActivity::class.java){


                return@turnTo bundleOf("title" to getString(R.string.privacy_policy),"url" to "https://www.app.example:8102/yjjk/yingsi/index.html")
            }
        }

        binding.loginTip2.setOnClickListener {
            turnTo(WebContentActivity::class.java){


                return@turnTo bundleOf("title" to getString(R.string.user_service_protocol),"url" to "https://www.app.example:8102/yjjk/yonghu/index.html")
            }
        }
    }
}
