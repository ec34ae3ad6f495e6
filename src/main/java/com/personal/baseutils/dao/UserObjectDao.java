/*
 * Maps UserObject entities to rows of the USER_OBJECT table for greenDAO's AbstractDao, which
 * calls the bind methods when writing and the read methods when loading. Property ordinals, the
 * CREATE TABLE column order, statement indexes (ordinal plus one) and cursor offsets (offset plus
 * ordinal) all follow one column order, so a column added or moved must change in all four places.
 * After an insert the new row id is written back into the entity as its key.
 */
package com.personal.baseutils.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.personal.baseutils.bean.member.UserObject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_OBJECT", written by hand in the form of a greenDAO 3 generated DAO.
 * MainKey is the INTEGER PRIMARY KEY: a null key on insert lets SQLite pick the row id.
 */
public class UserObjectDao extends AbstractDao<UserObject, Long> {

    public static final String TABLENAME = "USER_OBJECT";

    /**
     * Column properties, read by DaoConfig through reflection in ordinal order.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark MainKey as the primary key; column names here must
         * match those in createTable.
         */
        public final static Property MainKey = new Property(0, Long.class, "MainKey", true, "MAIN_KEY");
        public final static Property NickName = new Property(1, String.class, "nickName", false, "NICK_NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property LoginType = new Property(3, String.class, "loginType", false, "LOGIN_TYPE");
        public final static Property Jwt = new Property(4, String.class, "jwt", false, "JWT");
        public final static Property Uuid = new Property(5, String.class, "uuid", false, "UUID");
    }

    public UserObjectDao(DaoConfig config) {
        super(config);
    }

    public UserObjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false the statement fails when the table already exists; with true it then
     * does nothing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_OBJECT\" (" +
                "\"MAIN_KEY\" INTEGER PRIMARY KEY ," +
                "\"NICK_NAME\" TEXT," +
                "\"ICON\" TEXT," +
                "\"LOGIN_TYPE\" TEXT," +
                "\"JWT\" TEXT," +
                "\"UUID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_OBJECT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserObject entity) {
        // Clearing first means any parameter left unbound below reads as NULL, not as a value
        // bound for an earlier entity.
        stmt.clearBindings();
        Long MainKey = entity.getMainKey();
        if (MainKey != null) {
            // Parameter indexes start at 1, one above the property ordinal: MainKey (ordinal 0)
            // binds at 1, uuid (ordinal 5) at 6.
            stmt.bindLong(1, MainKey);
        }
        bindString(stmt, 2, entity.getNickName());
        bindString(stmt, 3, entity.getIcon());
        bindString(stmt, 4, entity.getLoginType());
        bindString(stmt, 5, entity.getJwt());
        bindString(stmt, 6, entity.getUuid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserObject entity) {
        stmt.clearBindings();
        Long MainKey = entity.getMainKey();
        if (MainKey != null) {
            stmt.bindLong(1, MainKey);
        }
        // The array must stay in this order so index i binds at i + 2, e.g. icon at i = 1 binds
        // parameter 3, matching the DatabaseStatement overload; null values are skipped and stay
        // NULL.
        String[] values = {entity.getNickName(), entity.getIcon(), entity.getLoginType(), entity.getJwt(), entity.getUuid()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final Long readKey(Cursor cursor, int offset) {
        // The isNull check returns a NULL key as null rather than as a number.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected final UserObject readEntity(Cursor cursor, int offset) {
        UserObject entity = new UserObject();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected final void readEntity(Cursor cursor, UserObject entity, int offset) {
        // offset is where this entity's columns start in the cursor row, so offset plus the
        // property ordinal picks each column; every isNull check keeps NULL text as null.
        entity.setMainKey(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setNickName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoginType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJwt(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUuid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserObject entity, long rowId) {
        // Called after an insert with the id SQLite gave the row, so an entity inserted with a
        // null key holds it afterwards, e.g. the first row of a new table gets 1.
        entity.setMainKey(rowId);
        return rowId;
    }

    @Override
    protected final Long getKey(UserObject entity) {
        // A null entity gives a null key here instead of an exception.
        return entity != null ? entity.getMainKey() : null;
    }

    @Override
    protected final boolean hasKey(UserObject entity) {
        return entity.getMainKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
