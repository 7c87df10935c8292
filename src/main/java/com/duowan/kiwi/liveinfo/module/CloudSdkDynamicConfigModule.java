/*
 * Turns the remote dynamic-config result into stream-playback settings. On start and on each
 * config event, updateConfig takes the shared LiveStreamConfig from the multi-line module under
 * the instance lock, runs a fixed sequence of update steps that each read some keys and set
 * fields, then writes the config back. Per-room rules for stream buffer, line-4 low latency and
 * SEI parsing are recomputed from the current game and presenter ids, and the public
 * updateConfigByGameId can rerun them alone. Three JSON rule sets are cached in fields for later
 * queries, while the other room-filter queries reparse the latest config on every call. Most
 * parsing failures are logged and leave a null, default or unchanged value rather than stopping
 * the update.
 */
package com.duowan.kiwi.liveinfo.module;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.barrage.stencil.StencilConfig;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.ICloudSdkDynamicConfigModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.config.CommonJsonConfig;
import com.duowan.kiwi.liveinfo.config.HDRJsonConfig;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ArrayUtils2;
import app.core.LiveStreamConfig;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * Registered as a service; other components query it through ICloudSdkDynamicConfigModule, while
 * its fields are filled by the config update path.
 */
@Service
public class CloudSdkDynamicConfigModule extends AbsXService implements ICloudSdkDynamicConfigModule {

    public static final String TAG = "CloudSdkDynamicConfigModule";

    /**
     * Keys read from the dynamic-config result: the two bitrate keys feed parseMaxBitrate and
     * parseCompatibleBitrate, and the host matcher and min-buffer keys hold JSON objects.
     */
    public static final String MODEL_COMPATIBLE_BITRATE_CONFIG = "adrCompatibleConfig";
    public static final String SUPPORT_MAX_BITRATE_CONFIG = "adrSupportMaxBitrate";
    public static final String DOMAIN_MATCHER = "hyadr_host_matcher";
    public static final String MIN_BUFFER = "hyadr_miniBuffer_config";
    /**
     * Inner keys of the min-buffer JSON object; each maps to an object from an id string to a
     * buffer value.
     */
    public static final String MIN_BUFFER_GAME_KEY = "GameIds";
    public static final String MIN_BUFFER_PRESENTER_KEY = "PresenterIds";

    /**
     * Keys for the JSON rule sets cached by updateCommonConfig and for the decoder-recreate flag,
     * which is on only when its integer value is exactly 1.
     */
    public static final String LIVE_ROOM_HDR_CODE_RATES_CONFIG = "live_room_hdr_code_rates_config";
    public static final String RECREATE_DECODER = "hyadr_recreate_decoder";
    public static final String SHOW_ALL_LINE_CONFIG = "show_all_line_config";
    public static final String ORIGIN_ONLY_FOR_HY_LINE_CONFIG = "hy_line_only_original_bitrate";

    /**
     * Keys for the HD, H.265, P2P, HTTPS, xp2p and CDN settings; the flag-like ones are compared
     * against the string "1", and the list-like ones hold JSON arrays or objects.
     */
    public static final String HY_HD_ENABLE = "isEnableHD";
    public static final String IS_ENABLE_H265 = "isEnableH265";
    public static final String NOT_SUPPORT_H265 = "adrNotSupportH265";
    public static final String SUPPORT_H265 = "adrSupportH265";
    public static final String HY_SUPPORT_HD = "adrSupportHD";
    public static final String HY_HD_LINE = "HDLine";
    public static final String HY_SUPPORT_BITRATE_HD = "supportBitrate";
    public static final String HY_MOBILE_ENABLE = "mobileEnable";
    public static final String P2P_HD_PRESENTER = "P2PHDPresenter";
    public static final String P2P_HD_PROTOCOL = "P2PHDProtocol";
    public static final String P2P_HD_LINE = "P2PHDLine";
    public static final String P2P_HD_BITRATE = "P2PHDBitrate";
    public static final String P2P_HD_CONTROL_PARAM = "P2PHDControlParam";
    public static final String STREAM_USE_HTTPS = "stream_use_https";
    public static final String STREAM_RETRY_HTTPS = "stream_retry_https";
    public static final String HY_SUPPORT_MULTI_P2P = "supportMultiP2P";
    public static final String HY_SUPPORT_FREE_LINE = "supportFreeLine";
    public static final String MEDIA_CONFIG_DISABLE_LOW_LATENCY_MODE_FOR_LINE4 = "media_config_disable_low_latency_mode_for_line4";
    public static final String SUPPORT_TX_XP2P = "tx_p2p_config";
    public static final String CDN_TOKEN_TIMEOUT = "cdn_token_timeout";
    /**
     * HDR rule lists keyed by "liveUidAndCodeRates" and "roomIdAndCodeRates". The map is replaced
     * on each full update pass and is null when the key is absent or fails to parse, in which case
     * isSupportHDRBitrate answers false.
     */
    public Map<String, List<HDRJsonConfig>> mHdrConfigMap;

    /**
     * Keys for the per-room line and bitrate filters and for two integer flags; the filter keys
     * hold JSON objects mapping id-kind names to id lists, which are parsed fresh on each query.
     */
    public static final String SUPPORT_HY_LINE = "support_hy_line";
    public static final String HY_LINE_SUPPORT_LINE_INDEX = "hy_line_support_line_index";
    public static final String ONLY_HY_LINE = "only_hy_line";
    public static final String ONLY_ORIGINAL_BITRATE = "only_original_bitrate";
    public static final String SEAMLESS_PATTERN_FLAG = "seamless_pattern_flag";
    public static final String SUPPORT_BYPASS_VR_STREAM = "support_bypass_vr_stream";
    /**
     * Cached rule set behind isNoFilter; null when its key is absent or malformed, which makes
     * that query false.
     */
    public CommonJsonConfig mShowAllLineConfig;
    /**
     * Cached rule set behind isFilterOnlyOriginBitrateForHyLine, with the same null handling.
     */
    public CommonJsonConfig mHyLineOnlyOrigin;

