/*
 * Schedules repeated onTimerUpdate events on a component from the main looper, then onTimerFinish
 * once a finite count runs out. setupTimer reads repeat and timeInterval from params and posts the
 * shared runnable, which reposts itself while the count lasts. clearTimer removes pending posts
 * and nulls the handler, which also ends a running chain because each repost checks the handler
 * first.
 */
package com.dallevex.lizard.component;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.lizard.component.manager.LZComponent;

import java.util.Map;

import app.core.MapUtils;

/**
 * Describe: 按间隔向component触发onTimerUpdate，次数用完时触发onTimerFinish
 */
public class LZViewTimer {

    public Handler mHandler;
    public int mRepeatCount = 0;
    /**
     * Set when repeat is negative; then the count is never decremented and onTimerFinish never
     * fires.
     */
    public boolean mRepeatInfinit = false;
    public int mTimeInterval;
    public LZComponent mComponent;

    public LZViewTimer(LZComponent component) {
        mComponent = component;
    }

    public void clearTimer() {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mHandler = null;
        }
    }

    public void setupTimer(Map<String, Object> params) {

        clearTimer();
        if (params == null) {
            return;
        }

        // A missing repeat means one run; a non-numeric value throws ClassCastException from the
        // cast.
        if (MapUtils.get(params, "repeat", null) != null) {
            mRepeatCount = ((Number) MapUtils.get(params, "repeat", null)).intValue();
            if (mRepeatCount < 0) {
                mRepeatInfinit = true;
            } else {
                mRepeatInfinit = false;
            }
        } else {
            mRepeatCount = 1;
            mRepeatInfinit = false;
        }

        // A repeat of 0 schedules nothing, and the previous timer has already been cleared.
        if (mRepeatCount == 0) {
            return;
        }

        Object ti = MapUtils.get(params, "timeInterval", null);
        // Without timeInterval no handler is created, so nothing fires even when repeat is set.
        if (ti != null) {
            mTimeInterval = ((Number) ti).intValue();
            mHandler = new Handler(Looper.getMainLooper());
            mHandler.postDelayed(runnable, mTimeInterval);
        }
    }

    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mComponent != null) {
                mComponent.performActionWithEvent("onTimerUpdate");
                if (mRepeatInfinit) {
                    if (mHandler != null) {
                        mHandler.postDelayed(runnable, mTimeInterval);
                    }
                    return;
                }
                // With repeat 3, the first update leaves a count of 2, the second 1, and the third
                // 0, which sends onTimerFinish and posts nothing more.
                mRepeatCount--;
                if (mRepeatCount == 0) {
                    mComponent.performActionWithEvent("onTimerFinish");
                } else {
                    if (mHandler != null) {
                        mHandler.postDelayed(runnable, mTimeInterval);
                    }
                }
            }
        }
    };

}
