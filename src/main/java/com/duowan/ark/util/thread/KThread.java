package com.duowan.ark.util.thread;

import com.duowan.ark.util.KLog;

/**
 * Thread that logs and reports its own uncaught exceptions unless UEH is disabled or the build is
 * debuggable.
 */
public class KThread extends Thread {
    public static final String TAG = "KThread";

    public Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;

    public String mRunningTaskCls;

    public KThread() {
        super();
        initCatch();
    }

    /**
     * Every constructor must call this; when the condition is false no handler is installed and
     * the setter below has no effect.
     */
    private void initCatch() {
        if (!ThreadUtils.isDisableUEH() && !ThreadUtils.isDebuggable()) {
            super.setUncaughtExceptionHandler(new UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    KLog.error(TAG, "uncaughtException thread:" + t + ", throwable:" + e, e);
                    // A handler set through setUncaughtExceptionHandler is chained here, after
                    // logging and before reporting.
                    if (null != mUncaughtExceptionHandler) {
                        mUncaughtExceptionHandler.uncaughtException(t, e);
                    }
                    // Reporting is rate limited per day by ThreadUtils.reportCustomError under the
                    // "KThread" type.
                    ThreadUtils.reportCustomError(t, e, TAG);
                }
            });
        }
    }


    public String getRunningTaskCls() {
        return mRunningTaskCls;
    }

    public void setRunningTaskCls(String runningTaskCls) {
        this.mRunningTaskCls = runningTaskCls;
    }

    /**
     * Stores the handler; it is invoked by the handler installed in {@link #initCatch()}.
     */
    @Override
    public void setUncaughtExceptionHandler(UncaughtExceptionHandler uncaughtExceptionHandler) {
        // Does not call super, so the handler installed in initCatch stays in place and calls this
        // one.
        mUncaughtExceptionHandler = uncaughtExceptionHandler;
    }

    @Override
    public synchronized void start() {
        // Names already containing "kt", such as "kt-1_pool-5-1" from KThreadFactory, are not
        // prefixed again; the check is case sensitive.
        if (!getName().contains("kt")) {
            setName("KT_" + getName());
        }
        super.start();
    }

    /**
     * Allocates a new {@code KThread} object.
     */
    public KThread(Runnable target) {
        super(target);
        initCatch();
    }

    /**
     * Allocates a new {@code KThread} object.
     */
    public KThread(String name) {
        super(name);
        initCatch();
    }

    /**
     * Allocates a new {@code KThread} object.
     */
    public KThread(Runnable target, String name) {
        super(target, name);
        initCatch();
    }

    /**
     * Allocates a new {@code KThread} object.
     */
    public KThread(ThreadGroup group, Runnable target) {
        super(group, target);
        initCatch();
    }

    /**
     * Allocates a new {@code KThread} object.
     */
    public KThread(ThreadGroup group, String name) {
        super(group, name);
        initCatch();
    }

    /**
     * Allocates a new {@code KThread} object.
     */
    public KThread(ThreadGroup group, Runnable target, String name) {
        super(group, target, name);
        initCatch();
    }

    /**
     * Allocates a new {@code KThread} object so that it has {@code target}
     * as its run object, has the specified {@code name} as its name,
     * belongs to the thread group referred to by {@code group}, and has
     * the specified <i>stack size</i>.
     */
    public KThread(ThreadGroup group, Runnable target, String name,
                   long stackSize) {
        super(group, target, name, stackSize);
        initCatch();
    }
}
