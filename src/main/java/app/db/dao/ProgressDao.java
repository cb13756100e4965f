/*
 * Manages per-user progress rows through greenDAO, with one row per time type, year and month.
 * save uses find to decide between an insert and an update of the found row; in the update case it
 * first copies that row's id onto the item. Every read, find included, orders by Time descending,
 * and every query is ANDed with the user id.
 */
package app.db.dao;

import app.data.local.entity.ProgressEntity;
import app.data.local.entity.ProgressEntityDao;
import app.data.local.entity.ProgressEntityDao.Properties;
import app.db.dao.DaoSupport.BaseRepository;
import app.db.dao.contract.ProgressRepository;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ProgressDao extends BaseRepository implements ProgressRepository {
    /**
     * Lazily initialised singleton shared by all callers.
     */
    private static ProgressDao instance;

    private ProgressDao() {}

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ProgressDao getInstance() {
        if (instance == null) {
            instance = new ProgressDao();
        }
        return instance;
    }

    private ProgressEntityDao getDao() {
        return getDaoSession().getProgressEntityDao();
    }

    @Override
    public List<ProgressEntity> list(long userId, int timeType) {
        QueryBuilder<ProgressEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.TimeType.eq(timeType))
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    @Override
    public List<ProgressEntity> list(long userId, int timeType, int year) {
        QueryBuilder<ProgressEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.TimeType.eq(timeType), Properties.Year.eq(year))
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * The user id filter always applies, and custom conditions can only narrow the result further.
     */
    @Override
    public List<ProgressEntity> list(long userId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<ProgressEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), cond, condMore
        ));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * SQL delete on the stored Year and Month columns; entities already loaded stay attached in
     * memory.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month) {
        QueryBuilder<ProgressEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId),
                Properties.TimeType.eq(timeType),
                Properties.Year.eq(year),
                Properties.Month.eq(month)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Upsert on time type, year and month. Example: if a progress row with id 9 matches the key,
     * the item gets id 9 and replaces that row's values.
     */
    @Override
    public void save(long userId, ProgressEntity item) {
        if (item == null) return;
        // search existing
        ProgressEntity existingItem = find(userId, item.getTimeType(), item.getYear(), item.getMonth());
        if (existingItem == null) {
            item.setUserId(userId);
            getDao().insert(item);
        } else {
            // Without this id copy, update would return at its null-id check and nothing would be
            // saved.
            item.setId(existingItem.getId());
            update(userId, item);
        }
    }

    /**
     * Both bounds come from the inherited period helpers and are inclusive.
     */
    @Override
    public List<ProgressEntity> listInPeriod(long userId, int timeType, int year) {
        Date startDate = getStartDate(timeType, year);
        Date endDate = getEndDate(timeType, year);

        QueryBuilder<ProgressEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId), Properties.Time.ge(startDate), Properties.Time.le(endDate))
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * A null item or a null id makes this a no-op, because the row is matched by primary key.
     */
    @Override
    public void update(long userId, ProgressEntity item) {
        if (item == null) return;
        if (item.getId() == null) return;

        item.setUserId(userId);
        getDao().update(item);
    }

    @Override
    public ProgressEntity find(long userId, int timeType, int year, int month) {
        QueryBuilder<ProgressEntity> queryBuilder = getDao().queryBuilder();

        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId),
                Properties.TimeType.eq(timeType),
                Properties.Year.eq(year),
                Properties.Month.eq(month))
        );
        // Sorting has no effect on which row is chosen: unique() throws if more than one row
        // matches and returns null if none does.
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.unique();
    }
}
