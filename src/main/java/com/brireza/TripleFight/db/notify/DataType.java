/*
 * SQL column types for BaseDbHelper; toString returns the text that onCreate appends after each
 * column name.
 */
package com.brireza.TripleFight.db.notify;

/**
 * 元素列数据类型
 */
public enum DataType {
    TEXT_PRIMARY_KEY("TEXT PRIMARY KEY"), INTEGER_PRIMARY_KEY("INTEGER PRIMARY KEY"),
    REAL_PRIMARY_KEY("REAL PRIMARY KEY"), TEXT("TEXT"), REAL("REAL"), BLOB("BLOB"), INTEGER("INTEGER");

    public String sqlType;

    private DataType(String sqlType) {
        this.sqlType = sqlType;
    }

    @Override
    public String toString() {
        return this.sqlType;
    }
}
