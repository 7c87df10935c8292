/*
 * Sends log lines to Android logcat through Log.println, writing (null) in place of a null
 * message.
 */
package app.core;

import android.util.Log;

public class LogcatPrinter extends AppLogger3 {

    @Override
    public void println(int level, String tag, String content) {
        // level 10 is written as debug
        Log.println(level == 10 ? Log.DEBUG : level, tag, content == null ? "(null)" : content);
    }

}
