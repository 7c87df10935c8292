/*
 * Repeatedly runs a listener on the main handler at a fixed interval. start posts timeoutTask at
 * once, the task calls the listener and then reposts itself after intervalMillis, and stop removes
 * any pending post.
 */
package com.dallevex.live.utils.timePush;

import com.duowan.ark.ArkValue;

public class UITimer {

    public interface OnTimeoutListener {
        void onTimeout();
    }

    public OnTimeoutListener listener;
    public long intervalMillis = 5000;


    public UITimer(long intervalMillis){
        this.intervalMillis = intervalMillis;
    }

    public UITimer(){
        this(5000L);
    }

    /**
     * Timeout event listener for sub-processing
     */
    public void setListener(OnTimeoutListener listener) {
        this.listener = listener;
    }

    /**
     * time interval
     * Unit ms
     */
    public void setInterval(long val) {
        // A new interval applies from the next repost, not to a delay already queued.
        this.intervalMillis = val;
    }

    public void start() {
        ArkValue.gMainHandler.post(timeoutTask);
    }

    public void stop() {
        ArkValue.gMainHandler.removeCallbacks(timeoutTask);
    }

    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if(null != listener){
                listener.onTimeout();
            }
            // Reposting happens even without a listener, so the loop keeps running until stop is
            // called.
            ArkValue.gMainHandler.postDelayed(this, intervalMillis);
        }
    };
}
