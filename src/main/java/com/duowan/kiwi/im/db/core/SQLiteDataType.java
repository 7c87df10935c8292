/*
 * Column data types that ITable.addColumn accepts when defining tables.
 */
package com.duowan.kiwi.im.db.core;

/**
 * ORM - SQLiteDataType
 */

public enum SQLiteDataType {
    NULL,
    INTEGER,
    TEXT,
    REAL,
    LONG,
    BOLB
}
