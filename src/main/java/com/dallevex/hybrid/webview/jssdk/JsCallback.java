package com.dallevex.hybrid.webview.jssdk;

/**
 * describe ：原生调用JS之后JS回调给Java结果的接口
 */

public interface JsCallback {
    /**
     * js成功回调
     *
     * @param params js回调数据
     */
    void onSuccess(Object params);

    /**
     * js失败回调
     *
     * @param code js回调错误码
     * @param info js回调错误原因
     */
    void onFailure(int code, Object info);
}
