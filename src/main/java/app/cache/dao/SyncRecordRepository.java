/*
 * Writes and reads SyncRecord rows for one owner key through the SyncRecordDao from the
 * BaseRepository session. Writes stamp the owner id onto each record before inserting and do not
 * check for existing rows. Both reads filter on the owner id and return rows ordered by key,
 * descending.
 */
package app.cache.dao;

import app.cache.SyncRecord;
import app.cache.SyncRecordDao;
import app.db.dao.BaseRepository;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class SyncRecordRepository extends BaseRepository {

    private static SyncRecordRepository instance;

    private SyncRecordRepository() {
    }

    /**
     * Built lazily on the first call; later calls return the same object.
     */
    public static SyncRecordRepository getInstance() {
        if (instance == null) {
            instance = new SyncRecordRepository();
        }
        return instance;
    }

    private SyncRecordDao getSyncDao() {
        return getSession().getSyncRecordDao();
    }

    public void save(long ownerKey, SyncRecord value) {
        if (value == null) {
            return;
        }

        // Insert is used without a lookup, so saving an equal record twice stores two rows.
        value.setOwnerId(ownerKey);
        getSyncDao().insert(value);
    }

    public void saveAll(long ownerKey, List<SyncRecord> valueList) {
        // A null or empty list returns at once without opening a transaction.
        if (valueList == null || valueList.size() <= 0) {
            return;
        }
        for (SyncRecord record : valueList) {
            record.setOwnerId(ownerKey);
        }
        // The whole list is inserted in one transaction, so it is stored together.
        getSyncDao().insertInTx(valueList);
    }

    public List<SyncRecord> listByKey(long ownerKey, long key) {
        QueryBuilder<SyncRecord> qb = getSyncDao().queryBuilder();

        qb.where(qb.and(
                SyncRecordDao.Properties.ownerId.eq(ownerKey),
                SyncRecordDao.Properties.key.eq(key)));
        qb.orderDesc(SyncRecordDao.Properties.key);

        return qb.list();
    }

    public List<SyncRecord> query(long ownerKey, WhereCondition condition, WhereCondition... conditions) {

        QueryBuilder<SyncRecord> qb = getSyncDao().queryBuilder();
        // The owner match is always added, so caller conditions only narrow that owner's records.
        qb.where(qb.and(SyncRecordDao.Properties.ownerId.eq(ownerKey), condition, conditions));
        qb.orderDesc(SyncRecordDao.Properties.key);

        return qb.list();
    }
}
