// Stand-in for NewbieGuide (com.app.hubert.guide): a layout placed beside a highlight (gravity: Gravity.LEFT/TOP/RIGHT/BOTTOM).
package com.app.hubert.guide.model;

public class RelativeGuide {
    private final int layout, gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    public int getLayout() {
        return layout;
    }

    public int getGravity() {
        return gravity;
    }
}
