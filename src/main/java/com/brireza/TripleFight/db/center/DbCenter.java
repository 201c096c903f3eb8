/*
 * Caches how many rows of NotifyDb's table have read equal to 1, recounted by refreshNotify.
 */
package com.brireza.TripleFight.db.center;

import android.database.Cursor;

import com.brireza.TripleFight.db.notify.NotifyDb;

/**
 * 数据库状态中心：记录未读（read=1）系统通知的条数，通知表变化后刷新
 */
public class DbCenter {

    private static DbCenter instance = null;

    /**
     * Keeps the last count until refreshNotify runs again.
     */
    public int unreadNotifyCount = 0;

    public static synchronized DbCenter getInstance() {
        if (instance == null) {
            instance = new DbCenter();
        }
        return instance;
    }

    public void refreshNotify() {
        NotifyDb db = NotifyDb.getInstance();
        Cursor cursor = db.getDatabase().rawQuery("select notify_id from " + db.getTableName() + " where read=?", new String[]{"1"});
        // The count is the number of matching rows. The cursor is closed right after, since only
        // the count is needed.
        unreadNotifyCount = cursor.getCount();
        cursor.close();
    }
}
