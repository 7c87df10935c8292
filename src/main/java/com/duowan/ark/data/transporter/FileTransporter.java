/*
 * Stores cache entries on disk through HttpFunctionEntry, keyed by the request's cache directory
 * and cache key. The synchronous read and write call getCache and setCache directly. The
 * asynchronous read runs the synchronous read on HttpFunctionEntry.sCacheHandlerExecutor. Before
 * either write, parseEntry fills in an entry's unset expiry times.
 */
package com.duowan.ark.data.transporter;

import com.duowan.ark.data.transporter.param.FileParams;
import com.duowan.ark.data.transporter.param.FileResult;
import com.duowan.ark.http.Cache;
import com.duowan.ark.http.HttpFunctionEntry;
import com.dallevex.mtp.data.exception.DataException;

/**
 * 使用文件的缓存数据交付器.
 *
 */
public class FileTransporter extends Transporter<FileParams, FileResult> {

    /**
     * Mutates the entry in place, treating a zero softTtl or ttl as unset and replacing it with an
     * absolute time of now plus the request's duration. For example, with now=1,000,000 and a
     * refresh duration of 60,000, softTtl becomes 1,060,000.
     */
    private Cache.Entry parseEntry(FileParams params, FileResult result) {
        Cache.Entry entry = result.mRsp;
        if (entry == null) {
            return entry;
        }
        final long now = System.currentTimeMillis();

        if (entry.softTtl == 0) {
            long refreshTime = now + params.getCacheRefreshTimeMillis();
            // When now plus a very large duration such as Long.MAX_VALUE wraps negative, the time
            // is clamped to Long.MAX_VALUE, so the entry never expires.
            if (refreshTime < 0) {
                refreshTime = Long.MAX_VALUE;
            }
            entry.softTtl = refreshTime;
        }
        if (entry.ttl == 0) {
            long expireTime = now + params.getCacheExpireTimeMillis();
            if (expireTime < 0) {
                expireTime = Long.MAX_VALUE;
            }
            entry.ttl = expireTime;
        }
        return entry;
    }

    @Override
    public FileResult read(FileParams params) {
        // The returned wrapper is never null, but its mRsp can be; callers such as CacheStrategy
        // check the inner entry.
        return new FileResult(HttpFunctionEntry.getCache(params.getCacheDir(), params.getCacheKey()));
    }

    @Override
    public void write(FileParams params, FileResult result) {
        Cache.Entry entry = parseEntry(params, result);
        HttpFunctionEntry.setCache(params.getCacheDir(), params.getCacheKey(), entry);
    }

    @Override
    public void read(final FileParams params, final TransportRequestListener<FileResult> listener) {
        HttpFunctionEntry.sCacheHandlerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A DataException thrown by the listener's own onResponse (for example, from
                    // decoding) is routed back to the same listener's onError.
                    listener.onResponse(read(params), FileTransporter.this);
                } catch (DataException e) {
                    listener.onError(e, FileTransporter.this);
                }
            }
        });
    }

    @Override
    public void write(FileParams params, FileResult result, UpdateListener listener) {
        Cache.Entry entry = parseEntry(params, result);
        HttpFunctionEntry.setDiscCacheAsync(params.getCacheDir(), params.getCacheKey(), entry);
        // Success is reported as soon as setDiscCacheAsync returns; onUpdateError and
        // onUpdateCancelled are never used here.
        listener.onUpdateSucceed();
    }

    @Override
    public boolean cancel(FileParams params) {
        // 暂不支持取消
        return false;
    }
}
