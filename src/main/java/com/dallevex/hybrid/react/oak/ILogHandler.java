/*
 * Log sink contract; its levels 3 to 6 equal android.util.Log's DEBUG to ERROR values.
 */
package com.dallevex.hybrid.react.oak;

public interface ILogHandler {

    int LEVEL_DEBUG = 3;

    int LEVEL_INFO = 4;

    int LEVEL_WARN = 5;

    int LEVEL_ERROR = 6;


    void log(int level, String tag, String message);
}
