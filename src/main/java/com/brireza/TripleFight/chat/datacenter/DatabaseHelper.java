/*
 * Opens a SQLite database file of the given name at schema version 1 and, when the file is first
 * created, runs the create-table statements supplied by four table classes in order.
 */
package com.brireza.TripleFight.chat.datacenter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name) {
        // The null factory selects the default cursor; onUpgrade is only called once this version
        // number is raised above 1.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(LetterDao.getCreateTableSql());
        db.execSQL(FmessageDao.getCreateTableSql());
        db.execSQL(ProfileTable.createTableSql());
        db.execSQL(OtherTable.createTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
