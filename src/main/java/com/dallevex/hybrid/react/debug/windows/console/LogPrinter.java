/*
 * Receives one log line as its priority, tag and message text.
 */
package com.dallevex.hybrid.react.debug.windows.console;

public interface LogPrinter {
    void println(int priority, String tag, String msg);
}
