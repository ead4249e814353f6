/*
 * Declares the app's Room-style database with one abstract accessor per DAO, which
 * MainDatabase_Impl implements with lazily created instances.
 */
package main.community.app.persistence;

import cache.QueryCache;

import dao.ActivityDao;
import dao.BoardActivityDao;
import dao.BoardDao;
import dao.BoostDao;
import dao.CoinOwnerDao;
import dao.CommentDao;
import dao.MediaItemDao;
import dao.PagingKeyDao;
import dao.PostDao;
import dao.TopicDao;
import dao.TransactionDao;
import dao.UserDao;

import roomdb.RoomDatabase;

public abstract class MainDatabase extends RoomDatabase {
    /**
     * Volatile, so an instance written to this shared static field by one thread is seen fully by
     * other threads that read it.
     */
    public static volatile MainDatabase INSTANCE;
    /**
     * Created once when the class loads and shared through the static field.
     */
    public static final QueryCache queryCache = new QueryCache(7);

    public abstract ActivityDao activityDao();

    public abstract BoardActivityDao boardActivityDao();

    public abstract BoardDao boardDao();

    public abstract BoostDao boostDao();

    public abstract CoinOwnerDao coinOwnerDao();

    public abstract CommentDao commentDao();

    public abstract MediaItemDao mediaItemDao();

    public abstract PagingKeyDao pagingKeyDao();

    public abstract PostDao postDao();

    public abstract TopicDao topicDao();

    public abstract TransactionDao transactionDao();

    public abstract UserDao userDao();
}
