package com.dallevex.live.common.api.thread;

/**
 * The runnable runs off the caller's thread; any shared state it touches needs its own
 * synchronization.
 */
public interface IThreadAPI {
    /**
     * 开始异步任务
     * this is Async executor, user logic must Made Sure Thread scenario
     *
     * @param runnable
     */
    void executorAsync(Runnable runnable);
}
