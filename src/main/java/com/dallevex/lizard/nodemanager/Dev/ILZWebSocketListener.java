/*
 * Callbacks for a socket connection: connect, binary or text message, disconnect with code and
 * reason, and error; LZDevLoader implements them.
 */
package com.dallevex.lizard.nodemanager.Dev;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public interface ILZWebSocketListener {
    void onConnect() throws JSONException;

    void onMessage(byte[] data);

    void onMessage(String message) throws JSONException, UnsupportedEncodingException;

    void onDisconnect(int code, String reason);

    void onError(Exception error);
}
