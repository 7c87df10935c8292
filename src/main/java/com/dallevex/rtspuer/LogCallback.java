package com.dallevex.rtspuer;

/**
 * Receives each log line that Rtspuser forwards from the native library.
 */
public interface LogCallback {

    void onLogCallback(String log);

}
