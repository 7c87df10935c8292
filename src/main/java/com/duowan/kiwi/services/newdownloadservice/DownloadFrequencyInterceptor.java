/*
 * Decides for each download whether to refuse it by URL, using a blacklist and an in-memory count
 * of recent attempts per URL. Limits come from dynamic config, read at construction and again on
 * each DynamicConfigResult event. A source may override them through its own entry in the
 * frequency config. onIntercept creates or updates a RetryRecord for the URL, while a change of
 * network type between none, wifi and other wipes all records. The single instance registers
 * itself on the event bus in its constructor.
 */
package com.duowan.kiwi.services.newdownloadservice;

import static com.duowan.kiwi.services.downloadservice.dynamic.DynamicConfigInterface.KEY_BUSINESS_DOWNLOAD_BLACK_LIST;
import static com.duowan.kiwi.services.downloadservice.dynamic.DynamicConfigInterface.KEY_BUSINESS_DOWNLOAD_FREQ_CONFIG;
import static com.duowan.kiwi.services.downloadservice.dynamic.DynamicConfigInterface.KEY_BUSINESS_DOWNLOAD_LRU_COUNT;
import static com.duowan.kiwi.services.downloadservice.dynamic.DynamicConfigInterface.KEY_BUSINESS_DOWNLOAD_MAX_RETRY_COUNT;
import static com.duowan.kiwi.services.downloadservice.dynamic.DynamicConfigInterface.KEY_BUSINESS_DOWNLOAD_NORMAL_RETRY_COUNT;
import static com.duowan.kiwi.services.downloadservice.dynamic.DynamicConfigInterface.KEY_BUSINESS_DOWNLOAD_RETRY_INTERVAL_LIST;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.cache.LruMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.config.IDownloadInterceptor;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.OptionalText;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 限制下载频率
 */
public class DownloadFrequencyInterceptor implements IDownloadInterceptor {
    /**
     * The holder class gives lazy, thread-safe creation of the one instance on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static final DownloadFrequencyInterceptor INSTANCE = new DownloadFrequencyInterceptor();

        public static DownloadFrequencyInterceptor getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static DownloadFrequencyInterceptor getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Per-URL state: how many attempts were let through and when the last one was. onIntercept
     * changes both in place.
     */
    public static class RetryRecord {
        public int retryCount = 0;
        public long lastDownloadTime = 0;

        private RetryRecord() {
        }
    }

    /**
     * Global limits from dynamic config; per-source values from sourceFreqConfigs take precedence
     * in onIntercept.
     */
    public int normalRetryCount;
    public final List<Long> retryIntervals = new CopyOnWriteArrayList<>();
    /**
     * Raw JSON last seen for the intervals, kept so that a refresh with unchanged config skips
     * reparsing.
     */
    public String retryIntervalListJson = "";
    public int maxRetryCount;
    /**
     * Last seen network type (0 none, 1 wifi, 2 other), compared on network events.
     */
    public int networkType;

    /**
     * Maps a source name to its string settings, keyed by the same config key names as the global
     * values.
     */
    public final Map<String, Map<String, String>> sourceFreqConfigs = new ConcurrentHashMap<>();
    public String sourceFreqConfigJson = "";
    public final List<String> blackList = new CopyOnWriteArrayList<>();
    public String blackListJson = "";

    // 内存中的下载次数与时间记录，按 LRU 保留
    public final LruMap<String, RetryRecord> retryRecords;

    /**
     * Uses the source's setting only when both the source entry and the key exist, and passes
     * defaultValue to ParseUtil2.parseInt as its fallback.
     */
    public final int getSourceConfigInt(String source, String key, int defaultValue) {
        if (MapUtils.containsKey(sourceFreqConfigs, source, false)) {
            Map<String, String> config = MapUtils.getOrNull(sourceFreqConfigs, source);
            if (config != null && MapUtils.containsKey(config, key, false)) {
                return ParseUtil2.parseInt(MapUtils.get(config, key, String.valueOf(defaultValue)), defaultValue);
            }
        }

        return defaultValue;
    }

    /**
     * 清空所有下载记录
     */
    public void clearAllRecords() {
        KLog.info("DownloadFrequencyInterceptor", "clearAllRecord");
        MapUtils.clear(retryRecords);
    }

    /**
     * Maps NetworkUtils' type string to a small int so networkChanged can compare types; any value
     * other than none and wifi counts as 2.
     */
    public final int getCurrentNetworkType() {
        switch (NetworkUtils.getNetWorkType()) {
            case "none":
                return 0;
            case "wifi":
                return 1;
            default:
                return 2;
        }
    }

