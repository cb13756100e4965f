/*
 * Binding adapter for the "datas" attribute, passing the bound list, null included, to the
 * RecyclerView's IAdapter.
 */
package com.telravex.healthcheck.util

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telravex.healthcheck.base.IAdapter

object RecyclerViewDataBinding {

    @BindingAdapter("datas")
    @JvmStatic
    fun <T> bindData(rv: RecyclerView, data: List<T>?) {
        val adapter = rv.adapter
        // A null adapter also fails, so set it before binding runs.
        if (adapter !is IAdapter<*, *>) {
            throw RuntimeException("adapter的类型不是IAdapter")
        }
        adapter as IAdapter<T, *>
        adapter.setData(data)
    }
}
