/*
 * Groups the event payloads for treasure queue changes. Each nested class is a plain data holder
 * whose public fields are filled by its constructor, carrying a queue size, countdown time,
 * fromQuery flag or flag code as each event needs. DrawTreasure carries no data at all, so its
 * type alone is the signal.
 */
package com.duowan.kiwi.treasuremapv2.api.module;

public class TreasureMapCallback {

    /**
     * 锦鲤可用回调
     */
    public static class TreasureAvailable {
        /**
         * fromQuery appears on the available, waiting, consumed, logout and none events, but not
         * on the queue update, countdown or waiting-end events.
         */
        public long queueSize;
        public boolean fromQuery;

        public TreasureAvailable(long queueSize, boolean fromQuery) {
            this.queueSize = queueSize;
            this.fromQuery = fromQuery;
        }
    }

    /**
     *  锦鲤队列排队变更
     */
    public static class TreasureQueueUpdate {
        public long queueSize;
        public boolean finish;

        public TreasureQueueUpdate(long queueSize, boolean finish) {
            this.queueSize = queueSize;
            this.finish = finish;
        }
    }

    /**
     * 倒计时
     */
    public static class TreasureCountDown {
        public long countDownMillis;
        public TreasureCountDown(long countDownMillis) {
            this.countDownMillis = countDownMillis;
        }
    }

    /**
     * 等待结束回调
     */
    public static class TreasureWaitingEnd {
        /**
         * The only final field among these events, so a waiting-end payload cannot be changed
         * after it is built.
         */
        public final long queueSize;
        public TreasureWaitingEnd(long queueSize) {
            this.queueSize = queueSize;
        }
    }

    /**
     * 队列变成等待回调
     */
    public static class TreasureWaiting {
        public long queueSize;
        public long countdownMillis;
        public boolean fromQuery;

        public TreasureWaiting(long queueSize, long countdownMillis, boolean fromQuery) {
            this.queueSize = queueSize;
            this.countdownMillis = countdownMillis;
            this.fromQuery = fromQuery;
        }
    }

    /**
     * 锦鲤消费
     */
    public static class TreasureConsumed {
        public long queueSize;
        public boolean fromQuery;

        public TreasureConsumed(long queueSize, boolean fromQuery) {
            this.queueSize = queueSize;
            this.fromQuery = fromQuery;
        }
    }

    /**
     * 未登录
     */
    public static class TreasureLogout {
        public long queueSize;
        public boolean fromQuery;

        public TreasureLogout(long queueSize, boolean fromQuery) {
            this.queueSize = queueSize;
            this.fromQuery = fromQuery;
        }
    }

    /**
     * 无锦鲤
     */
    public static class NoneTreasure {
        /**
         * Unlike the other events with data, this one carries no queue size.
         */
        public boolean fromQuery;
        public int flag;

        public NoneTreasure(boolean fromQuery, int flag) {
            this.fromQuery = fromQuery;
            this.flag = flag;
        }
    }

    /**
     * 抽锦鲤
     */
    public static class DrawTreasure {
    }
}
