package com.dallevex.lizard.jsdebug;

/**
 * java 和 v8 通信 回调
 */

public interface LZV8InspectorDelegate {
    /**
     * 收到v8的回复之后回调
     */
    void onResponse(String message);

    /**
     * v8 中断等待指令时回调
     */
    void waitFrontendMessageOnPause();
}
