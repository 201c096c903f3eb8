/*
 * A SQLiteOpenHelper base for single-table databases built on the app context. Subclasses supply a
 * table name and a map from column names to DataType, and onCreate builds the CREATE TABLE
 * statement from them. The writable database is cached and reopened only after it has been closed.
 * An upgrade drops the table and recreates it, so every existing row is lost.
 */
package com.brireza.TripleFight.db.notify;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brireza.TripleFight.module.app.App;

import java.util.HashMap;

/**
 * 数据库操作入口，子类需要实现两个抽象方法：
 * public abstract String getTableName();
 * public abstract HashMap getColumns();
 */
public abstract class BaseDbHelper extends SQLiteOpenHelper {

    private SQLiteDatabase writableDb = null;

    public BaseDbHelper(String name, int version) {
        super(App.appContext, name, null, version);
    }

    public abstract String getTableName();

    public abstract HashMap getColumns();

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        // Reuses the cached handle while it is open and gets a new one from the parent class once
        // it has been closed.
        if (writableDb == null || !writableDb.isOpen()) {
            writableDb = super.getWritableDatabase();
        }
        return writableDb;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.writableDb = db;
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS ");
        sb.append(getTableName());
        sb.append("(");
        int count = 0;

        // Columns appear in HashMap iteration order, not insertion order; the result looks like
        // "notify_id INTEGER PRIMARY KEY,sys_notify TEXT,…", with commas only between entries.
        for (Object element : getColumns().keySet()) {
            if (count != 0)
                sb.append(",");
            count++;
            String columnName = (String)element;
            DataType dataType = (DataType) getColumns().get(columnName);
            sb.append(columnName + " ");
            // Appends the DataType's toString, which is its SQL type text.
            sb.append(dataType);
        }
        sb.substring(0, sb.length() - 1);
        sb.append(")");
        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // DROP TABLE without IF EXISTS requires the table to exist, or the upgrade throws before
        // onCreate runs.
        db.execSQL("DROP TABLE "+ getTableName());
        onCreate(db);
    }
}
