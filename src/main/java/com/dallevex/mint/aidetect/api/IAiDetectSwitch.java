package com.dallevex.mint.aidetect.api;

/**
 * 实时切换aidetect配置
 */
public interface IAiDetectSwitch {
    /**
     * @param config ai检测配置
     */
    void switchAiDetect(AiDetectConfig config);
}
