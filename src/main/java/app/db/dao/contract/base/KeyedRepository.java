package app.db.dao.contract.base;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/** At most one row per user, time type, year and month: save inserts or updates that row. */
public interface KeyedRepository<T> {
    List<T> list(long userId, int timeType);

    List<T> list(long userId, int timeType, int year);

    List<T> list(long userId, WhereCondition cond, WhereCondition... condMore);

    List<T> listInPeriod(long userId, int timeType, int year);

    T find(long userId, int timeType, int year, int month);

    void save(long userId, T item);

    void update(long userId, T item);

    void delete(long userId, int timeType, int year, int month);
}
