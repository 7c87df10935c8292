package com.duowan.ark.http.v2;

/**
 * 内存缓存中的一条返回数据及其过期、刷新时间
 */
public class RspCache<T> {
    private static final RspCache<?> EMPTY = new RspCache<>(null);

    public final T data;
    public final long ttl;
    public final long softTtl;

    public RspCache(T data) {
        this(data, 0, 0);
    }

    public RspCache(T data, long ttl, long softTtl) {
        this.data = data;
        this.ttl = ttl;
        this.softTtl = softTtl;
    }

    @SuppressWarnings("unchecked")
    public static <T> RspCache<T> emptyCache() {
        return (RspCache<T>) EMPTY;
    }

    public boolean isEmpty() {
        return data == null;
    }
}
