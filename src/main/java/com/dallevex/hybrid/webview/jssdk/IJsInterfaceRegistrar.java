package com.dallevex.hybrid.webview.jssdk;

/**
 * js接口注册
 */
public interface IJsInterfaceRegistrar {
    /**
     * 注册接口对象
     *
     * @param object      原生接口类
     * @param interfaceId js侧调用全局变量标识名
     */
    void addJavascriptInterface(Object object, String interfaceId);
}
