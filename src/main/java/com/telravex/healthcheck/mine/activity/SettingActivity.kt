/*
 * Shows the settings screen and connects each row to a navigation or action. Password change and
 * account logout open their own screens. The two document rows open WebContentActivity with a
 * title and address packed in a bundle. The exit row opens a confirmation dialog whose confirm
 * button logs out through UserViewModel; its callback drops device links, warning tasks and stored
 * preferences, then returns to login. The view model's status and loading LiveData drive the
 * toasts and the loading view.
 */
package com.telravex.healthcheck.mine.activity

import android.app.Dialog
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.ActivityStackManager
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.clearSpData
import com.telravex.healthcheck.base.showToast
import com.telravex.healthcheck.base.turnTo
import com.telravex.healthcheck.databinding.ActivitySettingBinding
import com.telravex.healthcheck.databinding.DialogExitBinding
import com.telravex.healthcheck.device.EcgWarnTask
import com.telravex.healthcheck.device.O2WarnTask
import com.telravex.healthcheck.login.ui.LoginWithVerifyActivity
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.util.BleManager
import com.telravex.healthcheck.util.DeviceManager
import com.telravex.healthcheck.view.CenterDialogFragment

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    private val vm by viewModels<UserViewModel>()

    override fun init() {

        // The ImmersionBar settings only take effect when init() is called at the end of the
        // chain; titleBar pads the toolbar below the status bar, and dark font keeps the icons
        // readable on a light bar.
        with(ImmersionBar.with(this)) {
            titleBar(binding.tc.toolbar)
            statusBarDarkFont(true)
            init()
        }

        binding.tc.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.tc.title.text = getString(R.string.setting)

        binding.settingPs.setOnClickListener {
            goSettingPassword()
        }

        binding.userServiceProtocol.setOnClickListener {
            goServiceProtocol()
        }

        binding.privacyPolicy.setOnClickListener {
            goPrivacyPolicy()
        }

        // Null status values are skipped, so only non-null messages produce a toast.
        vm.status.observe(this) {
            it?.let {
                showToast(it)
            }
        }

        vm.loading.observe(this) {
            if (it) {
                loadingView.show()
            } else {
                // The isShow check lets a false value arrive while nothing is showing without
                // dismissing a loading view that is not there.
                if (loadingView.isShow) {
                    loadingView.dismiss()
                }
            }
        }

        binding.exit.setOnClickListener {
            showExitDialog()
        }

        binding.accountLogout.setOnClickListener {
            logoutAccount()
        }
    }

    private fun logoutAccount() {
        turnTo(AccountLogoutActivity::class.java)
    }

    private fun goServiceProtocol() {
        turnTo(WebContentActivity::class.java) {
            // The title and url keys must match what WebContentActivity reads from its bundle
            // extra, or the page opens with no title or no content.
            bundleOf(
                "title" to getString(R.string.user_service_protocol),
                "url" to "https://www.portal.example:8102/docs/yonghu/index.html"
            )
        }
    }

    private fun goSettingPassword() {
        turnTo(ChangePasswordActivity::class.java)
    }

    private fun goPrivacyPolicy() {
        turnTo(WebContentActivity::class.java) {
            bundleOf(
                "title" to getString(R.string.privacy_policy),
                "url" to "https://www.portal.example:8102/docs/yingsi/index.html"
            )
        }
    }

    private fun exit() {
        // After logout: drop device connections, warning tasks and local data, then return to login
        vm.logoutUser {
            BleManager.clear()
            EcgWarnTask.cancelTask()
            O2WarnTask.cancelTask()
            clearSpData()
            DeviceManager.disConnectDevice()
            turnTo(LoginWithVerifyActivity::class.java)
            // The login screen is started before the stack manager is told to finish activities,
            // and the login class is passed to that call.
            ActivityStackManager.getInstance()
                ?.finishAllActivities(LoginWithVerifyActivity::class.java)
        }
    }

    private fun showExitDialog() {
        CenterDialogFragment(
            R.layout.dialog_exit,
            0.75f
        ) { layoutBind: DialogExitBinding, dialog: Dialog ->
            layoutBind.cancel.setOnClickListener {
                dialog.dismiss()
            }
            // Confirm starts the logout and closes the dialog; the cleanup and navigation run from
            // the logoutUser callback in exit, not here.
            layoutBind.sure.setOnClickListener {
                exit()
                dialog.dismiss()
            }
        }.show(supportFragmentManager, "0")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

}
