/*
 * Receives a failed device action as a numeric code and a message.
 */
package com.dallevex.cast.control;

public interface IDeviceActionListener {
    void onActionFailed(int code, String message);
}
