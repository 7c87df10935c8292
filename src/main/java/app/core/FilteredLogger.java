/*
 * Forwards log calls to an optional delegate ILogger only when the level field allows them:
 * verbose passes at level 1 or below, debug at 2 or below, error at 4 or below. With no delegate,
 * errors fall back to Android Log while verbose and debug are dropped. The default level 0 lets
 * all three through.
 */
package app.core;

import android.util.Log;

import com.draviria.krouter.ILogger;

public class FilteredLogger implements ILogger {

    public int level = 0;
    public ILogger delegate;

    public void setLevel(int level) {
        this.level = level;
    }
    public void setDelegate(ILogger delegate) {
        this.delegate = delegate;
    }

    @Override
    public void d(String tag, String message) {
        if(level <= 2 && delegate != null) {
            delegate.d(tag, message);
        }
    }

    @Override
    public void e(String tag, String message) {
        if(level <= 4) {
            if(delegate != null) {
                delegate.e(tag, message);
            } else {
                Log.e(tag, message);
            }
        }
    }

    @Override
    public void v(String tag, String message) {
        if(level <= 1 && delegate != null) {
            delegate.v(tag, message);
        }
    }
}
