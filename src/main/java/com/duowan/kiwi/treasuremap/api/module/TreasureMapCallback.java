/*
 * Groups plain payload classes, one for each kind of treasure map update: queue change, countdown,
 * none, waiting, available, consumed, logout, draw and waiting end. Most carry the current queue
 * size, and several carry a fromQuery flag alongside it. All fields are public and set only by the
 * constructors.
 */
package com.duowan.kiwi.treasuremap.api.module;

public class TreasureMapCallback {

    public static class TreasureQueueUpdate {
        public long queueSize;
        public boolean finish;

        public TreasureQueueUpdate(long queueSize, boolean finish) {
            this.queueSize = queueSize;
            this.finish = finish;
        }
    }

    public static class TreasureCountDown {
        public long countDownMillis;

        public TreasureCountDown(long countDownMillis) {
            this.countDownMillis = countDownMillis;
        }
    }

    /**
     * Unlike the other state payloads it carries no queue size, only fromQuery and an int flag.
     */
    public static class NoneTreasure {
        public boolean fromQuery;
        public int flag;

        public NoneTreasure(boolean fromQuery, int flag) {
            this.fromQuery = fromQuery;
            this.flag = flag;
        }
    }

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

    public static class TreasureAvailable {
        public long queueSize;
        public boolean fromQuery;

        public TreasureAvailable(long queueSize, boolean fromQuery) {
            this.queueSize = queueSize;
            this.fromQuery = fromQuery;
        }
    }

    public static class TreasureConsumed {
        public long queueSize;
        public boolean fromQuery;

        public TreasureConsumed(long queueSize, boolean fromQuery) {
            this.queueSize = queueSize;
            this.fromQuery = fromQuery;
        }
    }

    public static class TreasureLogout {
        public long queueSize;
        public boolean fromQuery;

        public TreasureLogout(long queueSize, boolean fromQuery) {
            this.queueSize = queueSize;
            this.fromQuery = fromQuery;
        }
    }

    /**
     * Has no fields, so the class type alone carries the meaning.
     */
    public static class DrawTreasure {

    }

    public static class TreasureWaitingEnd {
        /**
         * This is the only final field among these payloads; it is set once in the constructor and
         * cannot change afterwards.
         */
        public final long queueSize;

        public TreasureWaitingEnd(long size){
            queueSize = size;
        }
    }

}
