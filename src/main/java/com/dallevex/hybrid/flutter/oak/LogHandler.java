/*
 * Sink supplied by the host that receives SDK log lines with their android.util.Log priority, tag
 * and text.
 */
package com.dallevex.hybrid.flutter.oak;

public interface LogHandler {
    void log(int priority, String tag, String content);
}
