/*
 * Collects which features and sub-features are in use, renders them into report strings, and keeps
 * a set of last-known app values in Config. report and reportSub record flags in featureStates and
 * subFeatureStates. With onlyReport set, the name is also queued, so the next build call renders
 * it and then resets it to false, making it a one-shot entry. buildFeatureString and
 * buildFeatureStringWithSub share the reportedFeatures queue, so whichever runs first consumes it.
 * The other setters and getters pair up on fixed Config keys, and two getters read system memory
 * info directly.
 */
package com.dallevex.live.features;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.dallevex.live.common.api.features.FeaturesReportApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.core.CrashSafeListUtil;
import app.core.MapUtils2;
import app.core.MemoryUtils;
import app.core.SafeArrays;

public class FeaturesReportImpl implements FeaturesReportApi {

    /**
     * Feature name to current in-use flag; only entries holding true appear in built strings.
     */
    public final Map<String, Boolean> featureStates = new ConcurrentHashMap<>();
    /**
     * Features reported with onlyReport. Each build call sets them back to false and empties this
     * list, so such a report shows in at most the next built string. A name reported twice is
     * listed twice.
     */
    public final List<String> reportedFeatures = Collections.synchronizedList(new ArrayList<>());
    /**
     * Parent feature name to a map of sub-feature name to in-use flag.
     */
    public final Map<String, Map<String, Boolean>> subFeatureStates = new HashMap<>();
    /**
     * Parent feature name to sub-features reported with onlyReport; buildFeatureStringWithSub
     * resets these to false and then clears the map.
     */
    public final Map<String, List<String>> subFeatureNames = new HashMap<>();

    /**
     * Millisecond time of the last governor write. At zero, the first setLastGovernor call always
     * passes the five-minute check.
     */
    public long lastGovernorSetTime = 0;

    /**
     * Looked up on every call from the application context rather than cached.
     */
    public final Config getConfig() {
        return Config.getInstance(ArkValue.gContext);
    }

    @Override
    public void report(String feature, boolean using) {
        report(feature, using, false);
    }

    @Override
    public void reportSub(String featureName, String subFeatureName, boolean using) {
        reportSub(featureName, subFeatureName, using, false);
    }

    /**
     * The flag is recorded whether or not onlyReport is set; onlyReport only adds the name to the
     * reset queue.
     */
    @Override
    public void report(String feature, boolean using, boolean onlyReport) {
        if (onlyReport) {
            CrashSafeListUtil.add(reportedFeatures, feature);
        }
        MapUtils2.put(featureStates, feature, using);
    }

    @Override
    public void reportSub(String featureName, String subFeatureName, boolean using, boolean onlyReport) {
        L.info("FeaturesReportImpl", "parentFeature" + featureName + ", feature: " + subFeatureName + ", using: " + using);
        if (onlyReport) {
            List<String> subFeatureNameList = MapUtils2.get(subFeatureNames, featureName, null);
            if (subFeatureNameList == null) {
                subFeatureNameList = new ArrayList<>();
                MapUtils2.put(subFeatureNames, featureName, subFeatureNameList);
            }
            CrashSafeListUtil.add(subFeatureNameList, subFeatureName);
        }

        Map<String, Boolean> subMap = MapUtils2.get(subFeatureStates, featureName, null);
        if (subMap == null) {
            subMap = new HashMap<>();
            MapUtils2.put(subFeatureStates, featureName, subMap);
        }
        MapUtils2.put(subMap, subFeatureName, using);
    }

    /**
     * Returns false for a feature never reported. The null check keeps the later unboxing from
     * throwing.
     */
    public boolean isFeatureEnabled(String feature) {
        if (MapUtils2.get(featureStates, feature, null) == null) {
            return false;
        }
        return MapUtils2.get(featureStates, feature, null);
    }

    public Set<String> getFeatures() {
        return MapUtils2.keySet(featureStates);
    }

    @Override
    public String buildFeatureString() {
        StringBuilder resultBuilder = new StringBuilder();
        boolean first = true;
        for (String feature : getFeatures()) {
            if (!isFeatureEnabled(feature)) {
                continue;
            }
            // The first flag puts a comma only between entries, never before the first one.
            if (!first) {
                resultBuilder.append(",");
            } else {
                first = false;
            }
            resultBuilder.append(feature);
        }
        for (String feature : reportedFeatures) {
            MapUtils2.put(featureStates, feature, false);
        }
        CrashSafeListUtil.clear(reportedFeatures);
        return resultBuilder.toString();
    }

    @Override
    public String buildFeatureStringWithSub() {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, Map<String, Boolean>> entry : MapUtils2.entrySet(subFeatureStates)) {
            String key = entry.getKey();
            Map<String, Boolean> subMap = entry.getValue();

            StringBuilder subFeatureResultBuilder = new StringBuilder();
            boolean subIsFirst = true;
            for (String subFeatureKey : MapUtils2.keySet(subMap)) {
                // Skips null flags before the unboxing on the next check.
                if (MapUtils2.get(subMap, subFeatureKey, null) == null) {
                    continue;
                }
                if (!MapUtils2.get(subMap, subFeatureKey, null)) {
                    continue;
                }

                if (!subIsFirst) {
                    subFeatureResultBuilder.append(",");
                } else {
                    subIsFirst = false;
                }
                subFeatureResultBuilder.append(subFeatureKey);
            }
            // A parent with no enabled sub-feature is not added here, but may still be added below
            // with an empty value if the parent feature itself is enabled.
            if (subFeatureResultBuilder.length() > 0) {
                MapUtils2.put(result, key, subFeatureResultBuilder.toString());
            }
        }

