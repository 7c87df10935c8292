package com.dallevex.sdk.live.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the media library's tasks: putToQueue runs them in order on one thread after a delay
 * (cancelTask drops the pending ones of a key), putToExecutor runs them at once on a pool. A task
 * is handed back to the library through runTask with the keys and value it was queued with.
 */
public class TaskQueue {
    public HandlerThread mThread;
    public Handler mHandler;
    public ExecutorService mExecutor;
    public final Map<Long, Object> mTokens = new HashMap<>();

    public void startQueue() {
        mThread = new HandlerThread("TaskQueue");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        mExecutor = Executors.newCachedThreadPool();
    }

    public void release() {
        if (mThread != null) {
            mHandler.removeCallbacksAndMessages(null);
            mThread.quit();
            mThread = null;
        }
        if (mExecutor != null) {
            mExecutor.shutdown();
            mExecutor = null;
        }
    }

    public void putToQueue(final long keyHigh, final long keyLow, final long value, int delay, final int tid) {
        if (mHandler == null) {
            return;
        }
        mHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                runTask(keyHigh, keyLow, value, tid);
            }
        }, tokenOf(keyHigh), SystemClock.uptimeMillis() + delay);
    }

    public void putToExecutor(final long keyHigh, final long keyLow, final long value, final int tid) {
        if (mExecutor == null) {
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                runTask(keyHigh, keyLow, value, tid);
            }
        });
    }

    public void cancelTask(long keyHigh) {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(tokenOf(keyHigh));
        }
    }

    private synchronized Object tokenOf(long keyHigh) {
        Object token = mTokens.get(keyHigh);
        if (token == null) {
            token = new Object();
            mTokens.put(keyHigh, token);
        }
        return token;
    }

    private native void runTask(long keyHigh, long keyLow, long value, int tid);
}
