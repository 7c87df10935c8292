/*
 * Callbacks without arguments, for debugger connection and for disconnection.
 */
package com.dallevex.lizard.jsdebug;

/**
 * 调试连接监听器
 */

public interface LZDebuggerConnectionListener {
    void onDebuggerConnected();

    void onDebuggerDisconnected();
}
