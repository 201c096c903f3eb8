/*
 * Runs a background thread with its own Looper, whose DataCenterHandler receives database requests
 * posted from other threads. The constructor takes the shared database from DatabaseManager and
 * wraps it in four table objects, so a database must be available when the worker is built. The
 * handler stays null until run() has prepared the looper, so callers have to wait for it before
 * posting.
 */
package com.brireza.TripleFight.chat.datacenter;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

public class DatabaseThread extends Thread {

    /**
     * Volatile so that threads polling this field see the handler assigned inside run() on the
     * worker thread.
     */
    public volatile Handler handler = null;
    MessageCenter messageCenter = null;
    LetterDao friendTable;
    FmessageDao messageTable;
    ProfileTable settingTable;
    OtherTable conversationTable;

    private DatabaseManager dbManager = null;
    private SQLiteDatabase database = null;

    public DatabaseThread() {
        messageCenter = MessageCenter.getInstance();
        dbManager = DatabaseManager.getInstance();
        database = dbManager.getDatabase();
        friendTable = new LetterDao(database);
        messageTable = new FmessageDao(database);
        settingTable = new ProfileTable(database);
        conversationTable = new OtherTable(database);
    }


    public void startWorker() {
        if (this.handler != null) {
            // Quits any earlier looper first, so at most one loop of this worker keeps taking
            // messages.
            this.handler.getLooper().quit();
        }
        // A Thread can only be started once; once it is past NEW, this object is run as the
        // Runnable of a fresh thread, which calls run() again and replaces handler.
        if (this.getState() == Thread.State.NEW) {
            this.start();
        } else {
            new Thread(this).start();
        }
    }

    public void stopLooper() {
        if (this.handler != null) {
            this.handler.getLooper().quit();
        }
    }

    /**
     * Closes the database before the manager; both fields are nulled, so a second call does
     * nothing.
     */
    public void release() {
        if (this.database != null) {
            this.database.close();
            this.database = null;
        }
        if (this.dbManager != null) {
            this.dbManager.close();
            this.dbManager = null;
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        this.handler = new DataCenterHandler(this);
        Looper.loop();
    }
}
