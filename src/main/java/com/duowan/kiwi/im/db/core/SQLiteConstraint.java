package com.duowan.kiwi.im.db.core;

/**
 * ORM - SQLiteConstraint，列约束
 */
public enum SQLiteConstraint {
    NONE(""),
    PRIMARY_KEY("PRIMARY KEY"),
    NOT_NULL("NOT NULL"),
    UNIQUE("UNIQUE");

    public final String sql;

    SQLiteConstraint(String sql) {
        this.sql = sql;
    }
}
