/*
 * Implements the IL logger so that only error messages reach Android logcat, through Log.e with
 * the tag's string and the message. The args are ignored.
 */
package app.core;

import android.util.Log;

import com.dallevex.statistics.log.IL;

public class LogcatLogger implements IL {
    @Override
    public void debug(Object tag, String message, Object... args) {
        // Nothing is logged at this level, but tag.toString still throws on a null tag.
        tag.toString();
    }

    @Override
    public void info(Object tag, String message, Object... args) {
        tag.toString();
    }

    @Override
    public void warn(Object tag, String message, Object... args) {
        tag.toString();
    }

    @Override
    public void error(Object tag, String message, Object... args) {
        Log.e(tag.toString(), message);
    }
}
