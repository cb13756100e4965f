/*
 * Gives per-user access to chapter rows through greenDAO, with every read sorted by Time
 * descending. Queries combine the user id with a time type, year, month, custom conditions or an
 * inclusive Time range. The seven-argument list and delete first compute a date range through
 * DateUtils and then call the Date-range overloads. listInPeriod does the same with the inherited
 * period bounds. Single and batch writes stamp the caller's user id onto each entity before
 * passing it to greenDAO; the batch forms run in one transaction.
 */
package app.db.dao;

import app.data.local.entity.ChapterEntity;
import app.data.local.entity.ChapterEntityDao;
import app.data.local.entity.ChapterEntityDao.Properties;
import app.db.dao.DaoSupport.BaseRepository;
import app.db.dao.contract.base.RangeRepository;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ChapterDao extends BaseRepository implements RangeRepository<ChapterEntity> {
    /**
     * Holds the one shared instance; it stays null until the first getInstance call.
     */
    private static ChapterDao instance;

    /**
     * Private constructor; use getInstance.
     */
    private ChapterDao() {}

    /**
     * The lock on the class makes the null check and the construction atomic, so only one instance
     * is ever created.
     */
    public static synchronized ChapterDao getInstance() {
        if (instance == null) {
            instance = new ChapterDao();
        }
        return instance;
    }

    /**
     * Resolved through the inherited session on each use.
     */
    private ChapterEntityDao getDao() {
        return getDaoSession().getChapterEntityDao();
    }

    @Override
    public List<ChapterEntity> list(long userId, int timeType) {
        QueryBuilder<ChapterEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.TimeType.eq(timeType))
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    @Override
    public List<ChapterEntity> list(long userId, int timeType, int year) {
        QueryBuilder<ChapterEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.TimeType.eq(timeType), Properties.Year.eq(year))
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Inclusive on both ends: rows stamped exactly at startDate or endDate are included. Several
     * other methods in this class delegate here.
     */
    @Override
    public List<ChapterEntity> list(long userId, Date startDate, Date endDate) {
        QueryBuilder<ChapterEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.Time.ge(startDate), Properties.Time.le(endDate))
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * The user id filter is always applied, and the caller's conditions are added with AND.
     */
    @Override
    public List<ChapterEntity> list(long userId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<ChapterEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), cond, condMore)
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Deletes by the stored Year and Month columns with a direct SQL delete; entities already
     * loaded stay attached in memory.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month) {
        QueryBuilder<ChapterEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId),
                Properties.TimeType.eq(timeType),
                Properties.Year.eq(year),
                Properties.Month.eq(month))
        );
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * The range comes from DateUtils using timeType, year and month, so the match is on Time
     * rather than on the Year and Month columns.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month, int day, int status, int order) {
        Date startDate = DateUtils.getStartDate(timeType, year, month);
        Date endDate = DateUtils.getEndDate(timeType, year, month);
        delete(userId, startDate, endDate);
    }

    /**
     * Plain insert without any existing-row lookup. Each call adds a row, and the user id is
     * written onto the passed object first.
     */
    @Override
    public void save(long userId, ChapterEntity item) {
        if (item == null) return;
        item.setUserId(userId);
        getDao().insert(item);
    }

    /**
     * Null or empty input does nothing. Otherwise all items are stamped and updated in one
     * transaction, each matched by its primary key.
     */
    @Override
    public void updateAll(long userId, List<ChapterEntity> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        for (ChapterEntity item : items) {
            item.setUserId(userId);
        }
        getDao().updateInTx(items);
    }

    /**
     * Converts the time type and year into inclusive start and end dates through the base class,
     * then reuses the Date-range list.
     */
    @Override
    public List<ChapterEntity> listInPeriod(long userId, int timeType, int year) {
        Date startDate = getStartDate(timeType, year);
        Date endDate = getEndDate(timeType, year);
        return list(userId, startDate, endDate);
    }

    /**
     * Filters on the stored Year and Month columns and sorts newest first.
     */
    @Override
    public List<ChapterEntity> list(long userId, int timeType, int year, int month) {
        QueryBuilder<ChapterEntity> queryBuilder = getDao().queryBuilder();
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
     * Computes the same DateUtils range as the seven-argument delete, so the two operate on the
     * same set of rows.
     */
    @Override
    public List<ChapterEntity> list(long userId, int timeType, int year, int month, int day, int status, int order) {
        Date startDate = DateUtils.getStartDate(timeType, year, month);
        Date endDate = DateUtils.getEndDate(timeType, year, month);
        return list(userId, startDate, endDate);
    }

    /**
     * A null item is ignored. Otherwise the user id is stamped and greenDAO updates the row with
     * the entity's primary key.
     */
    @Override
    public void update(long userId, ChapterEntity item) {
        if (item == null) return;
        item.setUserId(userId);
        getDao().update(item);
    }

    /**
     * Bulk SQL delete over an inclusive Time range for this user only.
     */
    @Override
    public void delete(long userId, Date startDate, Date endDate) {
        QueryBuilder<ChapterEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.Time.ge(startDate), Properties.Time.le(endDate))
        );
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * One transaction wraps all the inserts, so an exception part way through leaves none of the
     * batch stored.
     */
    @Override
    public void insertAll(long userId, List<ChapterEntity> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        for (ChapterEntity item : items) {
            item.setUserId(userId);
        }
        getDao().insertInTx(items);
    }
}
