/*
 * Sets up the greenDAO schema, at version 3, for five entity tables and hands out sessions over
 * it. The static create and drop methods run each DAO's table statement in turn. OpenHelper builds
 * the tables when a database is first created, and DevOpenHelper answers a version change by
 * dropping and rebuilding them. A DaoMaster built on an open database registers the five DAO
 * classes, and each newSession call returns a DaoSession working from those registered configs.
 */
package com.mirito.common.entities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both helper constructors and to the base class; raising it makes the platform call
     * onUpgrade on a database that was created with a lower number.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        ContinueToInvestSwitchEntityDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        NoticeItemEntityDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        LoginEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        ContinueToInvestSwitchEntityDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        NoticeItemEntityDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        LoginEntityDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs for a database with no schema yet, so the tables are created without
            // IF NOT EXISTS.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            // Any version change, whatever oldVersion is, deletes every row of all five tables.
            // ifExists true keeps the drop from failing on a table that was never made, and
            // onCreate then builds the current schema.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    /**
     * Registering each DAO class fills the inherited daoConfigMap that every session later reads;
     * a DAO left out here has no config, and DaoSession's constructor cannot find one for it.
     */
    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ContinueToInvestSwitchEntityDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(NoticeItemEntityDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(LoginEntityDao.class);
    }
    
    public DaoSession newSession() {
        // Uses the Session identity scope, so within one session loading the same key gives back
        // the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Opens a writable database through {@link DevOpenHelper} and returns a new session on it.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new helper, a new DaoMaster and a new session on the writable
        // database that the helper returns.
        org.greenrobot.greendao.database.Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
    
}