    /**
     * Index retryIndex counts retries past the normal count; negative retryIndex is clamped to 0 and indexes past
     * the end reuse the last entry, e.g. with [20m, 40m, 80m] retryIndex=5 gives 80m. An empty list falls
     * back to one hour.
     */
    public final Long getRetryIntervalMs(String source, int retryIndex) {
        retryIndex = Math.max(retryIndex, 0);

        Long defaultInterval = 1000 * 60 * 60L;
        List<Long> localRetryIntervals = retryIntervals;
        // A source's own JSON list replaces the global one. If it fails to parse, the global list
        // is used; if it parses to null, the one-hour default applies.
        if (MapUtils.containsKey(sourceFreqConfigs, source, false)) {
            Map<String, String> config = MapUtils.getOrNull(sourceFreqConfigs, source);
            if (config != null && MapUtils.containsKey(config, KEY_BUSINESS_DOWNLOAD_RETRY_INTERVAL_LIST, false)) {
                String value = MapUtils.get(config, KEY_BUSINESS_DOWNLOAD_RETRY_INTERVAL_LIST, "");
                try {
                    localRetryIntervals = new Gson().fromJson(value, new TypeToken<List<Long>>() {}.getType());
                } catch (Exception e) {
                    localRetryIntervals = retryIntervals;
                }
            }
        }

        if (localRetryIntervals == null || localRetryIntervals.isEmpty()) {
            return defaultInterval;
        }
        
        if (retryIndex >= localRetryIntervals.size()) {
            return ListUtils.get(localRetryIntervals, localRetryIntervals.size() - 1, defaultInterval) ;
        } else {
            return ListUtils.get(localRetryIntervals, retryIndex, defaultInterval);
        }
    }

    private static final String KLOG_TAG = "DownloadFrequencyInterceptor";

