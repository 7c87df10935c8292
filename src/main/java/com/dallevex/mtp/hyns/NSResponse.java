package com.dallevex.mtp.hyns;

/**
 * 解码后的返回数据
 */
public class NSResponse<T> {

    public final T data;
    public final boolean fromCache;

    public NSResponse(T data, boolean fromCache) {
        this.data = data;
        this.fromCache = fromCache;
    }

    public T getData() {
        return data;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    @Override
    public String toString() {
        return "NSResponse{data=" + data + ", fromCache=" + fromCache + "}";
    }
}
