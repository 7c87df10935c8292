/*
 * Keeps one CdnTokenManager per pid in a process-wide lazily created singleton, so each pid has
 * its own newest-request bookkeeping. Lookups and removals lock on mLock because the backing
 * HashMap is not thread-safe.
 */
package com.duowan.kiwi.live.multiline.module.lineinfo;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

/**
 * 按pid管理CdnTokenManager的pool
 */
public class CdnTokenPool {
    public static CdnTokenPool mInstance;
    public Object mLock = new Object();
    public Map<Long, CdnTokenManager> mCdnTokenManagers = new HashMap<>();

    public static CdnTokenPool getInstance() {
        synchronized (CdnTokenPool.class) {
            if (mInstance == null) {
                mInstance = new CdnTokenPool();
            }
            return mInstance;
        }
    }
    public CdnTokenManager getCdnTokenManager(long pid) {
        synchronized (mLock) {
            CdnTokenManager result;
            if (MapUtils.containsKey(mCdnTokenManagers, pid, false)) {
                // The default passed here is only built, never stored, since the key is already
                // known to be present.
                result =  MapUtils.get(mCdnTokenManagers, pid, new CdnTokenManager());
            } else {
                result = new CdnTokenManager();
                MapUtils.put(mCdnTokenManagers, pid, result);
            }
            return result;
        }
    }

    public void removeCdnTokenManager(long pid) {
        synchronized (mLock) {
            if (MapUtils.containsKey(mCdnTokenManagers, pid, false)) {
                // Requests already running keep their own reference to the removed manager; a
                // later lookup for this pid creates a new, empty manager.
                MapUtils.remove(mCdnTokenManagers, pid);
            }
        }
    }

}
