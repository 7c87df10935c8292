/*
 * Factory methods that build stateless adapters for componentkit interfaces, delegating to
 * ArkUtils, ArkValue and KLog. The service callback registers and unregisters targets with
 * ArkUtils and sends events through ArkUtils.send. The environment adapter forwards crash
 * reporting and the snapshot flag. The log adapter forwards each level and overload to the KLog
 * method of the same shape. It leaves uncaughtException and flushToDisk empty and answers false to
 * isLogLevelEnabled. Each factory call returns a new anonymous instance.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.api.LogApi;
import com.dallevex.oak.componentkit.service.IAbsXServiceCallback;
import com.dallevex.oak.componentkit.service.IEnv;

public class ServiceAdapters {
    public static IAbsXServiceCallback createServiceCallback() {
        return new IAbsXServiceCallback() {
            @Override
            public void registerService(Object target) {
                // The target is handed to ArkUtils unchanged. unregisterService passes the target
                // it receives back the same way.
                ArkUtils.register(target);
            }

            @Override
            public void dispatchServiceEvent(Object object, Object event) {
                // The source object is ignored and only the event is sent, so receivers see no
                // sender unless the event itself carries one.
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
                // The varargs array is forwarded unchanged.
                ArkUtils.crashIfDebug(e, reason, args);
            }

            @Override
            public boolean isSnapshot() {
                // Read on every call rather than cached.
                return ArkValue.isSnapshot();
            }

            @Override
            public void crashIfDebug(String message, Object... args) {
                ArkUtils.crashIfDebug(message, args);
            }
        };
    }

    /**
     * The overloads fall into five groups: message only, tag and message, tag with format and
     * args, tag with message and throwable, and tag with throwable. Each group maps to the
     * matching KLog overload with the same level.
     */
    public static LogApi createLogApi() {
        return new LogApi() {
            @Override
            public void debug(String msg) {
                KLog.debug(msg);
            }

            @Override
            public void error(String msg) {
                KLog.error(msg);
            }

            @Override
            public void fatal(String msg) {
                KLog.fatal(msg);
            }

            @Override
            public void info(String msg) {
                KLog.info(msg);
            }

            @Override
            public void verbose(String msg) {
                KLog.verbose(msg);
            }

            @Override
            public void warn(String msg) {
                KLog.warn(msg);
            }

            @Override
            public void debug(Object tag, String msg) {
                // The tag is passed as the same Object, without converting it to text.
                KLog.debug(tag, msg);
            }

            @Override
            public void error(Object tag, String msg) {
                KLog.error(tag, msg);
            }

            @Override
            public void fatal(Object tag, String msg) {
                KLog.fatal(tag, msg);
            }

            @Override
            public void info(Object tag, String msg) {
                KLog.info(tag, msg);
            }

            @Override
            public void verbose(Object tag, String msg) {
                KLog.verbose(tag, msg);
            }

            @Override
            public void warn(Object tag, String msg) {
                KLog.warn(tag, msg);
            }

            @Override
            public void debug(Object tag, String format, Object... args) {
                // The format string and args are passed through unformatted, and KLog builds the
                // final message.
                KLog.debug(tag, format, args);
            }

            @Override
            public void error(Object tag, String format, Object... args) {
                KLog.error(tag, format, args);
            }

            @Override
            public void fatal(Object tag, String format, Object... args) {
                KLog.fatal(tag, format, args);
            }

            @Override
            public void info(Object tag, String format, Object... args) {
                KLog.info(tag, format, args);
            }

            @Override
            public void verbose(Object tag, String format, Object... args) {
                KLog.verbose(tag, format, args);
            }

            @Override
            public void warn(Object tag, String format, Object... args) {
                KLog.warn(tag, format, args);
            }

            @Override
            public void debug(Object tag, String msg, Throwable throwable) {
                KLog.debug(tag, msg, throwable);
            }

            @Override
            public void error(Object tag, String msg, Throwable throwable) {
                KLog.error(tag, msg, throwable);
            }

            @Override
            public void fatal(Object tag, String msg, Throwable throwable) {
                KLog.fatal(tag, msg, throwable);
            }

            @Override
            public void info(Object tag, String msg, Throwable throwable) {
                KLog.info(tag, msg, throwable);
            }

            @Override
            public void verbose(Object tag, String msg, Throwable throwable) {
                KLog.verbose(tag, msg, throwable);
            }

            @Override
            public void warn(Object tag, String msg, Throwable throwable) {
                KLog.warn(tag, msg, throwable);
            }

            @Override
            public void debug(Object tag, Throwable throwable) {
                KLog.debug(tag, throwable);
            }

            @Override
            public void error(Object tag, Throwable throwable) {
                KLog.error(tag, throwable);
            }

            @Override
            public void fatal(Object tag, Throwable throwable) {
                KLog.fatal(tag, throwable);
            }

            @Override
            public void info(Object tag, Throwable throwable) {
                KLog.info(tag, throwable);
            }

            @Override
            public void verbose(Object tag, Throwable throwable) {
                KLog.verbose(tag, throwable);
            }

            @Override
            public void warn(Object tag, Throwable throwable) {
                KLog.warn(tag, throwable);
            }

            // The throwable is discarded, not logged.
            @Override
            public void uncaughtException(Throwable throwable) {
            }

            // Does nothing, so any buffering or flushing is left to KLog itself.
            @Override
            public void flushToDisk() {
            }

            @Override
            public boolean isLogLevelEnabled(int level) {
                // Returns false for every level. Callers that guard logging with this check skip
                // their log calls, while direct calls to the methods above still reach KLog.
                return false;
            }
        };
    }
}
