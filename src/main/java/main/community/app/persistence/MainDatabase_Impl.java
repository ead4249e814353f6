/*
 * Implements MainDatabase. Each of the twelve DAO accessors creates its DAO on first call and
 * caches it in a volatile field; it uses a check, a lock on this instance and a second check so
 * that concurrent callers share one object. Some DAOs receive the database through their
 * constructor, while others are built empty and then given the database plus Supplier and Builder
 * helpers before being stored. clearAllTables empties all twelve tables in one transaction, then
 * checkpoints the write-ahead log and vacuums when no transaction remains open. The other
 * overrides report no auto-migrations or type converters, register the twelve tables with the
 * invalidation tracker and build the open helper through the configuration's factory.
 */
package main.community.app.persistence;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;

import checks.ArgChecks;

import openhelper.RoomOpenDelegate;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ActivityDao;
import dao.BoardActivityDao;
import dao.BoardDao;
import dao.Builder;
import dao.BoostDao;
import dao.CoinOwnerDao;
import dao.CommentDao;
import dao.MediaItemDao;
import dao.PagingKeyDao;
import dao.PostDao;
import dao.TopicDao;
import dao.TransactionDao;
import dao.UserDao;

import callback.DbCallback;

import suppliers.Supplier;

import connection.DbConnection;

import roomdb.DatabaseConfiguration;
import roomdb.InvalidationTracker;

public final class MainDatabase_Impl extends MainDatabase {

    /**
     * Every DAO field is volatile because the accessors read it without a lock. Volatile makes the
     * assignment done inside the lock publish a fully built object to those unlocked reads.
     */
    public volatile BoostDao boostDao;

    public volatile ActivityDao activityDao;

    public volatile BoardDao boardDao;

    public volatile CommentDao commentDao;

    public volatile MediaItemDao mediaItemDao;

    public volatile PagingKeyDao pagingKeyDao;

    public volatile PostDao postDao;

    public volatile TopicDao topicDao;

    public volatile TransactionDao transactionDao;

    public volatile BoardActivityDao boardActivityDao;

    public volatile CoinOwnerDao coinOwnerDao;

    public volatile UserDao userDao;

