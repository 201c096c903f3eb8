/*
 * A single instance over Notify.db, which holds one NotifyTable whose rows map to NotifyBean. It
 * inserts rows, pages through them newest first by notify_id, counts them and updates the dealed
 * and read flags; markDealed then asks DbCenter to refresh. Every call goes through the cached
 * writable database from BaseDbHelper, which creates the table on first use.
 */
package com.brireza.TripleFight.db.notify;

import android.database.Cursor;

import com.brireza.TripleFight.db.center.DbCenter;

import java.util.ArrayList;
import java.util.HashMap;

public class NotifyDb extends BaseDbHelper {
    private static NotifyDb instance = null;

    private NotifyDb() {
        super("Notify.db", 1);
    }

    public static NotifyDb getInstance() {
        // Created lazily on the first call; the database file itself is opened only when
        // getDatabase is first called.
        if (instance == null) {
            instance = new NotifyDb();
        }

        return instance;
    }


    public long insert2(NotifyBean bean) {
        // Returns the new row id, or -1 on failure, for example a duplicate notify_id.
        return getDatabase().insert(getTableName(), null, bean.toContentValues());
    }

    @Override
    public String getTableName() {
        return "NotifyTable";
    }

    public ArrayList queryPage(int page) {
        // Newest first, 10 rows a page: page 2 starts at the 21st newest row.
        String sql = "select * from " + getTableName() + " order by notify_id DESC limit 10 offset " + page * 10;
        Cursor cursor = getDatabase().rawQuery(sql, null);
        ArrayList<NotifyBean> list = new ArrayList<NotifyBean>();
        // Columns are read by name, so the order of the HashMap-built table does not matter; page
        // 0 returns the 10 newest rows.
        while (cursor.moveToNext()) {
            NotifyBean bean = new NotifyBean();
            bean.fill(cursor.getLong(cursor.getColumnIndex("notify_id")),
                    cursor.getString(cursor.getColumnIndex("sys_notify")),
                    cursor.getInt(cursor.getColumnIndex("dealed")),
                    cursor.getInt(cursor.getColumnIndex("read")),
                    cursor.getString(cursor.getColumnIndex("type")));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    public void markDealed(long id) {
        // Sets both dealed and read to 0 for the row with this notify_id; the quoted id still
        // matches because the INTEGER column converts '5' to 5. The refresh runs only after the
        // update has finished.
        getDatabase().execSQL("update " + getTableName() + " set " + "dealed" + "=0 , " + "read" + "=0 where "
                + "notify_id" + "='" + id + "'");
        DbCenter.getInstance().refreshNotify();
    }

    @Override
    public HashMap getColumns() {
        return new NotifyColumns(this);
    }

    public void markAllRead() {
        // Clears read only on rows with a positive notify_id; rows with an id of 0 or below keep
        // their value.
        getDatabase().execSQL("update " + getTableName() + " set " + "read" + "=0 where "
                + "notify_id>0");
    }

    public int getCount() {
        String sql = "select * from " + getTableName();
        Cursor cursor = getDatabase().rawQuery(sql, null);
        // Loads every row just to count them, returning the table's total row count.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
