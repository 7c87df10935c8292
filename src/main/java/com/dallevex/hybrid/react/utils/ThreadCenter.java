/*
 * Lazily creates two background HandlerThreads, a post thread and a crash thread, plus Handlers
 * bound to their loopers and to the main looper. Each getter uses double-checked locking on the
 * class so the object is built once. A handler getter first forces its thread into existence, and
 * the assert methods likewise start a thread if none exists yet. runOnUiThread runs inline on the
 * main thread and otherwise posts through the shared main handler.
 */
package com.dallevex.hybrid.react.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.facebook.react.bridge.AssertionException;

/**
 * 系统 Looper 线程
 */
public final class ThreadCenter {

    public static Handler sPostHandler;
    public static HandlerThread sPostThread;

    public static Handler sCrashHandler;
    public static HandlerThread sCrashThread;

    public static Handler sMainHandler;

    /**
     * Compares loopers, so a call from any thread other than the crash thread throws; the first
     * call also creates and starts that thread.
     */
    public static void assertOnCrashThread() {
        if (crashThread().getLooper() != Looper.myLooper()) {
            throw new AssertionException("not on crash thread");
        }
    }

    public static void assertOnPostThread() {
        if (postThread().getLooper() != Looper.myLooper()) {
            throw new AssertionException("not on post thread");
        }
    }

    public static Handler crashHandler() {
        if (sCrashHandler == null) {
            synchronized (ThreadCenter.class) {
                if (sCrashHandler == null) {
                    sCrashHandler = new Handler(crashThread().getLooper());
                }
            }
        }
        return sCrashHandler;
    }

    public static HandlerThread crashThread() {
        if (sCrashThread == null) {
            synchronized (ThreadCenter.class) {
                if (sCrashThread == null) {
                    sCrashThread = newHandlerThread("oak-react-crash-thread", Process.THREAD_PRIORITY_BACKGROUND);
                }
            }
        }
        return sCrashThread;
    }

    public static boolean isOnUiThread() {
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

    /**
     * The thread is started before returning because HandlerThread.getLooper() returns null for a
     * thread that has not been started, and the handler getters rely on a usable looper.
     */
    public static HandlerThread newHandlerThread(String name, int priority) {
        final HandlerThread t = new HandlerThread(name, priority);
        t.start();
        return t;
    }

    public static Handler postHandler() {
        if (sPostHandler == null) {
            synchronized (ThreadCenter.class) {
                if (sPostHandler == null) {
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
                    sPostThread = newHandlerThread("oak-react-post-thread", Process.THREAD_PRIORITY_BACKGROUND);
                }
            }
        }
        return sPostThread;
    }

    /**
     * Runs synchronously when already on the main thread, so callers cannot assume deferred
     * execution; from any other thread the runnable is queued and this returns at once.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (isOnUiThread()) {
            runnable.run();
        } else {
            mainHandler().post(runnable);
        }
    }

}
