/*
 * Picks which video definition (bitrate variant) to play from a list of VideoDefinition entries.
 * listDefinitionToMap turns the list into a TreeMap ordered by integer rate, and two strategies
 * search it: findDefinitionBySelfAdaptionStrategy targets a rate chosen by network type, while
 * findUrlByNormalStrategy targets the stored preference in NORMAL_RESOLUTION_KEY. Both try an
 * exact match, then the nearest lower rate, then the nearest higher one. findUrlFromDefinitions
 * chooses between the strategies by whether the user selected auto definition, with a lowest-rate
 * shortcut for some big-card scenes. updateResolutionKey writes the preference the normal strategy
 * later reads, and getUIDefinitions builds the list of choices shown to users.
 */
package com.duowan.kiwi.hyvideoview.simple;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.HUYA.KiwiBVideoDefinition;
import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.preference.JsonPreference;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Pattern;

import app.core.KiwiVideoUtil;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.VodDefinitionInfo;

public class ResolutionStrategy {
    //视频清晰度码率
    public static final String MOBILE_STRATEGY_KEY = "bitrate_video_mobile_source_rate";
    public static final String WIFI_STRATEGY_KEY = "bitrate_video_wifi_source_rate";
    public static final String NORMAL_STRATEGY_KEY = "bitrate_video_source_rate";
    public static final int DEFAULT_RATE = 1300;
    public static final String DEFAULT_RATE_NAME = "\u9ad8\u6e05";
    public static final String TAG = "ResolutionStrategy";
    /**
     * Stored preferred rate and name, read by both strategies and written by updateResolutionKey;
     * when nothing is stored it starts from the default 1300 key.
     */
    public static final JsonPreference<RateKey> NORMAL_RESOLUTION_KEY = new JsonPreference<RateKey>(
            new RateKey(DEFAULT_RATE, DEFAULT_RATE_NAME), NORMAL_STRATEGY_KEY) {
    };
    /**
     * Built once when the class is initialized, from the dynamic config value or 1300, so later
     * config changes do not reach this field.
     */
    public static final RateKey WIFI_RESOLUTION_KEY = new RateKey(ServiceCenter2
            .getService(IDynamicConfigModule.class).getInt("mobile_network_max_rate",
                    DEFAULT_RATE), DEFAULT_RATE_NAME);
    public static final RateKey MOBILE_RESOLUTION_KEY = new RateKey(ServiceCenter2.getService(IDynamicConfigModule.class).
            getInt("mobile_network_max_rate", DEFAULT_RATE), DEFAULT_RATE_NAME);
    /**
     * Device cap on the target rate, read once at class initialization; -1 means no cap.
     */
    public static final int MEMORY_MAX_RATE = ServiceCenter2.getService(IDynamicConfigModule.class).getInt(
            "memory_max_rate", -1);

    public static boolean canAuto() {
        return KiwiVideoUtil.isAutoDefinitionEnabled();
    }

