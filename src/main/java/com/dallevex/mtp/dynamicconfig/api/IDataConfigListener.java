package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

/**
 * 动态配置结果回调，requestTag 为请求时的标签
 */
public interface IDataConfigListener {

    void onParamsConfigResult(Map<String, String> map, String requestTag);

    void onExperimentResult(Map<String, String> map, String requestTag);

    void onDynamicConfigRequestError(String errorMsg, String requestTag);
}
