/*
 * Provides per-user highlight storage over greenDAO. Every list is sorted newest Time first, and
 * every query is filtered by user id. Reads and deletes select rows by stored time type, year and
 * month, by custom conditions, or by an inclusive Time range; the seven-argument methods derive
 * that range through DateUtils. Single and batch writes stamp the user id onto each entity. The
 * update paths refuse entities without an id, and for a batch one missing id blocks the whole
 * update.
 */
package app.db.dao;

import app.data.local.entity.HighlightEntity;
import app.data.local.entity.HighlightEntityDao;
import app.data.local.entity.HighlightEntityDao.Properties;
import app.db.dao.DaoSupport.BaseRepository;
import app.db.dao.contract.HighlightRepository;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HighlightDao extends BaseRepository implements HighlightRepository {
    /**
     * Shared singleton, null until the first getInstance call.
     */
    private static HighlightDao instance;

    /**
     * Construction is restricted to getInstance.
     */
    private HighlightDao() {}

    /**
     * Synchronized so that lazy creation yields a single instance across threads.
     */
    public static synchronized HighlightDao getInstance() {
        if (instance == null) {
            instance = new HighlightDao();
        }
        return instance;
    }

    /**
     * Obtained through the inherited session on every call.
     */
    private HighlightEntityDao getDao() {
        return getDaoSession().getHighlightEntityDao();
    }

    @Override
    public List<HighlightEntity> list(long userId, int timeType) {
        QueryBuilder<HighlightEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    @Override
    public List<HighlightEntity> list(long userId, int timeType, int year) {
        QueryBuilder<HighlightEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Both bounds are inclusive. The seven-argument list delegates here.
     */
    @Override
    public List<HighlightEntity> list(long userId, Date startDate, Date endDate) {
        QueryBuilder<HighlightEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.Time.ge(startDate),
                Properties.Time.le(endDate)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * The user id filter is always ANDed with the caller's conditions.
     */
    @Override
    public List<HighlightEntity> list(long userId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<HighlightEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), cond, condMore));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Deletes by the stored Year and Month columns using SQL; entities already loaded stay
     * attached in greenDAO's identity scope.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month) {
        QueryBuilder<HighlightEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year), Properties.Month.eq(month)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Rows are chosen by Time within the DateUtils range for timeType, year and month, not by the
     * Year and Month columns.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month, int day, int status, int order) {
        Date startDate = DateUtils.getStartDate(timeType, year, month);
        Date endDate = DateUtils.getEndDate(timeType, year, month);
        delete(userId, startDate, endDate);
    }

    /**
     * Always inserts, with no existing-row lookup, after writing the user id onto the passed
     * object.
     */
    @Override
    public void save(long userId, HighlightEntity item) {
        if (item == null) return;  
        
        item.setUserId(userId);
        getDao().insert(item);
    }

    /**
     * All or nothing: every item must have an id before anything is written, and the update then
     * runs in one transaction.
     */
    @Override
    public void updateAll(long userId, List<HighlightEntity> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        boolean isValid = true;
        // Example: with three items whose second has a null id, the first item gets the user id,
        // the loop stops at the second, and updateInTx never runs. Nothing is written, although
        // the first item's in-memory user id has already changed.
        for (HighlightEntity item : items) {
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
     * Builds an inclusive Time-range query from the inherited period bounds, newest first.
     */
    @Override
    public List<HighlightEntity> listInPeriod(long userId, int timeType, int year) {
        Date startDate = getStartDate(timeType, year);
        Date endDate = getEndDate(timeType, year);
        QueryBuilder<HighlightEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.Time.ge(startDate), Properties.Time.le(endDate))
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    @Override
    public List<HighlightEntity> list(long userId, int timeType, int year, int month) {
        QueryBuilder<HighlightEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year), Properties.Month.eq(month)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Uses the same DateUtils range as the seven-argument delete, so both cover the same rows.
     */
    @Override
    public List<HighlightEntity> list(long userId, int timeType, int year, int month, int day, int status, int order) {
        Date startDate = DateUtils.getStartDate(timeType, year, month);
        Date endDate = DateUtils.getEndDate(timeType, year, month);
        return list(userId, startDate, endDate);
    }

    /**
     * Returns quietly for a null item or a missing id, since greenDAO updates by primary key.
     */
    @Override
    public void update(long userId, HighlightEntity item) {
        if (item == null) return;

        if (item.getId() == null) return;

        item.setUserId(userId);
        getDao().update(item);
    }

    @Override
    public void delete(long userId, Date startDate, Date endDate) {
        QueryBuilder<HighlightEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.Time.ge(startDate),
                Properties.Time.le(endDate)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Unlike updateAll, ids are not checked here; all inserts run in one transaction, so a failure
     * rolls back the batch.
     */
    @Override
    public void insertAll(long userId, List<HighlightEntity> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        for (HighlightEntity item : items) {
            item.setUserId(userId);
        }
        getDao().insertInTx(items);
    }
}
