package com.duowan.kiwi.im.db.core;

/**
 * ORM - SQLiteConstraint，列约束（ITable.addColumn的参数）
 */
public enum SQLiteConstraint {
}
