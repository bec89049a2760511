/*
 * Maps NoticeItemEntity objects to the SQLite table NOTICE_ITEM_ENTITY through greenDAO's
 * AbstractDao, with noticeId as a text primary key. Properties fixes each field's column position,
 * and the bind and read methods depend on those positions. createTable and dropTable manage the
 * schema. The two bindValues overloads write an entity into an insert or update statement. The
 * readEntity/readKey methods rebuild entities from a cursor row that starts at a given offset.
 * Keys are never generated by the database, so the key is always the entity's own noticeId.
 */
package com.mirito.common.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "NOTICE_ITEM_ENTITY".
*/
public class NoticeItemEntityDao extends AbstractDao<NoticeItemEntity, String> {

    public static final String TABLENAME = "NOTICE_ITEM_ENTITY";

    /**
     * Properties of entity NoticeItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal. Bind indexes are ordinal + 1, and cursor reads
         * use offset + ordinal, so reordering these entries means changing every bind and read
         * below to match.
         */
        public final static Property NoticeId = new Property(0, String.class, "noticeId", true, "NOTICE_ID");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        /**
         * Stored as INTEGER. It is written as 1 or 0 and read back as true for any nonzero value.
         */
        public final static Property IsRead = new Property(4, boolean.class, "isRead", false, "IS_READ");
    }


    public NoticeItemEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public NoticeItemEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // For example, ifNotExists = true produces "CREATE TABLE IF NOT EXISTS
        // "NOTICE_ITEM_ENTITY" (...)". With false, creating the table when it already exists
        // raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE_ITEM_ENTITY\" (" + //
                "\"NOTICE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: noticeId
                "\"TIME\" TEXT," + // 1: time
                "\"TITLE\" TEXT," + // 2: title
                "\"URL\" TEXT," + // 3: url
                "\"IS_READ\" INTEGER NOT NULL );"); // 4: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists = false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICE_ITEM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoticeItemEntity entity) {
        // Clearing first is required because a statement may be reused. A null field skips its
        // bind, and without the clear it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String noticeId = entity.getNoticeId();
        if (noticeId != null) {
            stmt.bindString(1, noticeId);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        // isRead is a primitive boolean, so it is always bound. For example, true becomes 1L and
        // false becomes 0L.
        stmt.bindLong(5, entity.getIsRead() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, but on the raw Android statement. The two
     * bodies must stay identical, or rows would differ depending on which path wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NoticeItemEntity entity) {
        stmt.clearBindings();
 
        String noticeId = entity.getNoticeId();
        if (noticeId != null) {
            stmt.bindString(1, noticeId);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        stmt.bindLong(5, entity.getIsRead() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the row slice, and a SQL NULL maps to a Java null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NoticeItemEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order 0 to 4. The NOT NULL IS_READ column is read without a
        // null check, and 0 maps to false.
        NoticeItemEntity entity = new NoticeItemEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // noticeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.getShort(offset + 4) != 0 // isRead
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NoticeItemEntity entity, int offset) {
        // Fills an existing instance instead of allocating one, overwriting all five fields from
        // the cursor.
        entity.setNoticeId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsRead(cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(NoticeItemEntity entity, long rowId) {
        // The rowId is ignored because the key is the text noticeId, not SQLite's row id, so
        // insertion does not change the key.
        return entity.getNoticeId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(NoticeItemEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getNoticeId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NoticeItemEntity entity) {
        return entity.getNoticeId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update these entities in place, matched by noticeId.
        return true;
    }
    
}
