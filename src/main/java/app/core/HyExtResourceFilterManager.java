/*
 * Removes cached resources that share a group with a given type key, so that only that key's entry
 * stays in the group. One shared instance is returned by getInstance through a holder class.
 * removeStaleResources reads the manager's entry list and finds the group of the type key. Then,
 * for each other entry in that group, it resolves the entry's cached path, deletes the entry
 * through the manager and removes its unpacked directory on a background thread.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.kiwi.hyext.impl.res.CommonRequestCacheKey;
import com.dallevex.mtp.utils.DebugUtils;
import com.dallevex.mtp.utils.FileUtils;
import com.duowan.ark.util.thread.ThreadUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * 资源过滤：同一 group 下只保留传入 type 对应的缓存
 */
public class HyExtResourceFilterManager {


    public HyExtResourceFilterManager() {
    }

    public static class InstanceHolder {
        public static final HyExtResourceFilterManager instance = new HyExtResourceFilterManager();

        public static HyExtResourceFilterManager getInstance() {
            return instance;
        }
    }


    public static HyExtResourceFilterManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 删除与 type 同 group 的其他缓存
     *
     * @param manager resourceManager
     * @param type    type类型
     */
    public void removeStaleResources(ResourceManager manager, String type) {
        try {
            if (manager == null || TextUtils.isEmpty(type)) {
                return;
            }
            List<CacheEntry> files = manager.getFiles();
            if (files == null || files.size() == 0) {
                return;
            }
            Iterator<CacheEntry> interators = files.iterator();
            String group = null;
            // The whole list is scanned, so if several entries carry the key, the group of the
            // last one wins.
            while (interators.hasNext()) {
                CacheEntry cacheEntry = interators.next();
                if (type.equals(cacheEntry.key)) {
                    group = cacheEntry.group;
                }
            }
            if (TextUtils.isEmpty(group)) {
                // type在缓存中找不到对应的group,放弃过滤
                return;
            }
            // Example: with entries A in g1, B in g1 and C in g2, and type A, only B is deleted; A
            // and C stay.
            for (CacheEntry cacheEntry : files) {
                if (group.equals(cacheEntry.group) && !type.equals(cacheEntry.key)) {
                    // 需要删除已存，再删除解压目录
                    String cachedPath = getCachedPath(manager, null, cacheEntry.key);
                    manager.deleteFile(cacheEntry.key);
                    File target = new File(ResourceHelper.getInstance().getUnzipPath(new File(cachedPath)));
                    if (target.exists()) {
                        // The directory is removed asynchronously, so the removal may finish after
                        // this method has returned.
                        ThreadUtils.runAsync(new Runnable() {
                            @Override
                            public void run() {
                                FileUtils.removeDirOrFile(target);
                            }
                        });
                    }
                }
            }
        }catch (Exception e) {
            // Any exception ends the pass, leaving later entries untouched, and is passed to
            // crashIfDebug.
            DebugUtils.crashIfDebug("HyExtResourceFilterManagerfilterResource", e);
        }

    }


    public final String getCachedPath(ResourceManager manager, String appId, String cacheKey) {
        if (manager == null) {
            return null;
        }
        // The caller passes a null appId, so the lookup key holds only cacheKey. The key of the
        // entry that comes back is then used as the cached path.
        CommonRequestCacheKey commonRequestCacheKey = new CommonRequestCacheKey(appId, cacheKey);
        CacheEntry entry = manager.query(commonRequestCacheKey);
        return entry.key;
    }

}
