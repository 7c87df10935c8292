/*
 * Gates info logging behind one shared boolean property that starts false, so both methods drop
 * every message until that property is set to true.
 */
package app.core;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.util.L;

/**
 * 调试日志，可控制
 */
public class DebugLog {
    public static final BooleanProperty logEnabled = new BooleanProperty(false, "enableLog",
            "enableLog"
    );

    public static void info(Object tag, String text) {
        if (logEnabled.get()) {
            L.info(tag, text);
        }
    }

    public static void infoWithArgs(Object tag, String format, Object... args) {
        if (logEnabled.get()) {
            L.info(tag, format, args);
        }
    }
}
