// Stand-in for VerifyCodeEditText (com.jakode.verifycodeedittext): a digits-only field drawn as one box per code digit (layout attribute codeLength, default 6).
package com.jakode.verifycodeedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class VerifyCodeEditText extends AppCompatEditText {
    private final int length;
    private final Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerifyCodeEditText(Context context) {
        this(context, null);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        length = attrs == null ? 6 : attrs.getAttributeIntValue(null, "codeLength", 6);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setCursorVisible(false);
        setBackground(null);
        box.setStyle(Paint.Style.STROKE);
        box.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /** The code typed so far. */
    public String getCode() {
        return getText() == null ? "" : getText().toString();
    }

    @Override protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / length, size = Math.min(cell, getHeight()) * 0.85f, cy = getHeight() / 2f;
        String code = getCode();
        Paint text = getPaint();
        text.setColor(getCurrentTextColor());
        text.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < length; i++) {
            float cx = cell * i + cell / 2;
            box.setColor(i == code.length() && isFocused() ? getCurrentTextColor() : 0xFFCCCCCC);
            canvas.drawRoundRect(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2, size / 8, size / 8, box);
            if (i < code.length()) canvas.drawText(code.substring(i, i + 1), cx, cy - (text.ascent() + text.descent()) / 2, text);
        }
    }
}
