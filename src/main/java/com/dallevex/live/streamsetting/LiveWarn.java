/*
 * Holds the throttling limits and running state for one kind of live-stream warning. These are how
 * many warnings a period allows, the minimum gap between two warnings, the period length, the loss
 * thresholds and the message string resource. All fields are public and also have getters and
 * setters. The manager writes lastWarnTime, periodStartTime and warnFrequency back as warnings
 * fire, so one instance counts down its remaining warnings within the current period. Time fields
 * are in milliseconds.
 */
package com.dallevex.live.streamsetting;

public class LiveWarn {

    /**
     * 每个周期警告次数
     */
    public int warnFrequency = 3;

    /**
     * 多久警告一次
     */
    public long coldTime = 60 * 1000;

    /**
     * 上次警告时间
     */
    public long lastWarnTime = 0;

    /**
     * 周期时间
     */
    public long warnPeriod = 1200 * 1000;

    /**
     * 当前周期开始时间
     */
    public long periodStartTime = 0;

    /**
     * 丢包率
     */
    public int lossRate = 5;

    /**
     * 丢包或者帧率低于该值多久警告
     */
    public int lossTime = 15 * 1000;

    /**
     * 警告信息
     */
    public int messageResId;

    /**
     * The type argument is not stored; only the message resource id is kept, and every limit
     * starts at its field default until the manager applies configured values.
     */
    public LiveWarn(WarnType type, int messageResId) {
        this.messageResId = messageResId;
    }

    public long getColdTime() {
        return coldTime;
    }

    public long getPeriodStartTime() {
        return periodStartTime;
    }

    public long getLastWarnTime() {
        return lastWarnTime;
    }

    public int getLossRate() {
        return lossRate;
    }

    public int getLossTime() {
        return lossTime;
    }

    public int getMessageResId() {
        return messageResId;
    }

    public int getWarnFrequency() {
        return warnFrequency;
    }

    public long getWarnPeriod() {
        return warnPeriod;
    }

    public void setColdTime(long coldTime) {
        this.coldTime = coldTime;
    }

    public void setPeriodStartTime(long periodStartTime) {
        this.periodStartTime = periodStartTime;
    }

    public void setLastWarnTime(long lastWarnTime) {
        this.lastWarnTime = lastWarnTime;
    }

    public void setLossRate(int lossRate) {
        this.lossRate = lossRate;
    }

    public void setLossTime(int lossTime) {
        this.lossTime = lossTime;
    }

    public void setWarnFrequency(int warnFrequency) {
        this.warnFrequency = warnFrequency;
    }

    public void setWarnPeriod(long warnPeriod) {
        this.warnPeriod = warnPeriod;
    }

    /**
     * Keys the manager's warning map, which holds one LiveWarn for NETWORK and one for FPS.
     */
    public enum WarnType {
        NETWORK,
        FPS,
    }
}