    /**
     * Key of a raw string that is passed unchanged to StencilConfig, which needParseSei later
     * checks for the current game id.
     */
    public static final String STENCIL_GAME_ID_LIST = "hyadr_stencil_gameid_list";

    /**
     * Returns true when one of the three id lists contains its matching id: "GameIds" is checked
     * against gameId, "RoomIds" against presenterId and "LiveUids" against liveId, in that order,
     * stopping at the first hit. For example, {"GameIds":[1,2],"RoomIds":[100]} with gameId 3 and
     * presenterId 100 is true through RoomIds. A null map, as produced when the key is absent or
     * unparsable, gives false.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean filterValue(Map<String, List<Long>> map, long gameId, long presenterId, long liveId) {
        if (map != null) {
            List<Long> gameIds = MapUtils.get(map, "GameIds", null);
            if (!ListUtils.empty(gameIds) && ListUtils.contains(gameIds, gameId)) {
                return true;
            }
            List<Long> presenterIds = MapUtils.get(map, "RoomIds", null);
            if (!ListUtils.empty(presenterIds) && ListUtils.contains(presenterIds, presenterId)) {
                return true;
            }
            List<Long> liveIds = MapUtils.get(map, "LiveUids", null);
            if (!ListUtils.empty(liveIds) && ListUtils.contains(liveIds, liveId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up a buffer value first by presenter id, then by game id, both as string keys; the
     * first field of the pair says whether a rule matched. An entry counts only when its value is
     * above 0. For {"PresenterIds":{"555":3000},"GameIds":{"1":2000}}, pid "555" gives (true,
     * 3000), while pid "9" with game "1" gives (true, 2000). Otherwise the default stream buffer
     * is returned with false.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private Pair<Boolean, Integer> getMinBuffer(Map<String, Map<String, Integer>> map, String gameId, String pid) {
        if (map != null) {
            Map<String, Integer> pids = MapUtils.get(map, MIN_BUFFER_PRESENTER_KEY, null);
            // The lookup with fallback 0 only tests for a positive entry; the next lookup reads
            // the value itself.
            if (pids != null && MapUtils.get(pids, pid, 0) > 0) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "getMinBuffer match pid");
                }
                int miniBuffer = MapUtils.get(pids, pid, LiveStreamConfig.defaultStreamBuffer);
                return Pair.create(true, miniBuffer);
            }

            Map<String, Integer> gameIds = MapUtils.get(map, "GameIds", null);
            if (MapUtils.get(gameIds, gameId, 0) > 0) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "getMinBuffer match gameId");
                }
                int miniBuffer = MapUtils.get(gameIds, gameId, LiveStreamConfig.defaultStreamBuffer);
                return Pair.create(true, miniBuffer);
            }
        }
        return Pair.create(false, LiveStreamConfig.defaultStreamBuffer);
    }

    /**
     * Parses its JSON rule on every call and reports whether gameId appears under "GameIds" or
     * presenterId appears under "LiveUids"; unlike filterValue, there is no room-id list. A
     * missing or malformed rule yields false.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean isDisableLowLatencyModeForLine4(IDynamicConfigResult result, long presenterId, long gameId) {
        Map<String, List<Long>> map = parseDisableLowLatencyModeForLine4(result);
        if (map != null) {
            List<Long> gameIds = MapUtils.get(map, "GameIds", null);
            if (!ListUtils.empty(gameIds) && ListUtils.contains(gameIds, gameId)) {
                return true;
            }
            List<Long> pids = MapUtils.get(map, "LiveUids", null);

            if (!ListUtils.empty(pids) && ListUtils.contains(pids, presenterId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the bitrate configured for this device model, or the given value when the model has no entry.
     */
    private int parseCompatibleBitrate(IDynamicConfigResult result, int realCompatibleBitrateConfig) {

        String compatibleBitrateConfig = result.get(MODEL_COMPATIBLE_BITRATE_CONFIG);
        if (!FP.empty(compatibleBitrateConfig)) {
            KLog.info(TAG, "IDynamicConfigResult adrCompatibleConfig=%s", compatibleBitrateConfig);
            Map<String, Integer> compatibleMap = new HashMap<>();
            // The value is a comma-separated list of model:bitrate pairs, such as
            // "ModelA:1500,ModelB:2000". On a device whose model string is ModelB the result
            // becomes 2000; on any other model the passed-in fallback is kept.
            String[] setting = compatibleBitrateConfig.split(",");
            for (int i = 0; i < setting.length; i++) {
                String[] temp = ArrayUtils2.getString(setting, i, "").split(":");
                try {
                    int bitrate = ParseUtil2.parseInt(ArrayUtils2.getString(temp, 1, ""), 0);
                    MapUtils.put(compatibleMap, ArrayUtils2.getString(temp, 0, ""), bitrate);
                } catch (Exception e) {
                    KLog.error("CloudSdkDynamicConfigModule", "parse adrCompatibleConfig error ", e);
                }
            }

            // Checking for the key first keeps the fallback when the model is absent, instead of
            // replacing it with the 0 default of the lookup.
            if (MapUtils.containsKey(compatibleMap, SystemInfoUtils.getModel(), false)) {
                realCompatibleBitrateConfig =
                    MapUtils.get(compatibleMap, SystemInfoUtils.getModel(), 0);
            }
        }
        return realCompatibleBitrateConfig;
    }

