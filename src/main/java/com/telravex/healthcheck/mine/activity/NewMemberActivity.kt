/*
 * Adds a family member through the shared MemberForm, which validates the fields and provides the
 * birthday picker. After a successful submit it posts true on "add_member", so an observer of that
 * key can reload its list, and then closes.
 */
package com.telravex.healthcheck.mine.activity

import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.databinding.ActivityNewMemberBinding
import com.telravex.healthcheck.login.ui.MemberForm
import com.telravex.healthcheck.login.ui.showStatusOf
import com.telravex.healthcheck.login.vm.UserViewModel

/** Adds a family member, then tells the member list ("add_member") to reload. */
class NewMemberActivity : BaseActivity<ActivityNewMemberBinding>() {
    private val vm by viewModels<UserViewModel>()

    override fun getLayoutId() = R.layout.activity_new_member

    override fun init() {
        ImmersionBar.with(this).run {
            titleBar(binding.tc.toolbar)
            statusBarDarkFont(true)
            init()
        }
        binding.tc.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.tc.title.text = getString(R.string.new_member)
        showStatusOf(vm)
        val form = binding.run { MemberForm(this@NewMemberActivity, name, sex, birthday, relationship) }
        binding.sure.setOnClickListener {
            form.submit(vm) {
                // The event is posted before finish, so the screen beneath gets it as soon as it
                // becomes active.
                LiveEventBus.get("add_member", Boolean::class.java).post(true)
                finish()
            }
        }
    }
}
