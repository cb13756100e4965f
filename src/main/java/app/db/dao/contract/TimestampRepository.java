/*
 * A generic per-user contract. Lists narrow step by step from time type to year to month, or take
 * free where conditions. Finding a single row needs the full seven-part key.
 */
package app.db.dao.contract;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/** Rows keyed by user, time type, year, month, book, chapter and total. */
public interface TimestampRepository<T> {
    List<T> list(long userId, int timeType);

    List<T> list(long userId, int timeType, int year);

    List<T> list(long userId, int timeType, int year, int month);

    List<T> list(long userId, WhereCondition cond, WhereCondition... condMore);

    List<T> listInPeriod(long userId, int timeType, int year);

    T find(long userId, int timeType, int year, int month, int bookCode, int chapterCode, int totalBookmarks);

    void save(long userId, T item);

    void update(long userId, T item);

    /**
     * This form names only the month, while the seven-argument delete below also names book,
     * chapter and total.
     */
    void delete(long userId, int timeType, int year, int month);

    void delete(long userId, int timeType, int year, int month, int bookCode, int chapterCode, int totalBookmarks);
}
