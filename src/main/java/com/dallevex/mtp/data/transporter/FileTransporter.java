/*
 * Reads and writes cache entries on disk under a directory and key taken from FileParams, passing
 * storage itself to FileCache. Before any write, parseEntry fills in a missing refresh or expire
 * time from the params' durations, so stored entries carry absolute timestamps. The asynchronous
 * read runs the synchronous read on FileCache.executor and reports to the listener from that
 * thread. The asynchronous write stays on the caller's thread, goes through FileCache.update and
 * then reports success.
 */
package com.dallevex.mtp.data.transporter;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.param.FileParams;
import com.dallevex.mtp.data.transporter.param.FileResult;
import com.dallevex.mtp.http.Cache;

import com.dallevex.mtp.http.FileCache;

/**
 * 与磁盘数据传输器
 */

public class FileTransporter extends Transporter<FileParams, FileResult> {
    /**
     * Returns null when the result holds no entry; otherwise changes the entry in place, so the
     * caller's object gains the computed times too. A zero time counts as unset: with now = 1000
     * and a refresh duration of 500, refreshTime becomes 1500.
     */
    private Cache.Entry parseEntry(FileParams params, FileResult rsp) {
        Cache.Entry cacheEntry = rsp.mRsp;
        if (cacheEntry == null)
            return null;

        long now = System.currentTimeMillis();
        if (cacheEntry.refreshTime == 0) {
            long cacheRefreshTime = now + params.getCacheRefreshTimeMillis();
            // A sum that overflows wraps negative, so any negative result is clamped to
            // Long.MAX_VALUE, leaving no refresh deadline.
            cacheEntry.refreshTime = cacheRefreshTime < 0 ? Long.MAX_VALUE : cacheRefreshTime;
        }
        if (cacheEntry.expireTime == 0) {
            long cacheExpireTime = now + params.getCacheExpireTimeMillis();
            // Same clamp for the expiry deadline.
            cacheEntry.expireTime = cacheExpireTime < 0 ? Long.MAX_VALUE : cacheExpireTime;
        }
        return cacheEntry;
    }

    @Override
    public FileResult read(FileParams params) {
        return new FileResult(FileCache.read(params.getCacheDir(), params.getCacheKey()));
    }

    @Override
    public void write(FileParams params, FileResult rsp) {
        Cache.Entry entry = parseEntry(params, rsp);
        FileCache.write(params.getCacheDir(), params.getCacheKey(), entry);
    }

    @Override
    public void read(final FileParams params, final TransportRequestListener<FileResult> listener) {
        // The listener is called on the executor's thread, not the caller's; only DataException
        // goes to onError, and other exceptions escape the runnable.
        FileCache.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FileResult rsp = read(params);
                    listener.onResponse(rsp, FileTransporter.this);
                } catch (DataException e) {
                    listener.onError(e, FileTransporter.this);
                }
            }
        });
    }

    @Override
    public void write(final FileParams params, FileResult rsp, final UpdateListener listener) {
        Cache.Entry entry = parseEntry(params, rsp);
        // This path uses FileCache.update rather than write, and onUpdateSucceed follows right
        // after it returns, on the calling thread.
        FileCache.update(params.getCacheDir(), params.getCacheKey(), entry);
        listener.onUpdateSucceed();
    }

    @Override
    public boolean cancel(FileParams param) {
        // Disk requests cannot be cancelled, so this always reports false.
        return false;
    }
}