    @Override // roomdb.RoomDatabase
    public final List createAutoMigrations(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override // roomdb.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // main.community.app.persistence.MainDatabase
    public final ActivityDao activityDao() {
        // Fast path: once the DAO exists, callers return it without taking the lock.
        if (this.activityDao != null) {
            return this.activityDao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first check and acquiring the monitor. Without this check, two instances could
            // be made and callers could end up holding different copies.
            if (this.activityDao == null) {
                this.activityDao = new ActivityDao(this);
            }
        }
        return this.activityDao;
    }

    @Override // main.community.app.persistence.MainDatabase
    public final BoardActivityDao boardActivityDao() {
        if (this.boardActivityDao != null) {
            return this.boardActivityDao;
        }
        synchronized (this) {
            if (this.boardActivityDao == null) {
                // The DAO is built empty, and each dependency is set before the field is assigned
                // at the end. Assigning first would let the unlocked fast path hand out a DAO
                // whose database, supplier or builders are still null.
                BoardActivityDao dao = new BoardActivityDao();
                dao.database = this;
                dao.supplier = new Supplier(this, 16);
                dao.builder = new Builder(this, 27);
                dao.secondBuilder = new Builder(this, 28);
                this.boardActivityDao = dao;
            }
        }
        return this.boardActivityDao;
    }

    @Override // main.community.app.persistence.MainDatabase
    public final BoardDao boardDao() {
        if (this.boardDao != null) {
            return this.boardDao;
        }
        synchronized (this) {
            if (this.boardDao == null) {
                // Same build-then-publish order as boardActivityDao, but with only a supplier.
                BoardDao dao = new BoardDao();
                dao.database = this;
                dao.supplier = new Supplier(this, 8);
                this.boardDao = dao;
            }
        }
        return this.boardDao;
    }

    @Override // main.community.app.persistence.MainDatabase
    public final BoostDao boostDao() {
        if (this.boostDao != null) {
            return this.boostDao;
        }
        synchronized (this) {
            if (this.boostDao == null) {
                this.boostDao = new BoostDao(this);
            }
        }
        return this.boostDao;
    }

    @Override // main.community.app.persistence.MainDatabase
    public final CoinOwnerDao coinOwnerDao() {
        if (this.coinOwnerDao != null) {
            return this.coinOwnerDao;
        }
        synchronized (this) {
            if (this.coinOwnerDao == null) {
                CoinOwnerDao dao = new CoinOwnerDao();
                dao.database = this;
                dao.supplier = new Supplier(this, 17);
                dao.builder = new Builder(this, 29);
                this.coinOwnerDao = dao;
            }
        }
        return this.coinOwnerDao;
    }

    @Override // main.community.app.persistence.MainDatabase
    public final CommentDao commentDao() {
        if (this.commentDao != null) {
            return this.commentDao;
        }
        synchronized (this) {
            if (this.commentDao == null) {
                this.commentDao = new CommentDao(this);
            }
        }
        return this.commentDao;
    }

    @Override // main.community.app.persistence.MainDatabase
    public final MediaItemDao mediaItemDao() {
        if (this.mediaItemDao != null) {
            return this.mediaItemDao;
        }
        synchronized (this) {
            if (this.mediaItemDao == null) {
                // Like coinOwnerDao, it is assembled with a supplier and one builder before the
                // field is set.
                MediaItemDao dao = new MediaItemDao();
                dao.database = this;
                dao.supplier = new Supplier(this, 11);
                dao.builder = new Builder(this, 9);
                this.mediaItemDao = dao;
            }
        }
        return this.mediaItemDao;
    }

    @Override // main.community.app.persistence.MainDatabase
    public final PagingKeyDao pagingKeyDao() {
        if (this.pagingKeyDao != null) {
            return this.pagingKeyDao;
        }
        synchronized (this) {
            if (this.pagingKeyDao == null) {
                PagingKeyDao dao = new PagingKeyDao();
                dao.database = this;
                dao.supplier = new Supplier(this, 12);
                dao.builder = new Builder(this, 10);
                this.pagingKeyDao = dao;
            }
        }
        return this.pagingKeyDao;
    }

    @Override // main.community.app.persistence.MainDatabase
    public final PostDao postDao() {
        if (this.postDao != null) {
            return this.postDao;
        }
        synchronized (this) {
            if (this.postDao == null) {
                this.postDao = new PostDao(this);
            }
        }
        return this.postDao;
    }

    @Override // main.community.app.persistence.MainDatabase
    public final TopicDao topicDao() {
        if (this.topicDao != null) {
            return this.topicDao;
        }
        synchronized (this) {
            if (this.topicDao == null) {
                this.topicDao = new TopicDao(this);
            }
        }
        return this.topicDao;
    }

    @Override // main.community.app.persistence.MainDatabase
    public final TransactionDao transactionDao() {
        if (this.transactionDao != null) {
            return this.transactionDao;
        }
        synchronized (this) {
            if (this.transactionDao == null) {
                this.transactionDao = new TransactionDao(this);
            }
        }
        return this.transactionDao;
    }

    @Override // main.community.app.persistence.MainDatabase
    public final UserDao userDao() {
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDao(this);
            }
        }
        return this.userDao;
    }

    @Override // roomdb.RoomDatabase
    public final void clearAllTables() {
        checkNotSuspending();
        // Obtained before the transaction begins, because the finally block reuses the same
        // connection for the checkpoint and VACUUM.
        DbConnection writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            // All twelve DELETEs share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction in the finally block closes
            // the transaction without marking it successful, so the clear is all-or-nothing.
            beginTransaction();
            // This table list matches, in the same order, the names given to the invalidation
            // tracker. A table added to one list but not the other would be cleared without being
            // tracked, or tracked without being cleared.
            writableDatabase.execSQL("DELETE FROM `activity`");
            writableDatabase.execSQL("DELETE FROM `boards`");
            writableDatabase.execSQL("DELETE FROM `boardActivity`");
            writableDatabase.execSQL("DELETE FROM `boosts`");
            writableDatabase.execSQL("DELETE FROM `coinOwners`");
            writableDatabase.execSQL("DELETE FROM `comments`");
            writableDatabase.execSQL("DELETE FROM `mediaitems`");
            writableDatabase.execSQL("DELETE FROM `pagingkeys`");
            writableDatabase.execSQL("DELETE FROM `posts`");
            writableDatabase.execSQL("DELETE FROM `topics`");
            writableDatabase.execSQL("DELETE FROM `transactions`");
            writableDatabase.execSQL("DELETE FROM `users`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses to VACUUM inside a transaction, so the step is skipped when an outer
            // transaction is still open after endTransaction, as when this call was nested in one.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // roomdb.RoomDatabase
    public final Map getRequiredTypeConverters() {
        // Each of the twelve DAO classes maps to an empty list, so no DAO declares a required type
        // converter.
        HashMap hashMap = new HashMap();
        hashMap.put(ActivityDao.class, Collections.emptyList());
        hashMap.put(BoostDao.class, Collections.emptyList());
        hashMap.put(BoardDao.class, Collections.emptyList());
        hashMap.put(CommentDao.class, Collections.emptyList());
        hashMap.put(MediaItemDao.class, Collections.emptyList());
        hashMap.put(PagingKeyDao.class, Collections.emptyList());
        hashMap.put(PostDao.class, Collections.emptyList());
        hashMap.put(TopicDao.class, Collections.emptyList());
        hashMap.put(TransactionDao.class, Collections.emptyList());
        hashMap.put(BoardActivityDao.class, Collections.emptyList());
        hashMap.put(CoinOwnerDao.class, Collections.emptyList());
        hashMap.put(UserDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // roomdb.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps handed to the tracker are empty and sized zero, and the tables it is given are
        // the twelve names that follow.
        HashMap hashMap = new HashMap(0);
        return new InvalidationTracker(this, hashMap, new HashMap(0), "activity", "boards", "boardActivity", "boosts", "coinOwners", "comments", "mediaitems", "pagingkeys", "posts", "topics", "transactions", "users");
    }

    @Override // roomdb.RoomDatabase
    public final OpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate combines the configuration, a DbCallback bound to this database and two
        // fixed strings. It reaches the factory inside OpenHelperConfig.
        RoomOpenDelegate delegate = new RoomOpenDelegate(databaseConfiguration, new DbCallback(this), "a6b385acd3f37ce0f7dedea35fc1cd7a", "5e948699520146d3cac43970116a8e28");
        Context context = databaseConfiguration.context;
        // The context must be non-null before it goes into OpenHelperConfig; the database name
        // comes from the same configuration.
        ArgChecks.checkArg("context", context);
        // The configuration's own factory creates the helper, so the open helper used is decided
        // by whoever built the DatabaseConfiguration.
        return databaseConfiguration.openHelperFactory.create(new OpenHelperConfig(context, databaseConfiguration.name, delegate, false, false));
    }
}
