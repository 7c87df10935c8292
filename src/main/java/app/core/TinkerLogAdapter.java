/*
 * Routes TinkerLog output to MTPApi.LOGGER. Messages are formatted with String.format when
 * arguments are given and filtered by the static logLevel threshold.
 */
package app.core;

import android.util.Log;

import com.dallevex.mtp.api.MTPApi;
import com.tencent.tinker.lib.util.TinkerLog;

public class TinkerLogAdapter implements TinkerLog.TinkerLogImp {
    /**
     * Each method has its own threshold: v needs logLevel 0 or less, d 1, i 2, w 3 and e 4. The
     * default of 0 lets every level through. Example: logLevel 3 passes only w and e.
     */
    public static int logLevel;

    @Override
    public void d(String tag, String format, Object... objects) {
        if (logLevel <= 1) {
            // A null objects array leaves format untouched. Empty varargs arrive as a non-null
            // empty array, so String.format still runs on them.
            String content = (objects != null) ? String.format(format, objects) : format;
            MTPApi.LOGGER.debug(tag, content);
        }
    }

    @Override
    public void e(String tag, String format, Object... objects) {
        if (logLevel <= 4) {
            String content = (objects != null) ? String.format(format, objects) : format;
            MTPApi.LOGGER.error(tag, content);
        }
    }

    @Override
    public void i(String tag, String format, Object... objects) {
        if (logLevel <= 2) {
            String content = (objects != null) ? String.format(format, objects) : format;
            MTPApi.LOGGER.info(tag, content);
        }
    }

    @Override
    public void printErrStackTrace(String tag, Throwable throwable, String format, Object... objects) {
        // Unlike the level methods, this one ignores logLevel and always logs.
        String content;
        if (objects != null) {
            content = String.format(format, objects);
        } else {
            content = format;
        }
        // Only this method turns a null message into an empty one, so the concatenation below
        // never shows a literal "null".
        if (null == content) {
            content = "";
        }
        String stackMsg = content + "  " + Log.getStackTraceString(throwable);
        MTPApi.LOGGER.error(tag, stackMsg);
    }

    @Override
    public void v(String tag, String format, Object... objects) {
        if (logLevel <= 0) {
            String content = (objects != null) ? String.format(format, objects) : format;
            MTPApi.LOGGER.verbose(tag, content);
        }
    }

    @Override
    public void w(String tag, String format, Object... objects) {
        if (logLevel <= 3) {
            String content = (objects != null) ? String.format(format, objects) : format;
            MTPApi.LOGGER.warn(tag, content);
        }
    }
}
