/*
 * Reads casting switches and limits from the dynamic config service, each getter querying it on
 * every call and falling back to the default given in that call. A few values get extra handling:
 * the cache count is clamped, the retry config is parsed from JSON, and three string lists are
 * parsed into static fields by loadHlsDeviceConfig. useHlsUrl, shouldUseTsStream and isTsModel
 * then match device manufacturer and model names against those lists, finding no match until the
 * lists are filled.
 */
package com.duowan.kiwi.tvscreen.impl.module;

import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.List;

import app.core.ServiceCenter2;

public class DynamicHelper {

    /**
     * These three lists are filled only by loadHlsDeviceConfig and stay null until then; a later
     * empty string or failing parse keeps the previous value.
     */
    public static List<String> hlsManufacturers;
    public static List<String> hlsModels;
    public static List<String> tsModels;

    public static boolean isAutoSelectHuyaTv() {
        // Defaults to on in debuggable builds and off otherwise.
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("dlna_auto_select_huya_tv",
                ArkValue.debuggable());
    }

    public static boolean isCareExpireTime() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("dlna_care_expire_time", false);
    }

    public static int getContinueSearchClosePanelTimer() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt("dlna_continue_search_close_panel_timer", 10000);
    }

    public static int getDeviceUnavailableSearchCount() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt("dlna_device_unavailable_search_count", 20);
    }

    public static int getLiveMaxBitrate() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt("dlna_live_max_bitrate", 20000);
    }

    public static int getVodMaxDefinition() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt("dlna_vod_max_definition", 4000);
    }

    public static int getMaxCacheCount() {
        // Zero or negative config values fall back to 10, so callers always get a positive limit.
        int maxCacheCount = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("dlna_max_cache_count", 10);
        return maxCacheCount > 0 ? maxCacheCount : 10;
    }

    public static int getLiveMaxBitrateForNormalDevice() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt("dlna_live_max_bitrate_for_normal_device", 8000);
    }

    public static int getVodMaxBitrateForNormalDevice() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt("dlna_vod_max_bitrate_for_normal_device", 1300);
    }

    public static int getCachePingCount() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt("dlna_cache_ping_count", 2);
    }

    public static PlayActionRetryConfig getPlayActionRetryConfig() {
        // Returns null when the key holds an empty string or parsing throws; the error is logged,
        // not rethrown.
        String config = ServiceCenter2.getService(IDynamicConfigModule.class).getString("dlna_play_action_retry_config", "");
        if (FP.empty(config)) {
            return null;
        }
        try {
            PlayActionRetryConfig retryConfig = JsonUtils.parseJson(config, new TypeToken<PlayActionRetryConfig>() {
            }.getType());
            KLog.info("DynamicHelper", "getPlayActionRetryConfig:%s", retryConfig);
            return retryConfig;
        } catch (Throwable e) {
            KLog.error("DynamicHelper", "getPlayActionRetryConfig error", e);
        }
        return null;
    }

    public static int getSearchTimerTime() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt("dlna_search_timer_time",1000);
    }

    /**
     * Each key is parsed only when its string is non-empty. A parse that throws leaves that field
     * as it was, while a parse giving an empty list still stores it and logs an error.
     */
    public static void loadHlsDeviceConfig() {
        String manufacturerJson = ServiceCenter2.getService(IDynamicConfigModule.class).getString("dlna_use_hls_devices_manufacturer", "");
        String modelJson = ServiceCenter2.getService(IDynamicConfigModule.class).getString("dlna_use_hls_devices_model", "");
        String tsModelJson = ServiceCenter2.getService(IDynamicConfigModule.class).getString("dlna_use_ts_devices_model", "");
        if (!FP.empty(manufacturerJson)) {
            try {
                hlsManufacturers = JsonUtils.parseJson(manufacturerJson, new TypeToken<List<String>>() {
                }.getType());
                if (FP.empty(hlsManufacturers)) {
                    KLog.error("DynamicHelper", "parse manufacturer devices error, empty");
                } else {
                    KLog.info("DynamicHelper", "parse manufacturer devices, %s", hlsManufacturers);
                }
            } catch (Throwable e) {
                KLog.error("DynamicHelper", "parse manufacturer devices error");
            }
        }
        if (!FP.empty(modelJson)) {
            try {
                hlsModels = JsonUtils.parseJson(modelJson, new TypeToken<List<String>>() {
                }.getType());
                if (FP.empty(hlsModels)) {
                    KLog.error("DynamicHelper", "parse model devices error, empty");
                } else {
                    KLog.info("DynamicHelper", "parse model devices, %s", hlsModels);
                }
            } catch (Throwable e) {
                KLog.error("DynamicHelper", "parse model devices error");
            }
        }
        if (!FP.empty(tsModelJson)) {
            try {
                tsModels = JsonUtils.parseJson(tsModelJson, new TypeToken<List<String>>() {
                }.getType());
                if (FP.empty(tsModels)) {
                    KLog.error("DynamicHelper", "parse ts devices error, empty");
                } else {
                    KLog.info("DynamicHelper", "parse ts devices, %s", tsModels);
                }
            } catch (Throwable e) {
                KLog.error("DynamicHelper", "parse ts devices error");
            }
        }
    }

    public static boolean isContinueSearchClosePanel() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("dlna_is_continue_search_close_panel", true);
    }

    public static boolean isSyncBarrageEnable() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("dlna_sync_barrage_enable", false);
    }

    public static boolean isHuyaTvVersionSupported(int versionCode) {
        // Both must hold: versionCode at least the configured minimum (default 1042) and the show
        // flag on (default off).
        return versionCode >= ServiceCenter2.getService(IDynamicConfigModule.class).getInt("dlna_huya_tv_version_code", 1042) &&
                ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("dlna_huya_tv_can_show",false);
    }

    public static boolean isReconnectDirectly() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("dlna_reconnect_directly", true);
    }

    public static boolean isStopBeforePlay() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("dlna_stop_before_play", true);
    }

    public static boolean isStopServiceWhenExitPage() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("dlna_stop_service_when_exit_page", false);
    }

    public static boolean isSubscribeWhenSelectDevice() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("dlna_subscribe_when_select_device", true);
    }

    public static boolean isSwitchBitrateDirectly() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("dlna_switch_bitrate_directly", true);
    }

    /**
     * Case-insensitive substring test: true when value contains any list entry, e.g. entries
     * ["box"] and value "MyBOX-2" give true. An empty list or empty value gives false.
     */
    public static boolean useHlsUrl(List<String> list, String value) {
        if (FP.empty(list) || FP.empty(value)) {
            return false;
        }
        value = value.toLowerCase();
        for (String str : list) {
            if (value.contains(str.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true unless the manufacturer matches hlsManufacturers or the model matches
     * hlsModels, so with both lists unloaded every device gets true.
     */
    public static boolean shouldUseTsStream(String manufacturer, String model) {
        if (useHlsUrl(hlsManufacturers, manufacturer)) {  //厂家
            return false;
        }

        if (useHlsUrl(hlsModels, model)) { //型号
            return false;
        }
        return true;
    }

    public static boolean isUseCacheFeatureConfig() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("dlna_use_cache_feature", true);
    }

    /**
     * Same case-insensitive substring rule as useHlsUrl, against tsModels; false when model or the
     * list is empty.
     */
    public static boolean isTsModel(String model) {
        if (FP.empty(model) || FP.empty(tsModels)) {
            return false;
        }
        model = model.toLowerCase();
        for (String tsModel : tsModels) {
            if (model.contains(tsModel.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * definition must not be null; the result is true only when the strategy value equals 1 (the
     * default) and sUrl is non-empty.
     */
    public static boolean isVodUrlStrategyEnabled(VideoDefinition definition) {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt("dlna_vod_url_strategy", 1) == 1 && !FP.empty(definition.sUrl);
    }
}
