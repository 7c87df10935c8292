/*
 * Implements LogApi by forwarding every call, unchanged, to the static methods of KLog from
 * com.dallevex.mtp.logwrapper, so code written against LogApi logs through KLog. Each of the six
 * levels (debug, info, warn, error, fatal, verbose) has five overloads: message only, tag and
 * message, tag with a format and arguments, tag and message with a throwable, and tag with a
 * throwable. The level check, uncaught-exception logging and disk flush delegate the same way. No
 * filtering, formatting or buffering happens here.
 */
package app.core;

import com.dallevex.mtp.api.LogApi;
import com.dallevex.mtp.logwrapper.KLog;

public class KLogApiAdapter implements LogApi {

    @Override
    public void debug(String message) {
        KLog.debug(message);
    }

    @Override
    public void info(String message) {
        KLog.info(message);
    }

    @Override
    public void warn(String message) {
        KLog.warn(message);
    }

    @Override
    public void error(String message) {
        KLog.error(message);
    }

    @Override
    public void fatal(String message) {
        KLog.fatal(message);
    }

    @Override
    public void verbose(String message) {
        KLog.verbose(message);
    }

    @Override
    public void debug(Object tag, String message) {
        KLog.debug(tag,message);
    }

    @Override
    public void info(Object tag, String message) {
        KLog.info(tag,message);
    }

    @Override
    public void warn(Object tag, String message) {
        KLog.warn(tag,message);
    }

    @Override
    public void error(Object tag, String message) {
        KLog.error(tag,message);
    }

    @Override
    public void fatal(Object tag, String message) {
        KLog.fatal(tag,message);
    }

    @Override
    public void verbose(Object tag, String message) {
        KLog.verbose(tag,message);
    }

    @Override
    public void debug(Object tag, String message, Object... args) {
        // Hands the args array straight to KLog's matching overload, without copying or rewrapping
        // it.
        KLog.debug(tag,message,args);
    }

    @Override
    public void info(Object tag, String message, Object... args) {
        KLog.info(tag,message,args);
    }

    @Override
    public void warn(Object tag, String message, Object... args) {
        KLog.warn(tag,message,args);
    }

    @Override
    public void error(Object tag, String message, Object... args) {
        KLog.error(tag,message,args);
    }

    @Override
    public void fatal(Object tag, String message, Object... args) {
        KLog.fatal(tag,message,args);
    }

    @Override
    public void verbose(Object tag, String message, Object... args) {
        KLog.verbose(tag,message,args);
    }

    @Override
    public void debug(Object tag, String message, Throwable throwable) {
        KLog.debug(tag,message,throwable);
    }

    @Override
    public void info(Object tag, String message, Throwable throwable) {
        KLog.info(tag,message,throwable);
    }

    @Override
    public void warn(Object tag, String message, Throwable throwable) {
        KLog.warn(tag,message,throwable);
    }

    @Override
    public void error(Object tag, String message, Throwable throwable) {
        KLog.error(tag,message,throwable);
    }

    @Override
    public void fatal(Object tag, String message, Throwable throwable) {
        KLog.fatal(tag,message,throwable);
    }

    @Override
    public void verbose(Object tag, String message, Throwable throwable) {
        KLog.verbose(tag,message,throwable);
    }

    @Override
    public void debug(Object tag, Throwable throwable) {
        KLog.debug(tag,throwable);
    }

    @Override
    public void info(Object tag, Throwable throwable) {
        KLog.info(tag,throwable);
    }

    @Override
    public void warn(Object tag, Throwable throwable) {
        KLog.warn(tag,throwable);
    }

    @Override
    public void error(Object tag, Throwable throwable) {
        KLog.error(tag,throwable);
    }

    @Override
    public void fatal(Object tag, Throwable throwable) {
        KLog.fatal(tag,throwable);
    }

    @Override
    public void verbose(Object tag, Throwable throwable) {
        KLog.verbose(tag,throwable);
    }

    @Override
    public boolean isLogLevelEnabled(int level) {
        // Callers can use this to skip building costly messages; the answer comes entirely from
        // KLog.
        return KLog.isLogLevelEnabled(level);
    }

    @Override
    public void uncaughtException(Throwable ex) {
        // Passes the throwable to KLog's own uncaught-exception handling as it is.
        KLog.uncaughtException(ex);
    }

    @Override
    public void flushToDisk() {
        // This adapter holds no buffer of its own; whatever KLog keeps in memory is written out by
        // KLog.
        KLog.flushToDisk();
    }
}
