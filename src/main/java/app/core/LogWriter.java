package app.core;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * 日志写入器：LogFacade3 的共享实例，经 android.util.Log 输出；start 之后、stop 之前写入，
 * 日志目录在应用的 files 目录下。
 */
public class LogWriter {
    public static final String LOG_DIR_NAME = "log";

    public volatile Context context;
    public volatile boolean started = true;
    public int logHandlerCount;

    public void init(Context context, int logHandlerCount) {
        this.context = context == null ? null : context.getApplicationContext();
        this.logHandlerCount = logHandlerCount;
    }

    public void start(Context context, int logHandlerCount) {
        init(context, logHandlerCount);
        started = true;
    }

    public void stop() {
        started = false;
    }

    /**
     * android.util.Log keeps no buffer of its own, so there is nothing to flush.
     */
    public void flush() {
    }

    public String getLogDir() {
        Context ctx = context;
        if (ctx == null) {
            return null;
        }
        File dir = new File(ctx.getFilesDir(), LOG_DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public void debug(String tag, String message) {
        if (started) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public void info(String tag, String message) {
        if (started) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public void warn(String tag, String message) {
        if (started) {
            Log.w(tag, String.valueOf(message));
        }
    }

    public void error(String tag, String message, Throwable exception) {
        if (started) {
            Log.e(tag, String.valueOf(message), exception);
        }
    }

    public void exception(String tag, Throwable exception) {
        if (started) {
            Log.e(tag, "", exception);
        }
    }
}
