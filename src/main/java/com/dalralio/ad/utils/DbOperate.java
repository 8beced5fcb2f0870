/*
 * An SQLite store, at database version 1, for the single logged-in user and a list of ads.
 * saveUser replaces the user table's contents and getUser reads the first row back. saveAd appends
 * a row and cleanAds empties the ads table.
 */
package com.dalralio.ad.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalralio.ad.model.ModelUser;

/**
 * 本地数据库：登陆用户与广告
 */
public class DbOperate extends SQLiteOpenHelper {

	public DbOperate(Context context) {
		super(context, "sqad.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs once when the database is created. The column order here is what getUser's indexes
		// 0 to 3 rely on.
		db.execSQL("CREATE TABLE user (uuid TEXT, mobile TEXT, sharecode TEXT, is_register INTEGER)");
		db.execSQL("CREATE TABLE ads (id TEXT, title TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 本地只保存一个用户
	 */
	public void saveUser(ModelUser user) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("uuid", user.getUUID());
		values.put("mobile", user.getMobile());
		values.put("sharecode", user.getSharecode());
		// Stored as 1 or 0, and getUser treats only 1 as true.
		values.put("is_register", user.isIs_register() ? 1 : 0);
		// Deleting before inserting keeps at most one row through this method, so getUser's first
		// row is the latest save.
		db.delete("user", null, null);
		db.insert("user", null, values);
	}

	/**
	 * 保存的用户，没有时为 null
	 */
	public ModelUser getUser() {
		Cursor c = getReadableDatabase().query("user", null, null, null, null, null, null);
		try {
			// An empty table means there is no saved user.
			if (!c.moveToFirst()) {
				return null;
			}
			ModelUser user = new ModelUser();
			user.setUUID(c.getString(0));
			user.setMobile(c.getString(1));
			user.setSharecode(c.getString(2));
			user.setIs_register(c.getInt(3) == 1);
			return user;
		} finally {
			// The cursor is closed on every path, including the early null return.
			c.close();
		}
	}

	public void saveAd(String id, String title) {
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("title", title);
		getWritableDatabase().insert("ads", null, values);
	}

	public void cleanAds() {
		getWritableDatabase().delete("ads", null, null);
	}
}
