package com.dallevex.live.ns.protocol.callback;

/**
 * Callback for parse failures. It receives the message, the stack trace text and the cause.
 */
public interface OnParseCallback {
    /**
     * 解析流程
     * @param sError 错误信息
     * @param sStackTrace 错误堆栈
     * @param throwable 异常
     */
    void onParse(String sError, String sStackTrace, Throwable throwable);
}
