/*
 * Adapter that lets code written against IMintLogger write to an ILiveSDKLogger. Each override
 * forwards its arguments unchanged to the same-named method of the wrapped logger, with no
 * filtering or formatting of its own. The target logger is fixed at construction and cannot be
 * swapped afterwards.
 */
package app.core;

import com.dallevex.live.sdk.log.ILiveSDKLogger;
import com.dallevex.mint.common.logutils.IMintLogger;

/**
 * 转换直播小助手日志适配到Mint日志
 *
 */
public class LiveSdkMintLogger implements IMintLogger {

    private final ILiveSDKLogger logger;

    /**
     * A null logger is accepted here and fails with a NullPointerException only on the first log
     * call.
     */
    public LiveSdkMintLogger(ILiveSDKLogger logger) {
        this.logger = logger;
    }

    @Override
    public void debug(Object targetObject, String format, Object... args) {
        // The varargs array is passed through as one array, so the wrapped logger sees the same
        // arguments the caller gave.
        logger.debug(targetObject, format, args);
    }

    @Override
    public void error(Object targetObject, String msg, Object... args) {
        logger.error(targetObject, msg, args);
    }

    @Override
    public void info(Object targetObject, String format, Object... args) {
        logger.info(targetObject, format, args);
    }

    @Override
    public void verbose(Object targetObject, String format, Object... args) {
        logger.verbose(targetObject, format, args);
    }

    @Override
    public void warn(Object targetObject, String format, Object... args) {
        logger.warn(targetObject, format, args);
    }

    @Override
    public void debug(Object targetObject, String msg) {
        logger.debug(targetObject, msg);
    }

    @Override
    public void error(Object targetObject, String msg) {
        logger.error(targetObject, msg);
    }

    @Override
    public void info(Object targetObject, String msg) {
        logger.info(targetObject, msg);
    }

    @Override
    public void warn(Object targetObject, String msg) {
        logger.warn(targetObject, msg);
    }

    @Override
    public void error(String msg) {
        logger.error(msg);
    }

    @Override
    public void info(String msg) {
        logger.info(msg);
    }

    @Override
    public void error(String msg, Throwable t) {
        // The throwable is passed on as-is, so how its stack trace is printed depends on the
        // wrapped logger.
        logger.error(msg, t);
    }
}
