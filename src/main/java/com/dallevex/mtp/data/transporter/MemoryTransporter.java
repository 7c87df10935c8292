/*
 * Keeps responses in one process-wide LRU map keyed by the params' cache key. Both listener
 * variants simply wrap the synchronous calls, so their callbacks fire on the caller's thread
 * before the method returns.
 */
package com.dallevex.mtp.data.transporter;

import android.util.LruCache;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.param.MemoryParams;
import com.dallevex.mtp.data.transporter.param.MemoryResult;
import com.dallevex.mtp.http.RspCache;

/**
 * 内存数据传输器
 */

public class MemoryTransporter extends Transporter<MemoryParams, MemoryResult> {
    /**
     * Shared by every instance; android.util.LruCache sizes each entry as 1 by default, so it
     * holds at most 20 responses and evicts the least recently used.
     */
    public static LruCache<String, RspCache> sCache = new LruCache<String, RspCache>(20);

    @Override
    public MemoryResult read(MemoryParams params) {
        // A missing key gives a MemoryResult wrapping null, not an exception.
        return new MemoryResult(MemoryTransporter.sCache.get(params.getCacheKey()));
    }

    @Override
    public void write(MemoryParams params, MemoryResult rsp) {
        // LruCache.put throws on a null key or value, so mRsp must be non-null here.
        sCache.put(params.getCacheKey(), rsp.mRsp);
    }

    @Override
    public void read(MemoryParams params, TransportRequestListener<MemoryResult> listener) {
        try {
            MemoryResult readRsp = read(params);
            listener.onResponse(readRsp, this);
        } catch (DataException e) {
            listener.onError(e, this);
        }
    }

    @Override
    public void write(MemoryParams params, MemoryResult rsp, UpdateListener listener) {
        write(params, rsp);
        listener.onUpdateSucceed();
    }

    @Override
    public boolean cancel(MemoryParams param) {
        return false;
    }
}
