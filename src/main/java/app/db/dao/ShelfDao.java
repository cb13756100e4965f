/*
 * Keeps per-user shelf rows in greenDAO, at most one per time type, year and month. save looks up
 * that key with find. If a row exists, save copies its id onto the item and updates through
 * update; otherwise it inserts. All reads, find included, sort by Time descending, and all queries
 * are ANDed with the user id.
 */
package app.db.dao;

import app.data.local.entity.ShelfEntity;
import app.data.local.entity.ShelfEntityDao;
import app.data.local.entity.ShelfEntityDao.Properties;
import app.db.dao.DaoSupport.BaseRepository;
import app.db.dao.contract.base.KeyedRepository;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ShelfDao extends BaseRepository implements KeyedRepository<ShelfEntity> {
    /**
     * Single shared instance, set on first use.
     */
    private static ShelfDao instance;

    private ShelfDao() {}

    /**
     * Synchronized lazy creation, so only one instance is made.
     */
    public static synchronized ShelfDao getInstance() {
        if (instance == null) {
            instance = new ShelfDao();
        }
        return instance;
    }

    private ShelfEntityDao getDao() {
        return getDaoSession().getShelfEntityDao();
    }

    @Override
    public List<ShelfEntity> list(long userId, int timeType) {
        QueryBuilder<ShelfEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    @Override
    public List<ShelfEntity> list(long userId, int timeType, int year) {
        QueryBuilder<ShelfEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Custom conditions are combined with the user id filter using AND.
     */
    @Override
    public List<ShelfEntity> list(long userId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<ShelfEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), cond, condMore));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * SQL delete by Year and Month for the user; entities already loaded are not detached.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month) {
        QueryBuilder<ShelfEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year), Properties.Month.eq(month)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Upsert on time type, year and month. Example: if a shelf row with id 11 already holds that
     * key, the item receives id 11 and replaces it.
     */
    @Override
    public void save(long userId, ShelfEntity item) {
        if (item == null) return;
        // search existing
        ShelfEntity existingItem = find(userId, item.getTimeType(), item.getYear(), item.getMonth());
        if (existingItem == null) {
            item.setUserId(userId);
            getDao().insert(item);
        } else {
            // Copying the id prevents update from skipping the item at its null-id guard.
            item.setId(existingItem.getId());
            update(userId, item);
        }
    }

    /**
     * Inclusive Time-range query between the inherited period bounds.
     */
    @Override
    public List<ShelfEntity> listInPeriod(long userId, int timeType, int year) {
        Date startDate = getStartDate(timeType, year);
        Date endDate = getEndDate(timeType, year);

        QueryBuilder<ShelfEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.Time.ge(startDate),
                Properties.Time.le(endDate)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Returns silently for a null item or a missing primary key.
     */
    @Override
    public void update(long userId, ShelfEntity item) {
        if (item == null) return;
        if (item.getId() == null) return;

        item.setUserId(userId);
        getDao().update(item);
    }

    @Override
    public ShelfEntity find(long userId, int timeType, int year, int month) {
        QueryBuilder<ShelfEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year), Properties.Month.eq(month)));
        // The ordering does not choose among several matches; unique() throws in that case and
        // returns null when nothing matches.
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.unique();
    }
}