    /**
     * Stores the new JSON before parsing, so JSON that fails to parse leaves the blacklist empty
     * until the config value changes. An empty string also empties it.
     */
    public final void refreshBlackList() {
        String json = ServiceCenter2.getService(IDynamicConfigModule.class).getString(KEY_BUSINESS_DOWNLOAD_BLACK_LIST, "");

        if (TextUtils.equals(blackListJson, json)) {
            KLog.info(KLOG_TAG, "blackList is same as last time, not update !!!");
            return;
        }
        KLog.info(KLOG_TAG, "refreshConfig blackList with json: %s", json);
        blackListJson = json;

        // Clearing before adding means entries dropped from config are removed.
        ListUtils.clear(blackList);
        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            List<String> list = new Gson().fromJson(blackListJson, new TypeToken<List<String>>() {}.getType());
            ListUtils.addAll(blackList, list, false);
        } catch (Exception e) {
            KLog.error(KLOG_TAG, e);
            ListUtils.clear(blackList);
        }
    }

    public final void refreshRetryIntervals() {
        // Defaults to 20, 40 and 80 minutes in ms when the key is absent. Otherwise it follows the
        // same skip, clear and parse pattern as refreshBlackList.
        String json = ServiceCenter2.getService(IDynamicConfigModule.class).getString(KEY_BUSINESS_DOWNLOAD_RETRY_INTERVAL_LIST, "[1200000, 2400000, 4800000]");

        if (TextUtils.equals(retryIntervalListJson, json)) {
            KLog.info(KLOG_TAG, "retryIntervalList is same as last time, not update !!!");
            return;
        }
        KLog.info(KLOG_TAG, "refreshConfig retryIntervalList with json: %s", json);
        retryIntervalListJson = json;
        ListUtils.clear(retryIntervals);

        if (TextUtils.isEmpty(retryIntervalListJson)) {
            return;
        }

        try {
            List<Long> list = new Gson().fromJson(retryIntervalListJson, new TypeToken<List<Long>>() {}.getType());
            ListUtils.addAll(retryIntervals, list, false);
        } catch (Exception e) {
            KLog.error(KLOG_TAG, e);
            ListUtils.clear(retryIntervals);
        }
    }

    /**
     * Replaces the whole per-source map. As with the lists, an unchanged JSON string is skipped
     * and bad JSON leaves the map empty.
     */
    public final void refreshSourceFreqConfig() {
        String json = ServiceCenter2.getService(IDynamicConfigModule.class).getString(KEY_BUSINESS_DOWNLOAD_FREQ_CONFIG, "");

        if (TextUtils.equals(sourceFreqConfigJson, json)) {
            KLog.info(KLOG_TAG, "sourceFreqConfigMap is same as last time, not update !!!");
            return;
        }
        KLog.info(KLOG_TAG, "refreshConfig sourceFreqConfigMap with json: %s", json);
        sourceFreqConfigJson = json;

        MapUtils.clear(sourceFreqConfigs);
        if (TextUtils.isEmpty(sourceFreqConfigJson)) {
            return;
        }

        try {
            Map<String, Map<String, String>> map =
                    new Gson().fromJson(sourceFreqConfigJson, new TypeToken<Map<String, Map<String, String>>>(){}.getType());
            MapUtils.putAll(sourceFreqConfigs, map);
        } catch (Exception e) {
            KLog.error(KLOG_TAG, e);
            MapUtils.clear(sourceFreqConfigs);
        }
    }

    /**
     * Undoes one counted attempt for the URL, never going below 0.
     */
    public void decrementRetryCount(String downloadUrl) {
        RetryRecord retryRecord = MapUtils.get(retryRecords, downloadUrl, new RetryRecord());
        if (retryRecord != null && retryRecord.retryCount > 0) {
            retryRecord.retryCount--;
        }
    }

    /**
     * The global counts are reassigned on every call, while the three JSON-backed settings reparse
     * only when their JSON changed.
     */
    public final void refreshConfig() {
        normalRetryCount = ServiceCenter2.getService(IDynamicConfigModule.class).getInt(KEY_BUSINESS_DOWNLOAD_NORMAL_RETRY_COUNT, 3);
        maxRetryCount = ServiceCenter2.getService(IDynamicConfigModule.class).getInt(KEY_BUSINESS_DOWNLOAD_MAX_RETRY_COUNT, 6);
        KLog.info(KLOG_TAG, "refreshConfig, normalRetryCount: %s, maxRetryCount: %s", normalRetryCount, maxRetryCount);
        refreshRetryIntervals();
        refreshBlackList();
        refreshSourceFreqConfig();
    }

    /**
     * Moving between none, wifi and other clears every URL's record, so all URLs start again with
     * zero attempts. A change within the same type does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void networkChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
        int type = getCurrentNetworkType();
        KLog.info(KLOG_TAG, "networkChanged: %s -> %s", networkType, type);
        if (networkType != type) {
            networkType = type;
            clearAllRecords();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDynamicReceived(DynamicConfigResult event) {
        refreshConfig();
    }

    /**
     * refreshConfig runs before retryRecords exists, which works because it touches only config
     * fields. The LRU capacity is read only here, so later config changes do not resize it.
     * Registering last means subscriber methods cannot run before every field is set.
     */
    private DownloadFrequencyInterceptor() {
        refreshConfig();
        int lruCount = ServiceCenter2.getService(IDynamicConfigModule.class).getInt(KEY_BUSINESS_DOWNLOAD_LRU_COUNT, 1000);
        KLog.info(KLOG_TAG, "init, normalRetryCount: %s, retryIntervalListJson: %s, maxRetryCount: %s, lruCount: %s, blackListJson: %s, sourceFreqConfigMapJson: %s",
                normalRetryCount, retryIntervalListJson, maxRetryCount, lruCount, blackListJson, sourceFreqConfigJson);
        retryRecords = new LruMap<>(lruCount);
        networkType = getCurrentNetworkType();
        ArkUtils.register(this);
    }

    @Override
    public OptionalText onIntercept(@NonNull NewDownloadInfo newDownloadInfo) {
        String downloadUrl = newDownloadInfo.getUrl();
        String source = newDownloadInfo.getSource();
        if (TextUtils.isEmpty(source)) {
            source = "unknown";
        }

        // A record is created and stored even when the download is then refused, so the URL takes
        // an LRU slot.
        RetryRecord retryRecord = MapUtils.getOrNull(retryRecords, downloadUrl);
        if (retryRecord == null) {
            retryRecord = new RetryRecord();
            MapUtils.put(retryRecords, downloadUrl, retryRecord);
        }

        long current = System.currentTimeMillis();
        // 12小时后，重置计数
        if (current - retryRecord.lastDownloadTime >= 12 * 60 * 60 * 1000) {
            // An attempt 12 hours or more after the last counted one starts from zero; a fresh
            // record has time 0, so it always resets here.
            retryRecord.retryCount = 0;
        }

        // Example with defaults 3, 6 and [20m, 40m, 80m]: a record with count 4 gives retryIndex
        // 1, so 40 minutes. A download before lastDownloadTime plus 40 minutes is refused; one
        // after it passes and the count becomes 5. At count 6 the max check refuses every download
        // until the 12-hour reset.
        int localNormalRetryCount = getSourceConfigInt(source, KEY_BUSINESS_DOWNLOAD_NORMAL_RETRY_COUNT, normalRetryCount);
        int localMaxRetryCount = getSourceConfigInt(source, KEY_BUSINESS_DOWNLOAD_MAX_RETRY_COUNT, maxRetryCount);

        // 下载间隔, 超过此时间可以重试
        Long retryIntervalMs = getRetryIntervalMs(source, retryRecord.retryCount - localNormalRetryCount);
        // Computed before the checks, though only the normal-count branch uses it.
        long availableRetryTime = retryRecord.lastDownloadTime + retryIntervalMs;

        // 拦截黑名单
        if (ListUtils.contains(blackList, downloadUrl)) {
            // Blacklisted URLs are refused without changing the record's count or time.
            return new OptionalText("intercept for url in black list");
        }

        // 超过最大限制
        if (retryRecord.retryCount >= localMaxRetryCount) {
            return new OptionalText(String.format("intercept for downloadCount over maxRetryCount: %s", localMaxRetryCount));
        }

        // 超过普通重试次数且未到重试间隔
        if (retryRecord.retryCount >= localNormalRetryCount && current <= availableRetryTime) {
            return new OptionalText(
                    String.format("intercept for downloadCount over normalRetryCount: %s, and time is less than interval",
                            localNormalRetryCount));
        }

        // Only allowed downloads advance the count and timestamp and get an empty OptionalText;
        // refusals carry a reason text.
        retryRecord.retryCount++;
        retryRecord.lastDownloadTime = current;

        return new OptionalText();
    }
}