        for (String feature : getFeatures()) {
            if (!isFeatureEnabled(feature)) {
                continue;
            }
            // Keeps an existing sub-feature list instead of overwriting it with an empty string.
            if (!MapUtils2.containsKey(result, feature, false)) {
                MapUtils2.put(result, feature, "");
            }
        }
        for (String feature : reportedFeatures) {
            MapUtils2.put(featureStates, feature, false);
        }
        CrashSafeListUtil.clear(reportedFeatures);

        // Sets each one-shot sub-feature to false inside its parent's map, then empties the queue
        // so they are not reset again.
        for (Map.Entry<String, List<String>> entry : MapUtils2.entrySet(subFeatureNames)) {
            String parentFeature = entry.getKey();
            List<String> subFeatureList = entry.getValue();
            Map<String, Boolean> parentSubResult = MapUtils2.get(subFeatureStates, parentFeature, null);
            for (String subFeature : subFeatureList) {
                MapUtils2.put(parentSubResult, subFeature, false);
            }
        }
        MapUtils2.clear(subFeatureNames);

        // One-element array holding the first-entry flag, so a semicolon goes only between
        // entries.
        final boolean[] isFirstInfo = {true};
        StringBuilder resultBuilder = new StringBuilder();
        List<Map.Entry<String, String>> resultEntryList = new ArrayList<>(MapUtils2.entrySet(result));
        
        // Sorting by key makes the output order independent of HashMap iteration order.
        Collections.sort(resultEntryList, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        
        for (Map.Entry<String, String> entry : resultEntryList) {
            if (!SafeArrays.getBoolean(isFirstInfo, 0, false)) {
                resultBuilder.append(";");
            } else {
                SafeArrays.setBoolean(isFirstInfo, 0, false);
            }

            resultBuilder.append(entry.getKey());
            resultBuilder.append("=");
            // Reads the value back by key; it equals the entry's own value.
            resultBuilder.append(MapUtils2.get(result, entry.getKey(), ""));
        }

        return resultBuilder.toString();
    }

    @Override
    public void clear() {
        MapUtils2.clear(featureStates);
        MapUtils2.clear(subFeatureStates);
    }

    @Override
    public void reportAppBackground(boolean isInBg) {
        report("background", isInBg, false);
        getConfig().setBoolean("features_report_background", isInBg);
    }

    @Override
    public String getAppBackground() {
        return getConfig().getBoolean("features_report_background", false) ? "1" : "0";
    }

    @Override
    public void reportScene(String scene, boolean using) {
        report(scene, using, false);
        getConfig().setString("features_report_scene", scene);
    }

    @Override
    public String getScene() {
        return getConfig().getString("features_report_scene", "");
    }

    @Override
    public void setLastRunningExt(String runningExt) {
        getConfig().setString("reclaim_report_ext_list", runningExt);
    }

    @Override
    public String getLastRunningExt() {
        return getConfig().getString("reclaim_report_ext_list", "");
    }

    @Override
    public void setCreateLiveToolView(boolean isCreate) {
        getConfig().setBoolean("reclaim_report_create_livetoolview", isCreate);
    }

    @Override
    public boolean getCreateLiveToolView() {
        return getConfig().getBoolean("reclaim_report_create_livetoolview", false);
    }

    @Override
    public void setIsStartForeground(boolean isStarForeground) {
        getConfig().setBoolean("reclaim_report_start_foreground", isStarForeground);
    }

    @Override
    public boolean getIsStartForeground() {
        return getConfig().getBoolean("reclaim_report_start_foreground", false);
    }

    @Override
    public void setLastGameId(String gameId) {
        getConfig().setString("reclaim_report_game_id", gameId);
    }

    @Override
    public String getLastGameId() {
        return getConfig().getString("reclaim_report_game_id", "0");
    }

    @Override
    public void setLastPss(float pss) {
        getConfig().setFloat("reclaim_report_app_pss", pss);
    }

    @Override
    public float getLastPss() {
        return getConfig().getFloat("reclaim_report_app_pss", 0f);
    }

    @Override
    public void setLastAppCpu(float cpuRate) {
        getConfig().setFloat("reclaim_report_app_cpu", cpuRate);
    }

    @Override
    public float getLastAppCpu() {
        return getConfig().getFloat("reclaim_report_app_cpu", 0f);
    }

    @Override
    public void setLastPhoneCpu(float cpuRate) {
        getConfig().setFloat("reclaim_report_phone_cpu", cpuRate);
    }

    @Override
    public float getLastPhoneCpu() {
        return getConfig().getFloat("reclaim_report_phone_cpu", 0f);
    }

    @Override
    public void setLastGovernor(String governor) {
        // store at most once every five minutes
        if (System.currentTimeMillis() - lastGovernorSetTime > 5 * 60 * 1000) {
            getConfig().setString("reclaim_report_governor", governor);
            lastGovernorSetTime = System.currentTimeMillis();
        }
    }

    @Override
    public String getLastGovernor() {
        return getConfig().getString("reclaim_report_governor", "");
    }

    @Override
    public float getLastPhonePss() {
        // The float cast applies to totalMem before the division, so the result keeps its fraction
        // in MiB. For example, 1572864 bytes gives 1.5 and 8589934592 bytes gives 8192.0.
        return (float) MemoryUtils.getSystemMemoryInfo(ArkValue.gContext).totalMem / 1048576L;
    }

    @Override
    public float getLastPhonePssAvail() {
        // Same conversion to MiB, applied to the available memory reported by the system.
        return (float) MemoryUtils.getSystemMemoryInfo(ArkValue.gContext).availMem / 1048576L;
    }
}
