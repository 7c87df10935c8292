package com.dallevex.mtp.dynamicconfig.api;

/**
 * 实验配置
 */
public interface IExperimentConfig extends IDataConfig {

    /**
     * 按 key 排序拼成 "key.value,key.value"
     */
    String getExperimentMapString();
}
