package com.dallevex.mtp.hyns.protocol;

/**
 * 服务端反向调用（RPC）接口的协议，实现由长连接 SDK 登记
 */
public class NSRpcProtocol extends NSImplProtocol {
}
