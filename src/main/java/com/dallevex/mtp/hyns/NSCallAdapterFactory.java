package com.dallevex.mtp.hyns;

import java.lang.reflect.Type;

/**
 * 把一次请求包装成接口方法声明的返回类型
 */
public interface NSCallAdapterFactory {

    /**
     * 能适配 returnType 时返回调用方拿到的对象，否则返回 null
     */
    Object adapt(Type returnType, NSCall<?> call);
}
