/*
 * Lifecycle operations for a looper thread: joining, quitting and installing an exception handler.
 */
package com.duowan.ark.util.thread;

public interface HandlerThreadWrapper {

    void join();

    boolean quit();

    boolean quitSafely();

    void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler);
}
