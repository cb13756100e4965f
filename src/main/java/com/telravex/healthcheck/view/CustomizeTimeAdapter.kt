/*
 * Binds ChooseTimeBean items into item_choose_time rows, showing a check icon at the end of the
 * everyDay text when an item is selected. Clicking the row passes the bean and this adapter to
 * itemClick, so the handler can change selection and refresh the list.
 */
package com.telravex.healthcheck.view

import com.telravex.healthcheck.BR
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.IAdapter
import com.telravex.healthcheck.databinding.ItemChooseTimeBinding
import com.telravex.healthcheck.home.bean.ChooseTimeBean

class CustomizeTimeAdapter(private val itemClick: (data: ChooseTimeBean, adapter: CustomizeTimeAdapter) -> Unit):
    IAdapter<ChooseTimeBean,ItemChooseTimeBinding>() {
    override fun convert(binding: ItemChooseTimeBinding, position: Int, item: ChooseTimeBean?) {
        item?.let {
            if (it.isSelected) {
                binding.everyDay.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_baseline_check_24,0)
            }else{
                binding.everyDay.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            }
        }
        binding.everyDay.setOnClickListener {
            // When item is null, the click does nothing.
            item?.let { bean -> itemClick(bean,this) }
        }
    }

    override fun getLayoutId(viewType: Int)= R.layout.item_choose_time

    override fun getDataBRId(viewType: Int)= BR.item


}
