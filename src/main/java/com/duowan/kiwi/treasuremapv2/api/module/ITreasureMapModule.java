/*
 * Read-and-subscribe API for the current treasure state. Getters return the status, queue data,
 * prize and sender as they are now. Each bind method registers a subscriber with a ViewBinder for
 * box info, box type, box UI, sender nickname or queue size, and the matching unbind removes that
 * subscriber. TreasureMapData and TreasureMapPrize are plain value holders.
 */
package com.duowan.kiwi.treasuremapv2.api.module;

import com.duowan.HUYA.TreasureBox;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.treasuremapv2.api.TreasureBoxUI;

public interface ITreasureMapModule {

    /**
     * Box status codes: default, waiting, available and consumed.
     */
    int STATUS_DEFAULT = 0;
    int STATUS_WAITING = 1;
    int STATUS_AVAILABLE = 2;
    int STATUS_CONSUMED = 3;

    /**
     * STATUS_NONE shares 0 with STATUS_DEFAULT, so a plain int cannot tell these two apart;
     * callers must know which group a value came from.
     */
    int STATUS_NONE = 0;
    int STATUS_LOGOUT = -1;

    /**
     * @return 当前宝箱状态
     */
    int getTreasureStatus();

    /**
     * @return 是否有可获取的宝箱
     */
    boolean isAvailable();

    /**
     * @return 宝箱的相关数据
     */
    TreasureMapData getTreasureData();

    int getProtoStatus();

    /**
     * @return 奖品信息
     */
    TreasureMapPrize getTreasurePrize();

    /**
     * @return 宝箱发送者的昵称
     */
    String getTreasureSenderName();

    TreasureBox getCurrentTreasureBoxInfo();

    <V> void bindCurrentTreasureBoxInfo(V subscriber, ViewBinder<V, TreasureBox> binder);

    <V> void unbindCurrentTreasureBoxInfo(V subscriber);

    int getCurrentTreasureBoxType();

    <V> void bindCurrentTreasureBoxType(V subscriber, ViewBinder<V, Integer> binder);

    <V> void unbindCurrentTreasureBoxType(V subscriber);

    TreasureBoxUI getCurrentTreasureBoxUI();

    <V> void bindCurrentTreasureBoxUI(V subscriber, ViewBinder<V, TreasureBoxUI> binder);

    <V> void unbindCurrentTreasureBoxUI(V subscriber);

    <V> void bindCurrentSendNickname(V subscriber, ViewBinder<V, String> binder);

    <V> void unbindCurrentSendNickname(V subscriber);

    <V> void bindQueueSize(V subscriber, ViewBinder<V, Long> binder);

    <V> void unbindQueueSize(V subscriber);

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
        /**
         * The constructor always overwrites these defaults, so a null prizeName passed in stays
         * null, and toString prints it as null.
         */
        public short prizeType = 0;
        public String prizeName = "";

        public TreasureMapPrize(short prizeType, String prizeName) {
            this.prizeType = prizeType;
            this.prizeName = prizeName;
        }

        /**
         * @return 是否大额豆
         */
        public boolean isLargeBeans() {
            // True only for type codes 6 and 9; isQb below matches only code 14.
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
