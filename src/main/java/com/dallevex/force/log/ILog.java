/*
 * Logging contract with four levels, each taking a tag and a message.
 */
package com.dallevex.force.log;

/**
 * 日志接口
 */
public interface ILog {
    void debug(String tag, String msg);
    void info(String tag, String msg);
    void warn(String tag, String msg);
    void error(String tag, String msg);
}
