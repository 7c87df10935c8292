package app.core;

import com.dallevex.ai.misc.L;
import com.duowan.ark.util.KLog;

/**
 * Writes the AI driver SDK's log into the app's log.
 */
public class HuyaDriverLogger implements L.ILog {
    @Override
    public void debug(String tag, String s) {
        KLog.debug(tag, s);
    }

    @Override
    public void error(String tag, String s) {
        KLog.error(tag, s);
    }

    @Override
    public void error(String tag, String s, Throwable e) {
        KLog.error(tag, s, e);
    }

    @Override
    public void info(String tag, String s) {
        KLog.info(tag, s);
    }

    @Override
    public void verbose(String tag, String s) {
        KLog.verbose(tag, s);
    }

    @Override
    public void warn(String tag, String s) {
        KLog.warn(tag, s);
    }
}
