/*
 * Shows the agreement layout and does no setup of its own beyond supplying that layout.
 */
package com.telravex.healthcheck.mine.activity

import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.databinding.ActivityAgreementBinding

class AgreementActivity: BaseActivity<ActivityAgreementBinding>() {
    override fun getLayoutId() = R.layout.activity_agreement

    override fun init() {

    }

}
