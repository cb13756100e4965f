// Stand-in for XPopup (com.lxj.xpopup): a full-width popup at the bottom, dragged down to dismiss.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context, Gravity.BOTTOM);
    }
}
