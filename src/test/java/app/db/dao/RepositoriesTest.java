/*
 * Robolectric tests that run one scripted set of checks over many entity repositories through two
 * shared contracts, RangeRepository and KeyedRepository, and that check BookmarkDao on its own.
 * Each generic helper takes a repository and a constructor reference (Maker) and saves rows under
 * owner ids ME and OTHER. It then asserts the results of list, find, update and delete, including
 * newest-first order and the separation of rows per owner. DaoSupport.init runs before each test,
 * and allEqual compares several query overloads against one expected list.
 */
package app.db.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.data.local.entity.*;
import app.db.dao.contract.base.KeyedRepository;
import app.db.dao.contract.base.RangeRepository;
import app.util.DateUtils;

import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {
    static final int Y = DateUtils.YEAR, M = DateUtils.MONTH;
    static final long ME = 7, OTHER = 8;
    /**
     * One millisecond before April 1, the last instant of March. START and END below bound 2024
     * the same way.
     */
    static final Date MAR = day(2024, 3, 1), MAR_END = new Date(day(2024, 4, 1).getTime() - 1);
    static final Date START = day(2024, 1, 1), END = new Date(day(2025, 1, 1).getTime() - 1);
    /**
     * Raw SQL condition on the stored MONTH column, bound to 3. It picks rows by that column, not
     * by their time.
     */
    static final WhereCondition MARCH = new WhereCondition.StringCondition("MONTH = ?", 3);

    /**
     * Matches entity constructors taking id, userId, timeType, year, month and time, so each
     * helper can build rows of whatever entity is passed as a constructor reference.
     */
    interface Maker<E> {
        E make(Long id, long userId, int timeType, int year, int month, Date time);
    }

    @Before
    public void open() {
        DaoSupport.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Takes a 1-based month and turns it into Calendar's 0-based one: day(2024, 3, 1) is March 1,
     * 2024, at local midnight.
     */
    static Date day(int year, int month, int day) {
        return new GregorianCalendar(year, month - 1, day).getTime();
    }

    static Date plus(Date date, long ms) {
        return new Date(date.getTime() + ms);
    }

    static void allEqual(List<?> expected, List<?>... actual) {
        for (List<?> list : actual) assertEquals(expected, list);
    }

    @Test
    public void rangeRepositoriesSaveListUpdateAndDelete() {
        rangeJob(BookDao.getInstance(), BookEntity::new);
        rangeJob(ChapterDao.getInstance(), ChapterEntity::new);
        rangeJob(DownloadDao.getInstance(), DownloadEntity::new);
        rangeJob(HighlightDao.getInstance(), HighlightEntity::new);
        rangeJob(ReadingRecordDao.getInstance(), ReadingRecordEntity::new);
        rangeJob(TagDao.getInstance(), TagEntity::new);
    }

    private <E> void rangeJob(RangeRepository<E> r, Maker<E> m) {
        E a = m.make(null, 0, M, 2024, 3, day(2024, 3, 5)), b = m.make(null, 0, M, 2024, 3, day(2024, 3, 9));
        E jan = m.make(null, 0, Y, 2024, 1, day(2024, 1, 1));
        r.save(ME, a);
        r.insertAll(ME, asList(b, jan));
        // Each overload returns b (March 9) before a (March 5), newest first. jan, of type Y and
        // month 1, is left out of each.
        allEqual(asList(b, a), r.list(ME, M), r.list(ME, M, 2024), r.list(ME, M, 2024, 3),
                r.list(ME, M, 2024, 3, 0, 0, 0), r.list(ME, MARCH));
        // With ids 1 and 2, update rewrites the rows of a and b, so the test relies on those two
        // getting ids 1 and 2 on insert. Afterwards no March rows are left.
        E a4 = m.make(1L, 0, M, 2024, 4, day(2024, 4, 5)), b4 = m.make(2L, 0, M, 2024, 4, day(2024, 4, 9));
        r.update(ME, a4);
        r.updateAll(ME, asList(b4));
        assertEquals(asList(b4, a4), r.list(ME, M, 2024, 4));
        r.delete(ME, M, 2024, 4);
        // listInPeriod goes by the time field across 2024, not by time type, so jan, stored with
        // type Y, still shows up.
        assertEquals(asList(jan), r.listInPeriod(ME, M, 2024));
        // The seven-argument form selects by time window rather than stored month; rangeBounds
        // finds a month-3 row with month 12. So this removes jan, whose time is January 1, and the
        // count below is 2, not 3.
        r.delete(ME, M, 2024, 1, 0, 0, 0);
        // Both equal rows are kept, because range repositories add on save instead of replacing.
        r.save(ME, m.make(null, 0, M, 2024, 6, day(2024, 6, 1)));
        r.save(ME, m.make(null, 0, M, 2024, 6, day(2024, 6, 1)));
        assertEquals(2, r.listInPeriod(ME, M, 2024).size());
        // Both bounds are the same instant, yet both June 1 rows go, so the bounds are inclusive.
        r.delete(ME, day(2024, 6, 1), day(2024, 6, 1));
        assertEquals(Collections.emptyList(), r.listInPeriod(ME, M, 2024));
    }

    @Test
    public void keyedRepositoriesSaveFindListAndDelete() {
        keyedJob(CommentDao.getInstance(), CommentEntity::new);
        keyedJob(FavoriteDao.getInstance(), FavoriteEntity::new);
        keyedJob(NoteDao.getInstance(), NoteEntity::new);
        keyedJob(ProgressDao.getInstance(), ProgressEntity::new);
        keyedJob(SearchHistoryDao.getInstance(), SearchHistoryEntity::new);
        keyedJob(ShelfDao.getInstance(), ShelfEntity::new);
    }

    private <E> void keyedJob(KeyedRepository<E> r, Maker<E> m) {
        E a = m.make(null, 0, M, 2024, 3, day(2024, 3, 5)), jan = m.make(null, 0, Y, 2024, 1, day(2024, 1, 1));
        r.save(ME, a);
        r.save(ME, jan);
        // find by time type, year and month gives back the saved object itself, not just an equal
        // one.
        assertSame(a, r.find(ME, M, 2024, 3));
        allEqual(asList(a), r.list(ME, M), r.list(ME, M, 2024), r.list(ME, MARCH));
        // Counts both rows, because listInPeriod goes by the time window and so includes jan with
        // type Y.
        assertEquals(2, r.listInPeriod(ME, Y, 2024).size());
        r.delete(ME, M, 2024, 3);
        assertNull(r.find(ME, M, 2024, 3));
        assertEquals(asList(jan), r.list(ME, Y));
    }

    @Test
    public void bookmarksAreKeyedByBookChapterAndTotal() {
        BookmarkDao dao = BookmarkDao.getInstance();
        // a and b have different trailing values (10, 2, 1 against 10, 3, 1), so saving b adds a
        // row rather than replacing a.
        BookmarkEntity a = new BookmarkEntity(null, 0, M, 2024, 3, day(2024, 3, 5), 10, 2, 1);
        BookmarkEntity b = new BookmarkEntity(null, 0, M, 2024, 3, day(2024, 3, 9), 10, 3, 1);
        dao.save(ME, a);
        dao.save(ME, b);
        assertSame(a, dao.find(ME, M, 2024, 3, 10, 2, 1));
        allEqual(asList(b, a), dao.list(ME, M), dao.list(ME, M, 2024), dao.listInPeriod(ME, M, 2024));
        assertEquals(2, dao.list(ME, M, 2024, 3).size());
        dao.delete(ME, M, 2024, 3, 10, 2, 1);
        assertNull(dao.find(ME, M, 2024, 3, 10, 2, 1));
        assertEquals(asList(b), dao.list(ME, MARCH));
        dao.delete(ME, M, 2024, 3);
        assertEquals(Collections.emptyList(), dao.list(ME, M));
    }

    @Test
    public void rowsOfOneUserNeverReachAnother() {
        rangeIsolated(BookDao.getInstance(), BookEntity::new);
        rangeIsolated(ChapterDao.getInstance(), ChapterEntity::new);
        rangeIsolated(DownloadDao.getInstance(), DownloadEntity::new);
        rangeIsolated(HighlightDao.getInstance(), HighlightEntity::new);
        rangeIsolated(ReadingRecordDao.getInstance(), ReadingRecordEntity::new);
        rangeIsolated(TagDao.getInstance(), TagEntity::new);
        keyedIsolated(CommentDao.getInstance(), CommentEntity::new);
        keyedIsolated(FavoriteDao.getInstance(), FavoriteEntity::new);
        keyedIsolated(NoteDao.getInstance(), NoteEntity::new);
        keyedIsolated(ProgressDao.getInstance(), ProgressEntity::new);
        keyedIsolated(SearchHistoryDao.getInstance(), SearchHistoryEntity::new);
        keyedIsolated(ShelfDao.getInstance(), ShelfEntity::new);

        BookmarkDao dao = BookmarkDao.getInstance();
        BookmarkEntity mine = new BookmarkEntity(null, 0, M, 2024, 3, MAR, 1, 1, 1);
        BookmarkEntity theirs = new BookmarkEntity(null, 0, M, 2024, 3, MAR, 1, 1, 1);
        dao.save(ME, mine);
        dao.save(OTHER, theirs);
        assertSame(mine, dao.find(ME, M, 2024, 3, 1, 1, 1));
        allEqual(asList(mine), dao.list(ME, M), dao.list(ME, M, 2024), dao.list(ME, M, 2024, 3),
                dao.list(ME, MARCH), dao.listInPeriod(ME, M, 2024));
        dao.delete(ME, M, 2024, 3, 1, 1, 1);
        // The row is already gone; this month-wide delete for ME checks that OTHER's identical row
        // survives.
        dao.delete(ME, M, 2024, 3);
        assertEquals(asList(theirs), dao.list(OTHER, M));
    }

    private <E> void rangeIsolated(RangeRepository<E> r, Maker<E> m) {
        // Identical rows that differ only in the owner they are saved under.
        E mine = m.make(null, 0, M, 2024, 3, MAR), theirs = m.make(null, 0, M, 2024, 3, MAR);
        r.save(ME, mine);
        r.insertAll(OTHER, asList(theirs));
        // Each form, including the March time window MAR..MAR_END, returns only ME's row.
        allEqual(asList(mine), r.list(ME, M), r.list(ME, M, 2024), r.list(ME, M, 2024, 3),
                r.list(ME, M, 2024, 3, 0, 0, 0), r.list(ME, MAR, MAR_END), r.listInPeriod(ME, M, 2024),
                r.list(ME, MARCH));
        // The first delete already removes mine; the next two check that deletes for ME leave
        // OTHER's row in place.
        r.delete(ME, M, 2024, 3);
        r.delete(ME, M, 2024, 3, 0, 0, 0);
        r.delete(ME, MAR, MAR_END);
        assertEquals(asList(theirs), r.list(OTHER, M));
    }

    private <E> void keyedIsolated(KeyedRepository<E> r, Maker<E> m) {
        E mine = m.make(null, 0, M, 2024, 3, MAR), theirs = m.make(null, 0, M, 2024, 3, MAR);
        r.save(ME, mine);
        r.save(OTHER, theirs);
        assertSame(mine, r.find(ME, M, 2024, 3));
        allEqual(asList(mine), r.list(ME, M), r.list(ME, M, 2024), r.list(ME, MARCH), r.listInPeriod(ME, M, 2024));
        r.delete(ME, M, 2024, 3);
        assertSame(theirs, r.find(OTHER, M, 2024, 3));
    }

    @Test
    public void periodListsIncludeBothBoundsNewestFirst() {
        // The month argument does not move a year period: the start is January 1, and the end is
        // one millisecond before 2025.
        assertEquals(START, DateUtils.getStartDate(Y, 2024, 5));
        assertEquals(END, DateUtils.getEndDate(Y, 2024, 5));
        // February 2024 ends one millisecond before March 1, so the leap day belongs to it.
        assertEquals(plus(MAR, -1), DateUtils.getEndDate(M, 2024, 2));
        // Month 13 and time type 2 are both expected to throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> DateUtils.getStartDate(M, 2024, 13));
        assertThrows(IllegalArgumentException.class, () -> DateUtils.getEndDate(2, 2024, 1));

        rangeBounds(BookDao.getInstance(), BookEntity::new);
        rangeBounds(ChapterDao.getInstance(), ChapterEntity::new);
        rangeBounds(DownloadDao.getInstance(), DownloadEntity::new);
        rangeBounds(HighlightDao.getInstance(), HighlightEntity::new);
        rangeBounds(ReadingRecordDao.getInstance(), ReadingRecordEntity::new);
        rangeBounds(TagDao.getInstance(), TagEntity::new);
        // SearchHistoryDao lists in table order
        keyedBounds(CommentDao.getInstance(), CommentEntity::new);
        keyedBounds(FavoriteDao.getInstance(), FavoriteEntity::new);
        keyedBounds(NoteDao.getInstance(), NoteEntity::new);
        keyedBounds(ProgressDao.getInstance(), ProgressEntity::new);
        keyedBounds(ShelfDao.getInstance(), ShelfEntity::new);
    }

    private <E> void rangeBounds(RangeRepository<E> r, Maker<E> m) {
        // Four rows, one millisecond outside and exactly at each end of 2024, all stored as year
        // 2024, month 3.
        E before = m.make(null, 0, M, 2024, 3, plus(START, -1)), first = m.make(null, 0, M, 2024, 3, START);
        E last = m.make(null, 0, M, 2024, 3, END), after = m.make(null, 0, M, 2024, 3, plus(END, 1));
        r.insertAll(ME, asList(before, first, last, after));
        // Lists by type, year, month or the MARCH condition go by stored columns, so all four
        // match, newest time first.
        allEqual(asList(after, last, first, before), r.list(ME, M), r.list(ME, M, 2024), r.list(ME, M, 2024, 3),
                r.list(ME, MARCH));
        // Time-window lists include both ends and leave out the rows one millisecond beyond them.
        allEqual(asList(last, first), r.list(ME, START, END), r.listInPeriod(ME, M, 2024));
        // The December 2024 window holds only last (December 31), even though its stored month is
        // 3.
        assertEquals(asList(last), r.list(ME, M, 2024, 12, 0, 0, 0));
        assertEquals(asList(first), r.list(ME, M, 2024, 1, 0, 0, 0));
        r.delete(ME, M, 2024, 12, 0, 0, 0);
        // A window from START to START removes first. With last removed above, before and after
        // remain.
        r.delete(ME, START, START);
        assertEquals(asList(after, before), r.list(ME, M));
    }

    private <E> void keyedBounds(KeyedRepository<E> r, Maker<E> m) {
        // Months 1 to 4 make each key distinct, so all four saves add rows. before's time still
        // lies in 2023.
        E before = m.make(null, 0, M, 2024, 1, plus(START, -1)), first = m.make(null, 0, M, 2024, 2, START);
        E last = m.make(null, 0, M, 2024, 3, END), after = m.make(null, 0, M, 2024, 4, plus(END, 1));
        for (E e : asList(before, first, last, after)) r.save(ME, e);
        // Stored year 2024 matches all four, including before and after, whose times fall outside
        // 2024.
        allEqual(asList(after, last, first, before), r.list(ME, M), r.list(ME, M, 2024),
                r.list(ME, new WhereCondition.StringCondition("YEAR = ?", 2024)));
        assertEquals(asList(last, first), r.listInPeriod(ME, M, 2024));
    }

    @Test
    public void keyedSaveOfSameKeyUpdatesInsteadOfAdding() {
        keyedUpdate(CommentDao.getInstance(), CommentEntity::new);
        keyedUpdate(FavoriteDao.getInstance(), FavoriteEntity::new);
        keyedUpdate(NoteDao.getInstance(), NoteEntity::new);
        keyedUpdate(ProgressDao.getInstance(), ProgressEntity::new);
        keyedUpdate(SearchHistoryDao.getInstance(), SearchHistoryEntity::new);
        keyedUpdate(ShelfDao.getInstance(), ShelfEntity::new);

        BookmarkDao dao = BookmarkDao.getInstance();
        BookmarkEntity theirs = new BookmarkEntity(null, 0, M, 2024, 3, MAR, 1, 1, 1);
        BookmarkEntity mine = new BookmarkEntity(null, 0, M, 2024, 3, MAR, 1, 1, 1);
        BookmarkEntity again = new BookmarkEntity(null, 0, M, 2024, 3, MAR_END, 1, 1, 1);
        dao.save(OTHER, theirs);
        dao.save(ME, mine);
        dao.save(ME, again);
        assertEquals(asList(again), dao.list(ME, M));
        assertSame(theirs, dao.find(OTHER, M, 2024, 3, 1, 1, 1));
        // A different last value makes a new bookmark key, so this adds a row instead of replacing
        // again.
        dao.save(ME, new BookmarkEntity(null, 0, M, 2024, 3, MAR, 1, 1, 2));
        assertEquals(2, dao.list(ME, M).size());
    }

    private <E> void keyedUpdate(KeyedRepository<E> r, Maker<E> m) {
        // theirs and mine share one key under different owners; again has the same key as mine
        // with a later time.
        E theirs = m.make(null, 0, M, 2024, 3, MAR), mine = m.make(null, 0, M, 2024, 3, MAR);
        E again = m.make(null, 0, M, 2024, 3, MAR_END);
        r.save(OTHER, theirs);
        r.save(ME, mine);
        r.save(ME, again);
        // Saving again replaced mine rather than adding a row, and OTHER's row with the same key
        // stays.
        assertEquals(asList(again), r.list(ME, M));
        assertSame(again, r.find(ME, M, 2024, 3));
        assertSame(theirs, r.find(OTHER, M, 2024, 3));
        // Month 4 is a new key even though the time is still MAR, so this adds a second row.
        r.save(ME, m.make(null, 0, M, 2024, 4, MAR));
        assertEquals(2, r.list(ME, M).size());
    }
}
