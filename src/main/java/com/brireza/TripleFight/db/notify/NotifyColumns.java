/*
 * The column map for NotifyDb's table: each key is a column name and each value is its DataType,
 * which BaseDbHelper.onCreate reads when it builds the table.
 */
package com.brireza.TripleFight.db.notify;

import java.util.HashMap;

class NotifyColumns extends HashMap {
    final NotifyDb owner;

    NotifyColumns(final NotifyDb notifyDb) {
        super();
        this.owner = notifyDb;
        this.put("notify_id", DataType.INTEGER_PRIMARY_KEY);
        this.put("sys_notify", DataType.TEXT);
        this.put("dealed", DataType.INTEGER);
        this.put("read", DataType.INTEGER);
        this.put("type", DataType.TEXT);
    }
}
