package com.dallevex.hysignal.wrapper.business;

import java.util.Map;
import java.util.Set;

/**
 * 提供push控制相关接口
 */
public interface PushControlBiz extends PushBiz {

    /**
     * @param maxCacheCount 消息缓存上限设置
     */
    void updateMsgMaxCacheCount(long maxCacheCount);

    /**
     * @param maxCacheCount 群消息缓存上限设置
     */
    void updateGroupMsgMaxCacheCount(long maxCacheCount);

    /**
     * @param unable 设置为true后，将不再丢弃延迟消息
     */
    void resetUnableLostMsg(boolean unable);

    /**
     * @param uriSet 额外消息url订阅
     */
    void updateRegisterMsgUriSet(Set<Long> uriSet);

    /**
     * 配置鉴权接口的请求频率
     */
    void updateFrequencyConfig(Map<String, String> frequencyMap);

    /**
     * 设置P2P开关
     */
    void updateP2PEnableSwitch(Map<String, Boolean> p2pSwitchState);
}
