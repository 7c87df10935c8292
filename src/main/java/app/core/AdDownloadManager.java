/*
 * Tracks ad download progress and reports it. Each of the three public entry points parses an ad
 * config string, sends presenter ads to the anchor-order reporter, ignores non-download ads, and
 * otherwise posts a status code and a download-state report at stage 1 (start), 2 (download
 * complete) or 3 (installed). The static LinkedHashMap cacheByUuid, guarded by its own monitor,
 * keeps click ids per uuid, each with a stage. cacheClickId seeds a click at stage 0, and for GDT
 * ads each later stage is reported only when updateCacheNewState moves a click exactly one stage
 * forward. getClickIdByUuid picks the click sitting one stage behind, so it must run before the
 * cache is advanced.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.adbusiness.toolbox.download.DownloadHttpManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AdDownloadManager {
    private static final String TAG = "AdDownLoadManager";
    /**
     * Upper bound on distinct uuids kept in cacheByUuid; it is checked only when a new uuid is
     * about to be added.
     */
    private static final int CACHE_SIZE = 100;

    /**
     * Insertion-ordered, so the first entry is the oldest uuid and is the one deleteFirst evicts.
     * Every method here synchronizes on this map, and outside code touching the public field needs
     * the same lock to keep lookups and stage updates consistent.
     */
    public static final LinkedHashMap<String, ClickTracker> cacheByUuid = new LinkedHashMap<String, ClickTracker>();

    /**
     * 开始下载
     */

    public static void startDownLoad(String adConfig, int connTimeout, Map<String, String> headers, boolean useCellular, Map<Object, Object> options) {
        // A null result ends the call with only a log line; the two later entry points return
        // silently in the same case.
        AdConfig config = AdConfigParser.translateAdConfig(adConfig);
        if (config == null) {
            AdLog.i(TAG, "config == null");
            return;
        }
        if (config.isPresenterAd()) {
            // Presenter ads are reported through AnchorOrderReporter with stage 1 and skip both
            // the uuid cache and the status report.
            AnchorOrderReporter.anchorOrderDownload(1, adConfig);
            return;
        }
        if (!config.isTypeDownload()) {
            return;
        }
        // Posted before branching, so it is sent for every download-type ad whether or not the GDT
        // branch later reports.
        AdStatusReporter.onStatus(3000);
        AdLog.i(TAG, "startDownLoad config id " + config.getId() + " -- uuid = " + config.getUuid() + " view id = " + config.getViewid());
        if (config.isTTAd()) {
            DownloadHttpManager.reportDownloadState(config, 1, connTimeout, headers, useCellular, options);
        } else if (config.isGDTAd()) {
            // Looked up with stage 1, so it returns a click currently at stage 0, one seeded by
            // cacheClickId. It must run before updateCacheNewState moves that click to 1. Example:
            // cache {u: c1→0} yields c1, then c1 becomes 1 and c1 is reported.
            String clickId = getClickIdByUuid(config.getUuid(), 1);
            // If no click for this uuid can move to stage 1 (uuid not cached, or every click
            // already past 0), the GDT start goes unreported, so a repeated start is reported
            // once.
            if (updateCacheNewState(config, 1)) {
                DownloadHttpManager.reportDownloadState(config, 1, connTimeout, clickId, headers, useCellular, options);
            }
        } else if (config.isRTBType()) {
            DownloadHttpManager.reportDownloadState(config, 1, connTimeout, headers, useCellular, options);
        } else if (config.isCSJAd()) {
            DownloadHttpManager.reportDownloadState(config, 1, connTimeout, headers, useCellular, options);
        } else if (config.isAMSAd()) {
            DownloadHttpManager.reportDownloadState(config, 1, connTimeout, headers, useCellular, options);
        } else {
            // Every non-GDT kind reports stage 1 without a click id and leaves the cache
            // untouched.
            DownloadHttpManager.reportDownloadState(config, 1, connTimeout, headers, useCellular, options);
        }
    }

    /**
     * 缓存点击
     */

    public static void cacheClickId(String uuid, String clickId) {
        // Seeds stage 0 for the click, and a new uuid may evict the oldest one. A click id already
        // in the list is not reset, because updateUUIDCache only advances a known click by one
        // stage.
        updateUUIDCache(uuid, 0, clickId);
    }

    /**
     * 下载完成
     */

    public static void completeDownLoad(String adConfig, int connTimeout, Map<String, String> headers, boolean useCellular, Map<Object, Object> options) {
        AdConfig config = AdConfigParser.translateAdConfig(adConfig);
        if (config == null) {
            return;
        }
        if (config.isPresenterAd()) {
            AnchorOrderReporter.anchorOrderDownload(2, adConfig);
            return;
        }
        if (!config.isTypeDownload()) {
            return;
        }
        AdStatusReporter.onStatus(3007);
        AdLog.i(TAG, "completeDownLoad config id " + config.getId() + " -- uuid = " + config.getUuid() + " view id = " + config.getViewid());
        // Fetched for every ad kind. It returns a click at stage 1 or null, and non-GDT kinds pass
        // it on as-is without advancing the cache.
        String clickId = getClickIdByUuid(config.getUuid(), 2);

        if (config.isGDTAd()) {
            // Only a click at stage 1 can move to 2, so for GDT ads a completion without a prior
            // accepted start is not sent.
            if (updateCacheNewState(config, 2)) {
                DownloadHttpManager.reportDownloadState(config, 2, connTimeout, clickId, headers, useCellular, options);
            }

        } else if (config.isTTAd()) {
            DownloadHttpManager.reportDownloadState(config, 2, connTimeout, clickId, headers, useCellular, options);
        } else if (config.isRTBType()) {
            DownloadHttpManager.reportDownloadState(config, 2, connTimeout, clickId, headers, useCellular, options);
        } else if (config.isCSJAd()) {
            DownloadHttpManager.reportDownloadState(config, 2, connTimeout, clickId, headers, useCellular, options);
        } else if (config.isAMSAd()) {
            DownloadHttpManager.reportDownloadState(config, 2, connTimeout, clickId, headers, useCellular, options);
        } else {
            DownloadHttpManager.reportDownloadState(config, 2, connTimeout, clickId, headers, useCellular, options);
        }
    }

    /**
     * APK安装完成
     * apk安装结束之后调用这个方法 参数跟startDownload是一致的
     */

    public static void completeInstallApk(String adConfig, int connTimeout, Map<String, String> headers, boolean useCellular, Map<Object, Object> options) {
        AdConfig config = AdConfigParser.translateAdConfig(adConfig);
        if (config == null) {
            return;
        }
        if (config.isPresenterAd()) {
            AnchorOrderReporter.anchorOrderDownload(3, adConfig);
            return;
        }
        if (!config.isTypeDownload()) {
            return;
        }
        AdLog.i(TAG, "completeInstallApk config id " + config.getId() + " -- uuid = " + config.getUuid() + " view id = " + config.getViewid());
        String uuid = config.getUuid();
        // Unlike the other two entry points, an empty uuid ends the call here, before the status
        // report and before any ad-kind branch.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        AdStatusReporter.onStatus(3008);
        String clickId = getClickIdByUuid(config.getUuid(), 3);
        if (config.isGDTAd()) {
            if (updateCacheNewState(config, 3)) {
                DownloadHttpManager.reportDownloadState(config, 3, connTimeout, clickId, headers, useCellular, options);
            }

            // Runs even when the stage-3 report was skipped. It drops the click, or the whole uuid
            // entry when clickId is null, so the install step closes the cached lifecycle.
            finishInstall(uuid, clickId);

        } else if (config.isTTAd()) {
            DownloadHttpManager.reportDownloadState(config, 3, connTimeout, clickId, headers, useCellular, options);
        } else if (config.isRTBType()) {
            DownloadHttpManager.reportDownloadState(config, 3, connTimeout, clickId, headers, useCellular, options);
        } else if (config.isCSJAd()) {
            DownloadHttpManager.reportDownloadState(config, 3, connTimeout, clickId, headers, useCellular, options);
        } else if (config.isAMSAd()) {
            DownloadHttpManager.reportDownloadState(config, 3, connTimeout, clickId, headers, useCellular, options);
        } else {
            DownloadHttpManager.reportDownloadState(config, 3, connTimeout, clickId, headers, useCellular, options);
        }
    }

    /**
     * 更新缓存的UUID
     */

    public static boolean updateCacheNewState(AdConfig config, int curState) {
        // A null uuid returns false before taking the lock.
        String uuid = config.getUuid();
        if (uuid == null) {
            return false;
        }
        synchronized (cacheByUuid) {
            ClickTracker cache = cacheByUuid.get(uuid);
            if (cache == null) {
                return false;
            }
            List<String> clickIds = cache.getClickIds();
            if (clickIds == null || clickIds.size() == 0) {
                return false;
            }
            String value;
            // Tries each click id in list order and stops at the first that accepts curState, so
            // at most one click advances per call. updateUUIDCache re-enters the monitor already
            // held here, which Java's reentrant locks allow.
            for (int i = 0, size = clickIds.size(); i < size; i++) {
                value = clickIds.get(i);
                if (updateUUIDCache(uuid, curState, value)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 根据UUID来更新缓存
     */


    public static boolean updateUUIDCache(String uuid, int curState, String clickId) {
        //error code
        if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(clickId) && curState >= 0) {
            //ok
        } else {
            // Rejects an empty uuid or click id and any negative stage before touching the cache.
            AdLog.i(TAG, "uuid = " + uuid + "-- curState " + curState + " -- clickId = " + clickId);
            return false;
        }
        synchronized (cacheByUuid) {
            // At 100 uuids the oldest entry goes first, but only when a new uuid is about to be
            // added.
            if (cacheByUuid.size() >= CACHE_SIZE && !cacheByUuid.containsKey(uuid)) {
                deleteFirst(cacheByUuid.entrySet().iterator());
            }
            ClickTracker cache = cacheByUuid.get(uuid);
            // The first click for a uuid is stored at whatever stage it arrives with, not only at
            // 0.
            if (cache == null) {
                cache = new ClickTracker();
                cache.getClickIds().add(clickId);
                cache.getClickStateMap().put(clickId, curState);
                cacheByUuid.put(uuid, cache);
                return true;
            }
            if (cache.getClickStateMap() == null || cache.getClickIds() == null) {
                AdLog.i(TAG, "cache.getClickStateMap()  cache.getClickIds() ");
                return false;
            }
            boolean containsClickId = cache.getClickIds().contains(clickId);
            // Example: stored 1 and curState 2 advances the click. curState 1 again, or 3, returns
            // false, so duplicate and skipped stages are refused.
            Integer state = cache.getClickStateMap().get(clickId);
            if (containsClickId) {
                // 已有的clickId只能前进到下一个状态
                if (state != null && curState - state == 1) {
                    cache.getClickStateMap().put(clickId, curState);
                    return true;
                }
                return false;
            }
            // 新的clickId只在初始状态时加入
            if (curState == 0) {
                cache.getClickIds().add(clickId);
                cache.getClickStateMap().put(clickId, curState);
                return true;
            }
            return false;
        }
    }

    /**
     * 移除最早加入的一条缓存
     */

    public static void deleteFirst(Iterator<Map.Entry<String, ClickTracker>> iterator) {
        if (iterator == null) {
            return;
        }
        // Removes at most one entry. The first pass removes the head and the second pass returns,
        // while an empty iterator removes nothing.
        boolean removed = false;
        while (iterator.hasNext()) {
            if (removed) {
                return;
            }
            iterator.next();
            iterator.remove();
            removed = true;
        }
    }

    /**
     * Drops an installed click from the uuid's tracker. An empty clickId, a null tracker, or an
     * empty list or state map removes the whole uuid entry. Otherwise only the matching click id
     * leaves both the list and the state map, and the uuid entry stays even if it becomes empty.
     */
    public static void finishInstall(String uuid, String clickId) {
        if (TextUtils.isEmpty(uuid)) {
            AdLog.i(TAG, "finishInstall uuid = " + uuid);
            return;
        }
        synchronized (cacheByUuid) {
            Iterator<Map.Entry<String, ClickTracker>> it = cacheByUuid.entrySet().iterator();
            // Removal goes through the entry iterator, so the LinkedHashMap is modified without
            // breaking the iteration.
            while (it.hasNext()) {
                Map.Entry<String, ClickTracker> entry = it.next();
                String key;
                ClickTracker cache;
                List<String> clickIds;
                Map<String, Integer> states;
                if (uuid.equals(entry.getKey())) {
                    if (TextUtils.isEmpty(clickId)) {
                        it.remove();
                        return;
                    }
                    cache = entry.getValue();
                    if (cache == null) {
                        it.remove();
                        return;
                    }
                    clickIds = cache.getClickIds();
                    states = cache.getClickStateMap();
                    if (clickIds == null || clickIds.size() == 0 || states == null || states.size() == 0) {
                        it.remove();
                        return;
                    }
                    Iterator<String> clickIdIterator = clickIds.iterator();
                    while (clickIdIterator.hasNext()) {
                        key = clickIdIterator.next();
                        if (clickId.equals(key)) {
                            clickIdIterator.remove();
                            break;
                        }

                    }
                    Iterator<Map.Entry<String, Integer>> stateIterator = states.entrySet().iterator();
                    while (stateIterator.hasNext()) {
                        Map.Entry<String, Integer> next = stateIterator.next();
                        key = next.getKey();
                        if (clickId.equals(key)) {
                            stateIterator.remove();
                            break;
                        }

                    }
                }
            }
        }
    }

    /**
     * 从缓存中获取对应uuid的点击id
     */

    public static String getClickIdByUuid(String uuid, int curState) {
        // Returns the first click, in state-map iteration order, whose stored stage is exactly
        // curState − 1, or null when the uuid, its tracker or such a click is missing. Example:
        // {c1→2, c2→0} with curState 1 yields c2.
        if (TextUtils.isEmpty(uuid)) {
            return null;
        }
        synchronized (cacheByUuid) {
            ClickTracker cache = cacheByUuid.get(uuid);
            if (cache == null) {
                return null;
            }
            Map<String, Integer> clickStateMap = cache.getClickStateMap();
            if (clickStateMap == null) {
                return null;
            }
            for (Map.Entry<String, Integer> entry : clickStateMap.entrySet()) {
                if (entry == null) {
                    continue;
                }
                Integer value = entry.getValue();
                if (curState - value == 1) {
                    return entry.getKey();
                }

            }
            return null;
        }
    }
}
