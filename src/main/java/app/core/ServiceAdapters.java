package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.api.LogApi;
import com.dallevex.oak.componentkit.service.IAbsXServiceCallback;
import com.dallevex.oak.componentkit.service.IEnv;

/**
 * These adapters bridge component-kit and logging interfaces onto the Ark event bus and KLog.
 */
public class ServiceAdapters {
    public static IAbsXServiceCallback createServiceCallback() {
        return new IAbsXServiceCallback() {
            @Override
            public void registerService(Object target) {
                ArkUtils.register(target);
            }

            @Override
            public void dispatchServiceEvent(Object object, Object event) {
                // The source object is ignored; only the event is posted.
                ArkUtils.send(event);
            }

            @Override
            public void unregisterService(Object target) {
                ArkUtils.unregister(target);
            }
        };
    }

    public static IEnv createEnv() {
        return new IEnv() {
            @Override
            public void crashIfDebug(Throwable e, String reason, Object... args) {
                ArkUtils.crashIfDebug(e, reason, args);
            }

            @Override
            public boolean isSnapshot() {
                return ArkValue.isSnapshot();
            }

            @Override
            public void crashIfDebug(String message, Object... args) {
                ArkUtils.crashIfDebug(message, args);
            }
        };
    }

    public static LogApi createLogApi() {
        return new LogApi() {
            @Override
            public void debug(String s) {
                KLog.debug(s);
            }

            @Override
            public void error(String s) {
                KLog.error(s);
            }

            @Override
            public void fatal(String s) {
                KLog.fatal(s);
            }

            @Override
            public void info(String s) {
                KLog.info(s);
            }

            @Override
            public void verbose(String s) {
                KLog.verbose(s);
            }

            @Override
            public void warn(String s) {
                KLog.warn(s);
            }

            @Override
            public void debug(Object o, String s) {
                KLog.debug(o, s);
            }

            @Override
            public void error(Object o, String s) {
                KLog.error(o, s);
            }

            @Override
            public void fatal(Object o, String s) {
                KLog.fatal(o, s);
            }

            @Override
            public void info(Object o, String s) {
                KLog.info(o, s);
            }

            @Override
            public void verbose(Object o, String s) {
                KLog.verbose(o, s);
            }

            @Override
            public void warn(Object o, String s) {
                KLog.warn(o, s);
            }

            @Override
            public void debug(Object o, String s, Object... objects) {
                KLog.debug(o, s, objects);
            }

            @Override
            public void error(Object o, String s, Object... objects) {
                KLog.error(o, s, objects);
            }

            @Override
            public void fatal(Object o, String s, Object... objects) {
                KLog.fatal(o, s, objects);
            }

            @Override
            public void info(Object o, String s, Object... objects) {
                KLog.info(o, s, objects);
            }

            @Override
            public void verbose(Object o, String s, Object... objects) {
                KLog.verbose(o, s, objects);
            }

            @Override
            public void warn(Object o, String s, Object... objects) {
                KLog.warn(o, s, objects);
            }

            @Override
            public void debug(Object o, String s, Throwable throwable) {
                KLog.debug(o, s, throwable);
            }

            @Override
            public void error(Object o, String s, Throwable throwable) {
                KLog.error(o, s, throwable);
            }

            @Override
            public void fatal(Object o, String s, Throwable throwable) {
                KLog.fatal(o, s, throwable);
            }

            @Override
            public void info(Object o, String s, Throwable throwable) {
                KLog.info(o, s, throwable);
            }

            @Override
            public void verbose(Object o, String s, Throwable throwable) {
                KLog.verbose(o, s, throwable);
            }

            @Override
            public void warn(Object o, String s, Throwable throwable) {
                KLog.warn(o, s, throwable);
            }

            @Override
            public void debug(Object o, Throwable throwable) {
                KLog.debug(o, throwable);
            }

            @Override
            public void error(Object o, Throwable throwable) {
                KLog.error(o, throwable);
            }

            @Override
            public void fatal(Object o, Throwable throwable) {
                KLog.fatal(o, throwable);
            }

            @Override
            public void info(Object o, Throwable throwable) {
                KLog.info(o, throwable);
            }

            @Override
            public void verbose(Object o, Throwable throwable) {
                KLog.verbose(o, throwable);
            }

            @Override
            public void warn(Object o, Throwable throwable) {
                KLog.warn(o, throwable);
            }

            // Uncaught exceptions are dropped here, not logged.
            @Override
            public void uncaughtException(Throwable throwable) {
            }

            // This does nothing, so no flush happens through this adapter.
            @Override
            public void flushToDisk() {
            }

            // This always reports the level as disabled. Callers that check it before logging will
            // skip their messages, even though the log methods above forward to KLog.
            @Override
            public boolean isLogLevelEnabled(int i) {
                return false;
            }
        };
    }
}
