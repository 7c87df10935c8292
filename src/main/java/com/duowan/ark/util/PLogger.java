/*
 * Times code sections with two recorders and writes the results to the debug log. enter and leave
 * feed a DurationMultiThreadRecorder, while enterByLinear and leaveByLinear feed a
 * DurationListRecorder. finish logs both recorders under TAG with a label and clears them. Every
 * recording call does nothing while mEnabled is false.
 */
package com.duowan.ark.util;

public class PLogger {

    public final static String TAG = "PLogger";

    /**
     * Shared instance returned by getInstance; each PLoggerPool constant creates its own PLogger
     * instead.
     */
    public static PLogger sPLogger = new PLogger();

    public boolean mEnabled = true;

    public DurationListRecorder mLinearRecorder = new DurationListRecorder();

    public DurationMultiThreadRecorder mThreadRecorder = new DurationMultiThreadRecorder();

    public static PLogger getInstance() {
        return sPLogger;
    }

    private void log(String awesome, String msg) {
        KLog.debug(TAG, logString(awesome, msg));
    }

    private String logString(String awesome, String msg) {
        // For example, "Launch" and "x" give "performance for Launch:x".
        return String.format("performance for %s:%s", awesome, msg);
    }

    /**
     * Synchronized so two finish calls cannot log and clear the recorders at the same time; enter
     * and leave do not take this lock.
     */
    public synchronized void finish(String awesome) {
        if (mEnabled) {
            log(awesome, mThreadRecorder.toString());
            mThreadRecorder.clear();
            log(awesome, mLinearRecorder.toString());
            mLinearRecorder.clear();
        }
    }

    public void enter(String method) {
        if (mEnabled) {
            mThreadRecorder.enter(method);
        }
    }

    public void leave() {
        if (mEnabled) {
            mThreadRecorder.leave();
        }
    }

    public void enterByLinear(String method) {
        if (mEnabled) {
            mLinearRecorder.enter(method);
        }
    }

    public void leaveByLinear(String method) {
        if (mEnabled) {
            mLinearRecorder.leave(method);
        }
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public String toString() {
        return logString("", mThreadRecorder.toString()) + "\n" + logString("", mLinearRecorder.toString()) + "\n";
    }
}
