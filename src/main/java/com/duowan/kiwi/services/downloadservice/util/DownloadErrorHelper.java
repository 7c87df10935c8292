/*
 * Keeps a per-URL retry counter that survives restarts by storing the whole map as JSON under the
 * config key "DownloadRetryCount". The map is loaded once when the class initialises, every change
 * is written back in full, and reads go only to the in-memory copy.
 */
package com.duowan.kiwi.services.downloadservice.util;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.concurrent.ConcurrentHashMap;

import app.core.MapUtils;

public class DownloadErrorHelper {
    public static String LOG_TAG = "DownloadErrorHelper";

    /**
     * Shared mutable state for all callers, filled from config at class load.
     */
    public static ConcurrentHashMap<String, Integer> retryCountMap = getDownloadRetryCountFromConfig();

    /**
     * increase the download retry count of the url.
     */
    public static int incrementRetryCount(String url) {
        // Counting starts at 1, so a URL with stored count 2 becomes 3 and a new URL becomes 1;
        // the new value is saved before returning.
        int retryCount = 1;
        if (MapUtils.containsKey(retryCountMap, url, false)) {
            retryCount += MapUtils.get(retryCountMap, url, 0);
        }
        MapUtils.put(retryCountMap, url, retryCount);
        saveDownloadListToConfig(retryCountMap);
        return retryCount;
    }

    public static int getRetryCount(String url) {
        if (MapUtils.containsKey(retryCountMap, url, false)) {
            return MapUtils.get(retryCountMap, url, 0);
        }
        return 0;
    }

    /**
     * Writes config only when the URL had an entry, so clearing an unknown URL costs no disk
     * write.
     */
    public static void clearRetryCount(String url) {
        if (MapUtils.containsKey(retryCountMap, url, false)) {
            MapUtils.remove(retryCountMap, url);
            saveDownloadListToConfig(retryCountMap);
        }
    }

    /**
     * Return the per-url retry counts from config.
     *
     * @return retry counts by url.
     */
    public static ConcurrentHashMap<String, Integer> getDownloadRetryCountFromConfig() {
        // A missing key, JSON that parses to null, or any exception yields an empty map, so a
        // corrupt stored value resets all counts instead of failing class load.
        try {
            String downloadTasksStr = Config.getInstance(BaseApp.gContext).getString("DownloadRetryCount", null);
            if (downloadTasksStr == null) {
                return new ConcurrentHashMap<String, Integer>();
            }
            ConcurrentHashMap<String, Integer> downloadTasks = JsonUtils.parseJson(downloadTasksStr, new TypeToken<ConcurrentHashMap<String, Integer>>() {
            }.getType());
            if (downloadTasks == null) {
                return new ConcurrentHashMap<String, Integer>();
            }
            return downloadTasks;
        } catch (Exception ex) {
            return new ConcurrentHashMap<String, Integer>();
        }
    }

    /**
     * Save the per-url retry counts to config.
     *
     * @param downloadTasks retry counts by url.
     */
    public static void saveDownloadListToConfig(ConcurrentHashMap<String, Integer> downloadTasks) {
        try {
            String downloadTasksStr = JsonUtils.toJson(downloadTasks);
            Config.getInstance(BaseApp.gContext).setString("DownloadRetryCount", downloadTasksStr);
        } catch (Exception ex) {
            KLog.error(LOG_TAG, ex);
        }
    }
}
