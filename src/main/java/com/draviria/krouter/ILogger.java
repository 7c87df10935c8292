/*
 * Declares a logger contract of three methods, each taking a tag and a message, plus an empty
 * source-only annotation.
 */
package com.draviria.krouter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ILogger {

    @Retention(RetentionPolicy.SOURCE)
    @interface LoggerLever {
    }

    void d(String tag, String msg);

    void v(String tag, String msg);

    void e(String tag, String msg);
}
