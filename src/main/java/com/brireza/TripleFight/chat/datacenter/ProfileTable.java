/*
 * Stores one profile per channelId in the fprofile table and turns a row into a MessageExtras
 * object that holds a Map. insert and update write every field, including nulls, and
 * findByChannelId reads one row back by column position. Each method uses the SQLiteDatabase given
 * to the constructor, and the table must first be created with createTableSql. Exceptions are
 * caught and logged and reported as -1 or null.
 */
package com.brireza.TripleFight.chat.datacenter;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brireza.TripleFight.module.chat.MessageExtras;

import java.util.HashMap;
import java.util.Map;

public class ProfileTable {
	private SQLiteDatabase database = null;

	public ProfileTable(SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * channelId is a text column, so the long written by insert is stored as text; lookups pass
	 * String.valueOf(channelId), for example "42", so the comparison is between equal text values.
	 */
	public static String createTableSql() {
		return "CREATE TABLE IF NOT EXISTS fprofile"
			+ "(_id integer primary key autoincrement, channelId text not null unique, "
			+ "name text, gender integer, avatar text, aboutme text, isVip integer, "
			+ "rating integer, time text,field1 text, " +
			"field2 text, field3 text)";
	}

	private final int invalidId = -1;
	private final String columnId = "_id";
	private final String columnChannelId = "channelId";
	private final String columnName = "name";
	private final String columnGender = "gender";
	private final String columnAvatar = "avatar";
	private final String columnAboutMe = "aboutme";
	private final String columnIsVip = "isVip";
	private final String columnRating = "rating";
	private final String columnTime = "time";
	private final String columnField1 = "field1";
	private final String columnField2 = "field2";
	private final String columnField3 = "field3";

	/**
	 * Positions follow createTableSql's column order and hold only for full-row queries with a
	 * null projection.
	 */
	private final int idIndex = 0;
	private final int channelIdIndex = 1;
	private final int nameIndex = 2;
	private final int genderIndex = 3;
	private final int avatarIndex = 4;
	private final int aboutMeIndex = 5;
	private final int isVipIndex = 6;
	private final int ratingIndex = 7;
	private final int timeIndex = 8;
	private final int field1Index = 9;
	private final int field2Index = 10;
	private final int field3Index = 11;

	/**
	 * 插入一条个人信息
	 */
	public long insert(long channelId, String name, int gender, String avatar,
					   String aboutMe, int isVip, int rating, long time) {
		// A plain insert returns -1 instead of throwing on failure, such as a duplicate channelId,
		// so -1 covers both that case and a caught exception.
		long tmp = -1;
		ContentValues values = new ContentValues();
		values.put(columnChannelId, channelId);
		values.put(columnName, name);
		values.put(columnGender, gender);
		values.put(columnAvatar, avatar);
		values.put(columnAboutMe, aboutMe);
		values.put(columnIsVip, isVip);
		values.put(columnRating, rating);
		values.put(columnTime, time);
		try {
			tmp = database.insert("fprofile", null, values);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tmp;
	}

	/**
	 * 根据channelId查询个人信息
	 */
	public MessageExtras findByChannelId(long channelId) {
		Cursor cursor = null;
		MessageExtras extrasBean = new MessageExtras();
		Map params;
		try {
			cursor = database.query("fprofile", null, columnChannelId + " = ?",
				new String[]{String.valueOf(channelId)}, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				params = new HashMap();
				// The map key is "channelID", unlike the column name, and _id is not copied;
				// gender and rating are read as longs, isVip as an int and the text time column as
				// a long.
				params.put("channelID", cursor.getLong(channelIdIndex));
				params.put("name", cursor.getString(nameIndex));
				params.put("gender", cursor.getLong(genderIndex));
				params.put("avatar", cursor.getString(avatarIndex));
				params.put("aboutme", cursor.getString(aboutMeIndex));
				params.put("isVip", cursor.getInt(isVipIndex));
				params.put("rating", cursor.getLong(ratingIndex));
				params.put("time", cursor.getLong(timeIndex));
				extrasBean.setExtras(params);
				return extrasBean;
			}
			// No matching row gives null, the same as a caught exception.
			return null;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		return null;
	}

	public long update(long channelId, String name, int gender, String avatar,
					   String aboutMe, int isVip, int rating, long time) {
		// Every column is overwritten, so null arguments clear stored values, and channelId is
		// rewritten with the same value; the result is the changed-row count (0 or 1, since
		// channelId is unique) or -1 on an exception.
		long tmp = -1;
		ContentValues values = new ContentValues();
		values.put(columnChannelId, channelId);
		values.put(columnName, name);
		values.put(columnGender, gender);
		values.put(columnAvatar, avatar);
		values.put(columnAboutMe, aboutMe);
		values.put(columnIsVip, isVip);
		values.put(columnRating, rating);
		values.put(columnTime, time);
		try {
			tmp = database.update("fprofile", values, columnChannelId
				+ " = ?", new String[]{String.valueOf(channelId)});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tmp;
	}

}
