/*
 * Describes the treasure map data module. Views bind to queue size, current treasure name, sender
 * nickname and item type through ViewBinder callbacks, and the matching unbind calls detach them.
 * Getters return status, prize, type and the combined data.
 */
package com.duowan.kiwi.treasuremap.api.module;

import com.duowan.ark.bind.ViewBinder;

import org.jetbrains.annotations.Nullable;

import app.core.TreasureType;

public interface ITreasureMapModule {

    /**
     * Status codes for int status values such as TreasureMapData.status; logout is the only
     * negative one.
     */
    int STATUS_LOGOUT = -1;
    int STATUS_DEFAULT = 0;
    int STATUS_WAITING = 1;
    int STATUS_AVAILABLE = 2;
    int STATUS_CONSUMED = 3;

    <V> void bindQueueSize(V view, ViewBinder<V, Long> binder);
    <V> void unbindQueueSize(V view);

    <V> void bindCurrentTreasureName(V view, ViewBinder<V, String> binder);
    <V> void unbindCurrentTreasureName(V view);

    <V> void bindCurrentSendNickname(V view, ViewBinder<V, String> binder);
    <V> void unbindCurrentSendNickname(V view);

    <V> void bindCurrentItemType(V view, ViewBinder<V, Integer> binder);
    <V> void unbindCurrentItemType(V view);

    TreasureMapPrize getTreasurePrize();

    String getTreasureName();

    String getTreasureSenderName();

    int getTreasureStatus();

    @Nullable
    TreasureType getTreasureType();

    TreasureMapData getTreasureData();

    boolean isAvailable();

    /**
     * Mutable holder that pairs a status code with a queue length and a countdown in milliseconds.
     */
    class TreasureMapData {
        public int status;
        public long queueSize;
        public long countDownMillis;

        public TreasureMapData(int status, long queueSize, long countDownMillis) {
            this.status = status;
            this.queueSize = queueSize;
            this.countDownMillis = countDownMillis;
        }
    }

    class TreasureMapPrize {
        public short prizeType = 0;
        public String prizeName = "";

        /**
         * The constructor overwrites the field defaults, so a null name passed in stays null and
         * toString prints it as null.
         */
        public TreasureMapPrize(short prizeType, String prizeName) {
            this.prizeType = prizeType;
            this.prizeName = prizeName;
        }

        /**
         * Matches two prize type codes: prizeType 9 gives true here, while 14 gives false here and
         * true in isQb.
         */
        public boolean isLargeBeans() {
            return prizeType == 6 || prizeType == 9;
        }

        public boolean isQb() {
            return prizeType == 14;
        }

        @Override
        public String toString() {
            return "TreasureMapPrize{" +
                    "prizeType=" + prizeType +
                    ", prizeName='" + prizeName + '\'' +
                    '}';
        }
    }
}
