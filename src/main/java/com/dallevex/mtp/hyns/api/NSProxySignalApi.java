package com.dallevex.mtp.hyns.api;

import android.content.Context;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSImplProtocol;

/**
 * 代理长连接：按 NSConnectConfig 的地址建一条独立的 WebSocket 连接，收发文本或二进制包
 */
@NSApi(NSImplProtocol.class)
public interface NSProxySignalApi {

    /** 包类型：文本 */
    int OPCODE_TEXT = 2;
    /** 包类型：二进制 */
    int OPCODE_BINARY = 3;

    /**
     * 新建连接的参数（目前没有可调的项）
     */
    class NSProxySignalInitParam {
    }

    /**
     * 一条代理连接
     */
    interface IProxySignalManager {

        void connect(NSConnectConfig config, IProxySignalListener listener);

        /**
         * 发送一包数据，opcode 为 OPCODE_TEXT 或 OPCODE_BINARY
         */
        void sendWebSocketPacket(byte[] data, int opcode);

        void addJceRspListener(IProxySignalJceMsgListener listener);

        void disconnect();

        /**
         * 释放连接，之后不再回调
         */
        void destroy();
    }

    IProxySignalManager newProxySignalItem(NSProxySignalInitParam param, Context context);
}
