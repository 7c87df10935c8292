package com.dallevex.live.utils.heartbeat;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkValue;

/**
 * A heartbeat: once started, builds its request with initHeartBeatReq and calls onHeartBeat at
 * once and then every interval ms on the main thread, until stopHeartBeat.
 * Subclasses send the request in onHeartBeat and may report the result to the listener.
 */
public abstract class BaseHeartBeat<T> {

    public interface HeartBeatListener {
        void onHeartBeatSuccess();

        void onHeartBeatError(VolleyError volleyError);
    }

    public final long mInterval;
    public final HeartBeatListener mListener;
    public T mHeartBeatReq;
    public boolean mRunning;

    public final Runnable mBeat = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            onHeartBeat();
            ArkValue.gMainHandler.postDelayed(this, mInterval);
        }
    };

    public BaseHeartBeat(long interval, HeartBeatListener listener) {
        mInterval = interval;
        mListener = listener;
    }

    public void startHeartBeat() {
        mHeartBeatReq = initHeartBeatReq();
        mRunning = true;
        ArkValue.gMainHandler.removeCallbacks(mBeat);
        ArkValue.gMainHandler.post(mBeat);
    }

    public void stopHeartBeat() {
        mRunning = false;
        ArkValue.gMainHandler.removeCallbacks(mBeat);
    }

    public abstract void onHeartBeat();

    public abstract T initHeartBeatReq();

    public abstract T updateHeartBeatReq();
}
