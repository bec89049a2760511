/*
 * Persists UserInfo entities in the USER_INFO table through greenDAO, with the same four columns
 * as the USER table. No primary key exists, so readKey, getKey and updateKeyAfterInsert return
 * null and hasKey returns false. bindValues writes fields to parameters 1 to 4, and readEntity
 * reads them back from four consecutive cursor columns starting at the given offset.
 */
package com.mirito.common.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "USER_INFO".
 */
public class UserInfoDao extends AbstractDao<UserInfo, Void> {

	public static final String TABLENAME = "USER_INFO";

	/**
	 * Properties of entity UserInfo.
	 */
	public static class Properties {
		/**
		 * Ordinals 0 to 3 give the column order that both bindValues and readEntity depend on;
		 * changing one without the others would misalign reads and writes.
		 */
		public final static Property LoginName = new Property(0, String.class, "loginName", false, "LOGIN_NAME");
		public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
		public final static Property Score = new Property(2, int.class, "score", false, "SCORE");
		/**
		 * The boolean property is kept as an INTEGER column holding 1 or 0.
		 */
		public final static Property LoginStatus = new Property(3, boolean.class, "loginStatus", false, "LOGIN_STATUS");
	}


	public UserInfoDao(org.greenrobot.greendao.internal.DaoConfig config) {
		super(config);
	}

	public UserInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
		// An empty constraint makes the statement fail if USER_INFO already exists, while "IF NOT
		// EXISTS " makes repeated calls harmless.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
				"\"LOGIN_NAME\" TEXT," + // 0: loginName
				"\"USER_NAME\" TEXT," + // 1: userName
				"\"SCORE\" INTEGER NOT NULL ," + // 2: score
				"\"LOGIN_STATUS\" INTEGER NOT NULL );"); // 3: loginStatus
	}

	/** Drops the underlying database table. */
	public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
		// With ifExists false, dropping a missing table raises an error from execSQL.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
		// Clearing first means any parameter left unbound below is NULL, not a value from an
		// earlier entity.
		stmt.clearBindings();
 
		String loginName = entity.getLoginName();
		if (loginName != null) {
			// Only non-null names are bound, so a null loginName ends up as NULL in the row.
			stmt.bindString(1, loginName);
		}
 
		String userName = entity.getUserName();
		if (userName != null) {
			stmt.bindString(2, userName);
		}
		// score is a primitive int, so it is always bound and fits the NOT NULL column.
		stmt.bindLong(3, entity.getScore());
		stmt.bindLong(4, entity.getLoginStatus() ? 1L: 0L);
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
		// Mirrors the DatabaseStatement overload with the Android SQLiteStatement API.
		stmt.clearBindings();
 
		String loginName = entity.getLoginName();
		if (loginName != null) {
			stmt.bindString(1, loginName);
		}
 
		String userName = entity.getUserName();
		if (userName != null) {
			stmt.bindString(2, userName);
		}
		stmt.bindLong(3, entity.getScore());
		stmt.bindLong(4, entity.getLoginStatus() ? 1L: 0L);
	}

	@Override
	public Void readKey(Cursor cursor, int offset) {
		// There is no key column, so nothing is read and null is returned.
		return null;
	}    

	@Override
	public UserInfo readEntity(Cursor cursor, int offset) {
		// Column positions are offset plus the Property ordinal; with offset 0, userName comes
		// from column 1.
		UserInfo entity = new UserInfo(
			cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // loginName
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
			cursor.getInt(offset + 2), // score
			cursor.getShort(offset + 3) != 0 // loginStatus
		);
		return entity;
	}
	 
	@Override
	public void readEntity(Cursor cursor, UserInfo entity, int offset) {
		// Updates an existing instance with the same column mapping the constructor form uses.
		entity.setLoginName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setScore(cursor.getInt(offset + 2));
		entity.setLoginStatus(cursor.getShort(offset + 3) != 0);
	 }
	
	@Override
	protected final Void updateKeyAfterInsert(UserInfo entity, long rowId) {
		// The SQLite row id is discarded because UserInfo has no key property to receive it.
		return null;
	}
	
	@Override
	public Void getKey(UserInfo entity) {
		return null;
	}

	@Override    
	protected final boolean isEntityUpdateable() {
		return true;
	}
	
	@Override
	public boolean hasKey(UserInfo entity) {
		// Always false, because entities of this table carry no key.
		return false;
	}
}
