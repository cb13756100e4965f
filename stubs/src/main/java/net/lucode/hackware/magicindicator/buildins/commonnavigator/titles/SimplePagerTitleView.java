// Stand-in for MagicIndicator's SimplePagerTitleView (net.lucode.hackware.magicindicator): a text title in its selected or normal colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private int selectedColor, normalColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = UIUtil.dip2px(context, 10);
        setPadding(pad, 0, pad, 0);
        setSingleLine();
    }

    public int getSelectedColor() { return selectedColor; }
    public void setSelectedColor(int color) { selectedColor = color; }
    public int getNormalColor() { return normalColor; }

    public void setNormalColor(int color) {
        normalColor = color;
        // The stub applies the colour at once, while the library only stores it until
        // onDeselected.
        setTextColor(color);
    }

    @Override public void onSelected(int index, int totalCount) { setTextColor(selectedColor); }

    @Override public void onDeselected(int index, int totalCount) { setTextColor(normalColor); }
}
