/*
 * Ties the account_db schema together for greenDAO. createAllTables and dropAllTables act on
 * USER_OBJECT and CATE_BEAN in turn. The constructor registers both DAO classes, which builds the
 * configs that newSession hands to each DaoSession. OpenHelper creates the tables when the file is
 * first made. DevOpenHelper rebuilds them on a version change.
 */
package com.personal.baseutils.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point to the account_db schema (USER_OBJECT, CATE_BEAN), in the form of a greenDAO 3
 * generated DaoMaster.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helper. Raising it makes the helper call onUpgrade on
     * existing databases; with DevOpenHelper that deletes all rows.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        UserObjectDao.createTable(db, ifNotExists);
        CateBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        UserObjectDao.dropTable(db, ifExists);
        CateBeanDao.dropTable(db, ifExists);
    }

    /**
     * Wraps a plain Android SQLiteDatabase in greenDAO's Database interface and delegates to the
     * constructor below.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each DAO class must be registered here. DaoSession looks up its config in daoConfigMap and
     * would fail on a class left out.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserObjectDao.class);
        registerDaoClass(CateBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope means that, within one session, loading the same keyed row twice gives
        // back the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables when the database file is first made.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false because onCreate runs only on a new file, where no table exists yet.
            createAllTables(db, false);
        }
    }

    /**
     * Development helper: an upgrade drops all tables and creates them again, losing their rows.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Passes true so that tables absent in the old schema do not make the drop fail. Rows
            // are lost, then onCreate builds the current schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
