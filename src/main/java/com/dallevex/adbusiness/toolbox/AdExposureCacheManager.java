/*
 * Keeps two bounded in-memory lists of ad uuids, one for exposures and one for clicks, so callers
 * can drop repeat reports. cacheUUID stores a uuid only when the ad's origin is gdt, tt or imb, so
 * lookups for other origins find nothing unless the public lists are edited directly. The inner
 * methods are static synchronized, so adds and lookups on either list never interleave.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;

import app.core.AdLog;

/**
 * 缓存已曝光 / 已点击广告的uuid, 用于过滤重复上报
 */
public class AdExposureCacheManager {

    public static final String TAG = "AdExposureCacheManager";

    public static final LinkedList<String> uuidList = new LinkedList<>();

    public static final LinkedList<String> clickedUuidList = new LinkedList<>();
    public static final int CACHE_LIMIT = 100;

    /**
     * Once 100 entries are held, the oldest is dropped before the duplicate check runs. Re-adding
     * a uuid that is already cached at the limit therefore still evicts one entry and adds
     * nothing.
     */
    public static synchronized void cacheUUIDInner(LinkedList<String> cacheList, String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            AdLog.i(TAG, "uuid is empty");
            return;
        }

        if (cacheList.size() >= CACHE_LIMIT) { // 清除旧的数据
            cacheList.removeFirst();
        }

        if (!cacheList.contains(uuid)) { // 未缓存
            cacheList.add(uuid);
        }
    }

    public static synchronized boolean isUUIDExistInner(LinkedList<String> cacheList, String uuid) {
        return cacheList.contains(uuid);
    }

    public static boolean needCacheUUID(@NotNull AdConfig adConfig) {
        return adConfig.isGDTAd() || adConfig.isTTAd() || adConfig.isInMobi();
    }

    public static void cacheUUID(AdConfig adConfig) {
        cacheUUID(adConfig, false);
    }

    public static void cacheUUID(AdConfig adConfig, boolean isClickUUid) {
        if (!needCacheUUID(adConfig)) {
            return;
        }
        if (isClickUUid) {
            cacheUUIDInner(clickedUuidList, adConfig.getUuid());
        } else {
            cacheUUIDInner(uuidList, adConfig.getUuid());
        }
    }

    public static boolean isUUIDExist(String uuid) {
        return isUUIDExist(uuid, false);
    }

    /**
     * false selects the exposure list and true selects the click list.
     */
    public static boolean isUUIDExist(String uuid, boolean isClickUUid) {
        return isUUIDExistInner(isClickUUid ? clickedUuidList : uuidList, uuid);
    }

}
