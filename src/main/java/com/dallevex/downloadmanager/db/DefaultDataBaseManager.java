/*
 * Implements DataBaseManager by forwarding each call to a DownloadDao created in init. Until init
 * runs, writes are ignored and reads return false, an empty list or null. Callers therefore get no
 * exception, but also no data.
 */
package com.dallevex.downloadmanager.db;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.core.ChannelInfo;

public class DefaultDataBaseManager implements DataBaseManager {

    /**
     * Stays null until init, and every method checks it before use.
     */
    public DownloadDao mThreadInfoDao = null;

    @Override
    public void init(Context context) {
        mThreadInfoDao = new DownloadDao(context);
    }

    @Override
    public void delete(String downloadKey) {
        if (mThreadInfoDao != null) {
            mThreadInfoDao.delete(downloadKey);
        }
    }

    @Override
    public boolean existsTask(String downloadKey) {
        if (mThreadInfoDao != null) {
            return mThreadInfoDao.existsTask(downloadKey);
        }
        return false;
    }

    /**
     * The DAO takes the download key before the thread id, so the arguments are swapped when
     * forwarded.
     */
    @Override
    public boolean existsThread(int threadId, String downloadKey) {
        if (mThreadInfoDao != null) {
            return mThreadInfoDao.existsThread(downloadKey, threadId);
        }
        return false;
    }

    @Override
    public List<ChannelInfo> getThreadInfoList(String downloadKey) {
        if (mThreadInfoDao != null) {
            return mThreadInfoDao.getThreadInfoList(downloadKey);
        }

        // A fresh empty list rather than null, so callers can iterate without a null check.
        return new ArrayList<>();
    }

    @Override
    public void insert(ChannelInfo threadInfo) {
        if (mThreadInfoDao != null) {
            mThreadInfoDao.insert(threadInfo);
        }
    }

    /**
     * Same swap as existsThread: the DAO's order is key, thread id, offset, and updateOffset is
     * written to the finished column.
     */
    @Override
    public void update(int threadID, String downloadKey, long updateOffset) {
        if (mThreadInfoDao != null) {
            mThreadInfoDao.update(downloadKey, threadID, updateOffset);
        }
    }

    @Override
    public void insertCache(String cacheKey, String cacheDir, String cacheJson) {
        if (mThreadInfoDao != null) {
            mThreadInfoDao.insertCache(cacheKey, cacheDir, cacheJson);
        }
    }

    @Override
    public CacheInfo getCacheInfo(String cacheKey) {
        if (mThreadInfoDao != null) {
            return mThreadInfoDao.getCacheInfo(cacheKey);
        }
        return null;
    }

    @Override
    public void deleteCache(String cacheKey) {
        if (mThreadInfoDao != null) {
            mThreadInfoDao.deleteCache(cacheKey);
        }
    }

}
