/*
 * Wraps a HardwareEncoder so that most encoder calls run on one dedicated HandlerThread instead of
 * the caller's thread. The constructor starts that thread and passes its Handler to the wrapped
 * encoder as well. configure, encode, reset, setOnErrorListener, setOpt and destroy each post a
 * Runnable and return at once, so the work runs on the encoder thread in the order it was posted,
 * and the wrapped encoder's return codes are dropped. getOpt, id and version read the wrapped
 * encoder directly on the calling thread. After destroy the handler is null, so later posting
 * calls return ENC_ERR_FAILED.
 */
package com.dallevex.hyencoder;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.RequiresApi;

public class AsyncHardwareEncoder implements IEncoder {
    public static final String TAG = "AsyncHardware";
    public HandlerThread mHandlerThread;
    public Handler mHandler;
    public IEncoder mEncoder;

    public AsyncHardwareEncoder(int codecType, int rcMode) {
        // The thread is started before getLooper is called because getLooper returns null for a
        // thread that has not been started.
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        mEncoder = new HardwareEncoder(codecType, rcMode, mHandler);
    }

    @Override
    public int configure(final HYCConfiguration configuration, final HYCDefine.OnInputSurfaceListener onInputSurfaceListener) {
        if (mHandler == null) {
            HYCLog.error(TAG, "mHandler == null");
            return HYCDefine.StatusCode.ENC_ERR_FAILED;
        }
        // Configuration runs on the encoder thread; the result is delivered asynchronously.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mEncoder.configure(configuration, onInputSurfaceListener);
            }
        });
        // Callers get 1 (ASYNC_PROCESS) here, while the other posting methods report 0 even though
        // their work has not run yet either.
        return HYCDefine.StatusCode.ASYNC_PROCESS;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public int destroy() {
        if (mHandler == null) {
            HYCLog.error(TAG, "mHandler == null");
            return HYCDefine.StatusCode.ENC_ERR_FAILED;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mEncoder.destroy();
            }
        });
        try {
            // quitSafely still runs messages already queued, including the destroy Runnable just
            // posted, and join blocks until the thread ends, so the wrapped encoder has been
            // destroyed by the time this method returns.
            mHandlerThread.quitSafely();
            mHandlerThread.join();
        } catch (InterruptedException e) {
            HYCLog.error(TAG, "InterruptedException ", e);
            // Restores the interrupt flag so the caller can still see it; the fields below are
            // cleared either way.
            Thread.currentThread().interrupt();
        }
        mHandlerThread = null;
        mHandler = null;
        return HYCDefine.StatusCode.SUCCESS;
    }

    @Override
    public int encode(final HYCPicture picture, final long curTimeInMs, final HYCDefine.OnFrameListener onFrameListener) {
        if (mHandler == null) {
            HYCLog.error(TAG, "mHandler == null");
            return HYCDefine.StatusCode.ENC_ERR_FAILED;
        }
        // The Runnable holds a reference to picture, not a copy, so the frame is read only when
        // the encoder thread reaches this task.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mEncoder.encode(picture, curTimeInMs, onFrameListener);
            }
        });
        return HYCDefine.StatusCode.SUCCESS;
    }

    @Override
    public HYCAttributes getOpt() {
        // Runs on the caller's thread without queuing, so it may not yet reflect setOpt calls
        // still waiting on the handler.
        if (mEncoder != null) {
            return mEncoder.getOpt();
        }
        return null;
    }

    @Override
    public String id() {
        return mEncoder.id();
    }

    @Override
    public int reset() {
        if (mHandler == null) {
            HYCLog.error(TAG, "mHandler == null");
            return HYCDefine.StatusCode.ENC_ERR_FAILED;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mEncoder.reset();
            }
        });
        return HYCDefine.StatusCode.SUCCESS;
    }

    @Override
    public int setOnErrorListener(final HYCDefine.OnErrorListener errorListener) {
        if (mHandler == null) {
            HYCLog.error(TAG, "mHandler == null");
            return HYCDefine.StatusCode.ENC_ERR_FAILED;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mEncoder.setOnErrorListener(errorListener);
            }
        });
        return HYCDefine.StatusCode.SUCCESS;
    }

    @Override
    public int setOpt(final HYCAttributes attrs) {
        if (mHandler == null) {
            HYCLog.error(TAG, "mHandler == null");
            return HYCDefine.StatusCode.ENC_ERR_FAILED;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mEncoder.setOpt(attrs);
            }
        });
        return HYCDefine.StatusCode.SUCCESS;
    }

    @Override
    public String version() {
        if (mEncoder != null) {
            return mEncoder.version();
        }
        return "null";
    }
}
