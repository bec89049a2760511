/*
 * Maps LoginEntity objects to the LOGIN_ENTITY SQLite table through greenDAO's AbstractDao. The
 * Properties ordinals, the column order in createTable, the bind indexes and the cursor offsets
 * all follow one sequence of nine columns, so a change in one place needs the same change in all
 * of them. Writes go through bindValues and reads go through the readEntity overloads, while the
 * key methods report that the entity has no primary key.
 */
package com.mirito.common.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class LoginEntityDao extends AbstractDao<LoginEntity, Void> {

	public static final String TABLENAME = "LOGIN_ENTITY";

	/**
	 * Each Property gives the ordinal used as the cursor offset, the Java type, the entity field
	 * name, false for not being the primary key, and the column name.
	 */
	public static class Properties {
		public final static Property Token = new Property(0, String.class, "token",
				false, "TOKEN");
		public final static Property Name = new Property(1, String.class, "name",
				false, "NAME");
		public final static Property IdNo = new Property(2, String.class, "idNo",
				false, "ID_NO");
		public final static Property Mobile = new Property(3, String.class,
				"mobile", false, "MOBILE");
		public final static Property Region = new Property(4, String.class,
				"region", false, "REGION");
		public final static Property Address = new Property(5, String.class,
				"address", false, "ADDRESS");
		/**
		 * userId is the only primitive property and matches the NOT NULL INTEGER column; the other
		 * eight properties are nullable TEXT.
		 */
		public final static Property UserId = new Property(6, int.class, "userId",
				false, "USER_ID");
		public final static Property LoginName = new Property(7, String.class,
				"loginName", false, "LOGIN_NAME");
		public final static Property Type = new Property(8, String.class, "type",
				false, "TYPE");
	};

	public LoginEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
		super(config);
	}
	
	public LoginEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** 创建数据表 */
	public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
		// With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "LOGIN_ENTITY"
		// (...), so calling it again on an existing table does not fail; with false, a second call
		// raises an error.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE "
				+ constraint
				+ "\"LOGIN_ENTITY\" ("
				+ "\"TOKEN\" TEXT," // 0: token
				+ "\"NAME\" TEXT," // 1: name
				+ "\"ID_NO\" TEXT," // 2: idNo
				+ "\"MOBILE\" TEXT," // 3: mobile
				+ "\"REGION\" TEXT," // 4: region
				+ "\"ADDRESS\" TEXT," // 5: address
				+ "\"USER_ID\" INTEGER NOT NULL ," // 6: userId
				+ "\"LOGIN_NAME\" TEXT," // 7: loginName
				+ "\"TYPE\" TEXT);"); // 8: type
	}

	/** 删除数据表 */
	public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_ENTITY\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, LoginEntity entity) {
		// Statements are reused between entities, so the bindings are cleared first; a skipped
		// null field then binds as SQL NULL instead of keeping the previous entity's value.
		stmt.clearBindings();

		String token = entity.getToken();
		if (token != null) {
			// Bind indexes are one-based, so each column's index is its property ordinal plus one:
			// token has ordinal 0 and binds at 1.
			stmt.bindString(1, token);
		}

		String name = entity.getName();
		if (name != null) {
			stmt.bindString(2, name);
		}

		String idNo = entity.getIdNo();
		if (idNo != null) {
			stmt.bindString(3, idNo);
		}

		String mobile = entity.getMobile();
		if (mobile != null) {
			stmt.bindString(4, mobile);
		}

		String region = entity.getRegion();
		if (region != null) {
			stmt.bindString(5, region);
		}

		String address = entity.getAddress();
		if (address != null) {
			stmt.bindString(6, address);
		}
		// userId is bound unconditionally because it is a primitive int and its column forbids
		// NULL.
		stmt.bindLong(7, entity.getUserId());

		String loginName = entity.getLoginName();
		if (loginName != null) {
			stmt.bindString(8, loginName);
		}

		String type = entity.getType();
		if (type != null) {
			stmt.bindString(9, type);
		}
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, LoginEntity entity) {
		// Binds the same values at the same indexes as the DatabaseStatement overload, but for the
		// platform SQLiteStatement; the two bodies must stay identical.
		stmt.clearBindings();

		String token = entity.getToken();
		if (token != null) {
			stmt.bindString(1, token);
		}

		String name = entity.getName();
		if (name != null) {
			stmt.bindString(2, name);
		}

		String idNo = entity.getIdNo();
		if (idNo != null) {
			stmt.bindString(3, idNo);
		}

		String mobile = entity.getMobile();
		if (mobile != null) {
			stmt.bindString(4, mobile);
		}

		String region = entity.getRegion();
		if (region != null) {
			stmt.bindString(5, region);
		}

		String address = entity.getAddress();
		if (address != null) {
			stmt.bindString(6, address);
		}
		stmt.bindLong(7, entity.getUserId());

		String loginName = entity.getLoginName();
		if (loginName != null) {
			stmt.bindString(8, loginName);
		}

		String type = entity.getType();
		if (type != null) {
			stmt.bindString(9, type);
		}
	}

	@Override
	public Void readKey(Cursor cursor, int offset) {
		// The entity has no key column, so there is nothing to read and null is returned.
		return null;
	}

	@Override
	public LoginEntity readEntity(Cursor cursor, int offset) {
		// Arguments follow the constructor's order, which must match the column order. Offset is
		// where this entity's columns start, so with offset 3 token is read from column 3 and
		// userId from column 9.
		LoginEntity entity = new LoginEntity( //
		    cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // token
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // idNo
			cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mobile
			cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // region
			cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
			cursor.getInt(offset + 6), // userId
			cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // loginName
			cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // type
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, LoginEntity entity, int offset) {
		entity.setToken(cursor.isNull(offset + 0) ? null : cursor
				.getString(offset + 0));
		entity.setName(cursor.isNull(offset + 1) ? null : cursor
				.getString(offset + 1));
		entity.setIdNo(cursor.isNull(offset + 2) ? null : cursor
				.getString(offset + 2));
		entity.setMobile(cursor.isNull(offset + 3) ? null : cursor
				.getString(offset + 3));
		entity.setRegion(cursor.isNull(offset + 4) ? null : cursor
				.getString(offset + 4));
		entity.setAddress(cursor.isNull(offset + 5) ? null : cursor
				.getString(offset + 5));
		// userId is read without a null check because its column is NOT NULL; the string columns
		// map SQL NULL to null rather than to an empty string.
		entity.setUserId(cursor.getInt(offset + 6));
		entity.setLoginName(cursor.isNull(offset + 7) ? null : cursor
				.getString(offset + 7));
		entity.setType(cursor.isNull(offset + 8) ? null : cursor
				.getString(offset + 8));
	}

	@Override
	protected final Void updateKeyAfterInsert(LoginEntity entity, long rowId) {
		// There is no key field to receive the row id, so the generated rowId is dropped.
		return null;
	}

	@Override
	public Void getKey(LoginEntity entity) {
		return null;
	}

	@Override
	public boolean hasKey(LoginEntity entity) {
		return false;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}
}
