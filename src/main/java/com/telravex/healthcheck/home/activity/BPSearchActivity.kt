/*
 * Search screen that keeps only BP5S models. init passes its layout's toolbar, cancel button,
 * status text, list and three rings to initSearch, which starts scanning at once.
 */
package com.telravex.healthcheck.home.activity

import com.brirotro.sdk.model.DeviceModel
import com.telravex.healthcheck.R
import com.telravex.healthcheck.databinding.ActivityBpSearchBinding

class BPSearchActivity : DeviceSearchActivity<ActivityBpSearchBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_bp_search

    override fun isKind(model: DeviceModel?) = model == DeviceModel.BP5S

    override fun init() = with(binding) { initSearch(toolbar, cancelSearch, searching, rv, view1, view2, view3) }
}
