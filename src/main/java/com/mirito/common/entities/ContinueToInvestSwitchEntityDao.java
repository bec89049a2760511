/*
 * Maps ContinueToInvestSwitchEntity to one SQLite table with a single text column and no primary
 * key, through greenDAO's AbstractDao. On write, bindValues turns the entity's switch list into a
 * string with the converter and binds it. On read, readEntity parses that string back into a list.
 * A NULL column and a null list map to each other in both directions. Because the key type is
 * Void, every key hook returns null or false, so the entity has no identity to look up.
 */
package com.mirito.common.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirito.common.database.SwitchItemListConverter;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ContinueToInvestSwitchEntityDao extends AbstractDao<ContinueToInvestSwitchEntity, Void> {

    public static final String TABLENAME = "CONTINUE_TO_INVEST_SWITCH_ENTITY";
    /**
     * One converter per DAO instance, shared by both bindValues overloads and both readEntity
     * methods.
     */
    private final SwitchItemListConverter switchParamsConverter = new SwitchItemListConverter();

    /**
     * Properties of entity ContinueToInvestSwitchEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset + 0 and bind index 1; the type is String because the
         * list is stored as text.
         */
        public final static Property SwitchParams = new Property(0, String.class, "switchParams", false, "SWITCH_PARAMS");
    }


    public ContinueToInvestSwitchEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ContinueToInvestSwitchEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS
        // "CONTINUE_TO_INVEST_SWITCH_ENTITY" ("SWITCH_PARAMS" TEXT); with false the clause is left
        // out.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTINUE_TO_INVEST_SWITCH_ENTITY\" (" +
                "\"SWITCH_PARAMS\" TEXT);"); // 0: switchParams
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTINUE_TO_INVEST_SWITCH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContinueToInvestSwitchEntity entity) {
        // Clearing first means a null list leaves parameter 1 unbound, which SQLite stores as NULL
        // instead of a value left over from an earlier entity.
        stmt.clearBindings();
 
        ArrayList<ContinueToInvestSwitchEntity.SwitchItem> switchParams = entity.getSwitchParams();
        if (switchParams != null) {
            // Bind indexes are 1-based, so index 1 is the SWITCH_PARAMS column.
            stmt.bindString(1, switchParamsConverter.toJson(switchParams));
        }
    }

    /**
     * Same logic as the Database overload above, but for a raw Android SQLiteStatement; change
     * both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContinueToInvestSwitchEntity entity) {
        stmt.clearBindings();
 
        ArrayList<ContinueToInvestSwitchEntity.SwitchItem> switchParams = entity.getSwitchParams();
        if (switchParams != null) {
            stmt.bindString(1, switchParamsConverter.toJson(switchParams));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public ContinueToInvestSwitchEntity readEntity(Cursor cursor, int offset) {
        // A NULL column gives a null list without calling the converter.
        ContinueToInvestSwitchEntity entity = new ContinueToInvestSwitchEntity(
            cursor.isNull(offset + 0) ? null : switchParamsConverter.parseSwitchItems(cursor.getString(offset + 0)) // switchParams
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContinueToInvestSwitchEntity entity, int offset) {
        // Refreshes an existing entity in place, replacing its list reference.
        entity.setSwitchParams(cursor.isNull(offset + 0) ? null : switchParamsConverter.parseSwitchItems(cursor.getString(offset + 0)));
     }
    
    /**
     * rowId is ignored because there is no key field to fill.
     */
    @Override
    protected final Void updateKeyAfterInsert(ContinueToInvestSwitchEntity entity, long rowId) {
        // The entity has no primary key
        return null;
    }
    
    @Override
    public Void getKey(ContinueToInvestSwitchEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(ContinueToInvestSwitchEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
