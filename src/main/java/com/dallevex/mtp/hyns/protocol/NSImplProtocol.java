package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.NSProtocol;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 由长连接 SDK 提供实现的接口（长连接、订阅组、DNS 等）：SDK 用 registerImpl 登记实现，
 * NS.get 返回登记的对象
 */
public class NSImplProtocol extends NSProtocol {

    public final Map<Class<?>, Object> mImpls = new ConcurrentHashMap<>();

    public <T> void registerImpl(Class<T> api, T impl) {
        mImpls.put(api, impl);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> api) {
        T impl = (T) mImpls.get(api);
        if (impl == null) {
            throw new IllegalStateException("no implementation of " + api.getName() + " registered");
        }
        return impl;
    }
}
