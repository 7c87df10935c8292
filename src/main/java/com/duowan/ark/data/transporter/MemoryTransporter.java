/*
 * Caches RspCache objects in process memory, keyed by the request's cache key. All instances share
 * one static LRU cache. Every operation completes synchronously, so the listener variants call
 * back on the caller's thread.
 */
package com.duowan.ark.data.transporter;

import android.util.LruCache;

import com.duowan.ark.data.transporter.param.MemoryParams;
import com.duowan.ark.data.transporter.param.MemoryResult;
import com.duowan.ark.http.v2.RspCache;
import com.dallevex.mtp.data.exception.DataException;

/**
 * 使用LruCache的缓存数据交付器.
 *
 */
public class MemoryTransporter extends Transporter<MemoryParams, MemoryResult> {
    /**
     * This holds at most 20 entries, since LruCache counts each entry as 1 by default, and the
     * least recently used entry is evicted first.
     */
    public static LruCache<String, RspCache> sCache = new LruCache<>(20);

    @Override
    public MemoryResult read(MemoryParams params) {
        return new MemoryResult(sCache.get(params.getCacheKey()));
    }

    @Override
    public void write(MemoryParams params, MemoryResult result) {
        // LruCache.put throws NullPointerException when either the key or the value is null.
        sCache.put(params.getCacheKey(), result.mRsp);
    }

    @Override
    public void read(MemoryParams params, TransportRequestListener<MemoryResult> listener) {
        try {
            // A DataException thrown inside the listener's onResponse is turned into a call to its
            // onError.
            listener.onResponse(read(params), this);
        } catch (DataException e) {
            listener.onError(e, this);
        }
    }

    @Override
    public void write(MemoryParams params, MemoryResult result, UpdateListener listener) {
        write(params, result);
        listener.onUpdateSucceed();
    }

    @Override
    public boolean cancel(MemoryParams params) {
        // 暂不支持取消
        return false;
    }
}
