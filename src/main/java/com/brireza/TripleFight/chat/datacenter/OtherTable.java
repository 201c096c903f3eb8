/*
 * Keeps one row per contact id in the fother table and turns rows into MessageExtras objects that
 * carry a Map of column values. The writers (insert, update and updateIconAndTitle) find rows by
 * the unique otherid column. The readers either fetch one row by otherid using fixed column
 * positions or run caller-supplied SQL and read columns by name. Every method uses the
 * SQLiteDatabase given to the constructor, so the caller must open it and create the table with
 * createTableSql first. Most methods catch exceptions and report failure as -1, null or an empty
 * list; update lets exceptions reach the caller.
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

/**
 * 其他数据表
 */
public class OtherTable {
	private SQLiteDatabase database = null;

	public OtherTable(SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * The unique constraint on otherid is what makes insertOrThrow fail for a repeated id, which
	 * insert relies on; the column order here must match the index fields below.
	 */
	public static String createTableSql() {
		return "CREATE TABLE IF NOT EXISTS fother"
			+ "(_id integer primary key autoincrement, otherid text not null unique, "
			+ "icon text, title text, remark text, content text, last_time text, "
			+ "last_type text, field1 text, field2 text, field3 text)";
	}

	private final String columnId = "_id";
	private final String columnOtherId = "otherid";
	private final String columnIcon = "icon";
	private final String columnTitle = "title";
	private final String columnRemark = "remark";
	private final String columnContent = "content";
	private final String columnLastTime = "last_time";
	private final String columnLastType = "last_type";
	private final String columnField1 = "field1";
	private final String columnField2 = "field2";
	private final String columnField3 = "field3";

	/**
	 * Positions follow createTableSql's column order and hold only for queries that select all
	 * columns with a null projection, as findByOtherId does.
	 */
	private final int idIndex = 0;
	private final int otherIdIndex = 1;
	private final int iconIndex = 2;
	private final int titleIndex = 3;
	private final int remarkIndex = 4;
	private final int contentIndex = 5;
	private final int lastTimeIndex = 6;
	private final int lastTypeIndex = 7;
	private final int field1Index = 8;
	private final int field2Index = 9;
	private final int field3Index = 10;

	/**
	 * 更新头像and名字
	 */
	public int updateIconAndTitle(String id, String icon, String title) {
		// Returns the number of rows changed: 0 when no row has this otherid, at most 1 because
		// otherid is unique, and -1 if update throws; a null icon or title writes NULL.
		int tmp = -1;
		ContentValues values = new ContentValues();
		values.put(columnIcon, icon);
		values.put(columnTitle, title);
		try {
			tmp = database.update("fother", values, columnOtherId
				+ "= ?", new String[]{id});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tmp;
	}

	/**
	 * 插入一条联系人信息，插入失败时先删除同一otherid的旧记录再插入
	 */
	public long insert(String userName, String name, String avatarUrl,
					   String remark, String content, long lastTime, String lastType) {
		// Stays -1 only when both the first insert and the retry fail with an exception.
		long tmp = -1;
		ContentValues values = new ContentValues();
		values.put(columnOtherId, userName);
		// Null arguments, and a lastTime of -1, are left out, so those columns stay NULL in a new
		// row.
		if (name != null) {
			values.put(columnTitle, name);
		}
		if (avatarUrl != null) {
			values.put(columnIcon, avatarUrl);
		}
		if (remark != null) {
			values.put(columnRemark, remark);
		}
		if (content != null) {
			values.put(columnContent, content);
		}
		if (lastTime != -1) {
			// The long goes into a text column, so SQLite stores it as text; later getLong calls
			// read it back as a number.
			values.put(columnLastTime, lastTime);
		}
		if (lastType != null) {
			values.put(columnLastType, lastType);
		}
		try {
			// Returns the new row id; a failed insert throws.
			tmp = database.insertOrThrow("fother", null, values);

		} catch (Exception e) {
			// On failure, for example when the otherid already exists, the old row is deleted and
			// the same values are inserted again, so fields passed as null become NULL instead of
			// being kept, and the row gets a new _id.
			try {
				database.delete("fother", "otherid = ?",
					new String[]{userName});
				// Unlike insertOrThrow, a plain insert returns -1 on failure instead of throwing.
				tmp = database.insert("fother", null, values);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return tmp;
	}

	/**
	 * 执行查询语句，返回结果列表
	 * @param sql 查询语句，结果需包含num列
	 */
	public List queryRaw(String sql) {
		// Any exception stops reading, and the rows collected so far are returned, so an empty
		// list can mean either no rows or an immediate failure.
		List list = new ArrayList();
		MessageExtras data;
		Map map;
		Cursor cursor = null;
		try {
			cursor = database.rawQuery(
				sql,
				new String[]{});
			while (cursor.moveToNext()) {
				data = new MessageExtras();
				map = new HashMap();
				// Columns are found by name on each row, so the SQL must return _id, otherid,
				// icon, title, remark, content, last_time, last_type and num; the _id column is
				// stored under the key "id".
				map.put("id", cursor.getLong(cursor.getColumnIndex(columnId)));
				map.put("otherid", cursor.getString(cursor.getColumnIndex(columnOtherId)));
				map.put("icon", cursor.getString(cursor.getColumnIndex(columnIcon)));
				map.put("title", cursor.getString(cursor.getColumnIndex(columnTitle)));
				map.put("remark", cursor.getString(cursor.getColumnIndex(columnRemark)));
				map.put("content", cursor.getString(cursor.getColumnIndex(columnContent)));
				map.put("last_time", cursor.getLong(cursor.getColumnIndex(columnLastTime)));
				map.put("last_type", cursor.getString(cursor.getColumnIndex(columnLastType)));
				// num is not a fother column, so the caller's SQL must produce it, for example as
				// an aliased count.
				map.put("num", cursor.getInt(cursor.getColumnIndex("num")));
				data.setExtras(map);
				list.add(data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 更新联系人信息
	 */
	public int update(String id, String name, String avatarUrl, String remark,
					  String content, long lastTime, String lastType) {
		// Only non-null fields, and lastTime when it is not -1, are written; if every argument is
		// null or -1, values stays empty and SQLiteDatabase.update rejects it with an
		// IllegalArgumentException.
		ContentValues values = new ContentValues();
		if (name != null) {
			values.put(columnTitle, name);
		}
		if (avatarUrl != null) {
			values.put(columnIcon, avatarUrl);
		}
		if (remark != null) {
			values.put(columnRemark, remark);
		}
		if (content != null) {
			values.put(columnContent, content);
		}
		if (lastTime != -1) {
			values.put(columnLastTime, lastTime);
		}
		if (lastType != null) {
			values.put(columnLastType, lastType);
		}

		// Returns the number of rows changed, 0 when no otherid matches; no exception is caught
		// here.
		return database.update("fother", values, columnOtherId
			+ "= ?", new String[]{id});
	}

	/**
	 * 根据id查询好友信息
	 * @param id 好友id
	 * @return 好友信息
	 */
	public MessageExtras findByOtherId(String id) {
		// Returns null both when no row matches and when the query throws; extrasBean is filled
		// only on a match.
		Cursor cursor = null;
		MessageExtras extrasBean = new MessageExtras();
		Map params = null;
		try {
			cursor = database.query("fother", null, columnOtherId + " = ?",
				new String[]{id}, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				params = new HashMap();
				// These positional reads depend on the null projection returning columns in table
				// order; unlike queryRaw, no num key is added.
				params.put("id", cursor.getLong(idIndex));
				params.put("otherid", cursor.getString(otherIdIndex));
				params.put("icon", cursor.getString(iconIndex));
				params.put("title", cursor.getString(titleIndex));
				params.put("remark", cursor.getString(remarkIndex));
				params.put("content", cursor.getString(contentIndex));
				// last_time is stored as text and read as a long; a NULL value reads as 0.
				params.put("last_time", cursor.getLong(lastTimeIndex));
				params.put("last_type", cursor.getString(lastTypeIndex));
				extrasBean.setExtras(params);
				return extrasBean;
			}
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

}
