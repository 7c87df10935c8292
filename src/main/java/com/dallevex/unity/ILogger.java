/*
 * Declares four logging methods, each taking a tag and a message.
 */
package com.dallevex.unity;

/**
 * @brief 日志打印类
 */
public interface ILogger {

    void i(String tag, String msg);

    void d(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

}
