package com.dallevex.mint.common.apm.data;

/**
 * Exposes audio capture statistics as int counters and durations.
 */
public interface IAudioStatisticsProvider {
    /**
     * 获取 total time(长帧 数量)
     * @return
     */
    int getAudioLongTimeCount();

    /**
     * 获取 total count(采集帧数量)
     * @return
     */
    int getAudioFrameRate();

    /**
     * 获取长帧耗时
     * @return
     */
    int getAudioTotalTime();

    /**
     * 获取不均匀帧数量
     * @return
     */
    int getAudioKitLongTimeCount();

    /**
     * 获取不均匀帧耗时
     * @return
     */
    int getAudioKitTime();

}
