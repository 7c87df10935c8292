package com.dallevex.live.okgo.okserver.download;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The download tasks' threads: at most three downloads run at once, the others wait their turn.
 */
public class DownloadThreadPool {

    public static final int CORE_POOL_SIZE = 3;

    public final ThreadPoolExecutor executor;

    public DownloadThreadPool() {
        final AtomicInteger count = new AtomicInteger();
        executor = new ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), r -> {
                    Thread thread = new Thread(r, "OkDownload-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                });
        executor.allowCoreThreadTimeOut(true);
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public boolean remove(Runnable runnable) {
        return executor.remove(runnable);
    }
}
