package com.dallevex.lizard.core;

/**
 * Scheduling contract used by LZThreadCenter; replaceable through Lizard.setThreadCenter.
 */
public interface ILZThreadCenter {

    /**
     * run task in the thread pool
     */
    void runAsync(Runnable runnable);

    /**
     * run task in the thread pool delay
     */
    void runAsyncDelayed(Runnable runnable, long delayMillis);

    /**
     * run task in main thread
     */
    void runOnMainThread(Runnable runnable);

    /**
     * run task in main thread delay
     */
    void runOnMainThreadDelayed(Runnable runnable, long delayMillis);
}
