/*
 * Receives the finished UpnpAction with its success flag and an exception.
 */
package com.dallevex.cast.control;

import app.core.UpnpAction;

public interface ActionCallback {
    void onActionDone(UpnpAction upnpAction, boolean success, Exception exception);
}
