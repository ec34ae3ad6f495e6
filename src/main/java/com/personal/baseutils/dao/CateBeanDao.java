/*
 * Maps CateBean rows to and from the three-column CATE_BEAN table for greenDAO. createTable,
 * Properties and the offsets in bindValues and readEntity must list the columns in one order: ID,
 * NAME, ICON. Binding uses 1-based statement indexes, while reading uses 0-based cursor offsets
 * from the given offset. Because there is no key, readKey, getKey and updateKeyAfterInsert return
 * null and hasKey returns false.
 */
package com.personal.baseutils.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.personal.baseutils.bean.common.CateBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CATE_BEAN", written by hand in the form of a greenDAO 3 generated DAO. The table
 * has no primary key (the category id is an ordinary column), so the key type is Void.
 */
public class CateBeanDao extends AbstractDao<CateBean, Void> {

    public static final String TABLENAME = "CATE_BEAN";

    /**
     * Column properties, read by DaoConfig through reflection in ordinal order.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the column order in createTable and the offsets in
         * readEntity. Changing one without the others misreads columns.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
    }

    public CateBeanDao(DaoConfig config) {
        super(config);
    }

    public CateBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is NOT NULL and has no PRIMARY KEY, so duplicate ids can be inserted as separate
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"CATE_BEAN\" (" +
                "\"ID\" INTEGER NOT NULL ," +
                "\"NAME\" TEXT," +
                "\"ICON\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATE_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CateBean entity) {
        // Statements are reused, so clearing matters. Without it, a null name would skip binding
        // and keep the previous entity's NAME instead of writing NULL.
        stmt.clearBindings();
        // ID is a primitive int, so it is always bound and satisfies the NOT NULL column.
        stmt.bindLong(1, entity.getId());
        if (entity.getName() != null) {
            stmt.bindString(2, entity.getName());
        }
        if (entity.getIcon() != null) {
            stmt.bindString(3, entity.getIcon());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CateBean entity) {
        stmt.clearBindings();
        // Same binding as the DatabaseStatement overload, for the raw Android statement greenDAO
        // may use; the two must stay in step.
        stmt.bindLong(1, entity.getId());
        if (entity.getName() != null) {
            stmt.bindString(2, entity.getName());
        }
        if (entity.getIcon() != null) {
            stmt.bindString(3, entity.getIcon());
        }
    }

    @Override
    protected final Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read from the cursor.
        return null;
    }

    @Override
    protected final CateBean readEntity(Cursor cursor, int offset) {
        CateBean entity = new CateBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected final void readEntity(Cursor cursor, CateBean entity, int offset) {
        // offset is where this entity's columns start in the cursor. ID is at offset, NAME at
        // offset + 1, ICON at offset + 2.
        entity.setId(cursor.getInt(offset));
        // The isNull check keeps a NULL column as null rather than reading it through getString.
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Void updateKeyAfterInsert(CateBean entity, long rowId) {
        // No key column: nothing to write back.
        return null;
    }

    @Override
    protected final Void getKey(CateBean entity) {
        return null;
    }

    @Override
    protected final boolean hasKey(CateBean entity) {
        // false tells greenDAO that no entity of this type carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
