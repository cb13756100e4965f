/*
 * Stores per-user search history rows in greenDAO, keeping one row per time type, year and month.
 * save calls find and either inserts the item or gives it the found row's id and calls update.
 * Every query includes the user id, and no query in this class applies an ordering, so lists come
 * back in the order the database returns them.
 */
package app.db.dao;

import app.data.local.entity.SearchHistoryEntity;
import app.data.local.entity.SearchHistoryEntityDao;
import app.data.local.entity.SearchHistoryEntityDao.Properties;
import app.db.dao.DaoSupport.BaseRepository;
import app.db.dao.contract.SearchHistoryRepository;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class SearchHistoryDao extends BaseRepository implements SearchHistoryRepository {
    /**
     * Lazily created singleton shared by all callers.
     */
    private static SearchHistoryDao instance;

    private SearchHistoryDao() {}

    /**
     * Synchronized so that only one instance is ever constructed.
     */
    public static synchronized SearchHistoryDao getInstance() {
        if (instance == null) {
            instance = new SearchHistoryDao();
        }
        return instance;
    }

    private SearchHistoryEntityDao getDao() {
        return getDaoSession().getSearchHistoryEntityDao();
    }

    @Override
    public List<SearchHistoryEntity> list(long userId, int timeType) {
        QueryBuilder<SearchHistoryEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType)));
        return queryBuilder.list();
    }

    @Override
    public List<SearchHistoryEntity> list(long userId, int timeType, int year) {
        QueryBuilder<SearchHistoryEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year)));
        return queryBuilder.list();
    }

    /**
     * The user id is ANDed with the caller's conditions; the results are unsorted.
     */
    @Override
    public List<SearchHistoryEntity> list(long userId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<SearchHistoryEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), cond, condMore));
        return queryBuilder.list();
    }

    /**
     * SQL delete of the month's rows for the user; entities already loaded stay attached in
     * memory.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month) {
        QueryBuilder<SearchHistoryEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year), Properties.Month.eq(month)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Upsert keyed on time type, year and month. Example: a stored row with id 2 for that month
     * gives the item id 2, and that row is overwritten.
     */
    @Override
    public void save(long userId, SearchHistoryEntity item) {
        if (item == null) return;
        // search existing
        SearchHistoryEntity existingItem = find(userId, item.getTimeType(), item.getYear(), item.getMonth());
        if (existingItem == null) {
            item.setUserId(userId);
            getDao().insert(item);
        } else {
            // The copied id is what lets update pass its null-id check.
            item.setId(existingItem.getId());
            update(userId, item);
        }
    }

    /**
     * Inclusive Time range from the inherited period bounds, unsorted.
     */
    @Override
    public List<SearchHistoryEntity> listInPeriod(long userId, int timeType, int year) {
        Date startDate = getStartDate(timeType, year);
        Date endDate = getEndDate(timeType, year);

        QueryBuilder<SearchHistoryEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.Time.ge(startDate),
                Properties.Time.le(endDate)));
        return queryBuilder.list();
    }

    /**
     * Both null checks return silently, since greenDAO needs the primary key to find the row.
     */
    @Override
    public void update(long userId, SearchHistoryEntity item) {
        if (item == null) return;
        if (item.getId() == null) return;

        item.setUserId(userId);
        getDao().update(item);
    }

    @Override
    public SearchHistoryEntity find(long userId, int timeType, int year, int month) {
        QueryBuilder<SearchHistoryEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year), Properties.Month.eq(month)));
        // Returns null for no match and throws on several matches, which also makes save fail.
        return queryBuilder.unique();
    }
}
