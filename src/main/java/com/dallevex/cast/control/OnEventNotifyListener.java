/*
 * Receives a named event together with a numeric code and string data.
 */
package com.dallevex.cast.control;

public interface OnEventNotifyListener {
    void onEvent(String eventName, int code, String data);
}
