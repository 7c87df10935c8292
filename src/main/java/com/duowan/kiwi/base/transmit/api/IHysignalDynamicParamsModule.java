/*
 * Supplies per-request tuning looked up by URL or server name: total timeout, retries, priority,
 * flow and frequency switches, network sensitivity and the choice of request side. The retry and
 * priority getters also take a default value.
 */
package com.duowan.kiwi.base.transmit.api;

public interface IHysignalDynamicParamsModule {
    /**
     * 获取接口的总超时时间
     */
    int totalTimeout(String url);

    /**
     * 获取重试次数
     */
    int getRetryCount(String sUrl, int defRetryCount);

    /**
     * 获取网络状态敏感开关
     */
    boolean getNetworkStatusSensitive(String sUrl);

    /**
     * 获取限频开关
     */
    boolean getLimitFrequency(String serverName);

    /**
     * 获取是否需要限流的开关
     */
    boolean getLimitFlow(String sUrl);

    /**
     * 获取优先级
     */
    int getPriority(String sUrl, int defPriority);

    /**
     * 请求的端的选择
     */
    int getChannelSelect(String sUrl);
}
