/*
 * List adapter for DeviceInfo rows in item_search_ble. The item is bound through BR.item, and
 * every row gets the same navigator, so the layout can route row actions to the single
 * ItemNavigator passed in.
 */
package com.telravex.healthcheck.home.adapter

import com.brirotro.model.DeviceInfo
import com.telravex.healthcheck.BR
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.IAdapter
import com.telravex.healthcheck.base.ItemNavigator
import com.telravex.healthcheck.databinding.ItemSearchBleBinding

class SearchBleAdapter(private val nav: ItemNavigator<DeviceInfo>) : IAdapter<DeviceInfo, ItemSearchBleBinding>() {
    override fun convert(binding: ItemSearchBleBinding, position: Int, item: DeviceInfo?) {
        binding.navigator = nav
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_search_ble

    override fun getDataBRId(viewType: Int): Int = BR.item
}
