package com.dallevex.mint.common.apm;

import com.dallevex.mint.common.apm.data.IAudioStatisticsProvider;

/**
 * 上报video 麦克风的音频实时数据监控
 */
public interface IMonitorTracker {

    /**
     * 上报视频报错
     * @param msg
     */
    void reportMessage(String msg);
    /**
     * 统计麦克风数据
     * {@link IAudioStatisticsProvider}
     */
    void reportAudioStatistics(IAudioStatisticsProvider iAudioStatisticsProvider);

    /**
     * 数据缓存时间
     */
    void reportCostTime(long time);

    /**
     * 启动麦克风
     */
    void reportStart();

}
