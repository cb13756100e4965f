// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator): a view drawn over the titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** The titles' bounds, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
