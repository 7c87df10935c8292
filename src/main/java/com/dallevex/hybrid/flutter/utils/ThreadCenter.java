/*
 * Supplies lazily created, process-wide handlers for the main looper and for one background
 * HandlerThread, plus a UI-thread check. Each getter uses double-checked locking on the class, so
 * concurrent first calls create one instance. postHandler calls postThread, which starts the
 * thread before its looper is requested.
 */
package com.dallevex.hybrid.flutter.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

public class ThreadCenter {
    public static Handler sMainHandler;
    public static HandlerThread sPostThread;
    public static Handler sPostHandler;

    public static void assertOnUiThread() {
        // Fails with AssertionException rather than AssertionError, through the soft assertion.
        Assertions.softAssertCondition(isOnUiThread(), "Expected to run on UI thread!");
    }

    public static boolean isOnUiThread() {
        // Compares thread identity with the main looper's thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static Handler mainHandler() {
        if (sMainHandler == null) {
            synchronized (ThreadCenter.class) {
                if (sMainHandler == null) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return sMainHandler;
    }

    public static HandlerThread newHandlerThread(String tag, int threadPriority) {
        HandlerThread handlerThread = new HandlerThread(tag, threadPriority);
        handlerThread.start();
        return handlerThread;
    }

    public static Handler postHandler() {
        if (sPostHandler == null) {
            synchronized (ThreadCenter.class) {
                if (sPostHandler == null) {
                    // HandlerThread.getLooper waits until the started thread has prepared its
                    // looper, so this handler is never built on a null looper.
                    sPostHandler = new Handler(postThread().getLooper());
                }
            }
        }
        return sPostHandler;
    }

    public static HandlerThread postThread() {
        if (sPostThread == null) {
            synchronized (ThreadCenter.class) {
                if (sPostThread == null) {
                    sPostThread = newHandlerThread("oak-flutter-post-thread", Process.THREAD_PRIORITY_BACKGROUND);
                }
            }
        }
        return sPostThread;
    }
}
