/*
 * Screen for cancelling the account, with a selectable agreement toggle that gates moving on to a
 * verification screen. A link opens the cancellation protocol in a web content screen, and the
 * toolbar's back arrow leaves. Once the toggle is selected, the confirm button starts the
 * verification screen and passes it the phone number read from shared preferences.
 */
package com.telravex.healthcheck.mine.activity

import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.showToast
import com.telravex.healthcheck.base.turnTo
import com.telravex.healthcheck.databinding.ActivityAccountLogoutBinding

class AccountLogoutActivity: BaseActivity<ActivityAccountLogoutBinding>() {
    override fun getLayoutId() = R.layout.activity_account_logout

    override fun init() {
        ImmersionBar.with(this).run {
            titleBar(binding.tc.toolbar)
            statusBarDarkFont(true)
            init()
        }

        binding.tc.toolbar
            .setNavigationOnClickListener {
                onBackPressed()
            }

        binding.tc.title.text = getString(R.string.account_logout)

        // The view's selected state works as the agreement checkbox, and accountLogout reads it on
        // every confirm click.
        binding.choose.setOnClickListener {
            binding.choose.isSelected = !binding.choose.isSelected
        }

        binding.logoutProtocol.setOnClickListener {
            // The bundle built in this lambda carries the page title and address under the keys
            // "title" and "url".
            turnTo(WebContentActivity::class.java) {
                bundleOf(
                    "title" to getString(R.string.logout_protocol),
                    "url" to "https://www.portal.example:8102/app/zhuxiao/index.html")
            }
        }

        binding.sure.setOnClickListener {
            accountLogout()
        }
    }

    private fun accountLogout() {
        // With the toggle unselected, only a toast is shown and the screen stays open.
        if (!binding.choose.isSelected) {
            showToast(getString(R.string.please_agree_cancellation_agreement))
        } else {
            turnTo(LogoutVerifyActivity::class.java) {
                // The phone number is read at click time, so the empty default is sent when none
                // was saved.
                val phone = getValueFromSp(key = "phone", defaultValue = "")
                bundleOf("phone" to phone)
            }
        }
    }

}
