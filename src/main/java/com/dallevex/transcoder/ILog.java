/*
 * Sink that HYCLog hands finished, tagged lines to once installed through HYCLog.setLogger.
 */
package com.dallevex.transcoder;

public interface ILog {
    public void debug(String tag, String msg);

    public void error(String tag, String msg);

    public void error(String tag, String msg, Throwable e);

    public void info(String tag, String msg);

    public void verbose(String tag, String msg);

    public void warn(String tag, String msg);
}
