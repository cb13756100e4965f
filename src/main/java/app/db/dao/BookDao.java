/*
 * Reads and writes book rows through greenDAO, with every query, delete and write tied to one user
 * id. A single lazily created instance fetches the generated entity DAO from the inherited session
 * on each call. Reads filter on time type, year, month or an inclusive Time range and always
 * return newest Time first. The seven-argument methods and listInPeriod turn period arguments into
 * dates and reuse the Date-range list and delete. Writes stamp the user id onto each entity before
 * handing it to greenDAO, and the batch writes run inside one transaction.
 */
package app.db.dao;

import app.data.local.entity.BookEntity;
import app.data.local.entity.BookEntityDao;
import app.data.local.entity.BookEntityDao.Properties;
import app.db.dao.DaoSupport.BaseRepository;
import app.db.dao.contract.base.RangeRepository;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class BookDao extends BaseRepository implements RangeRepository<BookEntity> {
    /**
     * Set once by getInstance and then shared by every caller for the life of the process.
     */
    private static BookDao instance;

    /**
     * Private so that instances come only from getInstance.
     */
    private BookDao() {}

    /**
     * Synchronized so that two threads racing on the first call cannot each build an instance;
     * later calls return the stored one.
     */
    public static synchronized BookDao getInstance() {
        if (instance == null) {
            instance = new BookDao();
        }
        return instance;
    }

    /**
     * Fetched from the session on each call rather than kept in a field, so it always follows
     * whatever session the base class currently returns.
     */
    private BookEntityDao getDao() {
        return getDaoSession().getBookEntityDao();
    }

    @Override
    public List<BookEntity> list(long userId, int timeType) {
        QueryBuilder<BookEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    @Override
    public List<BookEntity> list(long userId, int timeType, int year) {
        QueryBuilder<BookEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Both bounds are inclusive through ge and le, so a row whose Time equals startDate or endDate
     * is returned. listInPeriod and the seven-argument list both end up here.
     */
    @Override
    public List<BookEntity> list(long userId, Date startDate, Date endDate) {
        QueryBuilder<BookEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.Time.ge(startDate),
                Properties.Time.le(endDate)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * The user id condition always comes first in the AND, so the caller's conditions can only
     * narrow results within that user. The signature requires at least one extra condition.
     */
    @Override
    public List<BookEntity> list(long userId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<BookEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), cond, condMore));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Matches the stored Year and Month columns, not Time. The SQL delete leaves entities that
     * were already loaded attached in greenDAO's identity scope.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month) {
        QueryBuilder<BookEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year), Properties.Month.eq(month)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Start and end come from DateUtils using timeType, year and month, and the deletion is then
     * done by Time range. It can therefore hit different rows than the four-argument delete, which
     * matches on the Year and Month columns.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month, int day, int status, int order) {
        Date startDate = DateUtils.getStartDate(timeType, year, month);
        Date endDate = DateUtils.getEndDate(timeType, year, month);
        delete(userId, startDate, endDate);
    }

    /**
     * Always inserts. There is no lookup for an existing record, so saving two fresh entities with
     * the same period stores two rows.
     */
    @Override
    public void save(long userId, BookEntity item) {
        if (item == null) return;  
        
        // Writes the user id onto the caller's object, so the passed entity changes as a side
        // effect.
        item.setUserId(userId);
        getDao().insert(item);
    }

    /**
     * A null or empty list is a no-op. Otherwise every entity is stamped with the user id and all
     * updates, matched by primary key, run in one transaction.
     */
    @Override
    public void updateAll(long userId, List<BookEntity> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        for (BookEntity item : items) {
            item.setUserId(userId);
        }
        getDao().updateInTx(items);
    }

    /**
     * Period bounds come from the inherited getStartDate and getEndDate for this time type and
     * year. The inclusive Date-range list then runs the query.
     */
    @Override
    public List<BookEntity> listInPeriod(long userId, int timeType, int year) {
        Date startDate = getStartDate(timeType, year);
        Date endDate = getEndDate(timeType, year);
        return list(userId, startDate, endDate);
    }

    @Override
    public List<BookEntity> list(long userId, int timeType, int year, int month) {
        QueryBuilder<BookEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year), Properties.Month.eq(month)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Uses the same DateUtils range as the seven-argument delete, so listing and then deleting
     * with the same arguments covers the same rows.
     */
    @Override
    public List<BookEntity> list(long userId, int timeType, int year, int month, int day, int status, int order) {
        Date startDate = DateUtils.getStartDate(timeType, year, month);
        Date endDate = DateUtils.getEndDate(timeType, year, month);
        return list(userId, startDate, endDate);
    }

    /**
     * Returns quietly for a null item. Otherwise it stamps the user id and updates the row that
     * matches the entity's primary key.
     */
    @Override
    public void update(long userId, BookEntity item) {
        if (item == null) return;

        item.setUserId(userId);
        getDao().update(item);
    }

    @Override
    public void delete(long userId, Date startDate, Date endDate) {
        QueryBuilder<BookEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.Time.ge(startDate),
                Properties.Time.le(endDate)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Because the whole batch runs in one transaction, a failure on any item rolls back the
     * inserts of the others.
     */
    @Override
    public void insertAll(long userId, List<BookEntity> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        for (BookEntity item : items) {
            item.setUserId(userId);
        }
        getDao().insertInTx(items);
    }
}
