package com.dallevex.mtp.dynamicconfig.api;

import java.util.concurrent.Executor;

/**
 * 动态参数化管理
 */
public interface IDynamicConfigManager {

    void init(InitCallback params);

    void registerListener(IDataConfigListener listener);

    void unregisterListener(IDataConfigListener listener);

    void setPollEnable(boolean enable);

    boolean setPollInterval(long ms);

    boolean isPollEnable();

    void setRequestParam(String key, String value);

    void setRequestParam(String key, String value, boolean isForce);

    String getRequestParam(String key);

    void setRequestTag(String tag);

    String getRequestTag();

    void setListenerExecutor(Executor executor);

    void setConditionCalblack(AbsConditionCallback cb);

    void setCloseNetWorkMonitor(boolean status);

    String getString(String key, String defVal);

    boolean getBoolean(String key, boolean defVal);

    int getInt(String key, int defVal);

    long getLong(String key, long defVal);

    float getFloat(String key, float defVal);

    IParamsConfig getParamsConfig();

    IExperimentConfig getExperimentConfig();

    void setSource(String source);

    String getSource();

    void queryDynamicConfig(String source);

    void queryDynamicConfig();

    void report(String source, boolean cache);
}
