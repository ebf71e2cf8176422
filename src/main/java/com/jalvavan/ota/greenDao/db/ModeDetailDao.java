/*
 * Maps ModeDetail objects to MODE_DETAIL rows for greenDAO, with the same layout rule as any
 * greenDAO table here: CREATE TABLE column order, Properties ordinals, bind indexes (ordinal plus
 * one) and cursor offsets must agree. A new entity has a null id. bindValues leaves that parameter
 * NULL so SQLite assigns a key, and updateKeyAfterInsert copies the new rowid back into the
 * entity. hasKey tells greenDAO whether an entity already has a row key. The boolean isselect is
 * stored as the integer 1 or 0.
 */
package com.jalvavan.ota.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalvavan.ota.entity.ModeDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MODE_DETAIL". Written by hand in greenDAO's generated shape. The id is assigned
 * by AUTOINCREMENT when null, so the first three rows of an empty table get ids 1, 2 and 3.
 */
public class ModeDetailDao extends AbstractDao<ModeDetail, Long> {

    public static final String TABLENAME = "MODE_DETAIL";

    /** Column properties; ordinals follow the column order of the table. */
    public static class Properties {
        /**
         * A boxed Long so the id can be null before the first insert; the column is named _id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Modename = new Property(1, String.class, "modename", false, "MODENAME");
        public static final Property Sittime = new Property(2, int.class, "sittime", false, "SITTIME");
        public static final Property Standtime = new Property(3, int.class, "standtime", false, "STANDTIME");
        public static final Property Calorie = new Property(4, String.class, "calorie", false, "CALORIE");
        /**
         * Stored as INTEGER, since SQLite has no boolean column type.
         */
        public static final Property Isselect = new Property(5, boolean.class, "isselect", false, "ISSELECT");
    }

    public ModeDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT also keeps SQLite from reusing ids of deleted rows. MODENAME and CALORIE
        // are the only nullable columns, and CALORIE is text here, not a number.
        db.execSQL("CREATE TABLE " + constraint + "\"MODE_DETAIL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MODENAME\" TEXT," + // 1: modename
                "\"SITTIME\" INTEGER NOT NULL ," + // 2: sittime
                "\"STANDTIME\" INTEGER NOT NULL ," + // 3: standtime
                "\"CALORIE\" TEXT," + // 4: calorie
                "\"ISSELECT\" INTEGER NOT NULL );"); // 5: isselect
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODE_DETAIL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModeDetail entity) {
        // Resets all parameters to NULL so unbound nullable columns do not carry values over from
        // an earlier entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // Left unbound when null, so the key column receives NULL and SQLite picks the next id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String modename = entity.getModename();
        if (modename != null) {
            stmt.bindString(2, modename);
        }
        // The int fields widen to long for bindLong.
        stmt.bindLong(3, entity.getSittime());
        stmt.bindLong(4, entity.getStandtime());
        String calorie = entity.getCalorie();
        if (calorie != null) {
            stmt.bindString(5, calorie);
        }
        // true becomes 1 and false becomes 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(6, entity.getIsselect() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ModeDetail entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Gives null when the column is NULL, matching the boxed Long key type.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ModeDetail readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order; isselect is read as a short and compared
        // with 0.
        return new ModeDetail(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // modename
                cursor.getInt(offset + 2), // sittime
                cursor.getInt(offset + 3), // standtime
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // calorie
                cursor.getShort(offset + 5) != 0); // isselect
    }

    @Override
    public void readEntity(Cursor cursor, ModeDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSittime(cursor.getInt(offset + 2));
        entity.setStandtime(cursor.getInt(offset + 3));
        entity.setCalorie(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsselect(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ModeDetail entity, long rowId) {
        // Example: a bean with a null id inserted into an empty table gets rowId 1, so getId()
        // then returns 1, and later updates and deletes find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ModeDetail entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModeDetail entity) {
        // A null id means the entity has no row yet, so greenDAO treats it as new.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
