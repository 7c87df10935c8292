/*
 * A HandlerThread that, outside debuggable and disable-UEH modes, logs and reports its uncaught
 * exceptions, records that it crashed, and passes each exception on to a handler set by the
 * caller; it also prefixes its name when started.
 */
package com.duowan.ark.util.thread;

import android.os.HandlerThread;

import com.duowan.ark.util.KLog;

/**
 * Thread used by KHandlerThread
 */
public class KHThread extends HandlerThread {

    public static final String TAG = "KHThread";
    /**
     * Set by the installed handler; KHandlerThread.isReInit reads it so that a crashed thread is
     * replaced.
     */
    public boolean mIsCrash = false;
    public Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;

    private void initCatch() {
        if (ThreadUtils.isDisableUEH() || ThreadUtils.isDebuggable()) {
            return;
        }
        super.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                KLog.error(TAG, "uncaughtException thread:" + thread
                        + ", throwable:" + throwable, throwable);
                mIsCrash = true;
                if (mUncaughtExceptionHandler != null) {
                    mUncaughtExceptionHandler.uncaughtException(thread, throwable);
                }
                ThreadUtils.reportCustomError(thread, throwable, TAG);
            }
        });
    }

    public KHThread(String name) {
        super(name);

        initCatch();
    }

    public KHThread(String name, int priority) {
        super(name, priority);

        initCatch();
    }

    public boolean isCrash() {
        return mIsCrash;
    }

    @Override
    public void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        mUncaughtExceptionHandler = uncaughtExceptionHandler;
    }

    @Override
    public synchronized void start() {
        String name = getName();
        // Names already marked KTU, as KHandlerThread's are, stay unchanged; for example "io"
        // becomes "KH_io".
        if (!name.contains("KTU")) {
            setName("KH_" + name);
        }
        super.start();
    }
}
