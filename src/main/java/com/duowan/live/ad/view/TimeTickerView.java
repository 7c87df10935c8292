/*
 * Text view that runs a countdown and shows the remaining seconds, optionally placed inside a
 * template and coloured. The start methods convert seconds to milliseconds and create a TickTimer,
 * cancelling any timer that is running. Each tick updates the text and passes the tick to the
 * listener. On finish, the view notifies the listener, stops, sets its enabled state from times
 * and shows the default text. The enabled state chooses what is shown: the countdown while
 * disabled, the default text while enabled. Detaching the view from its window stops the timer.
 */
package com.duowan.live.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.dallevex.live.base.ui.widget.LiveTextView;

/**
 * 带高亮的倒计时
 */
public class TimeTickerView extends LiveTextView {
    /**
     * Tick interval in milliseconds, also used in place of any interval that is zero or negative.
     */
    public static final int    DEFAULT_INTERVAL = 1000;
    public static final String TICK_FORMAT      = "%s分%s秒";

    /**
     * Set to the requested total when a countdown starts, and reset to 0 by stop.
     */
    public long totalLeavingTime; // 记录倒计时剩余总时间
    public TickTimer           timer;
    public String              highLightedColor;
    /**
     * Only read at finish, where a nonzero value enables the view again.
     */
    public int                 times;
    public TimerListener       timerListener;
    public String              mFormatText = TICK_FORMAT;
    public String              defaultText;
    /**
     * Template with one %s into which the seconds text is inserted; when it is empty, the seconds
     * text is shown alone.
     */
    public String              wholeText;

    public class TickTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         * {@link #start()} until the countdown is done and {@link #onFinish()}
         * is called.
         * @param countDownInterval The interval along the way to receive
         * {@link #onTick(long)} callbacks.
         */
        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * For example, a template "Wait %s" with text "5秒" gives "Wait 5秒", and the colour span
         * covers indices 5 to 7, the first place where the text occurs. Empty text returns null,
         * which clears the view.
         */
        public Spannable formatText(String text) {

            //extent time style
            if (!TextUtils.isEmpty(text)) {

                String tmpText = text;
                if (!TextUtils.isEmpty(wholeText)) {
                    tmpText = String.format(wholeText, text);
                }

                Spannable span = new SpannableString(tmpText);
                if (!TextUtils.isEmpty(highLightedColor)) {
                    int startIndex = tmpText.indexOf(text);
                    int endIndex = startIndex + text.length();
                    span.setSpan(new ForegroundColorSpan(Color.parseColor(highLightedColor)), startIndex, endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return span;
            }
            return null;
        }

        @Override
        public void onFinish() {
            if (timerListener != null) {
                timerListener.onFinish();
            }
            stop();
            // When times is 0, the view stays disabled after the countdown ends.
            setEnabled(times != 0);
            setText(defaultText);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Seconds are truncated, so 4999 ms shows as 4秒.
            if (millisUntilFinished > 0) {
                int seconds = (int) (millisUntilFinished / 1000);

                String format = String.format("%s秒", seconds);
                // A disabled view shows the countdown; an enabled view keeps showing the default
                // text while the timer still runs.
                if (!isEnabled()) {
                    setText(formatText(format));
                } else {
                    setText(defaultText);
                }
            }

            if (timerListener != null) {
                timerListener.onTick(millisUntilFinished);
            }
        }
    }

    public TimeTickerView(Context context) {
        super(context);
    }

    public TimeTickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 设置格式模板，默认为“%s分%s秒”
    public void setFormatText(String formatText) {
        mFormatText = formatText;
    }

    /**
     * 设置高亮色
     */
    public void setHighlightedColor(String color) {
        highLightedColor = color;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setDefaultText(String text) {
        defaultText = text;
    }

    public void setWholeText(String text) {
        wholeText = text;
    }

    public void start(long seconds) {
        start(seconds, DEFAULT_INTERVAL);
    }

    public void start(long seconds, long interval) {
        startInTimeMillis(seconds * 1000, interval);
    }

    public void startInTimeMillis(long totalTime) {
        startInTimeMillis(totalTime, DEFAULT_INTERVAL);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        totalLeavingTime = 0;
    }

    /**
     * @param totalTime 倒计时时间 单位毫秒
     * @param interval  滴答 毫秒数
     */
    public void startInTimeMillis(long totalTime, long interval) {
        // The previous timer is cancelled first so two timers never update the same view.
        if (timer != null) {
            timer.cancel();
        }
        totalLeavingTime = totalTime;

        if (interval <= 0) {
            interval = DEFAULT_INTERVAL;
        }

        // A total of zero or less starts no timer.
        if (totalLeavingTime > 0) {
            timer = new TickTimer(totalLeavingTime, interval);
            timer.start();
        }
    }

    public void setTimerListener(TimerListener timerListener) {
        this.timerListener = timerListener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown so the timer does not keep updating a view that has been removed.
        stop();
    }

    public static interface TimerListener {
        public void onFinish();

        public void onTick(long millisUntilFinished);
    }
}
