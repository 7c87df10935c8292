/*
 * Result type that wraps a single disk cache entry.
 */
package com.dallevex.mtp.data.transporter.param;

import com.dallevex.mtp.http.Cache;

/**
 * Disk缓存Response
 */

public class CacheResult extends Result<Cache.Entry> {
    public CacheResult(Cache.Entry rsp) {
        super(rsp);
    }
}
