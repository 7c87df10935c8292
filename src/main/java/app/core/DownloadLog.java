/*
 * Routes download logging: only error reaches Android Log.e, while debug and info, and
 * logMultiThread through info, discard their message.
 */
package app.core;

import android.util.Log;

public class DownloadLog {

    // Debug output is disabled.
    public static void debug(String tag, String string) {
    }

    // Info output is disabled.
    public static void info(String tag, String string) {
    }

    public static void error(String tag, String string) {
        Log.e(tag, string);
    }

    public static void logMultiThread(String string) {
        info("MultiThreadDownload", string);
    }

}
