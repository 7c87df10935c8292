/*
 * Supplies the image pipeline's ExecutorSupplier with thread pools taken from ThreadUtils. The
 * pools are fetched once in the static initializer and shared by every instance. Local storage
 * reads, writes and thumbnail production all return the same ioExecutor. Lightweight background
 * tasks get a pool from the same I/O-bound getter. Decode and general background work each have
 * their own getter.
 */
package app.core;

import androidx.annotation.Nullable;

import com.duowan.ark.util.thread.ThreadUtils;
import com.facebook.imagepipeline.core.ExecutorSupplier;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public class PoolExecutorSupplier implements ExecutorSupplier {
    public static final ExecutorService ioExecutor;
    public static final ExecutorService decodeExecutor;
    public static final ExecutorService lightweightExecutor;
    public static final ExecutorService backgroundExecutor;

    static {
        ioExecutor = ThreadUtils.getIoBoundThreadPool();
        decodeExecutor = ThreadUtils.getDecodeThreadPool();
        backgroundExecutor = ThreadUtils.getBackgroundThreadPool();
        lightweightExecutor = ThreadUtils.getIoBoundThreadPool();
    }

    @Override
    public Executor forBackgroundTasks() {
        return backgroundExecutor;
    }

    @Override
    public Executor forDecode() {
        return decodeExecutor;
    }

    @Override
    public Executor forLightweightBackgroundTasks() {
        return lightweightExecutor;
    }

    @Override
    public Executor forLocalStorageRead() {
        return ioExecutor;
    }

    @Override
    public Executor forLocalStorageWrite() {
        return ioExecutor;
    }

    @Override
    public Executor forThumbnailProducer() {
        return ioExecutor;
    }

    @Nullable
    @Override
    public ScheduledExecutorService scheduledExecutorServiceForBackgroundTasks() {
        // Returning null is allowed by the @Nullable contract and means no scheduled executor is
        // offered to the pipeline.
        return null;
    }
}
