/*
 * Reports a connection change for a UPnP action, with any exception.
 */
package com.dallevex.cast.control;

import app.core.UpnpAction;

public interface OnConnectStateChangeListener {
    void onConnectStateChanged(UpnpAction action, boolean connected, Exception exception);
}
