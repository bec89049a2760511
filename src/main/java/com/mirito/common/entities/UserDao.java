/*
 * Maps User entities to the USER table through greenDAO. The table has no primary key, so every
 * key hook returns null or false. Writes pass through bindValues, which fills parameters 1 to 4 in
 * the createTable column order. Reads pass through readEntity, which takes the same four columns
 * starting at a cursor offset.
 */
package com.mirito.common.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Void> {

	public static final String TABLENAME = "USER";

	/**
	 * Properties of entity User.
	 */
	public static class Properties {
		/**
		 * Each Property's ordinal is the column's 0-based position, which is why readEntity reads
		 * offset + 0 to offset + 3.
		 */
		public final static Property LoginName = new Property(0, String.class, "loginName", false, "LOGIN_NAME");
		public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
		/**
		 * score and loginStatus are primitives, so they always have a value, which matches their
		 * NOT NULL columns.
		 */
		public final static Property Score = new Property(2, int.class, "score", false, "SCORE");
		public final static Property LoginStatus = new Property(3, boolean.class, "loginStatus", false, "LOGIN_STATUS");
	}


	public UserDao(org.greenrobot.greendao.internal.DaoConfig config) {
		super(config);
	}

	public UserDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
		// With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "USER" (...), so
		// repeating the call on an existing table does not fail.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
				"\"LOGIN_NAME\" TEXT," + // 0: loginName
				"\"USER_NAME\" TEXT," + // 1: userName
				"\"SCORE\" INTEGER NOT NULL ," + // 2: score
				"\"LOGIN_STATUS\" INTEGER NOT NULL );"); // 3: loginStatus
	}

	/** Drops the underlying database table. */
	public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, User entity) {
		// Statements can be reused between rows, so the bindings are cleared first; a null name is
		// then left unbound and stored as SQL NULL instead of keeping the previous row's value.
		stmt.clearBindings();
 
		String loginName = entity.getLoginName();
		if (loginName != null) {
			// Bind indexes start at 1, so the Property with ordinal 0 goes to parameter 1.
			stmt.bindString(1, loginName);
		}
 
		String userName = entity.getUserName();
		if (userName != null) {
			stmt.bindString(2, userName);
		}
		stmt.bindLong(3, entity.getScore());
		// The boolean is stored as 1 for true and 0 for false in an INTEGER column.
		stmt.bindLong(4, entity.getLoginStatus() ? 1L: 0L);
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, User entity) {
		// Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement.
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
		// The key type is Void, so there is no key to read from the cursor.
		return null;
	}    

	@Override
	public User readEntity(Cursor cursor, int offset) {
		// offset is the index of this entity's first column in the cursor. For example, with
		// offset 2, score is read from column 4.
		User entity = new User(
			cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // loginName
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
			cursor.getInt(offset + 2), // score
			cursor.getShort(offset + 3) != 0 // loginStatus
		);
		return entity;
	}
	 
	@Override
	public void readEntity(Cursor cursor, User entity, int offset) {
		// Fills an existing User in place instead of allocating a new one, using the same columns
		// as the constructor form above.
		entity.setLoginName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setScore(cursor.getInt(offset + 2));
		entity.setLoginStatus(cursor.getShort(offset + 3) != 0);
	 }
	
	@Override
	protected final Void updateKeyAfterInsert(User entity, long rowId) {
		// rowId is ignored because the entity has no key field to update after an insert.
		return null;
	}
	
	@Override
	public Void getKey(User entity) {
		return null;
	}

	@Override    
	protected final boolean isEntityUpdateable() {
		// Reports that stored entities can be changed and saved back.
		return true;
	}
	
	@Override
	public boolean hasKey(User entity) {
		// Always false, because no User has a key.
		return false;
	}
}
