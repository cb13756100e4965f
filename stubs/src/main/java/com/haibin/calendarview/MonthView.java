// Stand-in for CalendarView's MonthView (com.haibin.calendarview): the days of the shown month, Sunday first; subclasses need a (Context) constructor.
package com.haibin.calendarview;

import android.content.Context;

public class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    @Override void update() {
        mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mDelegate.year, mDelegate.month - 1, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int cells = mDelegate.onlyCurrent ? lead + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) : 42;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < cells; i++, c.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            mItems.add(mDelegate.onlyCurrent && i < lead ? null : mDelegate.cell(c));
        }
        requestLayout();
        invalidate();
    }
}
