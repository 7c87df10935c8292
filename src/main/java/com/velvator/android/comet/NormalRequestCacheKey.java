/*
 * Redeclares every RequestCacheKey member without adding new ones. The file location is readable
 * and settable, and equality is paired with hashCode.
 */
package com.velvator.android.comet;

import app.core.CacheEntry;

public interface NormalRequestCacheKey<K> extends RequestCacheKey<K> {
    @Override
    String getFileLocation();

    @Override
    String getSourceId();

    @Override
    String getUriString();

    @Override
    String getFileMD5();

    @Override
    String getExtraInfo();

    @Override
    boolean contains(CacheEntry obj);

    @Override
    void setFileLocation(String absPath);

    @Override
    boolean equals(Object obj);

    /**
     * 与equals方法成对
     */
    @Override
    int hashCode();
}
