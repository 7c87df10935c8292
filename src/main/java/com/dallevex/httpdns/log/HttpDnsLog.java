package com.dallevex.httpdns.log;

public interface HttpDnsLog {
    /**
     * Log 指定格式的Error级别日志
     * @param tag   入参日志的tag
     * @param msg   日志内容
     * @param args  自定义参数
     */
    void error(Object tag, String msg, Object... args);
    /**
     * Log Error级别日志
     * @param tag   入参日志的tag
     * @param msg   日志内容
     */
    void error(Object tag, String msg);

    /**
     * Log 指定格式的info级别日志
     * @param tag   入参日志的tag
     * @param msg   日志内容
     * @param args  自定义参数
     */
    void info(Object tag, String msg, Object... args);
    /**
     * Log info级别日志
     * @param tag   入参日志的tag
     * @param msg   日志内容
     */
    void info(Object tag, String msg);

    /**
     * Log 指定格式的debug级别日志
     */
    void debug(Object tag, String msg, Object... args);
    /**
     * Same as the formatted debug overload but with no format arguments to apply.
     */
    void debug(Object tag, String msg);

    /**
     * Warn level, added after the other levels and given no parameter docs of its own.
     */
    void warn(Object tag, String msg);
    void warn(Object tag, String msg, Object... args);
}
