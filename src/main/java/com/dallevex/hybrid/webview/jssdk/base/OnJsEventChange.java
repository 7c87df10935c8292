package com.dallevex.hybrid.webview.jssdk.base;

/**
 * 在emitter结构下，用来将消息转发到js
 */
public interface OnJsEventChange {
    /**
     * 返回jssdk事件
     * @param eventId   event id
     * @param eventData 传递的参数
     */
    void onChange(String eventId, Object eventData);
}
