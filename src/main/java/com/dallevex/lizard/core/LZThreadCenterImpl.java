/*
 * Default thread center. Background work goes to one lazily built pool, and main-thread work goes
 * to a lazily built Handler on the main looper; both are held in static fields. Delayed background
 * work is first timed on a looper thread and only then submitted to the pool.
 */
package com.dallevex.lizard.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class LZThreadCenterImpl implements ILZThreadCenter {

    public static final String TAG = "LZThreadHandlerImpl";

    /**
     * Static, so every instance shares the same pool and main handler once they exist.
     */
    public static Executor sExecutor;
    public static Handler sMainHandler;

    public Executor getOrCreateExecutor() {
        if (sExecutor == null) {
            // Eight core and eight maximum threads over an unbounded queue, so the pool never
            // grows past eight and extra tasks wait in the queue. allowCoreThreadTimeOut lets idle
            // threads exit after 60 seconds.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(
                    8,
                    8,
                    60L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new ThreadFactory() {

                        public final AtomicInteger threadNumber = new AtomicInteger(1);

                        @Override
                        public Thread newThread(@NonNull Runnable r) {
                            // Gives threads names like LZThreadHandlerImpl-task-1-t, numbered from
                            // 1 in creation order.
                            return new Thread(r, TAG + "-task-" + threadNumber.getAndIncrement() + "-t");
                        }
                    }
            ) {

                @Override
                public void execute(Runnable command) {
                    super.execute(command);
                }
            };
            executor.allowCoreThreadTimeOut(true);
            sExecutor = executor;
        }
        return sExecutor;
    }

    @NonNull
    public Handler getOrCreateMainHanlder() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    @Override
    public void runAsync(Runnable runnable) {
        getOrCreateExecutor().execute(runnable);
    }

    @Override
    public void runAsyncDelayed(Runnable runnable, long delayMillis) {
        // The delay runs on a Handler first, and the task is queued to the pool only when it
        // fires, so any wait in the pool queue comes on top of delayMillis.
        runAsyncOnAvailableThread(new Runnable() {
            @Override
            public void run() {
                runAsync(runnable);
            }
        }, delayMillis);
    }

    public void runAsyncOnAvailableThread(Runnable runnable, long delayMillis) {
        Looper looper = Looper.myLooper();
        // Handler() without a looper argument binds to the current thread's looper and throws on a
        // thread that has none, so such threads fall back to the main handler.
        if (looper != null) {
            runAsyncOnCurrentThread(runnable, delayMillis);
        } else {
            runOnMainThreadDelayed(runnable, delayMillis);
        }
    }

    public void runAsyncOnCurrentThread(Runnable runnable, long delayMillis) {
        Handler handler = new Handler();
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void runOnMainThread(Runnable runnable) {
        getOrCreateMainHanlder().post(runnable);
    }

    @Override
    public void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        getOrCreateMainHanlder().postDelayed(runnable, delayMillis);
    }
}
