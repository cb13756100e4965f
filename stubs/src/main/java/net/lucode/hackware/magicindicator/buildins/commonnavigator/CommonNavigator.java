// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator): a scrolling row of the adapter's titles with its indicator on top.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends HorizontalScrollView {
    private final FrameLayout content;
    private final LinearLayout titles;
    private final List<Rect> bounds = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private float scrollPivotX = 0.5f;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        content = new FrameLayout(context);
        titles = new LinearLayout(context);
        content.addView(titles, new FrameLayout.LayoutParams(-1, -1));
        addView(content, new LayoutParams(-2, -1));
    }

    public float getScrollPivotX() { return scrollPivotX; }
    public void setScrollPivotX(float pivotX) { scrollPivotX = pivotX; }
    public CommonNavigatorAdapter getAdapter() { return adapter; }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        titles.removeAllViews();
        if (indicator != null) content.removeView((View) indicator);
        indicator = null;
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every title gets weight 1 here, so the titles share any spare width. The library
            // gives weights only in its adjust mode and otherwise lays each title out at its own
            // width.
            titles.addView((View) adapter.getTitleView(getContext(), i), new LinearLayout.LayoutParams(-2, -1, 1f));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) content.addView((View) indicator, new FrameLayout.LayoutParams(-1, -1));
        onPageSelected(Math.min(selected, Math.max(0, adapter.getCount() - 1)));
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        bounds.clear();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View v = titles.getChildAt(i);
            bounds.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        if (indicator != null) indicator.onPositionDataProvide(bounds);
        onPageScrolled(selected, 0, 0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (position < 0 || position >= bounds.size()) return;
        Rect a = bounds.get(position), b = bounds.get(Math.min(position + 1, bounds.size() - 1));
        float cx = a.exactCenterX() + (b.exactCenterX() - a.exactCenterX()) * positionOffset;
        scrollTo((int) (cx - getWidth() * scrollPivotX), 0);
    }

    public void onPageSelected(int position) {
        selected = position;
        int n = titles.getChildCount();
        for (int i = 0; i < n; i++) {
            IPagerTitleView t = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) t.onSelected(i, n);
            else t.onDeselected(i, n);
        }
    }
}
