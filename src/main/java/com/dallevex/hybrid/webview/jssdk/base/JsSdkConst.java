/*
 * Shared constants for the JS bridge: the success code, the message type strings, and format
 * patterns for the outgoing javascript: URL and for full event ids.
 */
package com.dallevex.hybrid.webview.jssdk.base;

/**
 * jssdk相关常量
 */
public interface JsSdkConst {
    int SUCCESS_CODE = 0;

    interface MsgType {
        String CALL = "call";
        String EVENT = "event";
        String CALLBACK = "callback";
        String ON = "on";
        String OFF = "off";
    }

    /**
     * 最终给webView发送的js消息
     */
    String URL_CALL_JS_UNFORMATTED = "javascript:KiwiJSBridge._handleMessageFromKiwi(%s)";

    /**
     * 事件的id
     * 0:moduleName
     * 1:eventId
     */
    String FULL_EVENT_ID_UNFORMATTED = "%s.%s";
}
