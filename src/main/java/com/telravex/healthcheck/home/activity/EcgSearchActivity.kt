/*
 * Search screen that accepts every model except Checkme_O2 and BP5S, including a null model. It
 * therefore lists what the other two search screens reject.
 */
package com.telravex.healthcheck.home.activity

import com.brirotro.sdk.model.DeviceModel
import com.telravex.healthcheck.R
import com.telravex.healthcheck.databinding.ActivityEcgSearchBinding

class EcgSearchActivity : DeviceSearchActivity<ActivityEcgSearchBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_ecg_search

    override fun isKind(model: DeviceModel?) = model != DeviceModel.Checkme_O2 && model != DeviceModel.BP5S

    override fun init() = with(binding) { initSearch(toolbar, cancelSearch, searching, rv, view1, view2, view3) }
}
