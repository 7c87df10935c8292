/*
 * Lazily creates Handlers for the main thread and for two started background HandlerThreads, one
 * for crash work and one for posting. Each accessor creates its object on first call under the
 * class lock and caches it in a public static field. crashHandler and postHandler first obtain
 * their HandlerThread, so the thread is running before its Looper is read.
 */
package com.dallevex.lizard.sdk.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils {

    /**
     * Stays null until mainHandler is first called.
     */
    public static Handler sMainHandler;

    public static Handler mainHandler() {
        if (sMainHandler == null) {
            synchronized (ThreadUtils.class) {
                if (sMainHandler == null) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return sMainHandler;
    }

    public static HandlerThread sCrashThread;

    public static HandlerThread crashThread() {
        if (sCrashThread == null) {
            synchronized (ThreadUtils.class) {
                if (sCrashThread == null) {
                    // The priority is passed to HandlerThread as an android.os.Process thread
                    // priority.
                    sCrashThread = newHandlerThread("oak-react-crash-thread", 10);
                }
            }
        }
        return sCrashThread;
    }

    public static Handler sCrashHandler;

    public static Handler crashHandler() {
        if (sCrashHandler == null) {
            synchronized (ThreadUtils.class) {
                if (sCrashHandler == null) {
                    // Calling crashThread first guarantees a started thread, and getLooper waits
                    // until that thread's Looper is ready.
                    sCrashHandler = new Handler(crashThread().getLooper());
                }
            }
        }
        return sCrashHandler;
    }

    /**
     * Starts the thread before returning so callers can build a Handler on its Looper at once.
     */
    public static HandlerThread newHandlerThread(String name, int priority) {
        HandlerThread thread = new HandlerThread(name, priority);
        thread.start();
        return thread;
    }

    public static Thread newThread() {
        Thread t = new Thread();

        return t;
    }



    /**
     * 用于Post的Thread
     */
    public static HandlerThread sPostThread;

    public static HandlerThread postThread() {
        if (sPostThread == null) {
            synchronized (ThreadUtils.class) {
                if (sPostThread == null) {
                    sPostThread = newHandlerThread("oak-react-post-thread", 10);
                }
            }
        }
        return sPostThread;
    }

    public static Handler sPostHandler;

    /**
     * Messages posted through this handler run one at a time on the post thread, in order of their
     * scheduled time.
     */
    public static Handler postHandler() {
        if (sPostHandler == null) {
            synchronized (ThreadUtils.class) {
                if (sPostHandler == null) {
                    sPostHandler = new Handler(postThread().getLooper());
                }
            }
        }
        return sPostHandler;
    }
}
