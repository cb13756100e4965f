// Stand-in for ConsecutiveScrollerLayout (com.donkingliang.consecutivescroller): a vertical scroll container whose children are stacked in one column (computeVerticalScrollOffset is public).
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

/**
 * The library class holds its children directly. This stub puts them in an inner LinearLayout, so
 * getChildCount and getChildAt see only that column.
 */
public class ConsecutiveScrollerLayout extends NestedScrollView {
    private final LinearLayout column;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        super.addView(column, -1, new LayoutParams(-1, -2));
    }

    @Override public void addView(View child) {
        addView(child, -1);
    }

    @Override public void addView(View child, int index) {
        if (column == null || child == column) super.addView(child, index);
        else column.addView(child, index);
    }

    @Override public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (column == null || child == column) super.addView(child, index, params);
        else column.addView(child, index, params);
    }
}
