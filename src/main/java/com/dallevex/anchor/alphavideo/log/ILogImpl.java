/*
 * Logging sink with info, debug, warning and error methods taking a tag.
 */
package com.dallevex.anchor.alphavideo.log;

public interface ILogImpl {
    void i(String tag, String msg);
    void d(String tag, String msg);
    void w(String tag, String msg);
    void e(String tag, String msg);
}
