package com.dallevex.live.common.api.ui;

public interface IScheduler {
    /**
     * 在主线程执行runnable
     *
     * @param runnable
     */
    void runOnMainThread(Runnable runnable);

    /**
     * 在主线程中延迟执行runnable
     *
     * @param runnable
     * @param delayMillis 延迟时间(ms)
     */
    void runOnMainThreadDelay(Runnable runnable, long delayMillis);

    /**
     * Cancels a runnable still waiting to run on the main thread.
     */
    void removeRunnable(Runnable runnable);
}
