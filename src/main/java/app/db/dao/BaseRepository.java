package app.db.dao;

import app.cache.CacheDaoSession;

import java.util.Date;

/** Base of the cache repositories: the cache session opened by {@link DaoSupport#init}. */
public abstract class BaseRepository {
    protected CacheDaoSession getSession() {
        return DaoSupport.cacheSession();
    }

    protected Date startDate(int timeType, int year) {
        return DaoSupport.yearStart(year);
    }

    protected Date endDate(int timeType, int year) {
        return DaoSupport.yearEnd(year);
    }
}
