/*
 * RecyclerView decoration that turns dp spacings into px and sets each item's offsets according to
 * the type string. Grid mode pads the first column's left and the last column's right with
 * startAndEndDp and splits middleDp over the inner sides. Linear mode gives every item the same
 * side padding. In both modes half of topBottomDp goes above and below each item, so adjacent rows
 * end up a full topBottomDp apart.
 */
package com.telravex.healthcheck.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 独立的ItemDecoration
 * @param type grid-宫格布局、linear-线性列表 (默认为宫格)
 * @param startAndEndDp 每一个Item距离屏幕开始和结尾的间距
 * @param middleDp 每一个Item之间的水平间距
 * @param topBottomDp 每一个Item之间的垂直间距
 */
class AllItemDecoration (
    private val type: String="grid",
    private val startAndEndDp: Float= 16f,
    private val middleDp: Float= 10f,
    private val topBottomDp: Float= 10f
) :RecyclerView.ItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Any type other than these two adds no offsets here.
        when(type){
            "linear"->addLinearLayoutItemDecoration(outRect, view, parent, state)
            "grid" ->addGridLayoutItemDecoration(outRect, view, parent,state)
        }
    }

    /**
     * 线性添加便宜
     */
    private fun addLinearLayoutItemDecoration(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val context = parent.context

        val startAndEnd = dip2px(context, startAndEndDp)
        val topBottom = dip2px(context, topBottomDp)/2
        outRect.set(startAndEnd,topBottom,startAndEnd,topBottom)
    }

    /**
     * 网格添加便宜
     */
    private fun addGridLayoutItemDecoration(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val context = parent.context

        val startAndEnd = dip2px(context, startAndEndDp)
        val topBottom = dip2px(context, topBottomDp)
        val middle = dip2px(context, middleDp)
        var childViewPosition = parent.getChildAdapterPosition(view)
        // Requires a GridLayoutManager, and spanCount is used as the column count.
        val totalSpanCount = (parent.layoutManager as GridLayoutManager).spanCount

        when{
            childViewPosition % totalSpanCount == 0 ->{
                outRect.set(startAndEnd,topBottom/2,middle/2,topBottom/2)
            }
            // The pre-increment tests whether the next position starts a row, meaning this item is
            // in the last column: with 3 spans, position 2 gives 3 % 3 == 0, while position 1
            // falls through to else.
            ++childViewPosition % totalSpanCount ==0->{
                outRect.set(middle/2,topBottom/2,startAndEnd,topBottom/2)
            }
            else ->{
                outRect.set(middle/2,topBottom/2,middle/2,topBottom/2)
            }
        }
    }

    /**
     * 根据手机分辨率dp转化成px
     */
    private fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
