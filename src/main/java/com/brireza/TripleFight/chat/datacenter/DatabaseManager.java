/*
 * Gives one shared writable SQLite database holding the current user's chat data, in a file named
 * chat_ plus App.uid plus .db, opened lazily through DatabaseHelper. close shuts it and drops the
 * singleton, so the next getInstance and getDatabase open the file for whatever App.uid is at that
 * time.
 */
package com.brireza.TripleFight.chat.datacenter;

import android.database.sqlite.SQLiteDatabase;

import com.brireza.TripleFight.module.app.App;

/**
 * 聊天数据库入口: 每个用户一个数据库文件, 由 DatabaseHelper 建表.
 */
public class DatabaseManager {
    private static DatabaseManager instance = null;

    private DatabaseHelper helper = null;

    private SQLiteDatabase database = null;

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    /**
     * 打开当前用户(App.uid)的数据库, 已打开时直接返回.
     */
    public synchronized SQLiteDatabase getDatabase() {
        // The database is also reopened if something else closed it.
        if (database == null || !database.isOpen()) {
            helper = new DatabaseHelper(App.appContext, "chat_" + App.uid + ".db");
            database = helper.getWritableDatabase();
        }
        return database;
    }

    /**
     * 关闭数据库, 下次 getInstance 重新按当前用户打开.
     */
    public synchronized void close() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        database = null;
        // Uses the class lock that static synchronized getInstance holds, so clearing instance
        // cannot interleave with its creation.
        synchronized (DatabaseManager.class) {
            // instance is cleared only while this object is still the singleton.
            if (instance == this) instance = null;
        }
    }
}
