/*
 * Runs Runnables on one of two shared handler threads: the main looper, or a single background
 * thread. Each instance chooses between them when it is constructed.
 */
package com.duowan.ark.data.strategy;

import android.os.Handler;
import android.os.Looper;

import app.core.HandlerExecutor2;

/**
 * 数据交付处理器.
 *
 */
public class DefaultDeliver extends Deliver {
    /**在主线程中执行的公用线程池.*/
    public static final HandlerExecutor2 sMainExecutor = new HandlerExecutor2(new Handler(Looper.getMainLooper()));
    /**在子线程中执行的公用线程池.*/
    public static final HandlerExecutor2 sBackgroundExecutor = new HandlerExecutor2("http_function_background");

    /**
     * When true, work goes to sBackgroundExecutor; when false, to the main-thread executor.
     */
    public boolean mBackground;

    public DefaultDeliver(boolean runInBackground) {
        mBackground = runInBackground;
    }
    /**
     * 将runnable投递到线程池中.
     * */
    @Override
    public void deliver(Runnable runnable) {
        Handler handler;
        if (mBackground) {
            handler = sBackgroundExecutor.getHandler();
        } else {
            handler = sMainExecutor.getHandler();
        }
        // When the caller is already on the target looper, the runnable runs inline and completes
        // before deliver returns. Otherwise it is posted and runs later.
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
