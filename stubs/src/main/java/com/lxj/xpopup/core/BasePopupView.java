// Stand-in for XPopup (com.lxj.xpopup): a popup laid over the activity's window content, built once, shown again.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public class BasePopupView extends FrameLayout {
    private final int gravity;
    private boolean touchOutside = true, backPressed = true, drag = true, created, shown, dragging, downOutside;
    private PopupAnimation animation;
    private View content;
    private float downY;

    public BasePopupView(Context context) {
        this(context, Gravity.CENTER);
    }

    BasePopupView(Context context, int gravity) {
        super(context);
        this.gravity = gravity;
        setBackgroundColor(0x7F000000);
        setFocusableInTouchMode(true);
    }

    public void configure(boolean touchOutside, boolean backPressed, boolean drag, PopupAnimation animation) {
        this.touchOutside = touchOutside;
        this.backPressed = backPressed;
        this.drag = drag;
        this.animation = animation;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected View createContent() {
        int id = getImplLayoutId();
        return id == 0 ? null : LayoutInflater.from(getContext()).inflate(id, this, false);
    }

    protected void onCreate() {
    }

    public BasePopupView show() {
        Activity activity = activity(getContext());
        if (isShow() || activity == null || activity.isFinishing()) return this;
        if (!created) {
            content = createContent();
            if (content != null) {
                ViewGroup.LayoutParams p = content.getLayoutParams();
                LayoutParams lp = p instanceof LayoutParams ? (LayoutParams) p
                        : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.gravity = gravity;
                if (gravity == Gravity.BOTTOM) lp.width = LayoutParams.MATCH_PARENT;
                addView(content, lp);
            }
            created = true;
            onCreate();
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shown = true;
        requestFocus();
        animateIn();
        return this;
    }

    private void animateIn() {
        if (content == null) return;
        int h = getResources().getDisplayMetrics().heightPixels;
        content.setAlpha(0f);
        if (animation == PopupAnimation.TranslateFromTop) content.setTranslationY(-h);
        else if (gravity == Gravity.BOTTOM) content.setTranslationY(h);
        content.animate().alpha(1f).translationY(0f).setDuration(250).start();
    }

    /**
     * Unlike XPopup, whose dismiss plays an exit animation before the popup leaves the screen,
     * this stub resets the content and removes the popup at once.
     */
    public void dismiss() {
        if (!shown) return;
        shown = false;
        if (content != null) {
            content.animate().cancel();
            content.setAlpha(1f);
            content.setTranslationY(0f);
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    public boolean isShow() {
        return shown && getParent() != null;
    }

    public void destroy() {
        dismiss();
        removeAllViews();
        content = null;
        created = false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || !isShow()) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && backPressed) dismiss();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean inside = content != null && ev.getX() >= content.getLeft() && ev.getX() < content.getRight()
                && ev.getY() >= content.getTop() && ev.getY() < content.getBottom();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downOutside = !inside;
                dragging = inside && drag && gravity == Gravity.BOTTOM;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) content.setTranslationY(Math.max(0f, ev.getY() - downY));
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && content.getTranslationY() > content.getHeight() / 3f) dismiss();
                else if (dragging) content.animate().translationY(0f).setDuration(150).start();
                else if (downOutside && !inside && touchOutside) dismiss();
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
