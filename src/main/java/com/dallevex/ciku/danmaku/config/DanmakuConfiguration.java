/*
 * Holds the on/off switch, the pacing interval and the scroll speeds for danmaku display, with
 * setters that can be chained. Setters store values as given. The getters for interval and speeds
 * replace a non-positive value with its default and write it back, so a speed of -1 is read as
 * 1.2.
 */
package com.dallevex.ciku.danmaku.config;

public class DanmakuConfiguration {

    /**
     * Starts disabled, so DanmakuManager drops every item until an enabled configuration is
     * supplied.
     */
    public boolean isEnabled = false;

    /**
     * Milliseconds between display ticks in DanmakuManager.
     */
    public long    interval = DEFAULT_INTERVAL;

    public float   speedInLandscape = DEFAULT_SPEED;   // 横屏时滚动速度
    public float   speedInPortrait = DEFAULT_SPEED;    // 竖屏时滚动速度

    public static final long    DEFAULT_INTERVAL = 2000;    // 默认间隔，单位：毫秒
    public static final float   DEFAULT_SPEED = 1.2f;       // 默认速度

    public DanmakuConfiguration enabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
        return this;
    }

    /**
     * Replacing zero or negative values keeps the display loop from rescheduling itself with no
     * delay.
     */
    public long getInterval() {
        if (interval <= 0) {
            interval = DEFAULT_INTERVAL;
        }
        return interval;
    }

    public float getSpeedInLandscape() {
        if (speedInLandscape <= 0) {
            speedInLandscape = DEFAULT_SPEED;
        }
        return speedInLandscape;
    }

    public float getSpeedInPortrait() {
        if (speedInPortrait <= 0) {
            speedInPortrait = DEFAULT_SPEED;
        }
        return speedInPortrait;
    }

    public DanmakuConfiguration interval(long interval) {
        this.interval = interval;
        return this;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public DanmakuConfiguration speedInLandscape(float speed) {
        speedInLandscape = speed;
        return this;
    }

    public DanmakuConfiguration speedInPortrait(float speed) {
        speedInPortrait = speed;
        return this;
    }
}
