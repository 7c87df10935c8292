/*
 * Counts down a show timer in one-second steps and reports each step to a single listener as mm:ss
 * text plus the raw milliseconds, tagged with the show's tvId. The constructor turns seconds into
 * milliseconds for CountDownTimer, and onTick formats through formatTime, which reuses the shared
 * timeBuilder via appendTwoDigits. onFinish sends a last "00:00" tick before onTimerFinished, so a
 * listener gets the zero tick first. Without a listener, ticks and the finish are only logged, and
 * only in debug builds.
 */
package com.duowan.kiwi.gotv.impl.util;

import android.os.CountDownTimer;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

public class GoTVShowCountDownTimer extends CountDownTimer {

    public StringBuilder timeBuilder = new StringBuilder();

    public long tvId;

    public OnGoTvShowTimerChangedListener listener;

    public interface OnGoTvShowTimerChangedListener {
        void onTimerFinished(long tvId);

        void onTimerTick(long tvId, String content, long millis);
    }

    public void setTimerChangedListener(OnGoTvShowTimerChangedListener listener) {
        this.listener = listener;
    }

    /**
     * @param SecondsInFuture 倒计时时长（秒）
     */
    public GoTVShowCountDownTimer(long tvId, long SecondsInFuture) {
        // Seconds become milliseconds for CountDownTimer, with a tick every 1000 ms; 90 seconds
        // gives 90000 ms.
        super(SecondsInFuture * 1000, 1000);
        this.tvId = tvId;
    }

    public void onFinish() {
        if (listener != null) {
            if (ArkValue.debuggable()) {
                KLog.debug("[GoTVShowCountDownTimer] timerChangedListener is end!!!");
            }
            listener.onTimerTick(tvId, "00:00", 0);
            listener.onTimerFinished(tvId);
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug("[GoTVShowCountDownTimer] timerChangedListener is null");
            }
        }
    }

    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onTimerTick(tvId, formatTime(millisUntilFinished), millisUntilFinished);
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug("[GoTVShowCountDownTimer] timerChangedListener is null");
            }
        }
    }

    /**
     * 1.不足10补全0
     */
    public final void appendTwoDigits(long items) {
        if (items < 10) {
            timeBuilder.append(0);
        }
        timeBuilder.append(items);
    }

    /**
     * Formats the remaining time as mm:ss; whole hours are dropped.
     */
    public final String formatTime(long millisUntilFinished) {
        // Example: 3725000 ms gives 1 hour, a remainder of 125000, 2 minutes and 5 seconds, so the
        // result is "02:05".
        long dateHour = millisUntilFinished / (1000 * 60 * 60);
        long remainder = millisUntilFinished - dateHour * (1000 * 60 * 60);
        long dateMinutes = remainder / (1000 * 60);
        long dateSeconds = (remainder - dateMinutes * (1000 * 60)) / 1000;
        // timeBuilder is shared between calls, so it is cleared first; the returned String is a
        // separate copy of its contents.
        timeBuilder.delete(0, timeBuilder.length());
        appendTwoDigits(dateMinutes);
        timeBuilder.append(':');
        appendTwoDigits(dateSeconds);
        return timeBuilder.toString();
    }

}
