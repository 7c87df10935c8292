/*
 * Schedules a one-shot main-thread message that, after a box score's remaining time, resets
 * diversion state in the IUnPackTabModule service and then runs the end callback. Each start
 * cancels any pending message first, so at most one countdown is pending.
 */
package com.duowan.kiwi.unpack.impl.module;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duowan.HUYA.BoxScore;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.unpack.impl.api.IUnPackTabModule;

import app.core.ServiceCenter2;

public class UnPackStatusDiversionTimer {

    private OnTimerEndCallback endCallback;

    public UnPackStatusDiversionTimer(OnTimerEndCallback callback) {
        this.endCallback = callback;
    }

    /**
     * Bound to the main looper, so reset and callback run on the UI thread; any message triggers
     * recovery.
     */
    private final Handler recoveryHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            recoverDiversionStatus();
        }
    };

    private void recoverDiversionStatus() {
        KLog.info("UnPackModule", "=====recovery=======");
        ServiceCenter2.getService(IUnPackTabModule.class).resetDiversionStatus();
        if (endCallback != null) {
            endCallback.onTimerEnd();
        }
    }

    /**
     * 开启分流状态计时器
     *
     * @param score BoxScore
     * @return 是否成功启动定时器
     */
    public boolean startDiversionTimerIfNeeded(BoxScore score) {
        // Cancelling first keeps a restart from also firing the earlier countdown.
        cancelDiversionTimer();

        boolean hasTime = hasDiversionTime(score);
        if (hasTime) {
            KLog.info("UnPackModule", "=====startDiversionStatusTimerIfNeed->iRemainTime:%d=======", score.iRemainTime);
            // iRemainTime is in seconds: 5 gives a 5000 ms delay; the 1000L multiplier keeps the
            // product a long.
            recoveryHandler.sendEmptyMessageDelayed(0, score.iRemainTime * 1000L);
        }

        return hasTime;
    }

    public void cancelDiversionTimer() {
        recoveryHandler.removeCallbacksAndMessages(null);
    }

    public static boolean hasDiversionTime(BoxScore score) {
        // Only values above 1 count, so 0 or 1 starts no timer; null means no time.
        return score != null && score.iRemainTime > 1;
    }


    /**
     * 倒计时结束回调
     */
    public interface OnTimerEndCallback {
        void onTimerEnd();
    }
}
