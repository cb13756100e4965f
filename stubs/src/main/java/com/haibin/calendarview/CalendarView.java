// Stand-in for CalendarView (com.haibin.calendarview): a month grid, today selected, swipe paging, tap selection, scheme marks.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange, because it has no date range; the real
         * CalendarView calls it when a day outside its set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Calendar today = Calendar.of(java.util.Calendar.getInstance());
    private Calendar selected = today;
    int year = today.getYear(), month = today.getMonth();
    boolean onlyCurrent;
    private Map<String, Calendar> schemes = new HashMap<>();
    private BaseView monthView;
    private Class<?> weekViewClass = WeekView.class;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        today.currentDay = true;
        setMonthView(MonthView.class);
    }

    public int getCurYear() { return today.getYear(); }
    public int getCurMonth() { return today.getMonth(); }
    public int getCurDay() { return today.getDay(); }
    public Calendar getSelectedCalendar() { return selected; }

    public void setOnlyCurrentMode() {
        onlyCurrent = true;
        monthView.update();
    }

    public void setMonthView(Class<?> cls) {
        try {
            BaseView v = (BaseView) cls.getConstructor(Context.class).newInstance(getContext());
            v.mDelegate = this;
            removeAllViews();
            addView(monthView = v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            v.update();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls.getName(), e);
        }
    }

    /** Kept for a week mode; this stand-in always shows the month. */
    public void setWeekView(Class<?> cls) { weekViewClass = cls; }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) { selectListener = l; }
    public void setOnMonthChangeListener(OnMonthChangeListener l) { monthListener = l; }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = new HashMap<>(map);
        monthView.update();
    }

    Calendar cell(java.util.Calendar c) {
        Calendar d = Calendar.of(c);
        d.currentDay = d.equals(today);
        d.currentMonth = d.getMonth() == month;
        Calendar s = schemes.get(d.toString());
        if (s != null) {
            d.scheme = true;
            d.setSchemeColor(s.getSchemeColor());
        }
        return d;
    }

    void select(Calendar c) {
        selected = c;
        if (c.getYear() != year || c.getMonth() != month) page((c.getYear() - year) * 12 + c.getMonth() - month);
        else monthView.update();
        if (selectListener != null) selectListener.onCalendarSelect(c, true);
    }

    /**
     * Unlike the real CalendarView, which picks a day in the newly shown month and reports it
     * through onCalendarSelect with isClick false, paging here leaves the selection alone and
     * reports only the month change.
     */
    void page(int months) {
        int m = year * 12 + month - 1 + months;
        year = m / 12;
        month = m % 12 + 1;
        monthView.update();
        if (monthListener != null) monthListener.onMonthChange(year, month);
    }
}
