/*
 * Forwards WebView log calls to L with a prefixed tag, so tag Bridge is logged as
 * WebLogHandler_Bridge.
 */
package app.core;

import com.duowan.auk.util.L;
import com.dallevex.hybrid.webview.utils.WebLog;

public class WebLogBridge implements WebLog.ILogHandler {
        /**
         * Mutable and shared: changing it renames the tags of all later messages.
         */
        public static String prefix = "WebLogHandler_";

        @Override
        public void debug(String tag, String message, Object... objects) {
            L.debug(prefix + tag, message, objects);
        }

        @Override
        public void error(String tag, String message, Object... objects) {
            L.error(prefix + tag, message, objects);
        }

        @Override
        public void info(String tag, String message, Object... objects) {
            L.info(prefix + tag, message, objects);
        }

        @Override
        public void print(int position, String tag, String message, Object... objects) {
            // position is ignored and print is logged at debug level.
            L.debug(prefix + tag, message, objects);
        }
    }
