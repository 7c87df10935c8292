package com.dallevex.hybrid.webview.jssdk.base;

import java.util.List;

/**
 * web module注册接口
 */
public interface IWebModuleRegistry {
    /**
     * 获取要注册的Modules
     */
    List<BaseJsModule> getModules();
}
