package com.dallevex.mtp.crashreport;

/**
 * 崩溃上报模块的日志接口，由 LogFacade.setLogger 替换实现
 */
public interface ILog {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);
}
