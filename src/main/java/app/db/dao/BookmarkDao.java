/*
 * Stores per-user bookmark rows through greenDAO and keeps one row per combination of time type,
 * year, month, book code, chapter code and total bookmarks. save looks up that combination with
 * find. If a row exists, save copies its id onto the item and passes the item to update, which
 * needs a non-null id; otherwise it inserts. Every query and delete is ANDed with the user id.
 * Most reads sort newest Time first, but the condition list and the month list are unsorted.
 */
package app.db.dao;

import app.data.local.entity.BookmarkEntity;
import app.data.local.entity.BookmarkEntityDao;
import app.data.local.entity.BookmarkEntityDao.Properties;
import app.db.dao.DaoSupport.BaseRepository;
import app.db.dao.contract.TimestampRepository;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class BookmarkDao extends BaseRepository implements TimestampRepository<BookmarkEntity> {
    /**
     * Shared singleton instance, created on the first getInstance call.
     */
    private static BookmarkDao instance;

    private BookmarkDao() {}

    /**
     * Synchronized lazy creation, so concurrent first calls still end up with one instance.
     */
    public static synchronized BookmarkDao getInstance() {
        if (instance == null) {
            instance = new BookmarkDao();
        }
        return instance;
    }

    /**
     * Looked up from the inherited session each time instead of being cached in this class.
     */
    private BookmarkEntityDao getDao() {
        return getDaoSession().getBookmarkEntityDao();
    }

    @Override
    public List<BookmarkEntity> list(long userId, int timeType) {
        QueryBuilder<BookmarkEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    @Override
    public List<BookmarkEntity> list(long userId, int timeType, int year) {
        QueryBuilder<BookmarkEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Unlike the neighbouring list methods, no ordering is applied here, so rows come back in
     * whatever order the database yields.
     */
    @Override
    public List<BookmarkEntity> list(long userId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<BookmarkEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), cond, condMore));
        return queryBuilder.list();
    }

    /**
     * Clears every bookmark of that month for the user, whatever its book or chapter. The rows are
     * removed by SQL without detaching cached entities.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month) {
        QueryBuilder<BookmarkEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year), Properties.Month.eq(month)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Removes only the rows that match all seven values, which is the same key that save and find
     * use.
     */
    @Override
    public void delete(long userId, int timeType, int year, int month, int bookCode,
                       int chapterCode, int totalBookmarks) {
        QueryBuilder<BookmarkEntity> queryBuilder = getDao().queryBuilder();

        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId),
                Properties.TimeType.eq(timeType),
                Properties.Year.eq(year),
                Properties.Month.eq(month),
                Properties.BookCode.eq(bookCode),
                Properties.ChapterCode.eq(chapterCode),
                Properties.TotalBookmarks.eq(totalBookmarks))
        );
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Upsert keyed on the seven fields that find checks. Example: if the item's key matches a
     * stored row with id 12, the item gets id 12 and that row is updated instead of a second row
     * being added.
     */
    @Override
    public void save(long userId, BookmarkEntity item) {
        if (item == null) return;
        // search existing
        BookmarkEntity existingItem = find(userId, item.getTimeType(), item.getYear(), item.getMonth(),
                item.getBookCode(), item.getChapterCode(), item.getTotalBookmarks());
        // Only the insert branch stamps the user id here; in the other branch, update does it.
        if (existingItem == null) {
            item.setUserId(userId);
            getDao().insert(item);
        } else {
            // Copying the id is what lets update pass its null-id guard and target the existing
            // row.
            item.setId(existingItem.getId());
            update(userId, item);
        }
    }

    /**
     * Builds its own inclusive Time-range query from the inherited period bounds and sorts it
     * newest first.
     */
    @Override
    public List<BookmarkEntity> listInPeriod(long userId, int timeType, int year) {
        Date startDate = getStartDate(timeType, year);
        Date endDate = getEndDate(timeType, year);

        QueryBuilder<BookmarkEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.Time.ge(startDate),
                Properties.Time.le(endDate)));
        queryBuilder.orderDesc(Properties.Time);
        return queryBuilder.list();
    }

    /**
     * Matches the stored Year and Month columns and applies no ordering.
     */
    @Override
    public List<BookmarkEntity> list(long userId, int timeType, int year, int month) {
        QueryBuilder<BookmarkEntity> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId), Properties.TimeType.eq(timeType),
                Properties.Year.eq(year), Properties.Month.eq(month)));
        return queryBuilder.list();
    }

    /**
     * Items without an id are skipped silently, because greenDAO updates by primary key.
     */
    @Override
    public void update(long userId, BookmarkEntity item) {
        if (item == null || item.getId() == null) {
            return;
        }
        item.setUserId(userId);
        getDao().update(item);
    }

    @Override
    public BookmarkEntity find(long userId, int timeType, int year, int month, int bookCode,
                                  int chapterCode, int totalBookmarks) {
        QueryBuilder<BookmarkEntity> queryBuilder = getDao().queryBuilder();

        queryBuilder.where(queryBuilder.and(Properties.UserId.eq(userId),
                Properties.TimeType.eq(timeType),
                Properties.Year.eq(year),
                Properties.Month.eq(month),
                Properties.BookCode.eq(bookCode),
                Properties.ChapterCode.eq(chapterCode),
                Properties.TotalBookmarks.eq(totalBookmarks))
        );
        // unique() returns null when nothing matches and throws when more than one row matches, so
        // duplicate keys already in the table make save fail.
        return queryBuilder.unique();
    }
}
