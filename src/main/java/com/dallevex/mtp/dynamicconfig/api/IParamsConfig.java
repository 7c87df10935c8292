package com.dallevex.mtp.dynamicconfig.api;

/**
 * 动态参数配置，取不到或解析失败时返回默认值
 */
public interface IParamsConfig extends IDataConfig {

    String get(String key, String defVal);

    boolean getBooleanValue(String key, boolean defVal);

    int getIntValue(String key, int defVal);

    long getLongValue(String key, long defVal);

    float getFloatValue(String key, float defVal);
}
