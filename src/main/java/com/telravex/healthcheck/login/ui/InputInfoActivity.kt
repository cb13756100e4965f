/*
 * First-run profile screen. It reuses MemberForm for the name, sex, birthday and relationship
 * fields and shows the view model's loading state and messages. When submit's callback runs, it
 * opens MainActivity and asks the activity stack manager to finish the other screens.
 */
package com.telravex.healthcheck.login.ui

import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.ActivityStackManager
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.turnTo
import com.telravex.healthcheck.databinding.ActivityInputInfoBinding
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.new_.MainActivity

/** After a first login with no member: the first member's profile, then the main screen. */
class InputInfoActivity : BaseActivity<ActivityInputInfoBinding>() {
    private val vm by viewModels<UserViewModel>()

    override fun getLayoutId() = R.layout.activity_input_info

    override fun init() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        showStatusOf(vm)
        // The form's views are taken from the binding once, so a single MemberForm instance
        // validates every tap of the submit button.
        val form = binding.run { MemberForm(this@InputInfoActivity, name, sex, birthday, relationship) }
        binding.sure.setOnClickListener {
            form.submit(vm) {
                turnTo(MainActivity::class.java)
                // getInstance may return null, in which case nothing is finished and the new
                // MainActivity simply sits on top.
                ActivityStackManager.getInstance()?.finishAllActivities(MainActivity::class.java)
            }
        }
    }
}
