/*
 * Gives per-user access to tag rows through greenDAO. Every list is sorted newest Time first, and
 * every query is filtered by user id. Rows are chosen by stored time type, year and month, by
 * custom conditions, or by an inclusive Time range, which the seven-argument methods build through
 * DateUtils and listInPeriod builds from the inherited period helpers. Writes stamp the user id
 * onto each entity, and batch writes run in one transaction. A batch update is abandoned entirely
 * if any item lacks an id.
 */
package app.db.dao;

import app.data.local.entity.TagEntity;
import app.data.local.entity.TagEntityDao;
import app.data.local.entity.TagEntityDao.Properties;
import app.db.dao.DaoSupport.BaseRepository;
import app.db.dao.contract.TagRepository;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class TagDao extends BaseRepository implements TagRepository {
    /**
     * Lazily created instance shared by all callers.
     */
    private static TagDao instance;

    /**
     * Private, so that instances come only from getInstance.
     */
    private TagDao() {}

    /**
     * Synchronized so that racing first calls still produce a single instance.
     */
    public static synchronized TagDao getInstance() {
        if (instance == null) {
            instance = new TagDao();
        }
        return instance;
    }

    /**
     * Looked up from the inherited session on each call.
     */
    private TagEntityDao getDao() {
        return getDaoSession().getTagEntityDao();
    }

    @Override
    public List<TagEntity> list(long userId, int timeType) {
        QueryBuilder<TagEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    @Override
    public List<TagEntity> list(long userId, int timeType, int year) {
        QueryBuilder<TagEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Inclusive on both bounds. listInPeriod and the seven-argument list delegate here.
     */
    @Override
    public List<TagEntity> list(long userId, Date startDate, Date endDate) {
        QueryBuilder<TagEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.Time.ge(startDate),
                Properties.Time.le(endDate)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * The user id condition always applies, and the caller's conditions are added with AND.
     */
    @Override
    public List<TagEntity> list(long userId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<TagEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), cond, condMore));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Matches the Year and Month columns with an SQL delete; entities already loaded stay in the
     * identity scope.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month) {
        QueryBuilder<TagEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year), Properties.Month.eq(month)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Chooses rows by Time within the DateUtils range for timeType, year and month, not by the
     * Year and Month columns.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month, int day, int status, int order) {
        Date startDate = DateUtils.getStartDate(timeType, year, month);
        Date endDate = DateUtils.getEndDate(timeType, year, month);
        delete(userId, startDate, endDate);
    }

    /**
     * Inserts unconditionally after writing the user id onto the caller's object; there is no
     * duplicate check.
     */
    @Override
    public void save(long userId, TagEntity item) {
        if (item == null) return;  
        
        item.setUserId(userId);
        getDao().insert(item);
    }

    /**
     * Writes only if every item carries an id; otherwise nothing is sent to the database.
     */
    @Override
    public void updateAll(long userId, List<TagEntity> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        boolean isValid = true;
        // Example: if the list holds items with ids 1 and null, the first item is stamped, the
        // loop stops at the second, and updateInTx is skipped. The first item's user id has still
        // changed in memory.
        for (TagEntity item : items) {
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

    @Override
    public List<TagEntity> listInPeriod(long userId, int timeType, int year) {
        Date startDate = getStartDate(timeType, year);
        Date endDate = getEndDate(timeType, year);
        return list(userId, startDate, endDate);
    }

    @Override
    public List<TagEntity> list(long userId, int timeType, int year, int month) {
        QueryBuilder<TagEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.TimeType.eq(timeType), Properties.Year.eq(year),
                Properties.Month.eq(month)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Shares the DateUtils range with the seven-argument delete, so the same arguments reach the
     * same rows.
     */
    @Override
    public List<TagEntity> list(long userId, int timeType, int year, int month, int day, int status, int order) {
        Date startDate = DateUtils.getStartDate(timeType, year, month);
        Date endDate = DateUtils.getEndDate(timeType, year, month);
        return list(userId, startDate, endDate);
    }

    /**
     * A null item or a missing id leads to a silent return; otherwise the row is updated by
     * primary key.
     */
    @Override
    public void update(long userId, TagEntity item) {
        if (item == null) return;

        if (item.getId() == null) return;

        item.setUserId(userId);
        getDao().update(item);
    }

    @Override
    public void delete(long userId, Date startDate, Date endDate) {
        QueryBuilder<TagEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.Time.ge(startDate),
                Properties.Time.le(endDate)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Ids are not checked before inserting; the batch runs in one transaction, so any failure
     * rolls back all of it.
     */
    @Override
    public void insertAll(long userId, List<TagEntity> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        for (TagEntity item : items) {
            item.setUserId(userId);
        }
        getDao().insertInTx(items);
    }
}
