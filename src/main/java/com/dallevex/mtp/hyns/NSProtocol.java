package com.dallevex.mtp.hyns;

/**
 * 网络协议：为标注了 @NSApi(本协议) 的接口生成实现
 */
public abstract class NSProtocol {

    public abstract <T> T create(Class<T> api);
}
