/*
 * Runs a one-shot timeout on its own handler thread: startApiWatchdog schedules the callback
 * WATCH_DOG_API_TIME ms later with the last given code, and stopApiWatchdog cancels it. The
 * callback runs on the watchdog thread.
 */
package com.dallevex.sdk.live.video.deprecate.OMXRealDecoder;

import android.os.Handler;
import android.os.HandlerThread;

public class OMXWatchdog {

    public Handler mWatchdogHandler;
    public HandlerThread mHandlerThread;

    public interface WatchdogCallback {
        void onWatchdogApiTimerOut(int what);
    }

    public static String TAG = "KWMediaModule/Decoder";
    public WatchdogCallback mCallback;

    public static final int WATCH_DOG_API_TIME = 2000;
    public int what;

    public Runnable mWatchdogApiRunnable = new Runnable() {
        @Override
        public void run() {
            mCallback.onWatchdogApiTimerOut(what);
        }
    };

    public OMXWatchdog(WatchdogCallback watchdogCallback) {
        mCallback = watchdogCallback;

        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        mWatchdogHandler = new Handler(mHandlerThread.getLooper());
    }

    /**
     * A second start before the timeout leaves the first post pending, so the callback can fire
     * twice, both times with the newest code.
     */
    public void startApiWatchdog(int what) {
        this.what = what;
        mWatchdogHandler.postDelayed(mWatchdogApiRunnable, WATCH_DOG_API_TIME);
    }

    public void stopApiWatchdog() {
        mWatchdogHandler.removeCallbacks(mWatchdogApiRunnable);
    }
}
