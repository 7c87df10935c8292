/*
 * Adds two accessors to the normal request key, a base file location and a patch file MD5. Every
 * other member is redeclared unchanged.
 */
package com.velvator.android.comet;

import app.core.CacheEntry;

public interface PatchRequestCacheKey<T> extends NormalRequestCacheKey<T> {

    /**
     * A separate path from getFileLocation, which is also settable.
     */
    String getBaseFileLocation();

    /**
     * Separate from getFileMD5, which is declared further down.
     */
    String getPatchFileMD5();

    /**
     * 获取缓存文件的绝对路径
     */
    @Override
    String getFileLocation();

    /**
     * 获取文件唯一标识ID
     */
    @Override
    String getSourceId();

    /**
     * get uri string
     */
    @Override
    String getUriString();

    /**
     * 获取文件MD5值
     */
    @Override
    String getFileMD5();

    /**
     * 获取扩展信息
     */
    @Override
    String getExtraInfo();

    /**
     * 判断缓存Entry是否包含业务
     */
    @Override
    boolean contains(CacheEntry entry);

    /**
     * 设置文件缓存路径
     */
    @Override
    void setFileLocation(String absPath);

    /**
     * 判断两个Key关键属性是否一致
     */
    @Override
    boolean equals(Object obj);

    /**
     * 与equals方法成对
     */
    @Override
    int hashCode();
}
