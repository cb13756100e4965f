/*
 * Search screen that keeps only Checkme_O2 models. Its controls are handed to initSearch, which
 * starts the scan immediately.
 */
package com.telravex.healthcheck.home.activity

import com.brirotro.sdk.model.DeviceModel
import com.telravex.healthcheck.R
import com.telravex.healthcheck.databinding.ActivityO2SerachBinding

class O2SearchActivity : DeviceSearchActivity<ActivityO2SerachBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_o2_serach

    override fun isKind(model: DeviceModel?) = model == DeviceModel.Checkme_O2

    override fun init() = with(binding) { initSearch(toolbar, cancelSearch, searching, rv, view1, view2, view3) }
}
