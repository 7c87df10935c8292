/*
 * Provides a two-level cache in which memory is checked first and the file cache second. A read
 * first looks in MemoryTransporter. On a miss, it loads the file entry and has the entity decode
 * and validate it, then copies it into memory with the entry's ttl and softTtl. A write stores the
 * response in memory first, then encodes it through the entity and hands it to FileTransporter.
 * The memory level lives in a static LruCache, so every instance of this class shares it.
 */
package com.duowan.ark.data.strategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;
import com.duowan.ark.data.transporter.FileTransporter;
import com.duowan.ark.data.transporter.MemoryTransporter;
import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.UpdateListener;
import com.duowan.ark.data.transporter.param.CacheParams;
import com.duowan.ark.data.transporter.param.CacheResult;
import com.duowan.ark.data.transporter.param.FileResult;
import com.duowan.ark.data.transporter.param.MemoryResult;
import com.duowan.ark.http.Cache;
import com.duowan.ark.http.v2.RspCache;
import com.dallevex.mtp.data.exception.CacheNotFoundError;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.ParseException;

public class CacheStrategy<Rsp> extends Strategy<CacheParams, CacheResult, Rsp> {
    /**
     * 一级缓存, 使用mMemoryTransporter.
     * */
    public MemoryTransporter mMemoryTransporter = new MemoryTransporter();
    /**
     * 二级缓存, 使用mFileTransporter.
     * */
    public FileTransporter mFileTransporter = new FileTransporter();

    @Override
    public void cancel(DataEntity<? extends CacheParams, CacheResult, Rsp> entity) {
        CacheParams requestParams = entity.getRequestParams();
        // Both levels are asked to cancel, but each shown transporter's cancel returns false
        // without doing anything.
        mMemoryTransporter.cancel(requestParams);
        mFileTransporter.cancel(requestParams);
    }

    @Override
    public Rsp read(DataEntity<? extends CacheParams, CacheResult, Rsp> entity) {
        CacheParams params = entity.getRequestParams();
        MemoryResult result = mMemoryTransporter.read(params);
        RspCache memRsp;
        // A ClassCastException while taking the stored value is treated as an empty memory entry,
        // so the read falls through to the file level instead of failing.
        try {
            memRsp = result.mRsp;
        } catch (ClassCastException e) {
            memRsp = RspCache.emptyCache();
        }
        // A memory hit needs a non-null, non-empty RspCache; anything else goes on to the file
        // level.
        if (memRsp != null && !memRsp.isEmpty()) {
            // 命中一级缓存
            return (Rsp) memRsp.data;
        }
        FileResult fileResult = mFileTransporter.read(params);
        // A missing FileResult or a null entry counts as a full miss and yields null.
        if (fileResult == null || fileResult.mRsp == null) {
            return null;
        }
        Cache.Entry fileRsp = fileResult.mRsp;
        try {
            // Decoding and validation both happen before promotion, so an entry that fails either
            // one is never copied into memory.
            Rsp response = entity.decodeResponse(new CacheResult(fileRsp));
            entity.validateResponse(response);
            // The promoted memory copy keeps the file entry's ttl and softTtl rather than the
            // request's durations.
            mMemoryTransporter.write(params, new MemoryResult(new RspCache<>(response, fileRsp.ttl, fileRsp.softTtl)));
            return response;
        } catch (DataException e) {
            // Any DataException from decoding or validation is only logged, and the caller sees
            // the same null as a miss.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void write(DataEntity<? extends CacheParams, CacheResult, Rsp> entity, Rsp rsp) {
        CacheParams requestParams = entity.getRequestParams();
        long cacheExpireTimeMillis = requestParams.getCacheExpireTimeMillis();
        long cacheRefreshTimeMillis = requestParams.getCacheRefreshTimeMillis();
        // 写入一级缓存
        mMemoryTransporter.write(requestParams, new MemoryResult(new RspCache<>(rsp, cacheExpireTimeMillis, cacheRefreshTimeMillis)));

        // 写入二级缓存
        try {
            // A ParseException here skips only the file write.
            CacheResult cacheResult = entity.encodeResponse(rsp);
            mFileTransporter.write(requestParams, new FileResult(cacheResult.mRsp));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void read(DataEntity<? extends CacheParams, CacheResult, Rsp> entity, final DataListener<Rsp> listener) {
        final CacheParams params = entity.getRequestParams();
        MemoryResult result = mMemoryTransporter.read(params);
        RspCache mRsp;
        try {
            mRsp = result.mRsp;
        } catch (ClassCastException e) {
            mRsp = RspCache.emptyCache();
        }
        if (mRsp != null && !mRsp.isEmpty()) {
            // 命中一级缓存
            listener.onResponse((Rsp) mRsp.data, mMemoryTransporter);
            return;
        }

        // FileTransporter runs this read on HttpFunctionEntry's cache executor, so every callback
        // below arrives on that thread, not the caller's.
        mFileTransporter.read(params, new TransportRequestListener<FileResult>() {
            @Override
            public Integer getChannel() {
                if (listener != null) {
                    return listener.getChannel();
                }
                return null;
            }

            @Override
            public void onCancelled() {
                listener.onRequestCancelled();
            }

            @Override
            public void onResponse(FileResult fileResult, Transporter<?, ?> transporter) throws DataException {
                Cache.Entry mRsp = fileResult.mRsp;
                // A null file entry is reported to the listener as CacheNotFoundError.
                if (mRsp == null) {
                    listener.onError(new CacheNotFoundError(), transporter);
                } else {
                    // A DataException from decode or validate leaves this method. FileTransporter
                    // catches it and calls onError below, which passes a null entry to the file
                    // cache for this key.
                    Rsp response = entity.decodeResponse(new CacheResult(mRsp));
                    entity.validateResponse(response);
                    mMemoryTransporter.write(params, new MemoryResult(new RspCache<>(response, mRsp.ttl, mRsp.softTtl)));
                    listener.onResponse(response, transporter);
                }
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                // This writes a FileResult with a null entry for the key. parseEntry returns that
                // null unchanged to setCache, and only then is the error forwarded.
                mFileTransporter.write(params, new FileResult(null));
                listener.onError(e, transporter);
            }

            @Override
            public void onProducerEvent(int stage) {
                listener.onProducerEvent(stage);
            }
        });
    }

    @Override
    public void write(DataEntity<? extends CacheParams, CacheResult, Rsp> entity, Rsp rsp, UpdateListener listener) {
        CacheParams requestParams = entity.getRequestParams();
        long cacheExpireTimeMillis = requestParams.getCacheExpireTimeMillis();
        long cacheRefreshTimeMillis = requestParams.getCacheRefreshTimeMillis();
        // 写入一级缓存
        mMemoryTransporter.write(requestParams, new MemoryResult(new RspCache<>(rsp, cacheExpireTimeMillis, cacheRefreshTimeMillis)), listener);

        // 写入二级缓存
        try {
            CacheResult cacheResult = entity.encodeResponse(rsp);
            // If encodeResponse throws, this line is skipped, and the listener has been notified
            // only once, by the memory write.
            mFileTransporter.write(requestParams, new FileResult(cacheResult.mRsp), listener);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
