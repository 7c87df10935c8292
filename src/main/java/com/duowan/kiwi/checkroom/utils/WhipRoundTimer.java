package com.duowan.kiwi.checkroom.utils;

import android.os.CountDownTimer;

import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;

/**
 * Countdown that reports the time left as "mm:ss" every second to one listener and tells it when
 * the countdown finishes.
 */
public class WhipRoundTimer extends CountDownTimer {

    private static final String TAG = "WhipRoundTimer";

    private DependencyProperty<String> mTextProperty = new DependencyProperty<>();


    /**
     * The interval in millis that the user receives callbacks
     */
    private static final int TICK_INTERVAL_MILLIS = 1000;

    private static final long ONE_SECOND_MILLIS = 1000;
    private static final long MILLIS_PER_MINUTE = 60 * ONE_SECOND_MILLIS;
    private static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;

    private StringBuilder mTimeBuilder = new StringBuilder();

    private OnReturnGiftTimerTickListener mTickListener;

    /**
     * @param remainingSeconds The number of seconds in the future from `now` to countdown
     */
    public WhipRoundTimer(long remainingSeconds) {
        // Seconds are turned into milliseconds for the platform timer, e.g. 90 seconds becomes
        // 90000 ms.
        super(remainingSeconds * ONE_SECOND_MILLIS, TICK_INTERVAL_MILLIS);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(mTickListener != null) {
            mTickListener.onTimerTick(formatRemaining(millisUntilFinished));
        }
        KLog.debug(TAG,"onTick millisUntilFinished = %s",millisUntilFinished);
    }

    @Override
    public void onFinish() {
        KLog.debug(TAG,"onFinish");
        if(mTickListener != null) {
            mTickListener.onTimerFinish();
        }
    }

    private String formatRemaining(long millisUntilFinished) {
        long minutes;
        long seconds;

        // Whole hours are dropped, so the text wraps after an hour, e.g. 3725000 ms leaves 125000
        // ms and shows "02:05".
        long modulo = millisUntilFinished % MILLIS_PER_HOUR;
        minutes = modulo / MILLIS_PER_MINUTE;
        seconds = (modulo - minutes * MILLIS_PER_MINUTE) / ONE_SECOND_MILLIS;

        // The builder is reused on every tick, so it is cleared first to keep the last text from
        // growing.
        mTimeBuilder.delete(0,mTimeBuilder.length());

        appendTwoDigits(minutes);
        mTimeBuilder.append(':');
        appendTwoDigits(seconds);

        return mTimeBuilder.toString();
    }

    private void appendTwoDigits(long number) {
        // Pads single digits, so 5 becomes "05"; values of 10 and above are appended as they are.
        if(number < 10) {
            mTimeBuilder.append(0);
        }

        mTimeBuilder.append(number);
    }

    public interface OnReturnGiftTimerTickListener {
        /**
         * Triggered every specific interval
         * @param text the formatted time text, the format is "mm:ss"
         */
        void onTimerTick(String text);

        /**
         * Triggered when the countdown timer finish.
         */
        void onTimerFinish();
    }

    /**
     * Set the listener.
     * @param listener the listener
     */
    public void setTickListener(OnReturnGiftTimerTickListener listener) {
        mTickListener = listener;
    }
}
