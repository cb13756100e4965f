/*
 * Holds two process-wide DAO sessions, one over app.db and one over cache.db, and hands them to
 * the repository base classes. The nested BaseRepository gets the app.db session, and the
 * top-level BaseRepository gets the cache one. init opens both writable databases. When it is
 * called again, it closes the previous pair first, so later calls get fresh sessions. Both
 * accessors throw IllegalStateException until init has run. yearStart and yearEnd give inclusive
 * whole-year bounds, and the base classes use them whatever time type is passed.
 */
package app.db.dao;

import android.content.Context;

import app.cache.CacheDaoMaster;
import app.cache.CacheDaoSession;
import app.data.local.entity.DaoMaster;
import app.data.local.entity.DaoSession;
import app.util.DateUtils;

import java.util.Date;

/** Opens the repositories' SQLite files; {@link #init(Context)} once before any repository is used. */
public final class DaoSupport {
    private static DaoSession daoSession;
    private static CacheDaoSession cacheSession;

    private DaoSupport() {}

    public static synchronized void init(Context context) {
        // Both sessions are always assigned together, so a non-null daoSession means cacheSession
        // also needs closing.
        if (daoSession != null) {
            daoSession.getDatabase().close();
            cacheSession.getDatabase().close();
        }
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(context, "app.db").getWritableDb()).newSession();
        cacheSession = new CacheDaoMaster(new CacheDaoMaster.DevOpenHelper(context, "cache.db").getWritableDb())
                .newSession();
    }

    static synchronized CacheDaoSession cacheSession() {
        return opened(cacheSession);
    }

    private static synchronized DaoSession daoSession() {
        return opened(daoSession);
    }

    private static <S> S opened(S session) {
        if (session == null) throw new IllegalStateException("DaoSupport.init(context) not called");
        return session;
    }

    /** Whole-year bounds for the two-argument forms. */
    static Date yearStart(int year) {
        return DateUtils.getStartDate(DateUtils.YEAR, year, 1);
    }

    static Date yearEnd(int year) {
        return DateUtils.getEndDate(DateUtils.YEAR, year, 1);
    }

    public abstract static class BaseRepository {
        protected DaoSession getDaoSession() {
            return daoSession();
        }

        protected Date getStartDate(int timeType, int year) {
            return yearStart(year);
        }

        protected Date getEndDate(int timeType, int year) {
            return yearEnd(year);
        }
    }
}
