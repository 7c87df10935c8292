package com.dallevex.sdk.live.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared cached pool for the SDK's short background jobs.
 */
public class ThreadPool {
    private static final ExecutorService sPool = Executors.newCachedThreadPool();

    public static void asyncRun(Runnable runnable) {
        sPool.execute(runnable);
    }
}
