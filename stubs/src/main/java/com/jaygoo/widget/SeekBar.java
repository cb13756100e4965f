// Stand-in for RangeSeekBar's SeekBar (com.jaygoo.widget): one thumb of a RangeSeekBar, with its progress and indicator text.
package com.jaygoo.widget;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class SeekBar {
    private final RangeSeekBar owner;
    float progress;
    private String indicatorText;
    Drawable thumb;

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    public float getProgress() { return progress; }
    public String getIndicatorText() { return indicatorText; }

    public void setIndicatorText(String text) {
        indicatorText = text;
        owner.invalidate();
    }

    public void setThumbDrawableId(int drawableId) {
        thumb = ContextCompat.getDrawable(owner.getContext(), drawableId);
        owner.invalidate();
    }
}
