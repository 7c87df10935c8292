/*
 * Logging sink that takes a tag and a message at four levels.
 */
package com.duowan.kiwi.alphavideo.log;

public interface ILog {
    void info(String tag, String content);
    void error(String tag, String content);
    void warn(String tag, String content);
    void debug(String tag, String content);
}
