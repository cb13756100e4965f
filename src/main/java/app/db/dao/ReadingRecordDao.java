/*
 * Stores per-user reading record rows through greenDAO. Every list is sorted by Time descending,
 * and every query is filtered by user id. Rows are selected by stored time type, year and month,
 * by custom conditions, or by an inclusive Time range, which the seven-argument methods derive
 * through DateUtils and listInPeriod derives from the inherited period helpers. Writes stamp the
 * user id onto each entity, and batch writes run in one transaction. updateAll writes nothing
 * unless every item has an id.
 */
package app.db.dao;

import app.data.local.entity.ReadingRecordEntity;
import app.data.local.entity.ReadingRecordEntityDao;
import app.data.local.entity.ReadingRecordEntityDao.Properties;
import app.db.dao.DaoSupport.BaseRepository;
import app.db.dao.contract.ReadingRecordRepository;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ReadingRecordDao extends BaseRepository implements ReadingRecordRepository {
    /**
     * Shared instance, created lazily by getInstance.
     */
    private static ReadingRecordDao instance;

    /**
     * Private, so that getInstance stays the only way in.
     */
    private ReadingRecordDao() {}

    /**
     * Synchronized so that the null check and the creation happen together, giving one instance.
     */
    public static synchronized ReadingRecordDao getInstance() {
        if (instance == null) {
            instance = new ReadingRecordDao();
        }
        return instance;
    }

    /**
     * Taken from the inherited session each time.
     */
    private ReadingRecordEntityDao getDao() {
        return getDaoSession().getReadingRecordEntityDao();
    }

    @Override
    public List<ReadingRecordEntity> list(long userId, int timeType) {
        QueryBuilder<ReadingRecordEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    @Override
    public List<ReadingRecordEntity> list(long userId, int timeType, int year) {
        QueryBuilder<ReadingRecordEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId),
                Properties.TimeType.eq(timeType),
                Properties.Year.eq(year))
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Both bounds are inclusive, and this is where the seven-argument list ends up.
     */
    @Override
    public List<ReadingRecordEntity> list(long userId, Date startDate, Date endDate) {
        QueryBuilder<ReadingRecordEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.Time.ge(startDate),
                Properties.Time.le(endDate)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Prepends the user id condition with AND before the caller's conditions.
     */
    @Override
    public List<ReadingRecordEntity> list(long userId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<ReadingRecordEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), cond, condMore));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Deletes by the Year and Month columns via SQL; entities already loaded are not detached.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month) {
        QueryBuilder<ReadingRecordEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year), Properties.Month.eq(month)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Deletes by Time within the DateUtils range for timeType, year and month, which may select
     * different rows than the Year and Month match of the four-argument delete.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month, int day, int status, int order) {
        Date startDate = DateUtils.getStartDate(timeType, year, month);
        Date endDate = DateUtils.getEndDate(timeType, year, month);
        delete(userId, startDate, endDate);
    }

    /**
     * Inserts every time, with no existing-row lookup, and writes the user id onto the passed
     * object.
     */
    @Override
    public void save(long userId, ReadingRecordEntity item) {
        if (item == null) return;
        item.setUserId(userId);
        getDao().insert(item);
    }

    /**
     * The batch is updated only if every item has a primary key; the updates then run in one
     * transaction.
     */
    @Override
    public void updateAll(long userId, List<ReadingRecordEntity> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        boolean isValid = true;
        // Example: for items with ids 4, null and 6, the first item is stamped, the loop breaks at
        // the second, and no update runs. The first item still keeps the new user id in memory.
        for (ReadingRecordEntity item : items) {
            if (item.getId() == null) {
                isValid = false;
                break;
            }
            item.setUserId(userId);
        }
        if (isValid) {
            getDao().updateInTx(items);
        }
    }

    /**
     * Queries its own inclusive Time range between the inherited period bounds, newest first.
     */
    @Override
    public List<ReadingRecordEntity> listInPeriod(long userId, int timeType, int year) {
        Date startDate = getStartDate(timeType, year);
        Date endDate = getEndDate(timeType, year);

        QueryBuilder<ReadingRecordEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.Time.ge(startDate), Properties.Time.le(endDate))
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Matches the stored Year and Month columns, newest Time first.
     */
    @Override
    public List<ReadingRecordEntity> list(long userId, int timeType, int year, int month) {
        QueryBuilder<ReadingRecordEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId),
                Properties.TimeType.eq(timeType),
                Properties.Year.eq(year),
                Properties.Month.eq(month))
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Uses the same DateUtils range as the seven-argument delete, so a list and then a delete with
     * the same arguments affect the same rows.
     */
    @Override
    public List<ReadingRecordEntity> list(long userId, int timeType, int year, int month, int day, int status, int order) {
        Date startDate = DateUtils.getStartDate(timeType, year, month);
        Date endDate = DateUtils.getEndDate(timeType, year, month);
        return list(userId, startDate, endDate);
    }

    /**
     * Null items and items without an id are ignored, since the update is matched by primary key.
     */
    @Override
    public void update(long userId, ReadingRecordEntity item) {
        if (item == null) return;
        if (item.getId() == null) return;

        item.setUserId(userId);
        getDao().update(item);
    }

    @Override
    public void delete(long userId, Date startDate, Date endDate) {
        QueryBuilder<ReadingRecordEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.Time.ge(startDate),
                Properties.Time.le(endDate)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * No id check here. The inserts share one transaction, so a failure on any item leaves none of
     * them stored.
     */
    @Override
    public void insertAll(long userId, List<ReadingRecordEntity> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        for (ReadingRecordEntity item : items) {
            item.setUserId(userId);
        }
        getDao().insertInTx(items);
    }
}
