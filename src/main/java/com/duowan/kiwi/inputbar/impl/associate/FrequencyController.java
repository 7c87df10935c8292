/*
 * Throttles tasks so that only one waits at a time. It runs on a handler thread created on first
 * use, no sooner than getFrequency() ms after the last run's stamp. accept cancels and replaces
 * the waiting task and then reposts this Runnable. quit drops the pending task, resets the stamp
 * and removes queued runs.
 */
package com.duowan.kiwi.inputbar.impl.associate;

import android.os.Handler;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;

/**
 * 执行频率控制
 */
public abstract class FrequencyController<TASK extends ITask> implements Runnable {

    public TASK mPendingTask;

    public volatile long mLastBeginTime;

    public Handler mHandler;//执行线程

    public void quit() {
        mPendingTask = null;
        mLastBeginTime = 0;
        if (null != mHandler) {
            mHandler.removeCallbacks(this);
        }
    }

    public void accept(TASK task) {
        abandonPending();
        mPendingTask = task;
        // Example with frequency 500: a stamp 200 ms old gives offset 200, so the task waits 300
        // ms. With no earlier run the stamp is 0, so the offset is huge and the task is posted at
        // once.
        long offset = System.currentTimeMillis() - mLastBeginTime;
        if (offset > getFrequency()) {
            postPendingDelay(0);
        } else {
            postPendingDelay(getFrequency() - offset);
        }
    }

    public abstract long getFrequency();

    public abstract String getName();

    private void abandonPending() {
        TASK oldTask = mPendingTask;
        if (oldTask != null && !oldTask.isTerminated()) {
            oldTask.cancel();
        }
    }

    private void postPendingDelay(long offset) {
        if (null == mHandler) {
            mHandler = ThreadUtils.newThreadHandler(getName() + "_frequency_controller");
        }
        mHandler.removeCallbacks(this);
        mHandler.postDelayed(this, offset);
    }

    @Override
    public void run() {
        TASK task = mPendingTask;
        if (task != null && !task.isTerminated()) {
            task.execute();

            mPendingTask = null;
            // The stamp is taken after execute returns and only when a task actually ran, so a
            // terminated or missing task does not delay the next one.
            mLastBeginTime = System.currentTimeMillis();
            if (ArkValue.debuggable()) KLog.debug("FrequencyController", "update last time=%s", mLastBeginTime);
        }
    }

}