    /**
     * Returns the entry at the network-based target rate, else the nearest lower rate, else the
     * nearest higher one, counting only entries with a non-empty sUrl or sM3u8; returns null on an
     * empty list or when nothing qualifies.
     */
    public static VideoDefinition findDefinitionBySelfAdaptionStrategy(List<VideoDefinition> definitions) {
        if (FP.empty(definitions)) {
            com.duowan.ark.util.KLog.error(TAG, "findDefinitionBySelfAdaptionStrategy videoDefinitions is null");
            return null;
        }

        //列表转Map
        TreeMap<RateKey, VideoDefinition> map = listDefinitionToMap(definitions);
        // The map is also empty when no entry has an integer sDefinition, since
        // listDefinitionToMap drops those.
        if (FP.empty(map) || FP.empty(MapUtils.keySet(map))) {
            KLog.error(TAG, "findDefinitionBySelfAdaptionStrategy Map is null");
            return null;
        }

        //根据网络类型找到默认码率
        RateKey resolutionKey = null;
        // Mobile is checked before wifi, so the mobile key wins if both checks would pass.
        if (NetworkUtils.is2GOr3GActive()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "findUrlBySelfAdaptionStrategy is mobile active");
            }
            resolutionKey = MOBILE_RESOLUTION_KEY;
        } else if (NetworkUtils.isWifiActive()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "findUrlBySelfAdaptionStrategy is wifi active");
            }
            resolutionKey = WIFI_RESOLUTION_KEY;
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "findUrlBySelfAdaptionStrategy is other network");
            }
            // Networks that are neither mobile nor wifi use the user's stored preference.
            resolutionKey = NORMAL_RESOLUTION_KEY.get();
            if (null == resolutionKey) {
                resolutionKey = new RateKey(DEFAULT_RATE, DEFAULT_RATE_NAME);
            }
        }

        //根据设备差异限制最大码率
        if (MEMORY_MAX_RATE != -1 && resolutionKey.rate > MEMORY_MAX_RATE) {
            resolutionKey.rate = MEMORY_MAX_RATE;
            resolutionKey.rateName = null;
        }

        //在码率列表中查找与设置值相同的视频源
        for (RateKey key : MapUtils.keySet(map)) {
            if (key.rate == resolutionKey.rate) {
                final VideoDefinition definition = MapUtils.get(map, resolutionKey, null);
                if (definition != null && (!TextUtils.isEmpty(definition.sUrl) || !TextUtils.isEmpty(definition.sM3u8))) {
                    return definition;
                }
            }
        }
        //选取最接近
        final RateKey floorKey = map.floorKey(resolutionKey);
        if (floorKey != null) {
            VideoDefinition definition = MapUtils.get(map, floorKey, null);
            if (definition != null && (!TextUtils.isEmpty(definition.sUrl) || !TextUtils.isEmpty(definition.sM3u8))) {
                return definition;
            }
        }

        final RateKey ceilingKey = map.ceilingKey(resolutionKey);
        if (ceilingKey != null) {
            VideoDefinition definition = MapUtils.get(map, ceilingKey, null);
            if (definition != null && (!TextUtils.isEmpty(definition.sUrl) || !TextUtils.isEmpty(definition.sM3u8))) {
                return definition;
            }
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "findDefinitionBySelfAdaptionStrategy not find Target Url :%s", map);
        }
        return null;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static VodDefinitionInfo findUrlByNormalStrategy(List<VideoDefinition> videoDefinitions,
            TreeMap<RateKey, VideoDefinition> map, long vid) {

        if (FP.empty(map)) {
            KLog.error(TAG, "findUrlByNormalStrategy treeMap is null");
            return null;
        }

        //找到默认码率
        RateKey resolutionKey = NORMAL_RESOLUTION_KEY.get();
        // A missing preference falls back to the default key; debug builds also crash here so the
        // gap is noticed.
        if (null == resolutionKey) {
            resolutionKey = new RateKey(DEFAULT_RATE, DEFAULT_RATE_NAME);
            ArkUtils.crashIfDebug("resolutionKey is null!");
            KLog.error(TAG, "resolutionKey is null!");
        }

        //根据设备差异限制最大码率
        if (MEMORY_MAX_RATE != -1 && resolutionKey.rate > MEMORY_MAX_RATE) {
            resolutionKey.rate = MEMORY_MAX_RATE;
            resolutionKey.rateName = null;
        }

        // After the cap clears the name, this matches only a key whose name is also null, so
        // normally the rate-based floor and ceiling below decide.
        VodDefinitionInfo info = findUrlByRateName(resolutionKey.rateName, videoDefinitions, map, vid);
        if (isEffectiveUrl(info)) {
            return info;
        }

        final RateKey floorKey = map.floorKey(resolutionKey);
        if (floorKey != null) {
            VideoDefinition definition = MapUtils.get(map, floorKey, null);
            if (definition != null) {
                // If the floor entry is missing, info keeps the earlier failed result and the
                // check below rejects it again.
                info = new VodDefinitionInfo(videoDefinitions, definition.sDefinition, vid);
            }
            if (isEffectiveUrl(info)) {
                return info;
            }
        }

        final RateKey ceilingKey = map.ceilingKey(resolutionKey);
        if (ceilingKey != null) {
            VideoDefinition definition = MapUtils.get(map, ceilingKey, null);
            if (definition != null) {
                info = new VodDefinitionInfo(videoDefinitions, definition.sDefinition, vid);
            }
            if (isEffectiveUrl(info)) {
                return info;
            }
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "findUrlByNormalStrategy not find Target Url :%s", map);
        }
        return null;
    }

    /**
     * 按清晰度名称（如高清）查找
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static VodDefinitionInfo findUrlByRateName(String targetRateName, List<VideoDefinition> videoDefinitions,
            TreeMap<RateKey, VideoDefinition> map, long vid) {
        // Scans keys in ascending rate order and returns the first name match even if its URL is
        // empty; callers check the URL themselves.
        if (!FP.empty(map) && !FP.empty(MapUtils.keySet(map))) {
            for (RateKey key : MapUtils.keySet(map)) {
                if (TextUtils.equals(key.rateName, targetRateName)) {
                    VideoDefinition definition = MapUtils.get(map, key, null);
                    if (definition != null) {
                        return new VodDefinitionInfo(videoDefinitions, definition.sDefinition, vid);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 选取合适的清晰度
     */
    public static VodDefinitionInfo findUrlFromDefinitions(Model.VideoShowItem showItem) {
        if (showItem == null || FP.empty(showItem.mVideoDefinitions)) {
            return null;
        }
        // With the config switch on, big-card scenes get the entry with the smallest numeric
        // sDefinition, e.g. 350 among 350, 1300 and 2000.
        if (isBigCardScene(showItem)
                && ServiceCenter2.getService(IDynamicConfigModule.class)
                        .getBoolean("enable_big_card_scene_low_definition", false)) {
            VideoDefinition targetDefinition = null;
            for (VideoDefinition videoDefinition : showItem.mVideoDefinitions) {
                try {
                    // The first entry seeds the pick. Entries with an empty sDefinition are never
                    // compared, so if the first entry has one it stays the pick.
                    if (targetDefinition == null) {
                        targetDefinition = videoDefinition;
                    } else if (!TextUtils.isEmpty(videoDefinition.sDefinition)
                            && !TextUtils.isEmpty(targetDefinition.sDefinition)
                            && (ParseUtil2.parseInt(videoDefinition.sDefinition, 0) < ParseUtil2
                                    .parseInt(targetDefinition.sDefinition, 0))) {
                        targetDefinition = videoDefinition;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (targetDefinition != null) {
                //for debug
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "big card get lowest definition %s", targetDefinition.sDefinition);
                }
                return new VodDefinitionInfo(showItem.mVideoDefinitions, targetDefinition.sDefinition, showItem.vid);
            }

        }

        // Other scenes, or the switch being off, use the general selection below.
        return findUrlFromDefinitions(showItem.mVideoDefinitions, showItem.vid);
    }

    /**
     * Map key and stored preference. Only rate decides ordering and equality in the map built by
     * listDefinitionToMap; rateName is used only by findUrlByRateName. Both fields are public and
     * mutable.
     */
    public static class RateKey {

        public int rate;
        public String rateName;

        public RateKey() {

        }

        public RateKey(int rate, String rateName) {
            this.rate = rate;
            this.rateName = rateName;
        }
    }

    /**
     * Returns null for a null input or a non-integer sDefinition; e.g. "1300" gives RateKey(1300,
     * sDefName).
     */
    public static RateKey getRateKeyFromDefinition(@Nullable VideoDefinition videoDefinition) {
        if (videoDefinition == null) {
            return null;
        }
        // 过滤掉所有非法的definition
        if (!isInteger(videoDefinition.sDefinition)) {
            return null;
        }
        RateKey rateKey = null;
        try {
            int intRate = ParseUtil2.parseInt(videoDefinition.sDefinition, 0);
            rateKey = new RateKey(intRate, videoDefinition.sDefName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rateKey;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static TreeMap<RateKey, VideoDefinition> listDefinitionToMap(
            @Nullable List<VideoDefinition> definitions) {
        if (FP.empty(definitions)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "definitions is empty");
            }
            return null;
        }
        // Ordering by rate difference makes two keys with the same rate equal, so definitions
        // sharing a rate collapse into one entry.
        TreeMap<RateKey, VideoDefinition> map = new TreeMap<>(new Comparator<RateKey>() {
            @Override
            public int compare(RateKey o1, RateKey o2) {
                return o1.rate - o2.rate;
            }
        });
        for (VideoDefinition definition : definitions) {
            RateKey rateKey = getRateKeyFromDefinition(definition);
            if (rateKey != null) {
                // The first definition seen for a rate is kept, and its empty sM3u8 or sUrl is
                // filled from later ones; this changes that VideoDefinition object inside the
                // caller's list.
                VideoDefinition videoDefinition = MapUtils.get(map, rateKey, null);
                if (videoDefinition == null) {
                    MapUtils.put(map, rateKey, definition);
                } else {
                    if (FP.empty(videoDefinition.sM3u8)) {
                        videoDefinition.sM3u8 = definition.sM3u8;
                    }
                    if (FP.empty(videoDefinition.sUrl)) {
                        videoDefinition.sUrl = definition.sUrl;
                    }
                }
            }
        }
        return map;
    }

    /**
     * 根据videoDefinition，更新NORMAL_RESOLUTION_KEY以及AutoBitrate标记
     *
     * @param definition      当前清晰度
     * @param isDefinitionAdd 是否为动态码率
     */
    public static void updateResolutionKey(VideoDefinition definition, boolean isDefinitionAdd) {
        // A non-integer definition stores a null key; both strategies replace a null preference
        // with the default key.
        RateKey rateKey = getRateKeyFromDefinition(definition);
        NORMAL_RESOLUTION_KEY.set(rateKey);
        KiwiVideoUtil.setAutoBitrate(isDefinitionAdd);
    }

    /**
     * 选取合适的清晰度
     */
    public static VodDefinitionInfo findUrlFromDefinitions(List<VideoDefinition> videoDefinitions, long vid) {
        TreeMap<RateKey, VideoDefinition> map = listDefinitionToMap(videoDefinitions);
        if (FP.empty(map)) {
            KLog.error(TAG, "findUrlFromDefinitions map is empty");
            return null;
        }
        VideoDefinition definition;
        // With auto selected, the adaptive strategy runs first on the raw list and the normal
        // strategy is the fallback.
        if (isUserAutoSelected()) {
            definition = findDefinitionBySelfAdaptionStrategy(videoDefinitions);
            if (definition != null) {
                return new VodDefinitionInfo(videoDefinitions, definition.sDefinition, vid);
            }
            return findUrlByNormalStrategy(videoDefinitions, map, vid);
        } else {
            return findUrlByNormalStrategy(videoDefinitions, map, vid);
        }
    }

    /**
     * 判断是否为动态码率
     */
    public static boolean isAutoDefinitionType(int definitionType) {
        // 1 为动态码率类型
        if (definitionType == 1) {
            return true;
        }
        return false;
    }

    /**
     * Returns one type-0 entry per input, in input order, then at most one type-1 entry. The
     * type-1 entry is added only when auto is allowed and the adaptive strategy finds a target
     * with both sDefinition and sCodec set.
     */
    public static List<KiwiBVideoDefinition> getUIDefinitions(List<VideoDefinition> definitions) {
        if (FP.empty(definitions)) {
            return new ArrayList<>();
        }

        //add normal
        ArrayList<KiwiBVideoDefinition> result = new ArrayList<>();

        for (VideoDefinition definition : definitions) {
            KiwiBVideoDefinition bVideoDefinition = new KiwiBVideoDefinition();
            // 0 为普通类型
            bVideoDefinition.iType = 0;
            bVideoDefinition.tVideoDefinition = definition;
            ListUtils.add(result, bVideoDefinition);
        }
        if (canAuto()) {
            VideoDefinition targetVideoDefinition = ResolutionStrategy.findDefinitionBySelfAdaptionStrategy(definitions);
            if (targetVideoDefinition != null) {
                if (!TextUtils.isEmpty(targetVideoDefinition.sDefinition)
                        && !TextUtils.isEmpty(targetVideoDefinition.sCodec)) {
                    KiwiBVideoDefinition bVideoDefinition1 = new KiwiBVideoDefinition();
                    // 1 为动态码率类型
                    bVideoDefinition1.iType = 1;
                    // The type-1 entry carries the first input definition, not the adaptive
                    // target.
                    bVideoDefinition1.tVideoDefinition = ListUtils.get(definitions, 0, new VideoDefinition());
                    ListUtils.add(result, bVideoDefinition1);
                }
            }
        }
        return result;
    }

    public static boolean isUserAutoSelected() {
        return KiwiVideoUtil.shouldUseAutoDefinition();
    }


    public static boolean isEffectiveUrl(VodDefinitionInfo info) {
        return info != null && !TextUtils.isEmpty(info.getPlayUrl());
    }

    /**
     * 使用正则表达式判断是否为数字
     */
    public static boolean isInteger(String str) {
        // Accepts an optional + or - followed only by digits: "1300" and "+1300" pass, while ""
        // and "13.5" fail.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        return pattern.matcher(str).matches();
    }

    public static boolean isBigCardScene(Model.VideoShowItem showItem) {
        // Scene values are compared as strings, so the numeric scenes must arrive as "0", "1",
        // "5", "6" or "7".
        return TextUtils.equals(showItem.scene, String.valueOf(0)) ||
                TextUtils.equals(showItem.scene, String.valueOf(1))||
                TextUtils.equals(showItem.scene, String.valueOf(5)) ||
                TextUtils.equals(showItem.scene, String.valueOf(6)) ||
                TextUtils.equals(showItem.scene, "liveroomRecommend") ||
                TextUtils.equals(showItem.scene,String.valueOf(7));
    }
}
