/*
 * Declares crash-if-debug reporting with message arguments, and a snapshot flag query.
 */
package com.dallevex.oak.componentkit.service;

public interface IEnv {

    void crashIfDebug(String msg, Object... args);

    void crashIfDebug(Throwable t, String msg, Object... args);

    boolean isSnapshot();
}
