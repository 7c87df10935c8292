package com.dallevex.hybrid.react.modules.jsmodule;

import com.facebook.react.bridge.JavaScriptModule;

/**
 * JS 侧的 HYReuseBridge 模块：业务包在复用的 bridge 上登记、移除和取序号。
 */
public interface HYReuseBridge extends JavaScriptModule {

    void addModuleID(String moduleName, String version, String tagIndex);

    void removeBusi(String busiName);

    void requireIndex(String busiName, String busiVersion);
}
