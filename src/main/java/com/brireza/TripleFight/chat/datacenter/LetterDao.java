/*
 * Keeps one chat-summary row per user in the SQLite table "fletter", holding profile fields and
 * the latest message's content, time and type, and reads those rows back. Inserts go through
 * insertValues and updates through updateValues, which catch exceptions and return -1 instead of
 * throwing. Reads copy each row's columns into a Map keyed by column name and place it inside a
 * MessageExtras. The delete methods also remove rows from the fmessage and fother tables, so those
 * tables must exist in the same database. The fletter table itself must already exist, for example
 * created with getCreateTableSql.
 */
package com.brireza.TripleFight.chat.datacenter;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brireza.TripleFight.module.chat.MessageExtras;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LetterDao {
	private SQLiteDatabase db = null;
	private final int invalidValue = -1;
	private final String idColumn = "_id";
	private final String userIdColumn = "userid";
	private final String avatarColumn = "avatar";
	private final String nicknameColumn = "nickname";
	private final String aboutMeColumn = "aboutme";
	private final String isVipColumn = "isVip";
	private final String lastContentColumn = "last_content";
	private final String lastTimeColumn = "last_time";
	private final String lastTypeColumn = "last_type";
	private final String field1Column = "field1";
	private final String field2Column = "field2";
	private final String field3Column = "field3";
	/**
	 * These positions follow the column order in getCreateTableSql. getByUserId queries with a
	 * null projection, which returns every column in table order, so these indexes must change
	 * whenever that order changes.
	 */
	private final int idIndex = 0;
	private final int userIdIndex = 1;
	private final int avatarIndex = 2;
	private final int nicknameIndex = 3;
	private final int aboutMeIndex = 4;
	private final int isVipIndex = 5;
	private final int lastContentIndex = 6;
	private final int lastTimeIndex = 7;
	private final int lastTypeIndex = 8;
	private final int field1Index = 9;
	private final int field2Index = 10;
	private final int field3Index = 11;

	public LetterDao(SQLiteDatabase db) {

		this.db = db;
	}

	/**
	 * SQLiteDatabase.insert returns the new row id, or -1 on failure. Because userid is unique,
	 * inserting a second row for the same userid yields -1 rather than a duplicate row.
	 */
	private long insertValues(ContentValues values) {
		long n = -1;
		try {
			n = db.insert("fletter", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			return -1l;
		}
		return n;
	}

	public static String getCreateTableSql() {

		// last_time has TEXT affinity, so SQLite stores the long written by the insert and update
		// methods as text. The readers call getLong, which converts that text back to a number.
		String In_sql = "CREATE TABLE IF NOT EXISTS " + "fletter" + "(_id integer primary key autoincrement, "
				+ "userid text not null unique, " + "avatar text, " + "nickname text, " + "aboutme text, "
				+ "isVip integer, " + "last_content text, " + "last_time text, " + "last_type text, " + "field1 text, "
				+ "field2 text, " + "field3 text)";
		return In_sql;
	}

	/**
	 * 更新用户信息
	 * 
	 * @param userId
	 * @param avatar
	 *            头像
	 * @param nickname
	 * @param aboutme
	 * @param isVip
	 * @return
	 */
	public int updateUserInfo(long userId, String avatar, String nickname, String aboutme, int isVip) {

		// Every column is written even when its argument is null, so a null avatar clears the
		// stored one. updateUserInfoFields skips nulls instead. The long userId is stored and
		// matched as text, for example 42 becomes "42".
		ContentValues values = new ContentValues();
		values.put(userIdColumn, userId);
		values.put(avatarColumn, avatar);
		values.put(nicknameColumn, nickname);
		values.put(aboutMeColumn, aboutme);
		values.put(isVipColumn, isVip);

		return updateValues(values, userIdColumn + " = ?", new String[] { String.valueOf(userId) });
	}

	/**
	 * Returns the number of rows changed, which is 0 when no row matches. If the first update
	 * throws, it is run once more with the same arguments, and -1 is returned only when both
	 * attempts fail.
	 */
	public int updateValues(ContentValues values, String whereClause, String[] whereArgs) {
		int ret = -1;
		try {
			ret = db.update("fletter", values, whereClause, whereArgs);
		} catch (Exception e) {
			try {
				ret = db.update("fletter", values, whereClause, whereArgs);
			} catch (Exception e2) {
				e2.printStackTrace();
				return -1;
			}

		}
		return ret;

	}

	/**
	 * 插入最新聊天信息
	 * 
	 * @param userid
	 *            用户ID
	 * @param lastContent
	 *            最后一条文本内容或文本提示
	 * @param lastTime
	 *            最后一条信息时间
	 * @param lastType
	 *            最后一条消息类型
	 * @return
	 */
	public long insertLastMessage(String userid, String lastContent, long lastTime, String lastType) {
		// Only these four columns are set, so the profile columns stay NULL until updateUserInfo
		// or updateUserInfoFields fills them. Returns -1 if a row for this userid already exists.
		ContentValues values = new ContentValues();
		values.put(userIdColumn, userid);
		values.put(lastContentColumn, lastContent);
		values.put(lastTimeColumn, lastTime);
		values.put(lastTypeColumn, lastType);
		return insertValues(values);
	}

	/**
	 * 插入用户信息
	 * 
	 * @param userid
	 * @param avatar
	 * @param nickname
	 * @param aboutme
	 * @param isVip
	 * @param lastContent
	 * @param lastTime
	 * @param lastType
	 * @return
	 */
	public long insertUserInfo(String userid, String avatar, String nickname, String aboutme, int isVip,
			String lastContent, long lastTime, String lastType) {

		// A null string, or -1 for isVip or lastTime, means the column is left out, so it stays
		// NULL. For example, isVip = -1 with nickname "a" stores only userid and nickname.
		ContentValues values = new ContentValues();
		values.put(userIdColumn, userid);
		if (null != avatar) {
			values.put(avatarColumn, avatar);
		}

		if (null != nickname) {
			values.put(nicknameColumn, nickname);
		}

		if (null != aboutme) {
			values.put(aboutMeColumn, aboutme);
		}

		if (-1 != isVip) {
			values.put(isVipColumn, isVip);
		}

		if (null != lastContent) {
			values.put(lastContentColumn, lastContent);
		}
		if (-1 != lastTime) {
			values.put(lastTimeColumn, lastTime);
		}
		if (null != lastType) {
			values.put(lastTypeColumn, lastType);
		}

		return insertValues(values);
	}

	/**
	 * The SQL must return every column read below plus a column named "num". For a missing column
	 * getColumnIndex gives -1, and reading it throws. The catch then ends the loop, so only the
	 * rows read before the failure are returned. A query with no rows returns an empty list.
	 */
	public List queryBySql(String sql) {
		List list = new ArrayList();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql, new String[] {});
			while (cursor.moveToNext()) {
				MessageExtras chatuser = new MessageExtras();
				Map strMap = new HashMap();
				// Map keys match the column names, except that _id is stored under "id" and "num"
				// is added from the query.
				strMap.put("id", cursor.getLong(cursor.getColumnIndex(idColumn)));
				strMap.put("userid", cursor.getString(cursor.getColumnIndex(userIdColumn)));
				strMap.put("avatar", cursor.getString(cursor.getColumnIndex(avatarColumn)));
				strMap.put("nickname", cursor.getString(cursor.getColumnIndex(nicknameColumn)));
				strMap.put("aboutme", cursor.getString(cursor.getColumnIndex(aboutMeColumn)));
				strMap.put("isVip", cursor.getInt(cursor.getColumnIndex(isVipColumn)));
				strMap.put("last_content", cursor.getString(cursor.getColumnIndex(lastContentColumn)));
				strMap.put("last_time", cursor.getLong(cursor.getColumnIndex(lastTimeColumn)));
				strMap.put("last_type", cursor.getString(cursor.getColumnIndex(lastTypeColumn)));
				strMap.put("num", cursor.getInt(cursor.getColumnIndex("num")));
				chatuser.setExtras(strMap);
				list.add(chatuser);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return list;
	}

	/**
	 * 删除指定用户聊天表记录
	 * 
	 * @param userId
	 */
	public void deleteUser(long userId, boolean isattext) {
		// isattext picks the table to clear: fletter by userid, or fother by otherid. Matching
		// fmessage rows by whisperID are removed in both cases. If an earlier delete throws, the
		// later ones are skipped and the error is only printed.
		try {
			if (isattext) {
				db.delete("fletter", "userid = ? ", new String[] { String.valueOf(userId) });
			} else {
				db.delete("fother", "otherid = ? ", new String[] { String.valueOf(userId) });
			}
			db.delete("fmessage", "whisperID = ? ", new String[] { String.valueOf(userId) });
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 更新最新一条聊天内容信息
	 */
	public int updateLastMessage(String userId, String lastContent, long lastTime, String lastType) {

		// All four columns are written, and nulls clear the stored values. If the user has no row,
		// nothing is created and 0 is returned.
		ContentValues values = new ContentValues();
		values.put(userIdColumn, userId);
		values.put(lastContentColumn, lastContent);
		values.put(lastTimeColumn, lastTime);
		values.put(lastTypeColumn, lastType);

		return updateValues(values, userIdColumn + " = ?", new String[] { String.valueOf(userId) });
	}

	/**
	 * 更新用户信息
	 * 
	 * @param userId
	 * @param avatar
	 *            头像
	 * @param nickname
	 * @param aboutme
	 * @param isVip
	 * @param lastContent
	 * @param lastTime
	 * @param lastType
	 * @return
	 */
	public int updateUserInfoFields(String userId, String avatar, String nickname, String aboutme, int isVip,
			String lastContent, long lastTime, String lastType) {

		// Same skip rules as insertUserInfo. If every argument is null or -1, values is empty,
		// which SQLiteDatabase.update rejects with an IllegalArgumentException. That happens on
		// both attempts in updateValues, so the result is -1.
		ContentValues values = new ContentValues();
		if (null != avatar) {
			values.put(avatarColumn, avatar);
		}
		if (null != nickname) {
			values.put(nicknameColumn, nickname);
		}
		if (null != aboutme) {
			values.put(aboutMeColumn, aboutme);
		}
		if (-1 != isVip) {
			values.put(isVipColumn, isVip);
		}

		if (null != lastContent) {
			values.put(lastContentColumn, lastContent);
		}
		if (-1 != lastTime) {
			values.put(lastTimeColumn, lastTime);
		}
		if (null != lastType) {
			values.put(lastTypeColumn, lastType);
		}

		return updateValues(values, userIdColumn + " = ?", new String[] { String.valueOf(userId) });
	}

	/**
	 * Returns null when no row matches or any error occurs. Columns are read by position using the
	 * index constants, and there is no "num" key, unlike queryBySql.
	 */
	public MessageExtras getByUserId(String userId) {
		MessageExtras info;
		Cursor cursor = null;
		try {
			info = new MessageExtras();
			Map strmap = null;
			cursor = db.query("fletter", null, userIdColumn + " = ?", new String[] { userId }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				strmap = new HashMap();
				strmap.put("id", cursor.getLong(idIndex));
				strmap.put("userid", cursor.getString(userIdIndex));
				strmap.put("avatar", cursor.getString(avatarIndex));
				strmap.put("nickname", cursor.getString(nicknameIndex));
				strmap.put("aboutme", cursor.getString(aboutMeIndex));
				strmap.put("isVip", cursor.getInt(isVipIndex));
				strmap.put("last_content", cursor.getString(lastContentIndex));
				strmap.put("last_time", cursor.getLong(lastTimeIndex));
				strmap.put("last_type", cursor.getString(lastTypeIndex));
				info.setExtras(strmap);
			} else {
				return null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return info;
	}

	/**
	 * Every fletter row is deleted whatever folderpath is given, while fmessage rows are removed
	 * only where folder equals folderpath.
	 */
	public void clearFolder(String folderpath) {
		try {
			db.delete("fletter", null, null);
			db.delete("fmessage", "folder = ? ", new String[] { folderpath });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
