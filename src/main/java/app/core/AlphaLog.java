/*
 * Static logging facade that forwards tagged messages at four levels to the ILogImpl held in
 * sLogImpl. That field starts as LogImplProvider.getDefault() and can be swapped by assigning it.
 * While sLogImpl is null, every logging call returns without logging.
 */
package app.core;

import com.dallevex.anchor.alphavideo.log.ILogImpl;

public class AlphaLog {
    public static ILogImpl sLogImpl = LogImplProvider.getDefault();
    /**
     * Volatile, so a change made on one thread is seen by isDebugEnabled on other threads. The
     * logging methods do not read this field.
     */
    public static volatile boolean sIsDebug = false;

    public static void debug(String tag, String log) {
        if (sLogImpl == null) {
            return;
        }
        sLogImpl.d(tag, log);
    }

    public static void info(String tag, String log) {
        if (sLogImpl == null) {
            return;
        }
        sLogImpl.i(tag, log);
    }

    public static void warn(String tag, String log) {
        if (sLogImpl == null) {
            return;
        }
        sLogImpl.w(tag, log);
    }

    public static void error(String tag, String log) {
        if (sLogImpl == null) {
            return;
        }
        sLogImpl.e(tag, log);
    }

    public static void errorFormat(String tag, String format, Object... args) {
        if (sLogImpl == null) {
            return;
        }
        // A call with no extra arguments passes an empty array, not null, so String.format still
        // runs. Only a null args array skips formatting.
        if (args != null) {
            format = String.format(format, args);
        }
        if (format == null) {
            format = "";
        }

        sLogImpl.e(tag, format);
    }

    public static void infoFormat(String tag, String format, Object... args) {
        if (sLogImpl == null) {
            return;
        }
        if (args != null) {
            format = String.format(format, args);
        }
        if (format == null) {
            format = "";
        }
        sLogImpl.i(tag, format);
    }

    public static boolean isDebugEnabled() {
        return sIsDebug;
    }
}
