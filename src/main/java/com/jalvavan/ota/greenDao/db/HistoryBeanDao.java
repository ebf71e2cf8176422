/*
 * Maps HistoryBean objects to rows of the HISTORY_BEAN SQLite table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. bindValues writes an entity into a prepared
 * statement's seven parameters, and the two readEntity methods read the same seven columns back by
 * cursor offset. The CREATE TABLE column order, the Properties ordinals, the bind indexes (ordinal
 * plus one) and the cursor offsets must therefore stay in step. The key is the historytime value
 * itself, as the caller set it, and the DaoConfig and DaoSession given to the constructor are
 * handed straight to AbstractDao.
 */
package com.jalvavan.ota.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalvavan.ota.entity.HistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_BEAN". Written by hand in greenDAO's generated shape; HistoryBean has no
 * id field, so the caller-supplied historytime is the primary key.
 */
public class HistoryBeanDao extends AbstractDao<HistoryBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "HISTORY_BEAN";

    /** Column properties; ordinals follow the column order of the table. */
    public static class Properties {
        /**
         * Only Historytime carries the primary-key flag; the last argument is the SQL column name
         * and must match createTable.
         */
        public static final Property Historytime = new Property(0, long.class, "historytime", true, "HISTORYTIME");
        public static final Property Sittime = new Property(1, long.class, "sittime", false, "SITTIME");
        public static final Property Standtime = new Property(2, long.class, "standtime", false, "STANDTIME");
        public static final Property Calorie = new Property(3, double.class, "calorie", false, "CALORIE");
        public static final Property Distance = new Property(4, String.class, "distance", false, "DISTANCE");
        public static final Property State = new Property(5, String.class, "State", false, "STATE");
        public static final Property Note = new Property(6, String.class, "note", false, "NOTE");
    }

    public HistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a repeated call does nothing; with false SQLite raises an error if
        // the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because HISTORYTIME is the key, a plain insert of two beans with the same historytime
        // breaks the primary key, while insertOrReplace overwrites the older row. Only the three
        // TEXT columns may hold NULL, which is why readEntity calls isNull on them alone.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_BEAN\" (" +
                "\"HISTORYTIME\" INTEGER PRIMARY KEY NOT NULL ," + // 0: historytime
                "\"SITTIME\" INTEGER NOT NULL ," + // 1: sittime
                "\"STANDTIME\" INTEGER NOT NULL ," + // 2: standtime
                "\"CALORIE\" REAL NOT NULL ," + // 3: calorie
                "\"DISTANCE\" TEXT," + // 4: distance
                "\"STATE\" TEXT," + // 5: State
                "\"NOTE\" TEXT);"); // 6: note
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryBean entity) {
        // clearBindings sets every parameter to NULL, so a null string below leaves its column
        // NULL instead of keeping the previous entity's value in a reused statement.
        stmt.clearBindings();
        // SQLite parameters are 1-based, so each index is the column's ordinal plus one.
        stmt.bindLong(1, entity.getHistorytime());
        stmt.bindLong(2, entity.getSittime());
        stmt.bindLong(3, entity.getStandtime());
        stmt.bindDouble(4, entity.getCalorie());
        String distance = entity.getDistance();
        // A null value is not bound and stays NULL from clearBindings.
        if (distance != null) {
            stmt.bindString(5, distance);
        }
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(6, state);
        }
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(7, note);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryBean entity) {
        // Wraps the Android statement so both overloads share one bind order.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; it is 0 for a plain query
        // on this table.
        return cursor.getLong(offset + 0);
    }

    @Override
    public HistoryBean readEntity(Cursor cursor, int offset) {
        // The numeric columns are NOT NULL, so they are read without an isNull check; the text
        // columns can be NULL and are mapped to null.
        return new HistoryBean(
                cursor.getLong(offset + 0), // historytime
                cursor.getLong(offset + 1), // sittime
                cursor.getLong(offset + 2), // standtime
                cursor.getDouble(offset + 3), // calorie
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // distance
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // State
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)); // note
    }

    @Override
    public void readEntity(Cursor cursor, HistoryBean entity, int offset) {
        // Refills an existing object in place, using the same column-to-field mapping as the
        // constructor call above.
        entity.setHistorytime(cursor.getLong(offset + 0));
        entity.setSittime(cursor.getLong(offset + 1));
        entity.setStandtime(cursor.getLong(offset + 2));
        entity.setCalorie(cursor.getDouble(offset + 3));
        entity.setDistance(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setState(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNote(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryBean entity, long rowId) {
        // HISTORYTIME is an INTEGER PRIMARY KEY, i.e. the rowid, so rowId equals the supplied key.
        entity.setHistorytime(rowId);
        // For a bean inserted with historytime 1000, rowId is 1000 and the entity keeps that
        // value.
        return rowId;
    }

    @Override
    public Long getKey(HistoryBean entity) {
        if (entity != null) {
            // The primitive is boxed; a null entity gives a null key.
            return entity.getHistorytime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryBean entity) {
        // A primitive long key is always present.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refill an existing entity through the three-argument
        // readEntity.
        return true;
    }
}
