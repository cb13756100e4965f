// Stand-in for MPAndroidChart (com.github.mikephil.charting): a line chart view (data sets, axes, limit lines, legend, marker on tap).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Unlike MPAndroidChart's LineChart, which extends BarLineChartBase, this stub extends View
 * directly, so the members of that class hierarchy that are not written here do not exist on it.
 */
public class LineChart extends View {
    private static final int GRID = 0xFFE0E0E0, AXIS = 0xFF888888;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ValueFormatter plain = new ValueFormatter();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plot = new RectF();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    private final float dp;
    private Description description = new Description();
    private LineData data;
    private MarkerView marker;
    private OnChartValueSelectedListener listener;
    private Highlight highlight;
    private ValueAnimator animator;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true, dragEnabled = true, pinchZoom, doubleTapToZoom = true;
    private float phaseX = 1f, zoom = 1f, offset;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                select(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapToZoom) zoomBy(1.4f, e.getX());
                return doubleTapToZoom;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!dragEnabled || zoom <= 1f) return false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                offset += dx / plot.width() * xRange() / zoom;
                clampOffset();
                return true;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Scaling here happens only when setPinchZoom(true) was called, and it scales the
                // x axis alone. In MPAndroidChart, scaling stays on when pinch zoom is off (each
                // axis then scales on its own), and the y axis zooms as well.
                zoomBy(d.getScaleFactor(), d.getFocusX());
                return true;
            }
        });
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        clampOffset();
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoom;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void animateX(int durationMillis) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private boolean empty() {
        return data == null || data.getEntryCount() == 0;
    }

    private float xRange() {
        return xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
    }

    private float px(float x) {
        return plot.left + (x - xAxis.getAxisMinimum() - offset) / (xRange() / zoom) * plot.width();
    }

    private float py(AxisBase axis, float y) {
        float min = axis.getAxisMinimum();
        return plot.bottom - (y - min) / (axis.getAxisMaximum() - min) * plot.height();
    }

    private void zoomBy(float factor, float focusX) {
        if (empty()) return;
        prepare();
        float at = xAxis.getAxisMinimum() + offset + (focusX - plot.left) / plot.width() * xRange() / zoom;
        // Zoom is capped at 20 times here. MPAndroidChart's viewport sets no such upper bound on x
        // scaling by default.
        zoom = Math.max(1f, Math.min(20f, zoom * factor));
        offset = at - xAxis.getAxisMinimum() - (focusX - plot.left) / plot.width() * xRange() / zoom;
        clampOffset();
    }

    private void clampOffset() {
        offset = Math.max(0f, Math.min(offset, xRange() - xRange() / zoom));
        invalidate();
    }

    private float textSize(ComponentBase c) {
        paint.setTextSize(c.getTextSize() * dp);
        return paint.getTextSize();
    }

    private void text(Canvas c, String s, float x, float y, Paint.Align align, ComponentBase from) {
        if (s == null || s.isEmpty()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(from.getTextColor());
        textSize(from);
        paint.setTextAlign(align);
        c.drawText(s, x, y, paint);
    }

    private float labelWidth(YAxis axis) {
        textSize(axis);
        float w = 0f;
        for (float v : axis.ticks(axis.getAxisMinimum(), axis.getAxisMaximum())) {
            w = Math.max(w, paint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return w;
    }

    private void prepare() {
        xAxis.calculate(data.getXMin(), data.getXMax(), 0f);
        // Both y axes span the minimum and maximum of all data sets together. MPAndroidChart
        // ranges each axis over only the sets that depend on it.
        axisLeft.calculate(data.getYMin(), data.getYMax(), 0.1f);
        axisRight.calculate(data.getYMin(), data.getYMax(), 0.1f);
        float pad = 5 * dp, left = pad, right = pad, top = pad, bottom = pad;
        if (axisLeft.isEnabled()) left += labelWidth(axisLeft) + pad;
        if (axisRight.isEnabled()) right += labelWidth(axisRight) + pad;
        if (xAxis.isEnabled()) {
            float h = textSize(xAxis) + pad;
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += h;
            else top += h;
        }
        if (legend.isEnabled()) bottom += textSize(legend) + 2 * pad;
        plot.set(left, top, Math.max(left + 1, getWidth() - right), Math.max(top + 1, getHeight() - bottom));
    }

    private void stroke(int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setPathEffect(null);
    }

    @Override
    protected void onDraw(Canvas c) {
        if (empty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(AXIS);
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            c.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        prepare();
        float from = xAxis.getAxisMinimum() + offset, to = from + xRange() / zoom, pad = 5 * dp;
        float[] xTicks = xAxis.ticks(from, to);
        stroke(GRID, dp / 2);
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float v : xTicks) c.drawLine(px(v), plot.top, px(v), plot.bottom, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            for (float v : axisLeft.ticks(axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum())) {
                c.drawLine(plot.left, py(axisLeft, v), plot.right, py(axisLeft, v), paint);
            }
        }
        drawLimits(c, xAxis, false);
        drawLimits(c, axisLeft, true);
        drawLimits(c, axisRight, true);
        float shownTo = data.getXMin() + phaseX * (data.getXMax() - data.getXMin());
        c.save();
        c.clipRect(plot);
        for (LineDataSet set : data.getDataSets()) drawSet(c, set, shownTo);
        c.restore();
        if (xAxis.isEnabled()) {
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float y = bottom ? plot.bottom : plot.top;
            stroke(AXIS, dp);
            if (xAxis.isDrawAxisLineEnabled()) c.drawLine(plot.left, y, plot.right, y, paint);
            float ty = bottom ? y + pad + textSize(xAxis) * 0.8f : y - pad;
            for (float v : xTicks) text(c, xAxis.getValueFormatter().getAxisLabel(v, xAxis), px(v), ty, Paint.Align.CENTER, xAxis);
        }
        drawYAxis(c, axisLeft, plot.left, -pad, Paint.Align.RIGHT);
        drawYAxis(c, axisRight, plot.right, pad, Paint.Align.LEFT);
        if (legend.isEnabled()) drawLegend(c, pad);
        if (description != null && description.isEnabled()) {
            text(c, description.getText(), getWidth() - pad, getHeight() - pad, Paint.Align.RIGHT, description);
        }
        LineDataSet set = highlight == null ? null : data.getDataSetByIndex(highlight.getDataSetIndex());
        if (set != null && marker != null) {
            for (Entry e : set.getValues()) {
                if (e.getX() == highlight.getX() && e.getX() <= shownTo) {
                    marker.refreshContent(e, highlight);
                    marker.draw(c, px(e.getX()), py(axisLeft, e.getY()));
                    break;
                }
            }
        }
    }

    private void drawSet(Canvas c, LineDataSet set, float shownTo) {
        Path path = new Path();
        boolean first = true;
        for (Entry e : set.getValues()) {
            if (e.getX() > shownTo) continue;
            // Every entry is placed against the left axis, and the set's axis dependency is never
            // consulted, so a set meant for the right axis is drawn on the left axis's scale,
            // unlike MPAndroidChart.
            if (first) path.moveTo(px(e.getX()), py(axisLeft, e.getY()));
            else path.lineTo(px(e.getX()), py(axisLeft, e.getY()));
            first = false;
        }
        stroke(set.getColor(), set.getLineWidth() * dp);
        c.drawPath(path, paint);
        for (Entry e : set.getValues()) {
            if (e.getX() > shownTo) continue;
            float x = px(e.getX()), y = py(axisLeft, e.getY());
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                c.drawCircle(x, y, 4 * dp, paint);
                paint.setColor(0xFFFFFFFF);
                if (set.isDrawCircleHoleEnabled()) c.drawCircle(x, y, 2 * dp, paint);
            }
            if (set.isDrawValuesEnabled()) {
                text(c, plain.getAxisLabel(e.getY(), null), x, y - 6 * dp, Paint.Align.CENTER, xAxis);
            }
        }
    }

    private void drawLimits(Canvas c, AxisBase axis, boolean horizontal) {
        for (LimitLine l : axis.getLimitLines()) {
            if (!l.isEnabled()) continue;
            float p = horizontal ? py(axis, l.getLimit()) : px(l.getLimit());
            Path path = new Path();
            path.moveTo(horizontal ? plot.left : p, horizontal ? p : plot.top);
            path.lineTo(horizontal ? plot.right : p, horizontal ? p : plot.bottom);
            stroke(l.getLineColor(), l.getLineWidth() * dp);
            paint.setPathEffect(l.getDashPathEffect());
            c.drawPath(path, paint);
            paint.setPathEffect(null);
            LimitLine.LimitLabelPosition at = l.getLabelPosition();
            boolean right = at == LimitLine.LimitLabelPosition.RIGHT_TOP || at == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            boolean top = at == LimitLine.LimitLabelPosition.RIGHT_TOP || at == LimitLine.LimitLabelPosition.LEFT_TOP;
            float gap = 4 * dp, th = textSize(l);
            float x = horizontal ? (right ? plot.right - gap : plot.left + gap) : (right ? p + gap : p - gap);
            float y = horizontal ? (top ? p - gap : p + gap + th) : (top ? plot.top + th : plot.bottom - gap);
            text(c, l.getLabel(), x, y, right == horizontal ? Paint.Align.RIGHT : Paint.Align.LEFT, l);
        }
    }

    private void drawYAxis(Canvas c, YAxis axis, float x, float pad, Paint.Align align) {
        if (!axis.isEnabled()) return;
        stroke(AXIS, dp);
        if (axis.isDrawAxisLineEnabled()) c.drawLine(x, plot.top, x, plot.bottom, paint);
        float lift = textSize(axis) / 3;
        for (float v : axis.ticks(axis.getAxisMinimum(), axis.getAxisMaximum())) {
            text(c, axis.getValueFormatter().getAxisLabel(v, axis), x + pad, py(axis, v) + lift, align, axis);
        }
    }

    private void drawLegend(Canvas c, float pad) {
        float size = 8 * dp, y = getHeight() - pad, x = pad, th = textSize(legend);
        for (LineDataSet set : data.getDataSets()) {
            float mid = y - th / 3;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.CIRCLE) c.drawCircle(x + size / 2, mid, size / 2, paint);
            else if (legend.getForm() == Legend.LegendForm.LINE) c.drawRect(x, mid - dp, x + size, mid + dp, paint);
            else c.drawRect(x, mid - size / 2, x + size, mid + size / 2, paint);
            x += size + pad;
            text(c, set.getLabel(), x, y, Paint.Align.LEFT, legend);
            x += paint.measureText(set.getLabel() == null ? "" : set.getLabel()) + 2 * pad;
        }
    }

    private void select(float tx, float ty) {
        if (empty()) return;
        prepare();
        Entry best = null;
        int bestSet = -1;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                float x = px(e.getX());
                if (x < plot.left - 1 || x > plot.right + 1) continue;
                // A tap picks the entry nearest in straight-line pixel distance over all sets,
                // with no distance limit. MPAndroidChart looks for the closest x value first and
                // ignores taps beyond its maximum highlight distance.
                double d = Math.hypot(x - tx, py(axisLeft, e.getY()) - ty);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
                    bestSet = i;
                }
            }
        }
        Highlight h = best == null ? null : new Highlight(best.getX(), best.getY(), bestSet);
        if (h != null && highlight != null && highlight.getX() == h.getX() && highlight.getDataSetIndex() == bestSet) h = null;
        highlight = h;
        if (listener != null) {
            if (h == null) listener.onNothingSelected();
            else listener.onValueSelected(best, h);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled || empty()) return super.onTouchEvent(ev);
        if (pinchZoom) scaler.onTouchEvent(ev);
        if (!scaler.isInProgress()) gestures.onTouchEvent(ev);
        return true;
    }
}
