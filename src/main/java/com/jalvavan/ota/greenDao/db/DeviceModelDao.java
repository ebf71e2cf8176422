/*
 * Maps DeviceModel objects to rows of DEVICE_MODEL for greenDAO: six columns in a fixed order, the
 * first an autoincrement long key. The Properties ordinals, the CREATE TABLE column order, the
 * 1-based bind indexes and the cursor offsets all describe that same order, so adding or moving a
 * column means changing all four together. Writes go through bindValues and reads through
 * readEntity. After an insert, updateKeyAfterInsert stores the new row id back into the entity.
 */
package com.jalvavan.ota.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalvavan.ota.entity.DeviceModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_MODEL". Written by hand in greenDAO's generated shape. The column for
 * macaddress is MACADDRESS, which the raw " where macaddress = ?" matches (SQLite names are
 * case-insensitive).
 */
public class DeviceModelDao extends AbstractDao<DeviceModel, Long> {

    /**
     * Must match the table name written in createTable and dropTable.
     */
    public static final String TABLENAME = "DEVICE_MODEL";

    /** Column properties; ordinals follow the column order of the table. */
    public static class Properties {
        /**
         * Id maps to the _id column and is the primary key, as the fourth argument true marks.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Macaddress = new Property(1, String.class, "macaddress", false, "MACADDRESS");
        public static final Property Devicename = new Property(2, String.class, "devicename", false, "DEVICENAME");
        public static final Property Serviceid = new Property(3, String.class, "serviceid", false, "SERVICEID");
        public static final Property Recharacteristicsid = new Property(4, String.class, "recharacteristicsid", false, "RECHARACTERISTICSID");
        public static final Property Sendcharacteristicsid = new Property(5, String.class, "sendcharacteristicsid", false, "SENDCHARACTERISTICSID");
    }

    public DeviceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, creating the table when it already exists fails instead of keeping the
        // existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MACADDRESS\" TEXT," + // 1: macaddress
                "\"DEVICENAME\" TEXT," + // 2: devicename
                "\"SERVICEID\" TEXT," + // 3: serviceid
                "\"RECHARACTERISTICSID\" TEXT," + // 4: recharacteristicsid
                "\"SENDCHARACTERISTICSID\" TEXT);"); // 5: sendcharacteristicsid
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table fails; DevOpenHelper's upgrade passes true.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceModel entity) {
        // Needed because null fields are skipped below; without clearing, a reused statement would
        // keep the previous entity's values in those slots.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, that is NULL, so SQLite assigns the next
            // autoincrement key.
            stmt.bindLong(1, id);
        }
        String macaddress = entity.getMacaddress();
        if (macaddress != null) {
            // Bind indexes are the column ordinal plus one.
            stmt.bindString(2, macaddress);
        }
        String devicename = entity.getDevicename();
        if (devicename != null) {
            stmt.bindString(3, devicename);
        }
        String serviceid = entity.getServiceid();
        if (serviceid != null) {
            stmt.bindString(4, serviceid);
        }
        String recharacteristicsid = entity.getRecharacteristicsid();
        if (recharacteristicsid != null) {
            stmt.bindString(5, recharacteristicsid);
        }
        String sendcharacteristicsid = entity.getSendcharacteristicsid();
        if (sendcharacteristicsid != null) {
            stmt.bindString(6, sendcharacteristicsid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceModel entity) {
        // Wraps the raw statement and reuses the method above, so both paths bind identically.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row; a NULL _id gives null, not
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DeviceModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the six-argument constructor in column order; each NULL
        // column becomes null rather than 0 or an empty string.
        return new DeviceModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // macaddress
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // devicename
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // serviceid
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // recharacteristicsid
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)); // sendcharacteristicsid
    }

    @Override
    public void readEntity(Cursor cursor, DeviceModel entity, int offset) {
        // Overwrites every field of the given entity, setting null for each NULL column instead of
        // keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMacaddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDevicename(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setServiceid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecharacteristicsid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSendcharacteristicsid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(DeviceModel entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite rowid equals _id, so it becomes the
        // entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DeviceModel entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceModel entity) {
        // Needs a non-null entity; an entity counts as stored once its id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update calls write changed entities back to their rows.
        return true;
    }
}
