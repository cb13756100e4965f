/*
 * Item decoration that converts three dp offsets to px for a LinearLayoutManager list.
 * Horizontally, the first item gets the start offset, the last item the end offset, and every
 * inner edge half the middle offset, so neighbours sit a full middle offset apart. Vertically,
 * every item gets start and end as left and right, and half the middle offset above and below.
 */
package com.telravex.healthcheck.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class CustomLinearItemDecoration(startOffset: Float, endOffset: Float, middleOffset: Float) :
    RecyclerView.ItemDecoration() {
    private val mStartOffset: Float
    private val mMiddleOffset: Float
    private val mEndOffset: Float

    init {
        mStartOffset = startOffset
        mEndOffset = endOffset
        mMiddleOffset = middleOffset
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val manager = parent.layoutManager as LinearLayoutManager
        val orientation = manager.orientation
        val context = parent.context
        if (orientation == OrientationHelper.HORIZONTAL) {
            if (parent.getChildAdapterPosition(view) == 0) {
                // outRect[l, t, r] = b is Kotlin's indexed-set form of Rect.set(l, t, r, b). A
                // lone item takes both the start and the end offset.
                outRect[dip2px(context, mStartOffset), 0, dip2px(
                    context,
                    if (parent.adapter?.itemCount == 1) mEndOffset else mMiddleOffset / 2
                )] = 0
            } else if (parent.getChildAdapterPosition(view) + 1 == parent.adapter?.itemCount) {
                outRect[dip2px(context, mMiddleOffset / 2), 0, dip2px(
                    context,
                    mEndOffset
                )] = 0
            } else {
                outRect[dip2px(context, mMiddleOffset / 2), 0, dip2px(
                    context,
                    mMiddleOffset / 2
                )] = 0
            }
        } else {
            val start = dip2px(context, mStartOffset)
            outRect[start, dip2px(context, mMiddleOffset / 2), dip2px(context, mEndOffset)] =
                dip2px(context, mMiddleOffset / 2)
        }
    }

    /**
     * 根据手机分辨率dp转化成px
     */
    private fun dip2px(context: Context, dpValue: Float): Int {
        // Adding 0.5 rounds instead of truncating: 10dp at density 2.75 is 27.5 + 0.5 = 28.0,
        // giving 28px where plain truncation gives 27.
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
