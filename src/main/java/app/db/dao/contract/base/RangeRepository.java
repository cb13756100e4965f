/*
 * A generic per-user contract for many rows per period. Besides time type, year and month, it
 * filters on day, status and order, or on a start and end date. It also has list forms of insert
 * and update.
 */
package app.db.dao.contract.base;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/** Rows kept per user, listed and deleted by time type, year, month or an inclusive time range. */
public interface RangeRepository<T> {
    List<T> list(long userId, int timeType);

    List<T> list(long userId, int timeType, int year);

    List<T> list(long userId, int timeType, int year, int month);

    List<T> list(long userId, int timeType, int year, int month, int day, int status, int order);

    List<T> list(long userId, Date startDate, Date endDate);

    List<T> list(long userId, WhereCondition cond, WhereCondition... condMore);

    List<T> listInPeriod(long userId, int timeType, int year);

    void save(long userId, T item);

    void insertAll(long userId, List<T> items);

    void update(long userId, T item);

    void updateAll(long userId, List<T> items);

    void delete(long userId, int timeType, int year, int month);

    void delete(long userId, int timeType, int year, int month, int day, int status, int order);

    /**
     * Pairs with list(userId, startDate, endDate). DateUtils.getEndDate returns a period's last
     * millisecond, so that value can serve as the inclusive end date.
     */
    void delete(long userId, Date startDate, Date endDate);
}
