package com.dallevex.downloadmanager.db;

import android.content.Context;

import java.util.List;

import app.core.ChannelInfo;

/**
 * Persistence contract for per-thread download progress rows, keyed by download key and thread id,
 * and for cache records keyed by cache key. init supplies the Context before the other calls are
 * used.
 */
public interface DataBaseManager {

    void init(Context context);

    void insert(ChannelInfo threadInfo);

    void update(int threadId, String downloadKey, long finished);

    void delete(String downloadKey);

    boolean existsTask(String downloadKey);

    boolean existsThread(int threadId, String downloadKey);

    List<ChannelInfo> getThreadInfoList(String downloadKey);

    void insertCache(String cacheKey, String cacheDir, String cacheJson);

    CacheInfo getCacheInfo(String cacheKey);

    void deleteCache(String cacheKey);

}
