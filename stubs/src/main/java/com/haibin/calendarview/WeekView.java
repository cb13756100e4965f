// Stand-in for CalendarView's WeekView (com.haibin.calendarview): the week of the selected day, Sunday first; subclasses need a (Context) constructor.
package com.haibin.calendarview;

import android.content.Context;

public class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    @Override void update() {
        mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(mDelegate.getSelectedCalendar().getTimeInMillis());
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 7; i++, c.add(java.util.Calendar.DAY_OF_MONTH, 1)) mItems.add(mDelegate.cell(c));
        requestLayout();
        invalidate();
    }
}
