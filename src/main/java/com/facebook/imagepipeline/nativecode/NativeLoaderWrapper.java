/*
 * Lets background threads load a native library only after a separate start-up step has signalled
 * readiness. loadLibraryMayWait waits on the shared lock until markInitialized sets the flag and
 * wakes the waiters, then passes the name and flags to NativeLoader.loadLibrary. Calling it on the
 * main thread throws instead of blocking.
 */
package com.facebook.imagepipeline.nativecode;

import android.os.Looper;

import com.facebook.common.logging.FLog;
import com.facebook.soloader.nativeloader.NativeLoader;

public class NativeLoaderWrapper {
    public static final String TAG = "NativeLoaderWrapper";
    public static final Object lock = new Object();
    public static final int SKIP_MERGED_JNI_ONLOAD = 1;
    public static volatile boolean initialized = false;

    public static boolean loadLibraryMayWait(String shortName) {
        // A call without flags passes 0.
        return loadLibraryMayWait(shortName, 0);
    }

    public static boolean loadLibraryMayWait(String shortName, int flags) {
        // The check applies only when a main looper exists, and it throws so that the main thread
        // is never blocked on the lock.
        if(Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("NativeLoaderWrapper.loadLibraryMayWait must not be called on the main thread");
        } else {
            synchronized(lock) {
                // Block until markInitialized() has been called
                while(!initialized) {
                    FLog.i("NativeLoaderWrapper", "Waiting for native library loader to be ready, shortName: " + shortName + ", flags: " + flags);

                    try {
                        // wait releases the lock while blocked, and the loop re-tests the flag
                        // after each wakeup, including a spurious one.
                        lock.wait();
                    } catch (InterruptedException e) {
                        // An interrupt cancels the wait: the interrupt status is kept and the
                        // library is not loaded.
                        FLog.e("NativeLoaderWrapper", "Waiting for native library loader to be ready was interrupted");
                        Thread.currentThread().interrupt();
                        return false;
                    }
                }
                FLog.i("NativeLoaderWrapper", "NativeLoaderWrapper.loadLibraryMayWait, shortName: " + shortName + ", flags: " + flags);
                return NativeLoader.loadLibrary(shortName, flags);
            }
        }
    }

    public static void markInitialized() {
        synchronized(lock) {
            initialized = true;
            // notifyAll, not notify, is used so every thread blocked in loadLibraryMayWait wakes
            // and goes on to load its own library.
            lock.notifyAll();
        }
    }
}
