/*
 * Runs queued tip actions one at a time on the main handler, each after its own delay.
 * scheduleNextTip posts tipRunnable for the delay of the head task; the runnable removes and runs
 * that task, then schedules the next one. clearTips drops the pending post and empties the queue
 * under the same lock.
 */
package com.dallevex.live.liveroom.baselive.module;

import com.duowan.ark.ArkValue;

import java.util.LinkedList;

import app.core.CrashSafeListUtil;

public class LiveTipManager {
    public static class TipsTask {
        public interface ITipsAction {
            void doAction();
        }

        public final int delayMillis;
        public final ITipsAction action;

        public TipsTask(int delayMillis, ITipsAction action) {
            this.delayMillis = delayMillis;
            this.action = action;
        }

        @Override
        public int hashCode() {
            return super.hashCode() + delayMillis;
        }
    }
    public final LinkedList<TipsTask> tipTasks = new LinkedList<>();

    public void clearTips() {
        synchronized (tipTasks) {
            ArkValue.gMainHandler.removeCallbacks(tipRunnable);
            CrashSafeListUtil.clear(tipTasks);
        }
    }

    public Runnable tipRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (tipTasks) {
                if (tipTasks.size() <= 0) {
                    return;
                }
                // Delays chain from the previous task. With A at 1000 ms and B at 500 ms, A runs
                // 1000 ms after scheduleNextTip and B runs 500 ms after A, so 1500 ms in.
                TipsTask tipsTask = tipTasks.removeFirst();
                if (tipsTask != null && tipsTask.action != null) {
                    tipsTask.action.doAction();
                }
            }
            // Called outside the lock, so it takes the lock again, and after a concurrent
            // clearTips it finds the queue empty and posts nothing.
            scheduleNextTip();
        }
    };

    public void scheduleNextTip() {
        synchronized (tipTasks) {
            if (tipTasks.size() <= 0) {
                return;
            }
            TipsTask tipsTask = tipTasks.getFirst();
            if (tipsTask == null) {
                return;
            }
            ArkValue.gMainHandler.postDelayed(tipRunnable, tipsTask.delayMillis);
        }
    }
}
