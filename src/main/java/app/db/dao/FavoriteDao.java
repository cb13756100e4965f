/*
 * Stores per-user favorite rows through greenDAO and keeps one row per time type, year and month.
 * save looks the item up with find. If a row exists, save copies its id onto the item and passes
 * it to update; otherwise it inserts. Each read, including find, sorts by Time descending, and
 * each query is ANDed with the user id.
 */
package app.db.dao;

import app.data.local.entity.FavoriteEntity;
import app.data.local.entity.FavoriteEntityDao;
import app.data.local.entity.FavoriteEntityDao.Properties;
import app.db.dao.DaoSupport.BaseRepository;
import app.db.dao.contract.base.KeyedRepository;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class FavoriteDao extends BaseRepository implements KeyedRepository<FavoriteEntity> {
    /**
     * Lazily created shared instance.
     */
    private static FavoriteDao instance;

    private FavoriteDao() {}

    /**
     * The synchronized lazy check keeps the instance unique when first calls race.
     */
    public static synchronized FavoriteDao getInstance() {
        if (instance == null) {
            instance = new FavoriteDao();
        }
        return instance;
    }

    private FavoriteEntityDao getDao() {
        return getDaoSession().getFavoriteEntityDao();
    }

    @Override
    public List<FavoriteEntity> list(long userId, int timeType) {
        QueryBuilder<FavoriteEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.TimeType.eq(timeType))
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    @Override
    public List<FavoriteEntity> list(long userId, int timeType, int year) {
        QueryBuilder<FavoriteEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.TimeType.eq(timeType), Properties.Year.eq(year))
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * The user id is always the first AND term, so custom conditions stay inside that user's rows.
     */
    @Override
    public List<FavoriteEntity> list(long userId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<FavoriteEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), cond, condMore)
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * SQL delete of that user's rows for the month; entities already loaded stay attached in
     * memory.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month) {
        QueryBuilder<FavoriteEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId),
                Properties.TimeType.eq(timeType),
                Properties.Year.eq(year),
                Properties.Month.eq(month))
        );
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Upsert on the time type, year and month. Example: when a stored favorite for that month has
     * id 3, the item is given id 3 and overwrites that row rather than adding another.
     */
    @Override
    public void save(long userId, FavoriteEntity item) {
        if (item == null) return;
        // search existing
        FavoriteEntity existingItem = find(userId, item.getTimeType(), item.getYear(), item.getMonth());
        if (existingItem == null) {
            item.setUserId(userId);
            getDao().insert(item);
        } else {
            // Without this copied id, update would see a null id and return without writing.
            item.setId(existingItem.getId());
            update(userId, item);
        }
    }

    /**
     * Runs its own inclusive Time-range query over the inherited period bounds.
     */
    @Override
    public List<FavoriteEntity> listInPeriod(long userId, int timeType, int year) {
        Date startDate = getStartDate(timeType, year);
        Date endDate = getEndDate(timeType, year);
        QueryBuilder<FavoriteEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.Time.ge(startDate), Properties.Time.le(endDate))
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Both guards return silently: null items, and items without a primary key to match on.
     */
    @Override
    public void update(long userId, FavoriteEntity item) {
        if (item == null) return;
        if (item.getId() == null) return;

        item.setUserId(userId);
        getDao().update(item);
    }

    @Override
    public FavoriteEntity find(long userId, int timeType, int year, int month) {
        QueryBuilder<FavoriteEntity> queryBuilder = getDao().queryBuilder();

        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.TimeType.eq(timeType), Properties.Year.eq(year),
                Properties.Month.eq(month))
        );
        // The ordering does not pick one row when several match; unique() throws in that case and
        // returns null when none match.
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.unique();
    }
}
