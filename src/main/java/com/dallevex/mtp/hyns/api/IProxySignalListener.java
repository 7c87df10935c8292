package com.dallevex.mtp.hyns.api;

/**
 * 代理长连接（WebSocket）的连接状态回调
 */
public interface IProxySignalListener {

    void onSocketConnected();

    void onSocketDisconnected();

    void onSocketError(int errId, Throwable throwable);
}
