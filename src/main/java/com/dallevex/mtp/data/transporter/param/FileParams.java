package com.dallevex.mtp.data.transporter.param;

/**
 * 磁盘缓存的请求参数
 */
public interface FileParams extends Params {

    long DEFAULT_CACHE_REFRESH_TIME = 60 * 1000;
    long DEFAULT_CACHE_EXPIRE_TIME = 24 * 60 * 60 * 1000;

    String getCacheKey();

    long getCacheRefreshTimeMillis();

    long getCacheExpireTimeMillis();

    String getCacheDir();
}
