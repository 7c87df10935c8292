package com.dallevex.lizard.core;

import android.os.Looper;

/**
 * Static front for the handler returned by Lizard.getThreadHandler, so a handler swapped in later
 * is picked up on the next call.
 */
public class LZThreadCenter {

    /**
     * if you want to execute some time-consuming operations in the child threads
     */
    public static void runAsync(Runnable runnable) {
        Lizard.getThreadHandler().runAsync(runnable);
    }

    /**
     * execute some time-consuming operations in the child threads after the given delay
     */
    public static void runAsyncDelayed(Runnable runnable, long delayMillis) {
        Lizard.getThreadHandler().runAsyncDelayed(runnable, delayMillis);
    }

    /**
     * if you want to update UI in the UI thread
     */
    public static void runOnMainThread(Runnable runnable) {
        Lizard.getThreadHandler().runOnMainThread(runnable);
    }

    /**
     * execute a runnable on the main thread after the given delay
     */
    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        Lizard.getThreadHandler().runOnMainThreadDelayed(runnable, delayMillis);
    }

    /**
     * runs the action immediately when already on the main thread, otherwise posts it to the main thread.
     */
    public static void runOnMainThreadIfNeed(Runnable runnable) {
        // Runs synchronously on the main thread, so the action may complete before this method
        // returns; from other threads it only posts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            runOnMainThread(runnable);
        }
    }
}
