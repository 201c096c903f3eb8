/*
 * Holds one notification row. toContentValues maps its fields to NotifyTable columns for
 * NotifyDb.insert2, and fill sets them from a cursor row in NotifyDb.queryPage.
 */
package com.brireza.TripleFight.db.notify;

import android.content.ContentValues;

import com.juxin.mumu.bean.net.ApiResponse;

public class NotifyBean extends ApiResponse {
    public long id;
    public String sysNotify;
    public int dealed;
    public int read;
    public String type;

    @Override
    public void parseJson(String s) {

    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // id goes into notify_id, the INTEGER PRIMARY KEY, so inserting two beans with the same id
        // fails and insert2 returns -1.
        values.put("notify_id", id);
        values.put("sys_notify", sysNotify);
        values.put("dealed", dealed);
        values.put("read", read);
        values.put("type", type);
        return values;
    }


    public void fill(long id, String sysNotify, int dealed, int read, String type) {
        this.id = id;
        this.sysNotify = sysNotify;
        this.dealed = dealed;
        this.read = read;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public String getSysNotify() {
        return sysNotify;
    }
}
