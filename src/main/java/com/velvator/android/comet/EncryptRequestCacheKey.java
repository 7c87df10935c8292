/*
 * Extends the normal request key with the original file's MD5 and download URI. The other members
 * are redeclared unchanged.
 */
package com.velvator.android.comet;

import app.core.CacheEntry;

public interface EncryptRequestCacheKey<K> extends NormalRequestCacheKey<K> {
    @Override
    boolean contains(CacheEntry entry);

    @Override
    boolean equals(Object obj);

    @Override
    String getExtraInfo();

    @Override
    String getFileLocation();

    @Override
    String getFileMD5();

    /**
     * 加密文件的原始文件md5
     */
    String getOriFileMd5();

    /**
     * 加密文件的原始下载链接
     */
    String getOriUriString();

    @Override
    String getSourceId();

    @Override
    String getUriString();

    @Override
    int hashCode();

    @Override
    void setFileLocation(String absPath);
}
