/*
 * Each constant carries an int code from 1 to 3, one above its ordinal, read through value or
 * getValue.
 */
package com.dallevex.sdk.newapi.HYPlayer;

/**
 *VR模式 与 双屏模式 的渲染方式
 */
public enum VRRenderMode {
    /**
     * 视频原始宽高渲染
     */
    VR_NORMAL(1),
    /**
     * 双屏播放渲染
     */
    VR_DoubleScreen(2),
    /**
     * VR小星球渲染
     */
    VR_Asteroid(3);

    public final int value;

    VRRenderMode(int value) { this.value = value; }

    public int getValue() {
        return value;
    }
}
