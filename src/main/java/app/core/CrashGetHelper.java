package app.core;

import com.duowan.auk.util.L;

/**
 * The crash collection switch delivered by config (Properties.enableCrashGet); the crash
 * collector reads it from here.
 */
public class CrashGetHelper {

    public static volatile boolean enabled = false;

    public static void report(Boolean enable) {
        enabled = enable != null && enable;
        L.info("CrashGetHelper", "enableCrashGet=" + enabled);
    }
}
