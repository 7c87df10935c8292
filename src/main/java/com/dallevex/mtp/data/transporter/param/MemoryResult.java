package com.dallevex.mtp.data.transporter.param;

import com.dallevex.mtp.http.RspCache;

/**
 * 内存缓存的读写结果
 */
public class MemoryResult extends Result<RspCache> {
    public MemoryResult(RspCache rsp) {
        super(rsp);
    }
}
