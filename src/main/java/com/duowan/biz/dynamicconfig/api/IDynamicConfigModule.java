// The dynamic-config module API (com.duowan.biz.dynamicconfig.api) that the tree
// lacked, written from its callers: the interface that com.duowan.biz.dynamicconfig.DynamicConfigModule implements, with the members callers use.
package com.duowan.biz.dynamicconfig.api;

/**
 * 动态配置模块：按 key 读取服务端下发的配置，缺省时返回调用方给的默认值
 */
public interface IDynamicConfigModule {

    void init(String appId);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    float getFloat(String key, float defaultValue);

    String getString(String key, String defaultValue);

    /** 当前生效的整份配置，尚未拉取到时为 null */
    IDynamicConfigResult getConfig();

    /** 当前的实验分组结果，尚未拉取到时为 null */
    IExperimentResult getExperiment();

    boolean isWithinRate(String rateNum, String rateDen, boolean defaultValue);

    void queryImmediately(String source, boolean forceNetwork);

    void queryDynamicConfigOnlyOnce(String source, boolean filterByUidAndGuid);

    void delayQueryIfNeed();

    void testRefreshConfig();
}
