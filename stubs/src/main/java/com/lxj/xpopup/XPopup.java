// Stand-in for XPopup (com.lxj.xpopup): the popup builder.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean touchOutside = true, backPressed = true, drag = true;
        private PopupAnimation animation;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean enabled) {
            touchOutside = enabled;
            return this;
        }

        public Builder dismissOnBackPressed(boolean enabled) {
            backPressed = enabled;
            return this;
        }

        public Builder enableDrag(boolean enabled) {
            drag = enabled;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            this.animation = animation;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            if (popup != null) popup.configure(touchOutside, backPressed, drag, animation);
            return popup;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popup = new LoadingPopupView(context, title);
            popup.configure(touchOutside, backPressed, drag, animation);
            return popup;
        }
    }
}
