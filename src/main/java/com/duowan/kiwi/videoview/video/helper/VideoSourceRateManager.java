/*
 * Chooses which video definition (rate) to play and remembers the user's choice.
 * updateVideoDefinition turns the server's definition list into a map ordered by rate. It then
 * sets selectedSource from a single stored default, or from a preference picked by the active
 * network type when the dynamic-config flag enable_self_adaptation_rate is on. The getters resolve
 * selectedSource against that map to a definition, its size or a playable URL. updateSourceRate
 * writes the user's pick into the matching preference, selects it and notifies listeners; before
 * any updateVideoDefinition call the map is null and the getters return null.
 */
package com.duowan.kiwi.videoview.video.helper;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.ArkValue;
import com.duowan.ark.preference.JsonPreference;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;

public class VideoSourceRateManager {

    /**
     * Persisted rate used when adaptive selection is off, or when it is on but neither a 2G/3G nor
     * a Wi-Fi network is active; its default rate is 1300.
     */
    public static final JsonPreference<SourceRate> defaultRatePreference = new JsonPreference<SourceRate>(new SourceRate(1300, "高清"), "video_source_rate") {
    };

    /**
     * Persisted rate for Wi-Fi under adaptive selection; its default rate is read from dynamic
     * config once, when the class is initialized.
     */
    public static final JsonPreference<SourceRate> wifiRatePreference = new JsonPreference<SourceRate>(
            new SourceRate(ServiceCenter2.getService(IDynamicConfigModule.class).getInt("mobile_network_max_rate", 4000), "高清"),
            "video_wifi_source_rate") {
    };

    /**
     * Persisted rate for 2G/3G networks under adaptive selection; its default is also read from
     * dynamic config at class initialization.
     */
    public static final JsonPreference<SourceRate> mobileRatePreference = new JsonPreference<SourceRate>(
            new SourceRate(ServiceCenter2.getService(IDynamicConfigModule.class).getInt("mobile_network_max_rate", 1400), "高清"),
            "video_mobile_source_rate") {
    };

    private static final String TAG = "VideoSourceRateManager";

    /**
     * Notified after every updateSourceRate call; being a HashSet, a listener added twice is held
     * once and notification order is unspecified.
     */
    public Set<SourceRateChangeListener> rateChangeListeners = new HashSet<>();

    /**
     * Keys compare by rate alone, so any SourceRate with the same rate finds the same entry
     * whatever its name; null until updateVideoDefinition runs, and null again after it receives
     * an empty list.
     */
    public TreeMap<SourceRate, VideoDefinition> rateUriMap;

    /**
     * May be an object built by a caller rather than a key taken from rateUriMap; it still
     * resolves because map lookups compare rates only.
     */
    public SourceRate selectedSource;

    /**
     * Linear scan in ascending rate order returning the first key whose name matches; null when
     * nothing matches or the map is empty.
     */
    private SourceRate findSourceDefinitionByName(String name, TreeMap<SourceRate, VideoDefinition> rateUriMap) {
        if (!FP.empty(rateUriMap) && !FP.empty(MapUtils.keySet(rateUriMap))) {
            for (SourceRate rate : MapUtils.keySet(rateUriMap)) {
                if (TextUtils.equals(rate.name, name)) {
                    return rate;
                }
            }
        }
        return null;
    }

    /**
     * Returns only a key with exactly this rate; unlike floorKey it never falls back to a
     * neighbouring rate.
     */
    private SourceRate findSourceDefinitionByRate(int rate, TreeMap<SourceRate, VideoDefinition> rateUriMap) {
        if (!FP.empty(rateUriMap) && !FP.empty(MapUtils.keySet(rateUriMap))) {
            for (SourceRate key : MapUtils.keySet(rateUriMap)) {
                if (key.rate == rate) {
                    return key;
                }
            }
        }
        return null;
    }

