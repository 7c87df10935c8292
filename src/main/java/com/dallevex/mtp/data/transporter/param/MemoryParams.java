package com.dallevex.mtp.data.transporter.param;

/**
 * 内存缓存的请求参数
 */
public interface MemoryParams extends Params {
    String getCacheKey();
}
