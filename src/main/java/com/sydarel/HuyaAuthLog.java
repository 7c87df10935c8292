/*
 * Receives each log message as a single string.
 */
package com.sydarel;

public interface HuyaAuthLog {
    void log(String log);
}
