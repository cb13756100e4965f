/*
 * A contract for rows kept under an owner key. One row is addressed by date, index and key. Lists
 * come by date, by date and index, by a year's range, or by arbitrary where conditions.
 */
package app.db.dao.api.repository;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/** Rows kept per owner, keyed by date, index and key. */
public interface Repository<T> {
    void save(long ownerKey, T value);

    void update(long ownerKey, T value);

    T findByIdentifiers(long ownerKey, int date, int index, int key);

    void deleteByIdentifiers(long ownerKey, int date, int index, int key);

    List<T> listByDate(long ownerKey, int date);

    List<T> listByDateAndIndex(long ownerKey, int date, int index);

    List<T> listByDateRange(long ownerKey, int timeType, int year);

    List<T> query(long ownerKey, WhereCondition condition, WhereCondition... conditions);
}
