package com.dallevex.mtp.hyns;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 网络服务入口：先用 initProtocol 注册协议实现，再用 get 取得按 @NSApi 声明的接口
 */
public final class NS {

    public static final Map<Class<?>, NSProtocol> sProtocols = new ConcurrentHashMap<>();

    public static volatile SingleInstanceCache<Class<?>, Object> sApis = newApiCache();

    public static SingleInstanceCache<Class<?>, Object> newApiCache() {
        final Map<Class<?>, Object> map = new ConcurrentHashMap<>();
        return new SingleInstanceCache<Class<?>, Object>(new SingleInstanceCache.Cache<Class<?>, Object>() {
            @Override
            public Object get(Class<?> key) {
                return map.get(key);
            }

            @Override
            public void put(Class<?> key, Object value) {
                map.put(key, value);
            }

            @Override
            public Collection<Object> values() {
                return map.values();
            }
        }) {
            @Override
            public Object newInstance(Class<?> api) {
                NSProtocol protocol = protocolOf(api);
                if (protocol == null) {
                    throw new IllegalStateException("protocol of " + api.getName() + " is not init");
                }
                return protocol.create(api);
            }
        };
    }

    /**
     * 注册（或替换）协议实现；之前生成的接口实现作废
     */
    public static <P extends NSProtocol> void initProtocol(Class<P> protocolClass, P impl) {
        sProtocols.put(protocolClass, impl);
        sApis = newApiCache();
    }

    /**
     * 取注册在 protocolClass 或其子类下的协议实现，没有则返回 null
     */
    @SuppressWarnings("unchecked")
    public static <P extends NSProtocol> P getProtocolImpl(Class<P> protocolClass) {
        NSProtocol protocol = sProtocols.get(protocolClass);
        if (protocol == null) {
            for (Map.Entry<Class<?>, NSProtocol> entry : sProtocols.entrySet()) {
                if (protocolClass.isAssignableFrom(entry.getKey())) {
                    protocol = entry.getValue();
                    break;
                }
            }
        }
        return (P) protocol;
    }

    public static boolean isApiInit(Class<?> api) {
        return protocolOf(api) != null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> api) {
        return (T) sApis.get(api);
    }

    public static NSProtocol protocolOf(Class<?> api) {
        NSApi nsApi = api.getAnnotation(NSApi.class);
        return nsApi == null ? null : getProtocolImpl(nsApi.value());
    }
}
