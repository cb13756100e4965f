/*
 * Keeps per-user comment rows in greenDAO, with at most one row per time type, year and month.
 * save calls find for that key. If a row exists, save copies its id onto the item and updates
 * through update; otherwise it inserts. The list methods and listInPeriod return rows newest Time
 * first and always include the user id in the filter.
 */
package app.db.dao;

import app.data.local.entity.CommentEntity;
import app.data.local.entity.CommentEntityDao;
import app.data.local.entity.CommentEntityDao.Properties;
import app.db.dao.DaoSupport.BaseRepository;
import app.db.dao.contract.CommentRepository;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class CommentDao extends BaseRepository implements CommentRepository {
    /**
     * Lazily created singleton shared by all callers.
     */
    private static CommentDao instance;

    private CommentDao() {}

    /**
     * Synchronized so that only one instance is built even when the first calls race.
     */
    public static synchronized CommentDao getInstance() {
        if (instance == null) {
            instance = new CommentDao();
        }
        return instance;
    }

    private CommentEntityDao getDao() {
        return getDaoSession().getCommentEntityDao();
    }

    @Override
    public List<CommentEntity> list(long userId, int timeType) {
        QueryBuilder<CommentEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.TimeType.eq(timeType))
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    @Override
    public List<CommentEntity> list(long userId, int timeType, int year) {
        QueryBuilder<CommentEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.TimeType.eq(timeType), Properties.Year.eq(year))
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * The user id condition is always prepended with AND, so custom conditions only narrow that
     * user's rows.
     */
    @Override
    public List<CommentEntity> list(long userId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<CommentEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), cond, condMore)
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Deletes the rows for that month with an SQL delete, without detaching entities already held
     * in memory.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month) {
        QueryBuilder<CommentEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.TimeType.eq(timeType), Properties.Year.eq(year),
                Properties.Month.eq(month))
        );
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Upsert on the time type, year and month key. Example: if a comment already stored for that
     * month has id 7, the new item takes id 7 and replaces that row's values.
     */
    @Override
    public void save(long userId, CommentEntity item) {
        if (item == null) return;
        // search existing
        CommentEntity existingItem = find(userId, item.getTimeType(), item.getYear(), item.getMonth());
        if (existingItem == null) {
            item.setUserId(userId);
            getDao().insert(item);
        } else {
            // Reusing the found id satisfies the null-id guard in update and targets the existing
            // row.
            item.setId(existingItem.getId());
            update(userId, item);
        }
    }

    /**
     * Inclusive Time range built from the inherited period bounds for the time type and year.
     */
    @Override
    public List<CommentEntity> listInPeriod(long userId, int timeType, int year) {
        Date startDate = getStartDate(timeType, year);
        Date endDate = getEndDate(timeType, year);
        QueryBuilder<CommentEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.Time.ge(startDate), Properties.Time.le(endDate))
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Needs a non-null id because greenDAO updates by primary key; items without one are dropped
     * silently.
     */
    @Override
    public void update(long userId, CommentEntity item) {
        if (item == null) return;
        if (item.getId() == null) return;

        item.setUserId(userId);
        getDao().update(item);
    }

    @Override
    public CommentEntity find(long userId, int timeType, int year, int month) {
        QueryBuilder<CommentEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.TimeType.eq(timeType), Properties.Year.eq(year),
                Properties.Month.eq(month))
        );
        // Returns null when nothing matches and throws if the key matches several rows, which in
        // turn makes save fail.
        return queryBuilder.unique();
    }
}
