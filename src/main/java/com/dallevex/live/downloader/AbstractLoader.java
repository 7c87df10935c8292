/*
 * Base for loaders that track progress and report state through LoaderListener. State is written
 * onto the LoaderTask as numeric codes: 1 queued, 3 loading, 4 cancelled, 8 finished. isRunning
 * and mProgress together decide whether a loader counts as cancelled or successful. start calls
 * doJob, which is empty here, and failures end up in doActionAfterFailure through mErrorRunnable.
 * The runnables are meant to be posted to mHandler.
 */
package com.dallevex.live.downloader;

import android.os.Handler;
import android.os.Looper;

import app.core.LoaderTask;

public abstract class AbstractLoader implements ILoader {
    public LoaderTask mTaskEntity;

    public LoaderListener mLoaderListener;
    public float mProgress;

    /**
     * Bound to the main looper, so runnables posted to it run on the main thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * This class only ever sets it to false.
     */
    public boolean isRunning = false;

    public AbstractLoader(LoaderTask entity) {
        mTaskEntity = entity;
    }

    public float getProgress() {
        return mProgress;
    }

    public void cancel() {
        isRunning = false;
        mTaskEntity.setState(4); // 已取消
        if (mLoaderListener != null) {
            mLoaderListener.onCancel(this);
        }
    }

    public void doJob() {
    }

    /**
     * A failure is reported exactly like a cancel: state 4 and onCancel, with no separate error
     * callback.
     */
    public void doActionAfterFailure() {
        isRunning = false;
        mTaskEntity.setState(4); // 已取消
        if (mLoaderListener != null) {
            mLoaderListener.onCancel(this);
        }
    }

    /**
     * Does nothing unless mProgress has reached 100.
     */
    public void doActionAfterSuccess() {
        if (isSuccess()) {
            isRunning = false;
            mTaskEntity.setState(8); // 已完成
            if (mLoaderListener != null) {
                mLoaderListener.onFinish(this);
            }
        }
    }

    public String getKey() {
        return mTaskEntity.getKey();
    }

    public LoaderListener getLoaderListener() {
        return mLoaderListener;
    }

    public void setLoaderListener(LoaderListener listener) {
        mLoaderListener = listener;
    }

    public LoaderTask getTaskEntity() {
        return mTaskEntity;
    }

    /**
     * Also true for a fresh loader. For example, a loader not running at progress 0 returns true,
     * which is what lets start proceed.
     */
    public boolean isCanceled() {
        return !isRunning && mProgress < 100.0f;
    }

    public boolean isProcessing() {
        return isRunning;
    }

    public boolean isSuccess() {
        return mProgress >= 100.0f;
    }

    public void queue() {
        mTaskEntity.setState(1); // 排队中
        if (mLoaderListener != null) {
            mLoaderListener.onQueue(this);
        }
    }

    public Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mLoaderListener != null) {
                mLoaderListener.onProgressUpdate(getProgress());
            }
        }
    };
    public Runnable mErrorRunnable = new Runnable() {
        @Override
        public void run() {
            doActionAfterFailure();
        }
    };

    /**
     * A running loader, or one already at 100 progress, is ignored.
     */
    public void start() {
        if (isCanceled()) {
            mTaskEntity.setState(3); // 加载中
            if (mLoaderListener != null) {
                mLoaderListener.onStart(this);
            }
            doJob();
        }
    }

    public interface LoaderListener {
        void onQueue(AbstractLoader loader);

        void onStart(AbstractLoader loader);

        void onProgressUpdate(float progress);

        void onCancel(AbstractLoader loader);

        void onFinish(AbstractLoader loader);
    }
}
