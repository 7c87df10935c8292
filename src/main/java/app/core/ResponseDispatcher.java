/*
 * Runnable that delivers a response code and its headers to a listener when run. The session
 * argument is not stored.
 */
package app.core;

import android.os.RemoteException;

import anetwork.channel.aidl.ParcelableHeader;

import java.util.Map;

/**
 * 回调Response事件
 *
 */
public class ResponseDispatcher implements Runnable {

    public final DataListener2 listener;

    public final int code;

    public final Map headers;

    public ResponseDispatcher(Session2 session, DataListener2 listener, int code, Map headers) {

        this.listener = listener;
        this.code = code;
        this.headers = headers;
    }


    @Override
    public void run() {
        // A RemoteException from the callback is caught and dropped, so run always returns
        // normally for that case.
        try {
            listener.onResponseCode(code, new ParcelableHeader(code, headers));
        } catch (RemoteException e) {

        }
    }

}
