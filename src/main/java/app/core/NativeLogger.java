package app.core;

import com.dallevex.ai.misc.L;
import com.dallevex.unity.utils.UnityLogWriter;

/**
 * The AI driver's logger (L.ILog) for the background mask filter: writes to the unity log.
 */
public class NativeLogger implements L.ILog {

    @Override
    public void debug(String tag, String s) {
        UnityLogWriter.logDebug(tag, s);
    }

    @Override
    public void error(String tag, String s) {
        UnityLogWriter.logError(tag, s);
    }

    @Override
    public void error(String tag, String s, Throwable e) {
        UnityLogWriter.logError(tag, s + " : " + e);
    }

    @Override
    public void info(String tag, String s) {
        UnityLogWriter.logInfo(tag, s);
    }

    @Override
    public void verbose(String tag, String s) {
        UnityLogWriter.logDebug(tag, s);
    }

    @Override
    public void warn(String tag, String s) {
        UnityLogWriter.logInfo(tag, s);
    }
}
