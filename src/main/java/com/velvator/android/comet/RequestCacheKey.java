package com.velvator.android.comet;

import app.core.CacheEntry;

/**
 * 业务缓存Key基类
 */
public interface RequestCacheKey<K> extends CacheKey<K> {

    /**
     * 获取缓存文件的绝对路径
     */
    String getFileLocation();

    /**
     * 获取文件唯一标识ID
     */
    String getSourceId();

    /**
     * get uri string
     */
    String getUriString();

    /**
     * 获取文件MD5值
     */
    String getFileMD5();

    /**
     * 获取扩展信息
     */
    String getExtraInfo();

    /**
     * 判断缓存Entry是否包含业务
     */
    boolean contains(CacheEntry obj);

    /**
     * 判断两个Key关键属性是否一致
     */
    boolean equals(Object obj);


    /**
     * 与equals方法成对
     */
    @Override
    int hashCode();

    /**
     * 设置文件缓存路径
     */
    void setFileLocation(String absPath);
}
