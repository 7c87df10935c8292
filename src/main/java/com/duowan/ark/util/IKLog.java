/*
 * Declares a logging contract with no code of its own. It offers six levels (debug, verbose, info,
 * warn, error and fatal), each in the same five shapes: tag and message, tag with format and
 * arguments, message alone, tag and throwable, and tag with message and throwable. It adds a
 * general log call, switches for enabling, level, line numbers and system logging, and control of
 * log files and their location.
 */
package com.duowan.ark.util;

import java.io.File;
import java.util.List;

public interface IKLog {

    public void debug(Object logTag, String msg);

    /**
     * Format overloads take a format string followed by varargs; every implementing class must
     * supply all five shapes for each level.
     */
    public void debug(Object logTag, String format, Object... args);

    public void debug(String msg);

    public void debug(Object logTag, Throwable tr);

    public void debug(Object logTag, String msg, Throwable t);

    public void verbose(Object logTag, String msg);

    public void verbose(Object logTag, String format, Object... args);

    public void verbose(String msg);

    public void verbose(Object logTag, Throwable tr);

    public void verbose(Object logTag, String msg, Throwable t);

    public void info(Object logTag, String msg);

    public void info(Object logTag, String format, Object... args);

    public void info(String msg);

    public void info(Object logTag, Throwable tr);

    public void info(Object logTag, String msg, Throwable t);

    public void warn(Object logTag, String msg);

    public void warn(Object logTag, String format, Object... args);

    public void warn(String msg);

    public void warn(Object logTag, Throwable tr);

    public void warn(Object logTag, String msg, Throwable t);

    public void error(Object logTag, String msg);

    public void error(Object logTag, String format, Object... args);

    public void error(String msg);

    public void error(Object logTag, Throwable t);

    public void error(Object logTag, String msg, Throwable t);

    public void fatal(Object logTag, String msg);

    public void fatal(Object logTag, String format, Object... args);

    public void fatal(String msg);

    public void fatal(Object logTag, Throwable t);

    public void fatal(Object logTag, String msg, Throwable t);

    /**
     * The general entry point takes the level as a plain int and a newLine flag. The level getters
     * and setters use the same int, so the contract itself fixes no list of valid level numbers.
     */
    public void log(int logLevel, Object logTag, String msg, Throwable t, boolean newLine);

    public void logEmptyMsg();

    public long getPauseDelay();

    public void setPauseDelay(long time);

    public void setLogEnable(boolean ifLog);

    public boolean isLogEnable();

    public void setLogLevel(int logLevel);

    public int getLogLevel();

    public boolean isLogLevelEnabled(int level);

    public void setLineNumEnabled(boolean isEnableLineNum);

    public boolean isLineNumEnabled();

    public void setSysLogEnabled(boolean sysLogEnabled);

    public void resetLogPath(String logPath);

    public void flushToDisk();

    public void setMaxFileCount(int count);

    public void setTag(String tag);

    public void uncaughtException(Throwable ex);

    public void setIsStorageExist(boolean isStorageExist);

    public void resetRoot(File root);

    public void pause();

    public void resume();

    public String getUELogName();

    public String getFullUELogName();

    /**
     * The period argument is an int whose unit is left to the implementation.
     */
    public List<File> getLogFiles(int period);
}
