/*
 * Schedules association tasks through the frequency controller under the name "associate", and
 * attaches one LRU cache of cacheSize entries to each accepted task, shared by all of them.
 */
package com.duowan.kiwi.inputbar.impl.associate;

import app.core.AssociateTask;
import app.core.LruListCache;

/**
 * 联想格式缓存
 */
public class AssociatedFormatManager extends FrequencyController<AssociateTask> {

    public final long mFrequency;
    public final LruListCache mCachePool;

    public AssociatedFormatManager(long frequency, int cacheSize) {
        mFrequency = frequency;
        mCachePool = new LruListCache(cacheSize);
    }

    @Override
    public long getFrequency() {
        return mFrequency;
    }

    @Override
    public String getName() {
        return "associate";
    }

    @Override
    public void accept(AssociateTask task) {
        // The cache is set before super.accept, so it is attached before the task can run on the
        // handler thread.
        task.setCache(mCachePool);
        super.accept(task);
    }
}
