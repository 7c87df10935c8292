package com.duowan.ark.data.strategy;

import com.duowan.ark.data.transporter.MemoryTransporter;
import com.duowan.ark.data.transporter.param.MemoryParams;
import com.duowan.ark.data.transporter.param.MemoryResult;

/**
 * 只读写内存缓存
 */
public class MemoryStrategy<Rsp> extends SingleStrategy<MemoryParams, MemoryResult, Rsp> {
    public MemoryStrategy() {
        super(new MemoryTransporter());
    }
}
