/*
 * Takes a heap dump on a background thread while keeping the app blocked as briefly as possible.
 * When native setup succeeds, it suspends the VM and forks; the child writes the dump while the
 * parent resumes at once and waits for the child. When setup fails, it falls back to an in-process
 * Debug.dumpHprofData. The init, suspend and resume wrappers use the ...10 natives for SDK_INT up
 * to 29 and the ...11 natives above that, and mDumping lets only one dump run at a time.
 */
package com.draviria.kapm.jni;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.util.Log;

import java.io.IOException;

public class ForkDumpHprof {
    public static ForkDumpHprof sInstance;
    /**
     * Set under the instance lock by the dump thread, and cleared when the dump, or the wait on
     * the child, ends. A request made while it is true returns without dumping.
     */
    public volatile boolean mDumping;

    public static native boolean nativeInit10();

    public static native boolean nativeInit11();

    public static native boolean nativeResumeVM10();

    public static native boolean nativeResumeVM11();

    public static native boolean nativeSuspendVM10();

    public static native boolean nativeSuspendVM11();

    public static native void nativeWaitPid(int pid);

    public static native int nativeFork();

    public static native void nativeExitProcess();

    public static native boolean nativeDumpHprofData11(long startTime, String path);

    static {
        // Every native method here is resolved from this library, so it has to load before any of
        // them is called.
        System.loadLibrary("kapm");
    }

    public ForkDumpHprof() {
        this.mDumping = false;
    }

    public static ForkDumpHprof getInstance() {
        if (sInstance == null) {
            sInstance = new ForkDumpHprof();
        }
        return sInstance;
    }

    public void dumpHprofAsync(final Context context, final String str) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The check and the set happen under one lock, so two concurrent requests cannot
                // both start a dump.
                synchronized (ForkDumpHprof.this) {
                    if (ForkDumpHprof.this.mDumping) {
                        return;
                    }
                    ForkDumpHprof.this.mDumping = true;
                }
                if (!ForkDumpHprof.this.initVm()) {
                    try {
                        Debug.dumpHprofData(str);
                        StringBuilder sb = new StringBuilder();
                        sb.append("End dumpHprofData = ");
                        sb.append(str);
                    } catch (IOException e) {
                        Log.e("kapm", "IOException", e);
                    }
                    ForkDumpHprof.this.mDumping = false;
                    return;
                }
                // Taken before suspending, so both the parent's block time and the child's dump
                // time include the suspend and the fork.
                long startTime = System.currentTimeMillis();
                if (!ForkDumpHprof.this.suspendVm()) {
                    ForkDumpHprof.this.mDumping = false;
                    return;
                }
                int pid = ForkDumpHprof.nativeFork();
                // fork returns 0 in the child, which holds a copy of the process memory taken
                // while the VM was suspended, so the dump sees a frozen heap.
                if (pid == 0) {
                    if (Build.VERSION.SDK_INT <= 29) {
                        try {
                            Debug.dumpHprofData(str);
                            long dumpTime = System.currentTimeMillis() - startTime;
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("End dumpHprofData. Dump time(ms): ");
                            sb2.append(dumpTime);
                            sb2.append("  Path: ");
                            sb2.append(str);
                            ForkDumpHprof.nativeExitProcess();
                        } catch (IOException e2) {
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append("Debug.dumpHprofData Exception: ");
                            sb3.append(e2);
                            ForkDumpHprof.nativeExitProcess();
                        }
                    } else {
                        ForkDumpHprof.nativeDumpHprofData11(startTime, str);
                    }
                } else {
                    // The parent resumes the VM right away; blockTime is how long the app stayed
                    // suspended.
                    ForkDumpHprof.this.resumeVm();
                    long blockTime = System.currentTimeMillis() - startTime;
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append("End nativeResumeVM. App block time(ms): ");
                    sb4.append(blockTime);
                    // Blocks this dump thread, not the app, until the child finishes. Only then is
                    // mDumping cleared, so no new dump starts while a child is still running.
                    ForkDumpHprof.nativeWaitPid(pid);
                    ForkDumpHprof.this.mDumping = false;
                }
            }
        }).start();
    }

    public final boolean initVm() {
        if (Build.VERSION.SDK_INT <= 29) {
            return nativeInit10();
        }
        return nativeInit11();
    }

    public final boolean resumeVm() {
        if (Build.VERSION.SDK_INT <= 29) {
            return nativeResumeVM10();
        }
        return nativeResumeVM11();
    }

    public final boolean suspendVm() {
        if (Build.VERSION.SDK_INT <= 29) {
            return nativeSuspendVM10();
        }
        return nativeSuspendVM11();
    }
}
