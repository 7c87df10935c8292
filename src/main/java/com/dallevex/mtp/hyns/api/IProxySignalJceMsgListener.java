package com.dallevex.mtp.hyns.api;

/**
 * 代理长连接收到的一包数据：packageId 为包类型（文本 2、二进制 3），data 为包内容
 */
public interface IProxySignalJceMsgListener {

    void onResponse(int packageId, byte[] data);
}
