/*
 * Serves per-user download rows through greenDAO. Every list result is sorted by Time descending,
 * and every query includes the user id. Reads and deletes select rows either by the stored time
 * type, year and month columns or by an inclusive Time range. The seven-argument forms and
 * listInPeriod compute that range first and then call the Date-range overloads. Single writes and
 * the transactional batch writes stamp the caller's user id onto each entity before handing it to
 * greenDAO.
 */
package app.db.dao;

import app.data.local.entity.DownloadEntity;
import app.data.local.entity.DownloadEntityDao;
import app.data.local.entity.DownloadEntityDao.Properties;
import app.db.dao.DaoSupport.BaseRepository;
import app.db.dao.contract.DownloadRepository;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DownloadDao extends BaseRepository implements DownloadRepository {
    /**
     * Single shared instance, filled in on first use by getInstance.
     */
    private static DownloadDao instance;

    /**
     * Private, so construction goes through getInstance.
     */
    private DownloadDao() {}

    /**
     * Synchronized to keep the lazy creation to one instance under concurrent first calls.
     */
    public static synchronized DownloadDao getInstance() {
        if (instance == null) {
            instance = new DownloadDao();
        }
        return instance;
    }

    /**
     * Resolved from the inherited session on each call rather than stored.
     */
    private DownloadEntityDao getDao() {
        return getDaoSession().getDownloadEntityDao();
    }

    @Override
    public List<DownloadEntity> list(long userId, int timeType) {
        QueryBuilder<DownloadEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    @Override
    public List<DownloadEntity> list(long userId, int timeType, int year) {
        QueryBuilder<DownloadEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Both ends are inclusive. listInPeriod and the seven-argument list delegate here.
     */
    @Override
    public List<DownloadEntity> list(long userId, Date startDate, Date endDate) {
        QueryBuilder<DownloadEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.Time.ge(startDate),
                Properties.Time.le(endDate)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Caller conditions are ANDed after the user id filter; the signature forces at least one.
     */
    @Override
    public List<DownloadEntity> list(long userId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<DownloadEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), cond, condMore));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Matches the stored Year and Month columns. The SQL delete leaves entities that were already
     * loaded in greenDAO's identity scope.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month) {
        QueryBuilder<DownloadEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year), Properties.Month.eq(month)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * The date range comes from DateUtils using timeType, year and month, so rows are chosen by
     * their Time value instead of by the Year and Month columns.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month, int day, int status, int order) {
        Date startDate = DateUtils.getStartDate(timeType, year, month);
        Date endDate = DateUtils.getEndDate(timeType, year, month);
        delete(userId, startDate, endDate);
    }

    /**
     * Inserts without looking for an existing row, so repeated saves add repeated rows. It also
     * changes the passed object's user id.
     */
    @Override
    public void save(long userId, DownloadEntity item) {
        if (item == null) return;  
        
        item.setUserId(userId);
        getDao().insert(item);
    }

    /**
     * Null or empty lists return at once. Otherwise each item gets the user id and all of them are
     * updated by primary key inside one transaction.
     */
    @Override
    public void updateAll(long userId, List<DownloadEntity> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        for (DownloadEntity item : items) {
            item.setUserId(userId);
        }
        getDao().updateInTx(items);
    }

    /**
     * Start and end come from the inherited period helpers, and the inclusive Date-range list then
     * does the query.
     */
    @Override
    public List<DownloadEntity> listInPeriod(long userId, int timeType, int year) {
        Date startDate = getStartDate(timeType, year);
        Date endDate = getEndDate(timeType, year);
        return list(userId, startDate, endDate);
    }

    @Override
    public List<DownloadEntity> list(long userId, int timeType, int year, int month) {
        QueryBuilder<DownloadEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year), Properties.Month.eq(month)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Shares its DateUtils range with the seven-argument delete, so both touch the same rows for
     * the same arguments.
     */
    @Override
    public List<DownloadEntity> list(long userId, int timeType, int year, int month, int day, int status, int order) {
        Date startDate = DateUtils.getStartDate(timeType, year, month);
        Date endDate = DateUtils.getEndDate(timeType, year, month);
        return list(userId, startDate, endDate);
    }

    /**
     * Null items are ignored; the update matches the row by the entity's primary key after the
     * user id is stamped.
     */
    @Override
    public void update(long userId, DownloadEntity item) {
        if (item == null) return;

        item.setUserId(userId);
        getDao().update(item);
    }

    @Override
    public void delete(long userId, Date startDate, Date endDate) {
        QueryBuilder<DownloadEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.Time.ge(startDate),
                Properties.Time.le(endDate)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * The inserts run in one transaction, so an error on any item rolls back the whole batch.
     */
    @Override
    public void insertAll(long userId, List<DownloadEntity> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        for (DownloadEntity item : items) {
            item.setUserId(userId);
        }
        getDao().insertInTx(items);
    }
}
