package com.duowan.kiwi.gambling.impl.util;

import android.os.CountDownTimer;

/**
 * Countdown to the end of betting, ticking every second and reporting the milliseconds left.
 */
public class GamblingCountDownTimer extends CountDownTimer {

    public OnGamblingTimerChangedListener listener;

    public interface OnGamblingTimerChangedListener {
        void onTimerFinished();

        void onTimerTick(long leftTime);
    }

    /**
     * @param secondsInFuture 倒计时时长（秒）
     */
    public GamblingCountDownTimer(long secondsInFuture) {
        super(secondsInFuture * 1000, 1000);
    }

    public void setTimerChangedListener(OnGamblingTimerChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onTimerTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onTimerFinished();
        }
    }
}
