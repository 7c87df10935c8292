/*
 * Callback for ear-return stages: init, start, stop, frames, errors, volume, retry, quit, reset
 * and enabling.
 */
package com.dallevex.mint.common.apm;

/**
 * 耳返监控数据
 */
public interface IMicRemixTracker {
    /**
     * 耳返初始化阶段
     */
    void onRemixInit();

    void onRemixStart();

    void onRemixStop();

    /**
     * 耳返播放状态
     */
    void onRemixFrame();

    /**
     * 耳返异常抛出
     */
    void onRemixError();

    /**
     * 更新耳返音量
     */
    void onRemixVolume();

    void onRemixRetry();

    void onRemixQuit();

    /**
     * 耳返关闭
     */
    void onRemixReset();

    /**
     * Only this event carries a value, the new enabled flag.
     */
    void onRemixEnabled(boolean enabled);
}
