package app.core;

import com.duowan.auk.util.L;

/**
 * Writes caught exceptions to the error log; the three names are the forms its callers use.
 */
public class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    public static void logError(Throwable e) {
        L.error(TAG, e);
    }

    public static void log(Throwable e) {
        L.error(TAG, e);
    }

    public static void printException(Throwable e) {
        L.error(TAG, e);
    }
}
