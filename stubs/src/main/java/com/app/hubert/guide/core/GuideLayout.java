// Stand-in for NewbieGuide (com.app.hubert.guide): the dimmed overlay; a tap moves to the next page, the last one removes it.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GuideLayout extends FrameLayout {
    private final List<GuidePage> pages;
    private final Map<HighLight, View> guides = new LinkedHashMap<>();
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int index = -1;

    public GuideLayout(Context context, List<GuidePage> pages) {
        super(context);
        this.pages = pages;
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setWillNotDraw(false);
        setOnClickListener(v -> next());
        next();
    }

    private void next() {
        removeAllViews();
        guides.clear();
        if (++index >= pages.size()) {
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            return;
        }
        GuidePage page = pages.get(index);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (page.getLayoutRes() != 0) inflater.inflate(page.getLayoutRes(), this, true);
        for (HighLight h : page.getHighLights()) {
            if (h.getRelativeGuide() == null) continue;
            View guide = inflater.inflate(h.getRelativeGuide().getLayout(), this, false);
            guides.put(h, guide);
            addView(guide);
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (Map.Entry<HighLight, View> g : guides.entrySet()) {
            RectF rect = g.getKey().rectIn(this);
            View v = g.getValue();
            int w = v.getMeasuredWidth(), h = v.getMeasuredHeight(), x = (int) rect.left, y = (int) rect.top;
            switch (g.getKey().getRelativeGuide().getGravity()) {
                case Gravity.LEFT: x = (int) rect.left - w; break;
                case Gravity.RIGHT: x = (int) rect.right; break;
                case Gravity.TOP: y = (int) rect.top - h; break;
                default: y = (int) rect.bottom; break;
            }
            v.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (index >= pages.size()) return;
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(0xB2000000);
        for (HighLight h : pages.get(index).getHighLights()) {
            RectF rect = h.rectIn(this);
            switch (h.getShape()) {
                case CIRCLE:
                    canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clear);
                    break;
                case OVAL: canvas.drawOval(rect, clear); break;
                case RECTANGLE: canvas.drawRect(rect, clear); break;
                default: canvas.drawRoundRect(rect, h.getRound(), h.getRound(), clear); break;
            }
        }
        canvas.restoreToCount(saved);
    }
}
