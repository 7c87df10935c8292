/*
 * Defines the base cache key: source id, URI, file MD5, extra info, entry matching, and equality
 * paired with hashCode.
 */
package com.velvator.android.comet;

import app.core.CacheEntry;

/**
 * 缓存Key基类
 */
public interface CacheKey<K> {
    String getSourceId();

    String getUriString();

    String getFileMD5();

    String getExtraInfo();

    /**
     * 判断缓存Entry是否包含业务
     */
    boolean contains(CacheEntry entry);

    /**
     * 判断两个Key关键属性是否一致
     */
    boolean equals(Object obj);

    /**
     * 与equals方法成对
     */
    int hashCode();
}
