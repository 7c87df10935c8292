/*
 * Wraps a native bandwidth measurement object from the rtspuser library and delivers its events to
 * a MeasureBandwidthCallback on a Handler thread. The constructor loads the library and creates
 * the native object. start, stop and release then use that object while it is non-zero. The native
 * code calls the nativeCallback methods, which post tasks to mCallbackHandler so the callback runs
 * on that handler's looper, the main looper by default. After release, new events are ignored and
 * queued ones are removed.
 */
package com.dallevex.rtspuer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

public class BandwidthMeasurer {

    public static final String TAG = "BandwidthMeasurer";
    /**
     * This is a separate loader instance from the one in Rtspuser, although both name the same
     * library.
     */
    public static final LibraryLoader LOADER = new LibraryLoader("rtspuser");

    public Handler mCallbackHandler;

    /**
     * 0 means there is no native object: either the library failed to load or release has already
     * run.
     */
    public long mNativeObject;

    public boolean mFirstLoadFailTips = false;

    public MeasureBandwidthCallback mCallback;

    public Runnable mCallbackTask;

    public BandwidthMeasurer() {
        this(null);
    }

    /**
     * If the library can't load, this returns early and leaves mNativeObject at 0 and
     * mCallbackHandler null; every public method then does nothing, because isAvailable is false.
     */
    public BandwidthMeasurer(Handler handler) {
        if (!isAvailable0()) {
            return;
        }
        mNativeObject = nativeSetup();
        mCallbackHandler = (null != handler ? handler : new Handler(Looper.getMainLooper()));
    }

    /**
     * Used by every method after construction, and also requires a live native object.
     */
    private boolean isAvailable() {
        boolean isAvailable = LOADER.isAvailable();
        if (!isAvailable && !mFirstLoadFailTips) {
            mFirstLoadFailTips = true;
            Log.e(TAG, "load rtspuser lib fail");
        }
        return isAvailable && (mNativeObject != 0);
    }

    /**
     * Used only in the constructor, where mNativeObject is not yet set and must not be checked.
     */
    private boolean isAvailable0() {
        boolean isAvailable = LOADER.isAvailable();
        if (!isAvailable && !mFirstLoadFailTips) {
            mFirstLoadFailTips = true;
            Log.e(TAG, "load rtspuser lib fail");
        }
        return isAvailable;
    }

    public void setCallback(MeasureBandwidthCallback callback) {
        mCallback = callback;
    }

    /**
     * Returns false without starting when the library or native object is missing; otherwise it
     * returns the native result.
     */
    public boolean start(String context, int msec, int timeoutMsec) {
        if (!isAvailable()) {
            return false;
        }
        return nativeStart(mNativeObject, context, msec, timeoutMsec);
    }

    public void stop() {
        if (!isAvailable()) {
            return;
        }
        nativeStop(mNativeObject);
    }

    /**
     * A second call does nothing, because mNativeObject is 0 after the first.
     */
    public void release() {
        if (!isAvailable()) {
            return;
        }
        nativeRelease(mNativeObject);
        // Drops callbacks still queued, so none is delivered after release.
        mCallbackHandler.removeCallbacksAndMessages(this);
        mNativeObject = 0;
    }

    /**
     * The begin time, end time and bandwidth reach the callback in that order.
     */
    private void nativeCallbackReportBandwidth(final int beginTime, final int endTime, final int bandwidth) {
        if (null == mCallback) {
            return;
        }
        // Events that arrive after release are dropped here.
        if (mNativeObject == 0) {
            return;
        }
        // Only one report task is kept pending: a newer report cancels an older one not yet run, so
        // reports can be dropped.
        mCallbackHandler.removeCallbacks(mCallbackTask);
        mCallbackTask = new Runnable() {
            @Override
            public void run() {
                // Checked again because setCallback(null) may run between posting and running.
                if (null == mCallback) {
                    return;
                }
                mCallback.onReportBandwidth(BandwidthMeasurer.this, beginTime, endTime, bandwidth);
            }
        };
        // The task is tagged with this object as its token, so removeCallbacksAndMessages(this) in
        // release can find and remove it.
        mCallbackHandler.postAtTime(mCallbackTask, this, SystemClock.uptimeMillis());
    }

    private void nativeCallbackMeasureStart() {
        if (null == mCallback) {
            return;
        }
        if (mNativeObject == 0) {
            return;
        }
        // Start, stop and error events are not coalesced; each is posted as its own task.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (null == mCallback) {
                    return;
                }
                mCallback.onMeasureStart(BandwidthMeasurer.this);
            }
        };
        mCallbackHandler.postAtTime(task, this, SystemClock.uptimeMillis());
    }

    private void nativeCallbackMeasureStop(final int duration, final int bandwidth) {
        if (null == mCallback) {
            return;
        }
        if (mNativeObject == 0) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (null == mCallback) {
                    return;
                }
                mCallback.onMeasureStop(BandwidthMeasurer.this, duration, bandwidth);
            }
        };
        mCallbackHandler.postAtTime(task, this, SystemClock.uptimeMillis());
    }

    private void nativeCallbackMeasureError(final int errCode) {
        if (null == mCallback) {
            return;
        }
        if (mNativeObject == 0) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (null == mCallback) {
                    return;
                }
                mCallback.onMeasureError(BandwidthMeasurer.this, errCode);
            }
        };
        mCallbackHandler.postAtTime(task, this, SystemClock.uptimeMillis());
    }

    /**
     * Frees the native object if release was never called; this is a no-op if it already was.
     */
    @Override
    public void finalize() throws Throwable {
        release();
        super.finalize();
    }

    private native long nativeSetup();

    private native boolean nativeStart(long nativeObject, String url, int msec, int timeoutMsec);

    private native void nativeStop(long nativeObject);

    private native void nativeRelease(long nativeObject);
}
