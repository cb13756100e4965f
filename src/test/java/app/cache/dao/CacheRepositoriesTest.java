/*
 * Robolectric tests for two cache repositories, with DaoSupport set up before each test. Cached
 * pages are found per owner by date key, index and key, and saving a page with the same
 * identifiers replaces the earlier one. Sync records of one owner pile up even when their keys are
 * equal. Rows saved under OTHER are checked to stay apart from those of ME.
 */
package app.cache.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.cache.CachedPage;
import app.cache.PageDao;
import app.cache.SyncRecord;
import app.cache.SyncRecordDao;
import app.db.dao.DaoSupport;
import app.util.DateUtils;

import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheRepositoriesTest {
    static final long ME = 7, OTHER = 8;

    @Before
    public void open() {
        DaoSupport.init(RuntimeEnvironment.getApplication());
    }

    /**
     * GregorianCalendar months start at zero, so month 2 is March; each page made here shares date
     * key 20240305.
     */
    static CachedPage page(int index, int key, int day) {
        return new CachedPage(null, 0, 20240305, index, key, new GregorianCalendar(2024, 2, day).getTime());
    }

    @Test
    public void cachedPagesAreKeptPerOwnerByDateIndexAndKey() {
        CachedPageRepository repo = CachedPageRepository.getInstance();
        CachedPage a = page(1, 1, 5), b = page(2, 1, 6), theirs = page(1, 1, 7), newYear = page(3, 1, 1);
        // Same date key, but its date moves to 2025-01-01. The 2024 range below leaves it out,
        // while listByDate still returns it first as the newest.
        newYear.setDateProperty(new GregorianCalendar(2025, 0, 1).getTime());
        repo.save(ME, a);
        repo.save(ME, b);
        repo.save(ME, newYear);
        repo.save(OTHER, theirs);
        assertSame(a, repo.findByIdentifiers(ME, 20240305, 1, 1));
        assertEquals(asList(b, a), repo.listByDateRange(ME, DateUtils.YEAR, 2024));
        assertEquals(asList(a), repo.listByDateAndIndex(ME, 20240305, 1));
        assertEquals(asList(a), repo.query(ME, PageDao.Properties.index.eq(1)));

        // Same identifiers as a, dated March 4. Saving it replaces a, so listByDate gives newYear,
        // b (March 6), again.
        CachedPage again = page(1, 1, 4);
        repo.save(ME, again);
        assertEquals(asList(newYear, b, again), repo.listByDate(ME, 20240305));
        repo.deleteByIdentifiers(ME, 20240305, 1, 1);
        repo.deleteByIdentifiers(ME, 20240305, 3, 1);
        assertEquals(asList(b), repo.listByUserKey(ME));
        assertEquals(asList(theirs), repo.listByUserKey(OTHER));
    }

    @Test
    public void syncRecordsAreAppendedPerOwner() {
        SyncRecordRepository repo = SyncRecordRepository.getInstance();
        // a and same share key 5 and both are kept, so records are appended rather than replaced.
        SyncRecord a = new SyncRecord(null, 0, 5), same = new SyncRecord(null, 0, 5), later = new SyncRecord(null, 0, 9);
        SyncRecord theirs = new SyncRecord(null, 0, 5);
        repo.save(ME, a);
        repo.saveAll(ME, asList(same, later));
        repo.save(OTHER, theirs);
        // Compared as sets, since the order of the two key-5 records is not asserted.
        assertEquals(new HashSet<>(asList(a, same)), new HashSet<>(repo.listByKey(ME, 5)));
        List<SyncRecord> all = repo.query(ME, SyncRecordDao.Properties.key.gt(0));
        assertEquals(3, all.size());
        assertSame(later, all.get(0));
        assertEquals(asList(theirs), repo.listByKey(OTHER, 5));
    }
}
