package com.dallevex.mtp.http;

/**
 * 内存缓存的一条返回数据，带过期和刷新的绝对时间（毫秒）
 */
public class RspCache<T> {
    public final T data;
    public final long expireTime;
    public final long refreshTime;

    public RspCache(T data, long expireTime, long refreshTime) {
        this.data = data;
        this.expireTime = expireTime;
        this.refreshTime = refreshTime;
    }
}
