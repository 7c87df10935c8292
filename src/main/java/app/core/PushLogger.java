package app.core;

import com.dallevex.mtp.api.MTPApi;

/**
 * The push module's log: each line goes to MTP's logger under the tag "PushLog".
 */
public class PushLogger {
    private static final PushLogger INSTANCE = new PushLogger();

    public static PushLogger getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        MTPApi.LOGGER.info("PushLog", msg);
    }

    public static void debug(String msg) {
        MTPApi.LOGGER.debug("PushLog", msg);
    }

    public static void error(String msg) {
        MTPApi.LOGGER.error("PushLog", msg);
    }
}
