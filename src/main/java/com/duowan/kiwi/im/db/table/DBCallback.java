/*
 * Callback contract that delivers a result code and payload from database work.
 */
package com.duowan.kiwi.im.db.table;

public interface DBCallback<T> {
    public static final int RESPONSE_ERROR = -1;
    public static final int RESPONSE_OK = 200;

    void callBack(int code, T msg);
}
