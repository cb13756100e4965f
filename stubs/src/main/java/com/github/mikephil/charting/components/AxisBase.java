// Stand-in for MPAndroidChart (com.github.mikephil.charting): an axis's range, labels, grid and limit lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class AxisBase extends ComponentBase {
    private final List<LimitLine> limitLines = new ArrayList<>();
    private ValueFormatter valueFormatter;
    private boolean drawGridLines = true, drawAxisLine = true, customMin, customMax;
    private int labelCount = 6;
    private float min, max;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public float getAxisMinimum() {
        return min;
    }

    public void setAxisMinimum(float value) {
        customMin = true;
        min = value;
    }

    public float getAxisMaximum() {
        return max;
    }

    public void setAxisMaximum(float value) {
        customMax = true;
        max = value;
    }

    /** Takes the data's range on each end the caller has not fixed, with {@code space} added beyond it. */
    public void calculate(float dataMin, float dataMax, float space) {
        float pad = (dataMax - dataMin) * space;
        if (!customMin) min = dataMin - pad;
        if (!customMax) max = dataMax + pad;
        if (max <= min) {
            if (!customMin) min -= 1f;
            if (!customMax || max <= min) max = min + 1f;
        }
    }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) valueFormatter = new ValueFormatter();
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    /** Tick values in [from, to]: a step of 1, 2 or 5 times a power of ten, at most labelCount steps. */
    public float[] ticks(float from, float to) {
        float raw = (to - from) / labelCount;
        if (raw <= 0f || Float.isNaN(raw) || Float.isInfinite(raw)) return new float[0];
        double mag = Math.pow(10, Math.floor(Math.log10(raw))), step = 10 * mag;
        for (int m : new int[]{1, 2, 5}) {
            if (m * mag >= raw - 1e-6 * mag) {
                step = m * mag;
                break;
            }
        }
        double first = Math.ceil(from / step - 1e-6) * step;
        int n = (int) Math.floor((to - first) / step + 1e-6) + 1;
        float[] out = new float[Math.max(0, n)];
        for (int i = 0; i < out.length; i++) out[i] = (float) (first + i * step);
        return out;
    }
}
