/*
 * Keeps per-user note rows in greenDAO, at most one per time type, year and month. save first
 * calls find with that key. If a row exists, save copies its id onto the item and routes it
 * through update; otherwise it inserts. The list methods and listInPeriod sort by Time descending,
 * and every query includes the user id.
 */
package app.db.dao;

import app.data.local.entity.NoteEntity;
import app.data.local.entity.NoteEntityDao;
import app.data.local.entity.NoteEntityDao.Properties;
import app.db.dao.DaoSupport.BaseRepository;
import app.db.dao.contract.NoteRepository;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class NoteDao extends BaseRepository implements NoteRepository {
    /**
     * One shared instance, created when it is first requested.
     */
    private static NoteDao instance;

    private NoteDao() {}

    /**
     * The synchronized check keeps the instance unique when the first calls overlap.
     */
    public static synchronized NoteDao getInstance() {
        if (instance == null) {
            instance = new NoteDao();
        }
        return instance;
    }

    private NoteEntityDao getDao() {
        return getDaoSession().getNoteEntityDao();
    }

    @Override
    public List<NoteEntity> list(long userId, int timeType) {
        QueryBuilder<NoteEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    @Override
    public List<NoteEntity> list(long userId, int timeType, int year) {
        QueryBuilder<NoteEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * The caller's conditions are ANDed onto the user id filter, so results never include other
     * users' rows.
     */
    @Override
    public List<NoteEntity> list(long userId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<NoteEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), cond, condMore));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Bulk SQL delete on the Year and Month columns; entities already loaded stay attached in
     * memory.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month) {
        QueryBuilder<NoteEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year), Properties.Month.eq(month)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Upsert keyed on time type, year and month. Example: if a note for that month already exists
     * with id 5, the item takes id 5 and that row is rewritten.
     */
    @Override
    public void save(long userId, NoteEntity item) {
        if (item == null) return;
        // search existing
        NoteEntity existingItem = find(userId, item.getTimeType(), item.getYear(), item.getMonth());
        if (existingItem == null) {
            item.setUserId(userId);
            getDao().insert(item);
        } else {
            // The copied id lets update get past its null-id guard and write the existing row.
            item.setId(existingItem.getId());
            update(userId, item);
        }
    }

    /**
     * Runs an inclusive Time-range query between the inherited period bounds.
     */
    @Override
    public List<NoteEntity> listInPeriod(long userId, int timeType, int year) {
        Date startDate = getStartDate(timeType, year);
        Date endDate = getEndDate(timeType, year);

        QueryBuilder<NoteEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                Properties.UserId.eq(userId),  Properties.Time.ge(startDate), Properties.Time.le(endDate))
        );
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Silently skips null items and items with no id to match on.
     */
    @Override
    public void update(long userId, NoteEntity item) {
        if (item == null || item.getId() == null) {
            return;
        }
        item.setUserId(userId);
        getDao().update(item);
    }

    @Override
    public NoteEntity find(long userId, int timeType, int year, int month) {
        QueryBuilder<NoteEntity> queryBuilder = getDao().queryBuilder();

        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId),
                Properties.TimeType.eq(timeType),
                Properties.Year.eq(year),
                Properties.Month.eq(month))
        );
        // Null when nothing matches. If several rows share the key, unique() throws, and save then
        // fails too.
        return queryBuilder.unique();
    }
}
