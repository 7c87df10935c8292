package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSImplProtocol;

import java.util.Map;

/**
 * 推送频控、实验和 P2P 开关的下发配置
 */
@NSApi(NSImplProtocol.class)
public interface NSPushControlApi {

    void updateFrequencyConfig(Map<String, String> config);

    void updateExperimentConfig(Map<String, String> config);

    void updateP2PEnableSwitch(Map<String, Boolean> switches);
}
