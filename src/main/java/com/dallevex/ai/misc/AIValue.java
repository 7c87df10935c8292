/*
 * Process-wide static settings for the AI helpers: the application Context, a main-thread Handler,
 * a debug flag and the storage subfolder name (default "ai"). Loading the class loads the
 * HuyaDriver native library, and init passes the context's cache directory path to that library.
 */
package com.dallevex.ai.misc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AIValue {
    static {
        System.loadLibrary("HuyaDriver");
    }
    public static String sFolder = "ai";
    public static Context sContext;
    public static Handler sMainHandler;
    public static boolean sDebuggable = false;

    public static Context context() {
        return sContext;
    }

    public static boolean debuggable() {
        return sDebuggable;
    }

    public static String folder() {
        return sFolder;
    }

    public static void init(Context ctx) {
        sContext = ctx;

        // A null context is stored as is and skips the native call.
        if (sContext != null) {
            nativeSetCacheDir(sContext.getCacheDir().getAbsolutePath());
        }
    }

    public static Handler mainHandler() {
        // Created on first use and then reused; it is bound to the main Looper, so posted
        // Runnables run on the main thread.
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }

        return sMainHandler;
    }

    public static void setDebuggable(boolean debuggable) {
        sDebuggable = debuggable;
    }

    public static void setFolder(String folder) {
        sFolder = folder;
    }

    public static native void nativeSetCacheDir(String cacheDir);
}
