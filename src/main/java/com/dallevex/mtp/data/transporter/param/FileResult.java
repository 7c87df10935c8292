/*
 * Result type that wraps a single disk cache entry.
 */
package com.dallevex.mtp.data.transporter.param;

import com.dallevex.mtp.http.Cache;

/**
 * 磁盘缓存Response
 */

public class FileResult extends Result<Cache.Entry> {
    public FileResult(Cache.Entry rsp) {
        super(rsp);
    }
}
