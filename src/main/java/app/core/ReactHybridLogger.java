package app.core;

import androidx.annotation.NonNull;

import com.duowan.auk.util.L;
import com.dallevex.hybrid.react.ReactLog;

/**
 * Sends the React SDK's log lines to the app log.
 */
public class ReactHybridLogger implements ReactLog.ILogger {

    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (Exception e) {
            return format;
        }
    }

    @Override
    public void debug(String tag, String format, Object... args) {
        L.debug(tag, format(format, args));
    }

    @Override
    public void error(String tag, String format, Object... args) {
        L.error(tag, format(format, args));
    }

    @Override
    public void info(String tag, String format, Object... args) {
        L.info(tag, format(format, args));
    }

    @Override
    public void print(int priority, @NonNull String tag, @NonNull String msg) {
        if (priority >= android.util.Log.ERROR) {
            L.error(tag, msg);
        } else if (priority >= android.util.Log.INFO) {
            L.info(tag, msg);
        } else {
            L.debug(tag, msg);
        }
    }
}
