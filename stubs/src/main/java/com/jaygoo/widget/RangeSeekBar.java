// Stand-in for RangeSeekBar (com.jaygoo.widget): a bar with one thumb (layout attribute rsb_mode="single") or two, each with indicator text above it.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final SeekBar left = new SeekBar(this), right = new SeekBar(this);
    private final boolean twoThumbs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private float min = 0, max = 100, interval;
    private OnRangeChangedListener listener;
    private SeekBar dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        twoThumbs = attrs == null || !"single".equals(attrs.getAttributeValue(null, "rsb_mode"));
        dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        right.progress = max;
    }

    public SeekBar getLeftSeekBar() { return left; }
    public SeekBar getRightSeekBar() { return right; }

    public void setOnRangeChangedListener(OnRangeChangedListener l) { listener = l; }

    public void setIndicatorText(String text) {
        left.setIndicatorText(text);
        if (twoThumbs) right.setIndicatorText(text);
    }

    public void setRange(float min, float max) {
        setRange(min, max, 0);
    }

    /** interval: the step progress snaps to (0 for none). */
    public void setRange(float min, float max, float interval) {
        // Any min and max are accepted here. If max is not above min, x() places every value at
        // the start. RangeSeekBar instead throws IllegalArgumentException when max is not greater
        // than min. Its third argument is the smallest gap kept between the two thumbs, whereas in
        // this stub it is a step that fit() snaps progress to.
        this.min = min;
        this.max = max;
        this.interval = interval;
        left.progress = fit(left.progress);
        right.progress = fit(right.progress);
        invalidate();
    }

    public void setProgress(float value) {
        setProgress(value, right.progress);
    }

    public void setProgress(float leftValue, float rightValue) {
        update(leftValue, rightValue, false);
    }

    private float fit(float v) {
        if (interval > 0) v = min + Math.round((v - min) / interval) * interval;
        return Math.max(min, Math.min(max, v));
    }

    private void update(float l, float r, boolean fromUser) {
        left.progress = fit(l);
        right.progress = twoThumbs ? Math.max(left.progress, fit(r)) : fit(r);
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left.progress, right.progress, fromUser);
    }

    private float x(float v) {
        float start = getPaddingLeft() + 14 * dp, end = getWidth() - getPaddingRight() - 14 * dp;
        return max > min ? start + (end - start) * (v - min) / (max - min) : start;
    }

    private float value(float x) {
        float start = x(min), end = x(max);
        return end > start ? min + (max - min) * (x - start) / (end - start) : min;
    }

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize((int) (52 * dp) + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - 14 * dp;
        paint.setStrokeWidth(4 * dp);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(x(min), cy, x(max), cy, paint);
        paint.setColor(0xFF4CAF50);
        canvas.drawLine(twoThumbs ? x(left.progress) : x(min), cy, x(twoThumbs ? right.progress : left.progress), cy, paint);
        drawThumb(canvas, left, cy);
        if (twoThumbs) drawThumb(canvas, right, cy);
    }

    private void drawThumb(Canvas canvas, SeekBar bar, float cy) {
        float cx = x(bar.progress), r = 10 * dp;
        if (bar.thumb != null) {
            bar.thumb.setBounds((int) (cx - r), (int) (cy - r), (int) (cx + r), (int) (cy + r));
            bar.thumb.draw(canvas);
        } else {
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(0xFF4CAF50);
            canvas.drawCircle(cx, cy, r / 2, paint);
        }
        String text = bar.getIndicatorText();
        if (text == null) text = bar.progress == (int) bar.progress ? String.valueOf((int) bar.progress) : String.valueOf(bar.progress);
        paint.setColor(0xFF333333);
        canvas.drawText(text, cx, cy - r - 6 * dp, paint);
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) return false;
        float v = value(e.getX());
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = twoThumbs && (Math.abs(v - right.progress) < Math.abs(v - left.progress)
                        || left.progress == right.progress && v > right.progress) ? right : left;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, dragging == left);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (dragging == null) return false;
                if (dragging == left) update(Math.min(v, twoThumbs ? right.progress : max), right.progress, true);
                else update(left.progress, Math.max(v, left.progress), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging == null) return false;
                boolean isLeft = dragging == left;
                dragging = null;
                if (listener != null) listener.onStopTrackingTouch(this, isLeft);
                return true;
        }
        return super.onTouchEvent(e);
    }
}
