/*
 * A RecyclerView adapter base that keeps its own copy of the items. For each row it inflates the
 * layout through data binding, stores the row's item in the variable id chosen per view type, and
 * then lets the subclass finish the row in convert. Items change only through setData, which
 * redraws the whole list.
 */
package com.telravex.healthcheck.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over data-binding rows: each row's item is bound to the variable getDataBRId names.
 */
abstract class IAdapter<T, VB : ViewDataBinding> : RecyclerView.Adapter<IAdapter.BindingHolder<VB>>() {
    val data: MutableList<T> = ArrayList()

    fun setData(list: List<T>?) {
        data.clear()
        // A null list leaves the adapter empty rather than failing.
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    abstract fun convert(binding: VB, position: Int, item: T?)
    abstract fun getLayoutId(viewType: Int): Int
    abstract fun getDataBRId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        // getOrNull hands null to the binding and to convert instead of throwing when the position
        // is past the list.
        val item = data.getOrNull(position)
        holder.binding.setVariable(getDataBRId(getItemViewType(position)), item)
        convert(holder.binding, position, item)
        // Flushes the bindings at once, so the recycled row shows its new item in this pass.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = data.size

    class BindingHolder<VB : ViewDataBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