    public static boolean isNumeric(String sSDefinition) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(sSDefinition).matches();
    }

    /**
     * Non-numeric input yields 0, and so does any parse exception, which is only printed; for
     * example "720p" gives 0.
     */
    public static int parseRate(String rate) {
        int result = 0;
        if (isNumeric(rate)) {
            try {
                result = ParseUtil2.parseInt(rate, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @NonNull
    public static SourceRate getSourceDefinitionRate(@Nullable VideoDefinition videoDefinition) {
        if (videoDefinition == null) {
            return null;
        }
        SourceRate sourceRate = null;
        if (isNumeric(videoDefinition.sDefinition)) {
            try {
                sourceRate = new SourceRate();
                sourceRate.rate = ParseUtil2.parseInt(videoDefinition.sDefinition, 0);
                sourceRate.name = videoDefinition.sDefName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sourceRate;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static String getSourceOfVideoRate(SourceRate key, TreeMap<SourceRate, VideoDefinition> uriMap) {
        String url = null;
        VideoDefinition videoDefinition = null;
        if (!FP.empty(uriMap) && MapUtils.containsKey(uriMap, key, false)) {
            videoDefinition = MapUtils.get(uriMap, key, null);
        }

        if (videoDefinition != null) {
            url = FP.empty(videoDefinition.sM3u8) ? videoDefinition.sUrl : videoDefinition.sM3u8;
        }
        return url;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private VideoDefinition getSourceOfVideoRateDefinition(SourceRate key, TreeMap<SourceRate, VideoDefinition> uriMap) {
        VideoDefinition videoDefinition = null;
        if (!FP.empty(uriMap) && MapUtils.containsKey(uriMap, key, false)) {
            videoDefinition = MapUtils.get(uriMap, key, null);
        }
        return videoDefinition;
    }

    /**
     * 是否支持输入清晰度
     */
    public static boolean isRateSupport(SourceRate key, TreeMap<SourceRate, VideoDefinition> uriMap) {
        // True only when the entry at this rate has a non-empty sM3u8 or sUrl, so a listed rate
        // with no address counts as unsupported.
        return !TextUtils.isEmpty(getSourceOfVideoRate(key, uriMap));
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @NonNull
    public static TreeMap<SourceRate, VideoDefinition> listDefinitionToMap(@Nullable List<VideoDefinition> definitions) {
        // Ordering by rate lets floorKey and ceilingKey in the selection methods find the nearest
        // lower or higher rate.
        TreeMap<SourceRate, VideoDefinition> map = new TreeMap<>(new Comparator<SourceRate>() {
            @Override
            public int compare(SourceRate o1, SourceRate o2) {
                return o1.rate - o2.rate;
            }
        });

        // Returns null rather than an empty map for a null or empty list, so rateUriMap becomes
        // null and the getters take their empty-map branches.
        if (FP.empty(definitions)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "definitions is empty");
            }
            return null;
        }

        for (VideoDefinition videoDefinition : definitions) {
            // Definitions whose sDefinition is not numeric produce null here and are dropped.
            SourceRate rate = getSourceDefinitionRate(videoDefinition);
            if (rate != null) {
                // Definitions with the same rate share one entry: the first is kept and only its
                // empty sM3u8 or sUrl is filled from later ones, so one with only sUrl followed by
                // one with only sM3u8 yields a single entry holding both; this modifies the first
                // input object.
                VideoDefinition oldValue = MapUtils.get(map, rate, (VideoDefinition) null);
                if (oldValue == null) {
                    MapUtils.put(map, rate, videoDefinition);
                } else {
                    if (FP.empty(oldValue.sM3u8)) {
                        oldValue.sM3u8 = videoDefinition.sM3u8;
                    }

                    if (FP.empty(oldValue.sUrl)) {
                        oldValue.sUrl = videoDefinition.sUrl;
                    }
                }
            }
        }
        return map;
    }

    /**
     * Size string of the selected definition, or null when nothing is selected or the selection's
     * rate has no entry.
     */
    public String getCurrentVideoSize() {
        if (getTargetDefinition() != null) {
            return getTargetDefinition().sSize;
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "getCurrentVideoSize targetDefinition is null");
            }
            return null;
        }
    }

    public VideoDefinition getCurrentVideoDefinition() {
        return getSourceOfVideoRateDefinition(getSelectedSource(), getRateUriMap());
    }

    public String getCurrentVideoUrl() {
        return getSourceOfVideoRate(getSelectedSource(), getRateUriMap());
    }

    /**
     * Reads the persisted default without regard to the network type.
     */
    public SourceRate getDefaultSourceRate() {
        return defaultRatePreference.get();
    }

    public SourceRate getSelectedSource() {
        return selectedSource;
    }

    public TreeMap<SourceRate, VideoDefinition> getRateUriMap() {
        return rateUriMap;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public VideoDefinition getTargetDefinition() {
        if (FP.empty(getRateUriMap())) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "rateUriMap is null");
            }
            return null;
        }

        if (getSelectedSource() == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "getTargetKey is null");
            }
            return null;
        }

        if (!MapUtils.containsKey(getRateUriMap(), getSelectedSource(), false)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "getTargetKey is not contains");
            }
            return null;
        }

        return MapUtils.get(getRateUriMap(), getSelectedSource(), null);
    }

    public void addRateChangeListener(SourceRateChangeListener listener) {
        CollectionUtils.add(rateChangeListeners, listener);
    }

    /**
     * Non-adaptive choice: first the entry whose name equals the stored default's name and has an
     * address, otherwise the highest rate not above the default's, otherwise the lowest rate above
     * it. With rates 500, 1000, 2000 and no name match, a default of 1300 picks 1000 and a default
     * of 300 picks 500. selectedSource is cleared first, so it stays null when the map is empty.
     */
    public final void selectSourceNormal() {
        selectedSource = null;
        if (FP.empty(rateUriMap)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "selectTargetSourceNormalStrategy uriMap is null");
            }
            return;
        }

        SourceRate defaultRate = getDefaultSourceRate();
        SourceRate newRate = findSourceDefinitionByName(defaultRate.name, rateUriMap);
        if (newRate != null && VideoSourceRateManager.isRateSupport(newRate, rateUriMap)) {
            selectedSource = newRate;
            return;
        } else {
            newRate = findSourceDefinitionByName(defaultRate.name, rateUriMap);
            if (newRate != null && VideoSourceRateManager.isRateSupport(newRate, rateUriMap)) {
                selectedSource = newRate;
                return;
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "selectTargetSourceNormalStrategy select source is not support");
                }
            }
        }
        // Unlike the name match, the floor and ceiling fallbacks take the key as found, without an
        // isRateSupport check.
        newRate = rateUriMap.floorKey(defaultRate);
        if (newRate != null) {
            selectedSource = newRate;
            return;
        }

        newRate = rateUriMap.ceilingKey(defaultRate);
        if (newRate != null) {
            selectedSource = newRate;
            return;
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "selectTargetSourceNormalStrategy not find Target Url :%s", rateUriMap);
        }
    }

    /**
     * Adaptive choice: the preference for the active network supplies a target rate, with 2G/3G
     * tested before Wi-Fi and any other network using the default. The exact rate is taken if it
     * has an address, otherwise the floor or ceiling key as in selectSourceNormal. On Wi-Fi with a
     * stored 4000 and rates 1300 and 2000, it picks 2000.
     */
    public final void selectSourceByNetwork() {
        selectedSource = null;
        if (FP.empty(rateUriMap)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "selectTargetSourceNormalStrategy uriMap is null");
            }
            return;
        }
        SourceRate key;
        if (NetworkUtils.is2GOr3GActive()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "selectTargetSourceNormalStrategy is mobile active");
            }
            key = mobileRatePreference.get();
        } else if (NetworkUtils.isWifiActive()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "selectTargetSourceNormalStrategy is wifi active");
            }
            key = wifiRatePreference.get();
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "selectTargetSourceNormalStrategy is other network");
            }
            key = getDefaultSourceRate();
        }
        // Matches by rate here, whereas selectSourceNormal matches by name.
        SourceRate newRate = findSourceDefinitionByRate(key.rate, rateUriMap);
        if (newRate != null && VideoSourceRateManager.isRateSupport(newRate, rateUriMap)) {
            selectedSource = newRate;
            return;
        }
        newRate = rateUriMap.floorKey(key);
        if (newRate != null) {
            selectedSource = newRate;
            return;
        }
        newRate = rateUriMap.ceilingKey(key);
        if (newRate != null) {
            selectedSource = newRate;
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "selectTargetSourceNormalStrategy not find Target Url :%s", rateUriMap);
        }
    }

    public void removeRateChangeListener(SourceRateChangeListener listener) {
        CollectionUtils.remove(rateChangeListeners, listener);
    }

    public void updateSourceRate(SourceRate sourceRate) {
        IDynamicConfigModule config = ServiceCenter2.getService(IDynamicConfigModule.class);
        // The flag is read on every call, and it decides which preference the user's choice is
        // saved into.
        boolean isEnableSelfAdaptiveBitRate = config.getBoolean("enable_self_adaptation_rate", false);

        if (isEnableSelfAdaptiveBitRate) {
            updateSourceRateSelfAdaptation(sourceRate);
        } else {
            updateSourceRateByNormal(sourceRate);
        }
    }

    public final void updateSourceRateByNormal(SourceRate sourceRate) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateSourceRateByNormal");
        }
        // Persists the choice as the default and selects it without checking it against
        // rateUriMap; listeners run synchronously on the calling thread.
        defaultRatePreference.set(sourceRate);
        selectedSource = sourceRate;
        for (SourceRateChangeListener listener : rateChangeListeners) {
            listener.onSourceRateChanged();
        }
    }

    public final void updateSourceRateSelfAdaptation(SourceRate sourceRate) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateSourceRateSelfAdaptation");
        }
        // Saves into the preference for the current network, so a rate picked on Wi-Fi leaves the
        // 2G/3G one unchanged; selection and notification then follow as in
        // updateSourceRateByNormal.
        if (NetworkUtils.is2GOr3GActive()) {
            mobileRatePreference.set(sourceRate);

        } else if (NetworkUtils.isWifiActive()) {
            wifiRatePreference.set(sourceRate);

        } else {
            defaultRatePreference.set(sourceRate);
        }
        selectedSource = sourceRate;
        for (SourceRateChangeListener listener : rateChangeListeners) {
            listener.onSourceRateChanged();
        }
    }


    public void updateVideoDefinition(List<VideoDefinition> videoDefinition) {
        // Replaces the map and re-selects from scratch; no rate-change listener is notified here.
        rateUriMap = listDefinitionToMap(videoDefinition);
        IDynamicConfigModule config = ServiceCenter2.getService(IDynamicConfigModule.class);
        boolean isEnableSelfAdaptiveBitRate = config.getBoolean("enable_self_adaptation_rate", false);

        if (isEnableSelfAdaptiveBitRate) {
            selectSourceByNetwork();
        } else {
            selectSourceNormal();
        }
    }

    /**
     * rate is the numeric value parsed from sDefinition and the only field the map compares; name
     * is the label used by the name match.
     */
    public static class SourceRate {
        public int rate;
        public String name;

        public SourceRate() {
        }

        public SourceRate(int rate, String name) {
            this.rate = rate;
            this.name = name;
        }
    }

    /**
     * Takes no arguments; implementations read the new selection back from the manager.
     */
    public interface SourceRateChangeListener {
        void onSourceRateChanged();
    }

}