    /**
     * Parses the rule as a JSON object from list names to long id lists. It returns null when the
     * key is empty or the JSON does not parse, and the caller treats null as no match.
     */
    private Map<String, List<Long>> parseDisableLowLatencyModeForLine4(IDynamicConfigResult result) {
        Map<String, List<Long>> mDisableLowLatencyModeForLine4Map = null;
        String roomTransmitConfig = result.get(MEDIA_CONFIG_DISABLE_LOW_LATENCY_MODE_FOR_LINE4);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "IDynamicConfigResult parseDisableLowLatencyModeForLine4 configRes=%s", roomTransmitConfig);
        }
        if (FP.empty(roomTransmitConfig)) {
            KLog.info(TAG, "IDynamicConfigResult parseDisableLowLatencyModeForLine4 empty");
        } else {
            try {
                JsonElement jsonLi = new JsonParser().parse(roomTransmitConfig);
                Type type = new TypeToken<Map<String, List<Long>>>() {
                }.getType();//得到集合的泛型
                mDisableLowLatencyModeForLine4Map = new Gson().fromJson(jsonLi, type);
            } catch (Exception e) {
                KLog.error(TAG, "IDynamicConfigResult parseDisableLowLatencyModeForLine4 error ", e);
            }
        }
        return mDisableLowLatencyModeForLine4Map;
    }

    private Map<String, String> parseDomainMatcher(IDynamicConfigResult result) {
        Map<String, String> mDomainMatcher = null;
        // The second argument is a built-in three-entry host mapping passed as the fallback value,
        // so an empty value or a parse error is what leads to a null map.
        String domainMatcher = result.get(DOMAIN_MATCHER, "{\"tx.flv.live.example\":\"txdwk.flv.live.example\"," +
            "\"txdirect.flv.live.example\":\"txdwk.flv.live.example\"," +
            "\"tx.p2p.live.example\":\"txdwk.p2p.live.example\"}");
        if (FP.empty(domainMatcher)) {
            KLog.info(TAG, "IDynamicConfigResult domainMatcher empty");
        } else {
            try {
                JsonElement jsonLi = new JsonParser().parse(domainMatcher);
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();//得到集合的泛型
                mDomainMatcher = new Gson().fromJson(jsonLi, type);
            } catch (Exception e) {
                KLog.error(TAG, "IDynamicConfigResult parse domainMatcher error ", e);
            }
        }
        return mDomainMatcher;
    }

    /**
     * Expects a JSON object with two arrays, "liveUidAndCodeRates" and "roomIdAndCodeRates", each
     * deserialized into an HDRJsonConfig list stored under the same key name.
     */
    private Map<String, List<HDRJsonConfig>> parseHDRBitrate(IDynamicConfigResult result) {
        Map<String, List<HDRJsonConfig>> map = null;
        String hdrConfig = result.get(LIVE_ROOM_HDR_CODE_RATES_CONFIG);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "parseHDRBitrate hdrConfig=%s", hdrConfig);
        }
        if (FP.empty(hdrConfig)) {
            KLog.info(TAG, "IDynamicConfigResult parseHDRBitrate empty");
        } else {
            try {
                JsonElement jsonElement = new JsonParser().parse(hdrConfig);
                // getAsJsonObject throws when the value is not a JSON object, and the catch below
                // turns that into a null result.
                JsonElement liveUidJson = jsonElement.getAsJsonObject().get("liveUidAndCodeRates");
                JsonElement roomIdJson = jsonElement.getAsJsonObject().get("roomIdAndCodeRates");
                Type type = new TypeToken<List<HDRJsonConfig>>() {
                }.getType();//得到集合的泛型
                map = new HashMap<>();
                MapUtils.put(map, "liveUidAndCodeRates", new Gson().<List<HDRJsonConfig>>fromJson(liveUidJson, type));
                MapUtils.put(map, "roomIdAndCodeRates", new Gson().<List<HDRJsonConfig>>fromJson(roomIdJson, type));
            } catch (Exception e) {
                // Discarding the partly filled map on failure means callers never see only half of
                // the rule set.
                map = null;
                KLog.error(TAG, "IDynamicConfigResult parse parseHDRBitrate error ", e);
            }
        }

        return map;
    }

    /**
     * Reads the supported line indexes as a JSON integer array, so "[1,3]" gives [1, 3], and an
     * empty value gives null. Parse exceptions are not caught here; they travel up through
     * updateLiveStreamConfig to updateConfig.
     */
    private List<Integer> parseHYLine(IDynamicConfigResult result) {
        String hyLine = result.get(HY_LINE_SUPPORT_LINE_INDEX);
        List<Integer> list = null;
        if (!FP.empty(hyLine)) {
            JsonElement jsonLi = new JsonParser().parse(hyLine);
            Type type = new TypeToken<List<Integer>>() {
            }.getType();//得到集合的泛型
            list = new Gson().fromJson(jsonLi, type);
        }
        return list;
    }

    /**
     * Starts from the default max bitrate; a non-empty value replaces it with its parsed integer,
     * with 0 as the parse fallback, so "4000" yields 4000.
     */
    private int parseMaxBitrate(IDynamicConfigResult result) {
        int realMaxBitrateConfig = LiveStreamConfig.defaultMaxBitrate;

        String maxBitrateConfig = result.get(SUPPORT_MAX_BITRATE_CONFIG);

        if (!FP.empty(maxBitrateConfig)) {
            try {
                realMaxBitrateConfig = ParseUtil2.parseInt(maxBitrateConfig, 0);
            } catch (Exception e) {
                KLog.error(TAG, "parse adrSupportMaxBitrate error ", e);
            }
        }
        return realMaxBitrateConfig;
    }

    /**
     * Parses the min-buffer rule into the two-level map read by getMinBuffer. The result is null
     * when the value is empty or malformed, and getMinBuffer then reports no match.
     */
    private Map<String, Map<String, Integer>> parseMinBuffer(IDynamicConfigResult result) {
        Map<String, Map<String, Integer>> mMinBufferMap = null;
        String miniBuffer = result.get(MIN_BUFFER);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "parseMinBuffer miniBuffer=%s", miniBuffer);
        }
        if (FP.empty(miniBuffer)) {
            KLog.info(TAG, "IDynamicConfigResult miniBuffer empty");
        } else {
            try {
                JsonElement jsonElement = new JsonParser().parse(miniBuffer);
                Type type = new TypeToken<Map<String, Map<String, Integer>>>() {
                }.getType();//得到集合的泛型
                mMinBufferMap = new Gson().fromJson(jsonElement, type);
            } catch (Exception e) {
                KLog.error(TAG, "IDynamicConfigResult parse miniBuffer error ", e);
            }
        }
        return mMinBufferMap;
    }

    /**
     * Uses the JSON shape filterValue expects. isFilterOnlyHYLine calls it afresh each time, so a
     * new config takes effect without an update pass.
     */
    private Map<String, List<Long>> parseOnlyHYLine(IDynamicConfigResult result) {
        Map<String, List<Long>> mOnlyHYLineConfigMap = null;
        String onlyHYLine = result.get(ONLY_HY_LINE);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "parseOnlyHYLine onlyHYLine=%s", onlyHYLine);
        }
        if (FP.empty(onlyHYLine)) {
            KLog.info(TAG, "IDynamicConfigResult onlyHYLine empty");
        } else {
            try {
                JsonElement jsonLi = new JsonParser().parse(onlyHYLine);
                Type type = new TypeToken<Map<String, List<Long>>>() {
                }.getType();//得到集合的泛型
                mOnlyHYLineConfigMap = new Gson().fromJson(jsonLi, type);
            } catch (Exception e) {
                KLog.error(TAG, "IDynamicConfigResult parse onlyHYLine error ", e);
            }
        }
        return mOnlyHYLineConfigMap;
    }

    /**
     * Same shape and null handling as parseOnlyHYLine, for the only-original-bitrate rule.
     */
    private Map<String, List<Long>> parseOnlyOriginalBitrate(IDynamicConfigResult result) {
        Map<String, List<Long>> mOnlyOriginalBitrateConfigMap = null;
        String onlyOriginalBitrate = result.get(ONLY_ORIGINAL_BITRATE);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "parseOnlyOriginalBitrate onlyOriginalBitrate=%s", onlyOriginalBitrate);
        }
        if (FP.empty(onlyOriginalBitrate)) {
            KLog.info(TAG, "IDynamicConfigResult onlyOriginalBitrate empty");
        } else {
            try {
                JsonElement jsonLi = new JsonParser().parse(onlyOriginalBitrate);
                Type type = new TypeToken<Map<String, List<Long>>>() {
                }.getType();//得到集合的泛型
                mOnlyOriginalBitrateConfigMap = new Gson().fromJson(jsonLi, type);
            } catch (Exception e) {
                KLog.error(TAG, "IDynamicConfigResult parse onlyOriginalBitrate error ", e);
            }
        }
        return mOnlyOriginalBitrateConfigMap;
    }

    /**
     * Only the integer 1 enables recreation; 0, 2 or an absent key (default 0) all give false.
     */
    private boolean parseRecreateDecoder(IDynamicConfigResult result) {
        int intValue = result.getIntValue(RECREATE_DECODER, 0);
        boolean recreateDecoder = (intValue == 1);
        KLog.info(TAG, "IDynamicConfigResult recreateDecoder=%b", recreateDecoder);
        return recreateDecoder;
    }

    /**
     * Returns the raw integer, defaulting to LiveStreamConfig.FLAG_DEFAULT; updateLiveStreamConfig
     * stores it as the feature flags.
     */
    private int parseSeamlessPatternFlag(IDynamicConfigResult result) {
        int flag = result.getIntValue(SEAMLESS_PATTERN_FLAG, LiveStreamConfig.FLAG_DEFAULT);
        KLog.info(TAG, "IDynamicConfigResult parseSeamlessPatternFlag=%b", flag);
        return flag;
    }

    /**
     * The default here is 1, so an absent key means supported; only a value other than 1 turns it
     * off.
     */
    private boolean parseSupportBypassVRStream(IDynamicConfigResult result) {
        int intValue = result.getIntValue(SUPPORT_BYPASS_VR_STREAM, 1);
        boolean supportBypassVRStream = (intValue == 1);
        KLog.info(TAG, "IDynamicConfigResult parseSupportBypassVRStream=%b", supportBypassVRStream);
        return supportBypassVRStream;
    }

    /**
     * Parsed on every isSupportHYLine call; null when the value is empty or malformed.
     */
    private Map<String, List<Long>> parseSupportHYLine(IDynamicConfigResult result) {
        Map<String, List<Long>> mSupportHYLineConfigMap = null;
        String supportHYLine = result.get(SUPPORT_HY_LINE);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "parseSupportHYLine supportHYLine=%s", supportHYLine);
        }
        if (FP.empty(supportHYLine)) {
            KLog.info(TAG, "IDynamicConfigResult supportHYLine empty");
        } else {
            try {
                JsonElement jsonLi = new JsonParser().parse(supportHYLine);
                Type type = new TypeToken<Map<String, List<Long>>>() {
                }.getType();//得到集合的泛型
                mSupportHYLineConfigMap = new Gson().fromJson(jsonLi, type);
            } catch (Exception e) {
                KLog.error(TAG, "IDynamicConfigResult parse supportHYLine error ", e);
            }
        }
        return mSupportHYLineConfigMap;
    }

    /**
     * Reads the integer flag under "hyadr_use_flac"; only exactly 1 enables FLAC, and absence
     * counts as 0.
     */
    private boolean isFlacEnable(IDynamicConfigResult result) {
        int intValue = result.getIntValue("hyadr_use_flac", 0);
        boolean enableFlac = (intValue == 1);
        KLog.info(TAG, "IDynamicConfigResult enableFlac=%b", enableFlac);
        return enableFlac;
    }

    /**
     * When the global switch is "1", the device is enabled unless its model appears in the deny
     * list; otherwise it is enabled only if its model appears in the allow list. Empty lists and
     * parse errors fall back to true in the first case and to LiveStreamConfig.defaultH265Enable
     * in the second. For example, switch "1" with deny list ["ModelX"] disables only ModelX
     * devices.
     */
    private boolean isH265Enable(IDynamicConfigResult result) {
        boolean enableH265Config = false;

        String h265Config = result.get(IS_ENABLE_H265);

        if (FP.empty(h265Config)) {
            KLog.info(TAG, "IDynamicConfigResult enableH265Config empty");
        } else {
            enableH265Config = FP.eq(h265Config, "1");
        }

        KLog.info(TAG, "IDynamicConfigResult enableH265Config=%b, model=%s", enableH265Config, SystemInfoUtils.getModel());
        if (enableH265Config) {
            String notSupport265Config = result.get(NOT_SUPPORT_H265);
            if (FP.empty(notSupport265Config)) {
                return true;
            }

            try {
                JsonElement jsonLi = new JsonParser().parse(notSupport265Config);
                Type type = new TypeToken<List<String>>() {
                }.getType();//得到集合的泛型
                List<String> listModel = new Gson().fromJson(jsonLi, type);
                if (FP.empty(listModel)) {
                    return true;
                }

                return !ListUtils.contains(listModel, SystemInfoUtils.getModel());
            } catch (Exception e) {
                KLog.error(TAG, "IDynamicConfigResult parse notSupport265Config error ", e);
                return true;
            }
        } else {
            String support265Config = result.get(SUPPORT_H265);
            if (FP.empty(support265Config)) {
                return LiveStreamConfig.defaultH265Enable;
            }
            try {
                JsonElement jsonLi = new JsonParser().parse(support265Config);
                Type type = new TypeToken<List<String>>() {
                }.getType();//得到集合的泛型
                List<String> listModel = new Gson().fromJson(jsonLi, type);
                if (FP.empty(listModel)) {
                    return LiveStreamConfig.defaultH265Enable;
                }

                return ListUtils.contains(listModel, SystemInfoUtils.getModel());
            } catch (Exception e) {
                KLog.error(TAG, "IDynamicConfigResult parse support265Config error ", e);
                return LiveStreamConfig.defaultH265Enable;
            }
        }
    }

    /**
     * True when the stencil game list contains this game id as a string, or when the live info
     * service reports a linked-video room.
     */
    private boolean needParseSei(int gameId) {

        KLog.info(TAG, "needParseSei one = %s two = %s", StencilConfig.getInstance().containsGameId(String.valueOf(gameId)), ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom());
        boolean isInStencilConfig = StencilConfig.getInstance().containsGameId(String.valueOf(gameId));

        // 游戏配置打开 || 连麦直播间
        return isInStencilConfig || ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom();
    }

    /**
     * 通用json配置
     *
     * @param commonConfigKey json key
     * @param parseKey        parse result key
     * @return result
     */
    private CommonJsonConfig parse(IDynamicConfigResult result, String commonConfigKey, String parseKey) {
        CommonJsonConfig commonJsonConfig = null;
        String json = result.get(commonConfigKey);
        // Only JSON I/O and syntax errors are caught. On either of these, or on an empty value,
        // null is returned and the matching query answers false.
        if (!TextUtils.isEmpty(json)) {
            try {
                commonJsonConfig = new Gson().fromJson(json, CommonJsonConfig.class);
                KLog.info(TAG, "parse %s success = %s", parseKey, commonJsonConfig);
            } catch (JsonIOException | JsonSyntaxException e) {
                KLog.error(TAG, "parse %s fail, json=%s", parseKey, json);
            }
        }

        return commonJsonConfig;
    }

    /**
     * Hands the raw list string to the shared StencilConfig singleton, where needParseSei reads it
     * back.
     */
    private void setGameIdList(String config) {
        StencilConfig.getInstance().setGameIdList(config);
    }

    /**
     * Reads cdn_token_timeout as an integer, using LiveStreamConfig.defaultLatencyMs both when the
     * key is empty and as the parse fallback, and stores the result through setStreamType.
     */
    private void updateCdnConfig(IDynamicConfigResult result, LiveStreamConfig config) {

        int tokenTimeout = LiveStreamConfig.defaultLatencyMs;

        String configCdnTokenTimeout = result.get(CDN_TOKEN_TIMEOUT);

        if (!FP.empty(configCdnTokenTimeout)) {
            try {
                tokenTimeout = ParseUtil2.parseInt(configCdnTokenTimeout, LiveStreamConfig.defaultLatencyMs);
            } catch (Exception e) {
                KLog.error(TAG, "parse tokenTimeout error ", e);
            }
        }
        config.setStreamType(tokenTimeout);
    }

    /**
     * Replaces all three cached rule sets together; a key missing from this result clears its
     * field to null rather than keeping the earlier value.
     */
    private void updateCommonConfig(IDynamicConfigResult result) {
        mShowAllLineConfig = parse(result, SHOW_ALL_LINE_CONFIG, "ShowAllLineConfig");
        mHyLineOnlyOrigin = parse(result, ORIGIN_ONLY_FOR_HY_LINE_CONFIG, "OnlyOriginForHyLine");
        mHdrConfigMap = parseHDRBitrate(result);
    }

    /**
     * Central update pass, called from onStart and onDynamicConfig. Locking on this serializes
     * those passes, so one pass's get-modify-set of the shared LiveStreamConfig finishes before
     * the next begins.
     */
    private void updateConfig(IDynamicConfigResult result) {
        synchronized (this) {
            LiveStreamConfig config = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveStreamConfig();

            // With a null result no setter runs, but the fetched config is still written back
            // unchanged.
            if (result != null) {
                updateLiveStreamConfig(result, config);
                updateP2PConfig(result, config);
                updateFlvABTestConfig(result, config);
                updateP2PABTestConfig(result, config);
                updateHttpsConfig(result, config);
                updateXp2pConfig(result, config);
                updateCdnConfig(result, config);
                // The per-room rules use the game and presenter ids of the room the live info
                // service currently holds.
                updateConfigByGameId(result, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId(), ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), config);
                // Runs last and changes only this module's own cached fields, not
                // LiveStreamConfig.
                updateCommonConfig(result);
            }
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setLiveStreamConfig(config);

            KLog.info(TAG, "LiveStreamConfigChange config=%s", config);
        }
    }

    /**
     * The HD flag is true only for the exact string "1". Each list key that is empty leaves its
     * config field as it was. All steps share one try, so a malformed presenter list also skips
     * the bitrate and line lists, while the flag that was already set stays.
     */
    private void updateFlvABTestConfig(IDynamicConfigResult result, LiveStreamConfig config) {
        try {
            String isEnableFlvHD = result.get(HY_HD_ENABLE);

            boolean flvHdEnable = !StringUtils.isNullOrEmpty(isEnableFlvHD) && (isEnableFlvHD.compareTo("1") == 0);
            config.setFlvHdEnabled(flvHdEnable);

            String presenterList = result.get(HY_SUPPORT_HD);

            if (!FP.empty(presenterList)) {
                JsonElement jsonLi = new JsonParser().parse(presenterList);
                Type type = new TypeToken<List<Long>>() {
                }.getType();//得到集合的泛型
                List<Long> list = new Gson().fromJson(jsonLi, type);
                config.setFlvHDPresenter(list);
            }
            String bitrateList = result.get(HY_SUPPORT_BITRATE_HD);

            if (!FP.empty(bitrateList)) {
                JsonElement jsonLi = new JsonParser().parse(bitrateList);
                Type type = new TypeToken<List<Integer>>() {
                }.getType();//得到集合的泛型
                List<Integer> list = new Gson().fromJson(jsonLi, type);
                config.setFlvHDBitrate(list);
            }
            String lineList = result.get(HY_HD_LINE);

            if (!FP.empty(lineList)) {
                JsonElement jsonLi = new JsonParser().parse(lineList);
                Type type = new TypeToken<List<Integer>>() {
                }.getType();//得到集合的泛型
                List<Integer> list = new Gson().fromJson(jsonLi, type);
                config.setFlvHDPLine(list);
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * Reads an integer list and a string-to-integer retry-count map. Empty keys leave their fields
     * untouched, and a parse error in the first one skips the second.
     */
    private void updateHttpsConfig(IDynamicConfigResult result, LiveStreamConfig config) {
        try {
            String useHttpsLst = result.get(STREAM_USE_HTTPS);

            if (!FP.empty(useHttpsLst)) {
                JsonElement jsonLi = new JsonParser().parse(useHttpsLst);
                Type type = new TypeToken<List<Integer>>() {
                }.getType();//得到集合的泛型
                List<Integer> list = new Gson().fromJson(jsonLi, type);
                config.setStreamUseHttps(list);
            }

            String retryHttpsConfig = result.get(STREAM_RETRY_HTTPS);

            if (!FP.empty(retryHttpsConfig)) {
                JsonElement jsonLi = new JsonParser().parse(retryHttpsConfig);
                Type type = new TypeToken<Map<String, Integer>>() {
                }.getType();//得到集合的泛型
                Map<String, Integer> mapRetryHttpsCount = new Gson().fromJson(jsonLi, type);
                config.setStreamRetryHttpsCount(mapRetryHttpsCount);
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * The max bitrate is parsed first because it is the fallback passed into
     * parseCompatibleBitrate: with a max of 4000 and no entry for this model, the compatible
     * bitrate is also 4000.
     */
    private void updateLiveStreamConfig(IDynamicConfigResult result, LiveStreamConfig config) {
        int maxBitrate = parseMaxBitrate(result);
        int compatibleBitrate = parseCompatibleBitrate(result, maxBitrate);
        config.setSupportMaxBitrate(maxBitrate);
        config.setCompatibleBitrate(compatibleBitrate);
        config.setDomainMatcher(parseDomainMatcher(result));
        config.setHYLineList(parseHYLine(result));
        config.setFlacEnable(isFlacEnable(result));
        config.setRecreateDecoder(parseRecreateDecoder(result));
        config.setFeatureFlags(parseSeamlessPatternFlag(result));
        // The stencil game list goes to StencilConfig, not to LiveStreamConfig.
        setGameIdList(result.get(STENCIL_GAME_ID_LIST));
    }

    /**
     * Follows the same pattern as the FLV HD step for five P2P keys: presenters as longs,
     * protocols as strings, lines and bitrates as integers, and control parameters as a
     * string-to-integer map. One try covers them all, so the first malformed value stops the rest.
     */
    private void updateP2PABTestConfig(IDynamicConfigResult result, LiveStreamConfig config) {
        try {
            String p2pPresenterList = result.get(P2P_HD_PRESENTER);

            if (!FP.empty(p2pPresenterList)) {
                JsonElement jsonLi = new JsonParser().parse(p2pPresenterList);
                Type type = new TypeToken<List<Long>>() {
                }.getType();//得到集合的泛型
                List<Long> list = new Gson().fromJson(jsonLi, type);
                config.setP2PHDPresenter(list);
            }

            String p2pProtocolList = result.get(P2P_HD_PROTOCOL);

            if (!FP.empty(p2pProtocolList)) {
                JsonElement jsonLi = new JsonParser().parse(p2pProtocolList);
                Type type = new TypeToken<List<String>>() {
                }.getType();//得到集合的泛型
                List<String> list = new Gson().fromJson(jsonLi, type);
                config.setP2PHDProtocol(list);
            }

            String p2pLineList = result.get(P2P_HD_LINE);

            if (!FP.empty(p2pLineList)) {
                JsonElement jsonLi = new JsonParser().parse(p2pLineList);
                Type type = new TypeToken<List<Integer>>() {
                }.getType();//得到集合的泛型
                List<Integer> list = new Gson().fromJson(jsonLi, type);
                config.setP2PHDLine(list);
            }
            String p2pBitrateList = result.get(P2P_HD_BITRATE);

            if (!FP.empty(p2pBitrateList)) {
                JsonElement jsonLi = new JsonParser().parse(p2pBitrateList);
                Type type = new TypeToken<List<Integer>>() {
                }.getType();//得到集合的泛型
                List<Integer> list = new Gson().fromJson(jsonLi, type);
                config.setP2PHDBitrate(list);
            }
            String p2pControlParamList = result.get(P2P_HD_CONTROL_PARAM);

            if (!FP.empty(p2pControlParamList)) {
                JsonElement jsonLi = new JsonParser().parse(p2pControlParamList);
                Type type = new TypeToken<Map<String, Integer>>() {
                }.getType();//得到集合的泛型
                Map<String, Integer> mapParams = new Gson().fromJson(jsonLi, type);
                config.setP2PHDControlParam(mapParams);
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    private void updateP2PConfig(IDynamicConfigResult result, LiveStreamConfig config) {
        try {
            String isEnableP2PHD = result.get(HY_MOBILE_ENABLE);
            // mobileEnable must be exactly "1", and absence means false; the outcome is stored as
            // the check-wifi setting.
            boolean isP2PHDEnabled = !StringUtils.isNullOrEmpty(isEnableP2PHD) && (isEnableP2PHD.compareTo("1") == 0);

            // resolveP2pEnable is called with fixed arguments regardless of the result.
            config.resolveP2pEnable(true, false, false);
            config.setCheckWifi(isP2PHDEnabled);

            String multiP2P = result.get(HY_SUPPORT_MULTI_P2P);

            // Here absence or an empty value means allowed; only a non-empty value other than "1",
            // such as "0", disables it. The free-line key below follows the same default-on rule.
            config.setXp2pMobileAllowed(StringUtils.isNullOrEmpty(multiP2P) || (multiP2P.compareTo("1") == 0));

            String forceP2p = result.get(HY_SUPPORT_FREE_LINE);

            config.setForceP2p(StringUtils.isNullOrEmpty(forceP2p) || (forceP2p.compareTo("1") == 0));//默认开启
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * Expects a JSON array of string-to-integer objects. An empty value, a null result or a
     * zero-length array returns early and keeps the previous xp2p config.
     */
    private void updateXp2pConfig(IDynamicConfigResult result, LiveStreamConfig config) {
        try {
            String confJson = result.get(SUPPORT_TX_XP2P);
            if (TextUtils.isEmpty(confJson)) {
                KLog.info(TAG, "updateXp2pConfig fail");
                return;
            }
            Type type = new TypeToken<List<Map<String, Integer>>>() {
            }.getType();
            List<Map<String, Integer>> mapList = new Gson().fromJson(confJson, type);
            if (mapList == null || mapList.size() < 1) {
                KLog.info(TAG, "updateXp2pConfig fail mapList is null");
                return;
            }
            config.setXp2pConfig(mapList);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }

    }

    /**
     * Fetches the current config and reparses the only-HY-line rule on every call, matching
     * through filterValue; with no config or no rule the answer is false.
     */
    @Override
    public boolean isFilterOnlyHYLine(final int gameId, final long presenterId, final long liveId) {
        IDynamicConfigResult dynamicConfig = ServiceCenter2.getService(IDynamicConfigModule.class).getConfig();
        boolean isFilterOnlyHYLine = false;
        if (dynamicConfig != null) {
            Map<String, List<Long>> mOnlyHYLineConfigMap = parseOnlyHYLine(dynamicConfig);
            isFilterOnlyHYLine = filterValue(mOnlyHYLineConfigMap, gameId, presenterId, liveId);
        }
        return isFilterOnlyHYLine;
    }

    /**
     * Uses the rule cached by the last update pass, not the current config, so it reflects
     * whatever updateConfig last parsed.
     */
    @Override
    public boolean isFilterOnlyOriginBitrateForHyLine(final int gameId, final long presenterId, final long liveId) {
        return mHyLineOnlyOrigin != null && mHyLineOnlyOrigin.match(gameId, presenterId, liveId);
    }

    /**
     * Works like isFilterOnlyHYLine, but for the only-original-bitrate rule.
     */
    @Override
    public boolean isFilterOnlyOriginalBitrate(final int gameId, final long presenterId, final long liveId) {
        IDynamicConfigResult dynamicConfig = ServiceCenter2.getService(IDynamicConfigModule.class).getConfig();
        boolean isFilterOnlyOriginalBitrate = false;
        if (dynamicConfig != null) {
            Map<String, List<Long>> mOnlyOriginalBitrateConfigMap = parseOnlyOriginalBitrate(dynamicConfig);
            isFilterOnlyOriginalBitrate = filterValue(mOnlyOriginalBitrateConfigMap, gameId, presenterId, liveId);
        }
        return isFilterOnlyOriginalBitrate;
    }

    /**
     * Backed by the cached show-all-line rule; false until an update pass has parsed one.
     */
    @Override
    public boolean isNoFilter(int gameId, long presenterId, long liveId) {
        return mShowAllLineConfig != null && mShowAllLineConfig.match(gameId, presenterId, liveId);
    }

    /**
     * With no config at all the answer is true, matching the default of 1 used when the key is
     * absent.
     */
    @Override
    public boolean isSupportBypassVRStream() {
        IDynamicConfigResult dynamicConfig = ServiceCenter2.getService(IDynamicConfigModule.class).getConfig();
        if (dynamicConfig != null) {
            return parseSupportBypassVRStream(dynamicConfig);
        }
        return true;
    }

    /**
     * Checks the live-uid rules against liveId first, then the room-id rules against presenterId,
     * passing the game id to each rule; the first match wins. A null map, from an absent key or a
     * failed parse, means false.
     */
    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean isSupportHDRBitrate(int gameId, long presenterId, long liveId) {
        if (mHdrConfigMap == null) {
            return false;
        } else {
            List<HDRJsonConfig> liveUidList = MapUtils.get(mHdrConfigMap, "liveUidAndCodeRates", null);
            List<HDRJsonConfig> presenterIdList = MapUtils.get(mHdrConfigMap, "roomIdAndCodeRates", null);
            if (liveUidList != null) {
                for (HDRJsonConfig hdrJsonConfig : liveUidList) {
                    if (hdrJsonConfig.match(liveId, gameId)) {
                        return true;
                    }
                }
            }
            if (presenterIdList != null) {
                for (HDRJsonConfig hdrJsonConfig : presenterIdList) {
                    if (hdrJsonConfig.match(presenterId, gameId)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Reparses the support-HY-line rule on each call; a match in any of the three id lists gives
     * true.
     */
    @Override
    public boolean isSupportHYLine(final int gameId, final long presenterId, final long liveId) {
        IDynamicConfigResult dynamicConfig = ServiceCenter2.getService(IDynamicConfigModule.class).getConfig();
        boolean isFilterOnlyHYLine = false;
        if (dynamicConfig != null) {
            Map<String, List<Long>> mSupportHYLineConfigMap = parseSupportHYLine(dynamicConfig);
            isFilterOnlyHYLine = filterValue(mSupportHYLineConfigMap, gameId, presenterId, liveId);
        }
        return isFilterOnlyHYLine;
    }

    /**
     * EventBus delivers each new config result here on a background thread, so the full update
     * pass runs off the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onDynamicConfig(IDynamicConfigResult result) {
        updateConfig(result);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The config is read on the calling thread and the update runs asynchronously; a null
        // config still triggers a pass that writes the current LiveStreamConfig back unchanged.
        final IDynamicConfigResult config = ServiceCenter2.getService(IDynamicConfigModule.class).getConfig();
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                updateConfig(config);
            }
        });

    }

    /**
     * Reruns only the per-room rules for the given ids against the current config, then writes the
     * config back; it does nothing when no config is available.
     */
    @Override
    public void updateConfigByGameId(int gameId, long pid) {
        IDynamicConfigResult config = ServiceCenter2.getService(IDynamicConfigModule.class).getConfig();
        if (config != null) {
            LiveStreamConfig liveConfig = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveStreamConfig();
            updateConfigByGameId(config, gameId, pid, liveConfig);
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setLiveStreamConfig(liveConfig);

            KLog.info(TAG, "LiveStreamConfigChange config=%s", liveConfig);
        }
    }

    /**
     * Applies three per-room settings: the stream buffer from getMinBuffer, or -1 when no rule
     * matches; the line-4 low-latency result, stored through setHyLineEnable; and the SEI flag
     * from needParseSei.
     */
    private void updateConfigByGameId(IDynamicConfigResult config, int gameId, long pid, LiveStreamConfig liveConfig) {
        Map<String, Map<String, Integer>> mapMiniBuffer = parseMinBuffer(config);
        Pair<Boolean, Integer> configMinBuffer = getMinBuffer(mapMiniBuffer, String.valueOf(gameId), String.valueOf(pid));
        if (configMinBuffer.first) {
            liveConfig.setStreamBuffer(configMinBuffer.second);
        } else {
            // Writing -1 on no match replaces any buffer value a previous room set, since the same
            // config object is reused between rooms.
            liveConfig.setStreamBuffer(-1);
        }

        boolean isDisableLowLatencyMode = isDisableLowLatencyModeForLine4(config, pid, gameId);
        liveConfig.setHyLineEnable(isDisableLowLatencyMode);

        boolean needParseSei = needParseSei(gameId);
        liveConfig.setParseSei(needParseSei);
    }
}
