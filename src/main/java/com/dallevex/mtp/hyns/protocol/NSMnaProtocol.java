package com.dallevex.mtp.hyns.protocol;

/**
 * 移动网络加速（MNA QoS）接口的协议，实现由长连接 SDK 登记
 */
public class NSMnaProtocol extends NSImplProtocol {
}
