/*
 * Stores and reads CachedPage rows, each scoped to an owner key, through the PageDao from the
 * session that BaseRepository supplies. Every query starts from a fresh QueryBuilder and always
 * adds an ownerId match, so callers see only one owner's rows. save calls findByIdentifiers first
 * and then either inserts or hands off to update, depending on whether a row with the same owner,
 * date, index and key already exists. The list methods return newest first by dateProperty, except
 * listByUserKey and query, which add no ordering.
 */
package app.cache.dao;

import java.util.Date;
import java.util.List;

import app.cache.CachedPage;
import app.cache.PageDao;
import app.db.dao.BaseRepository;
import app.db.dao.api.repository.Repository;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class CachedPageRepository extends BaseRepository implements Repository<CachedPage> {

    private static CachedPageRepository instance;

    private CachedPageRepository() {
    }

    /**
     * The single instance is created on the first call and returned on every later call.
     */
    public static CachedPageRepository getInstance() {
        if (instance == null) {
            instance = new CachedPageRepository();
        }
        return instance;
    }

    private PageDao getPageDao() {
        return getSession().getPageDao();
    }

    @Override
    public void save(long ownerKey, CachedPage value) {
        if (value == null) {
            return;
        }

        // Date, index and key together with the owner identify a row, so a second save with the
        // same four values overwrites that row instead of adding another.
        CachedPage searchResult = findByIdentifiers(ownerKey, value.getDate(), value.getIndex(), value.getKey());
        if (searchResult == null) {
            value.setOwnerId(ownerKey);
            getPageDao().insert(value);
        } else {
            // Copying the stored id onto the incoming object makes the DAO update target the
            // existing row.
            value.setId(searchResult.getId());
            update(ownerKey, value);
        }
    }

    @Override
    public void update(long ownerKey, CachedPage value) {
        if (value == null) {
            return;
        }

        // The owner key is stamped here as well, so a direct update call cannot leave a row under
        // a different owner.
        value.setOwnerId(ownerKey);
        getPageDao().update(value);
    }

    @Override
    public void deleteByIdentifiers(long ownerKey, int date, int index, int key) {

        QueryBuilder<CachedPage> qb = getPageDao().queryBuilder();

        qb.where(qb.and(
                PageDao.Properties.ownerId.eq(ownerKey),
                PageDao.Properties.date.eq(date),
                PageDao.Properties.index.eq(index),
                PageDao.Properties.key.eq(key)));

        // Rows go straight from the database, while page objects already loaded into the session's
        // identity scope are left in place.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public List<CachedPage> listByDate(long ownerKey, int date) {
        QueryBuilder<CachedPage> qb = getPageDao().queryBuilder();

        qb.where(qb.and(
                PageDao.Properties.ownerId.eq(ownerKey),
                PageDao.Properties.date.eq(date)));
        qb.orderDesc(PageDao.Properties.dateProperty);

        return qb.list();
    }

    @Override
    public List<CachedPage> listByDateAndIndex(long ownerKey, int date, int index) {
        QueryBuilder<CachedPage> qb = getPageDao().queryBuilder();

        qb.where(qb.and(
                PageDao.Properties.ownerId.eq(ownerKey),
                PageDao.Properties.date.eq(date),
                PageDao.Properties.index.eq(index)));
        qb.orderDesc(PageDao.Properties.dateProperty);

        return qb.list();
    }

    @Override
    public List<CachedPage> listByDateRange(long ownerKey, int timeType, int year) {
        // Both bounds are inclusive because of the ge and le conditions below.
        Date startDate = startDate(timeType, year);
        Date endDate = endDate(timeType, year);

        QueryBuilder<CachedPage> qb = getPageDao().queryBuilder();

        qb.where(qb.and(
                PageDao.Properties.ownerId.eq(ownerKey),
                PageDao.Properties.dateProperty.ge(startDate),
                PageDao.Properties.dateProperty.le(endDate)));
        qb.orderDesc(PageDao.Properties.dateProperty);

        return qb.list();
    }

    @Override
    public List<CachedPage> query(long ownerKey, WhereCondition condition, WhereCondition... conditions) {

        QueryBuilder<CachedPage> qb = getPageDao().queryBuilder();
        // The owner match is always combined with the caller's conditions, so extra conditions can
        // narrow the result but cannot widen it past this owner.
        qb.where(qb.and(PageDao.Properties.ownerId.eq(ownerKey), condition, conditions));

        return qb.list();
    }

    public List<CachedPage> listByUserKey(long ownerKey) {
        QueryBuilder<CachedPage> qb = getPageDao().queryBuilder();
        qb.where(PageDao.Properties.ownerId.eq(ownerKey));
        return qb.list();
    }

    @Override
    public CachedPage findByIdentifiers(long ownerKey, int date, int index, int key) {
        QueryBuilder<CachedPage> qb = getPageDao().queryBuilder();

        qb.where(qb.and(
                PageDao.Properties.ownerId.eq(ownerKey),
                PageDao.Properties.date.eq(date),
                PageDao.Properties.index.eq(index),
                PageDao.Properties.key.eq(key)));

        // Returns null when nothing matches; greenDAO's unique() throws if more than one row
        // matches.
        return qb.unique();
    }
}
