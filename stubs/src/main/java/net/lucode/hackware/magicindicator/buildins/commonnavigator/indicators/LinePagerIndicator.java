// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator): a rounded line under the current title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Rect> positions = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE, position;
    private float offset, lineHeight, lineWidth, roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator(), endInterpolator = new LinearInterpolator();
    private int[] colors = {0xFF000000};

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() { return mode; }
    /**
     * Here any mode other than MODE_EXACTLY, including 1, draws from edge to edge. The library
     * also defines MODE_WRAP_CONTENT and throws IllegalArgumentException for a mode it does not
     * know.
     */
    public void setMode(int mode) { this.mode = mode; }
    public float getLineHeight() { return lineHeight; }
    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public float getRoundRadius() { return roundRadius; }
    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }
    public Interpolator getStartInterpolator() { return startInterpolator; }
    public void setStartInterpolator(Interpolator i) { startInterpolator = i; }
    public Interpolator getEndInterpolator() { return endInterpolator; }
    public void setEndInterpolator(Interpolator i) { endInterpolator = i; }

    /** One colour per page, repeated when there are fewer colours than pages. */
    public void setColors(int... colors) { if (colors.length > 0) this.colors = colors; }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override public void onPositionDataProvide(List<Rect> titleBounds) {
        positions = titleBounds;
        invalidate();
    }

    private float edge(Rect r, boolean left) {
        if (mode == MODE_EXACTLY) return r.exactCenterX() + (left ? -lineWidth : lineWidth) / 2;
        return left ? r.left : r.right;
    }

    @Override protected void onDraw(Canvas canvas) {
        int n = positions.size();
        if (n == 0 || position < 0) return;
        Rect a = positions.get(Math.min(position, n - 1)), b = positions.get(Math.min(position + 1, n - 1));
        float l = edge(a, true) + (edge(b, true) - edge(a, true)) * startInterpolator.getInterpolation(offset);
        float r = edge(a, false) + (edge(b, false) - edge(a, false)) * endInterpolator.getInterpolation(offset);
        // The stub uses only the current page's colour. The library blends it toward the next
        // page's colour by positionOffset while the pager scrolls.
        paint.setColor(colors[position % colors.length]);
        canvas.drawRoundRect(l, getHeight() - lineHeight, r, getHeight(), roundRadius, roundRadius, paint);
    }
}
