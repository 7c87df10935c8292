/*
 * Receives log lines as priority, tag and message.
 */
package com.dallevex.oak.miniapp.delegate;

public interface IMiniAppLogDelegate {
    void log(int priority, String tag, String msg);
}
