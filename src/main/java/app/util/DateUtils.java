package app.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Period bounds for the repositories. Time types: {@link #YEAR} (0) is the whole year, {@link #MONTH} (1) one
 * month of it (1-12); any other value is rejected. Bounds are in the default time zone.
 */
public final class DateUtils {
    public static final int YEAR = 0;
    public static final int MONTH = 1;

    private DateUtils() {}

    /** The period's first millisecond. */
    public static Date getStartDate(int timeType, int year, int month) {
        return start(timeType, year, month).getTime();
    }

    /** The period's last millisecond, so that both bounds can be matched inclusively. */
    public static Date getEndDate(int timeType, int year, int month) {
        Calendar calendar = start(timeType, year, month);
        calendar.add(timeType == YEAR ? Calendar.YEAR : Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    private static Calendar start(int timeType, int year, int month) {
        if (timeType != YEAR && (timeType != MONTH || month < 1 || month > 12)) {
            throw new IllegalArgumentException("time type " + timeType + ", month " + month);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, timeType == YEAR ? Calendar.JANUARY : month - 1, 1);
        return calendar;
    }
}
