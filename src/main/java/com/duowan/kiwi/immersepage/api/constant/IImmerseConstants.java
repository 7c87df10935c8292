/*
 * Holds two string key constants and an empty nested class with no members.
 */
package com.duowan.kiwi.immersepage.api.constant;

public interface IImmerseConstants {
    public static final String KEY_INSERT_VID = "insert_vid";
    public static final String KEY_TRACE_ID = "trace_id";

    class CloseImmerseAdEvent {
    }
}
