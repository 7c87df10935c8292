/*
 * Contract for a dynamic configuration service: initialise with an id and optional request
 * parameters, query presenter config, restore cached config and read parameters.
 */
package com.dallevex.live.dynamicconfig.api;

import java.util.Map;
import java.util.concurrent.Executor;

import app.core.GetConfigRequest;

public interface IDynamicConfigService {

    void init(String appId, Map<String, String> params);

    void setListenerExecutor(Executor executor);

    void getPresenterConfig(GetConfigRequest mGetConfig);

    void init(String OMGID);

    void initPresenterConfigCache();

    Map<String, String> getParamsConfig();
}
