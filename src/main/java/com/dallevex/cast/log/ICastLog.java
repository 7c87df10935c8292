package com.dallevex.cast.log;

/**
 * 投屏模块的日志接口，由使用方接入自己的日志实现
 */
public interface ICastLog {

    void debug(Object tag, String msg);

    void info(Object tag, String msg);

    void infoFormat(Object tag, String format, Object... args);

    void error(Object tag, String msg, Throwable e);
}
