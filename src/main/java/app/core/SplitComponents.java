/*
 * Collects the component class names that SplitParser reports for each split name in the set.
 * Every call queries SplitParser again for every split. Activities are returned grouped by split
 * name, while receivers and services are flattened into single lists. Splits whose arrays are null
 * or empty are skipped, so the map never holds an empty list. The name set is kept by reference,
 * so later changes to it show up in later calls.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 负责解析SplitAPK中所提供的Activity、Receiver与Service Component
 */
public final class SplitComponents {
    public final Set<String> splitNames;

    @SuppressWarnings("unused")
    public SplitComponents(@NonNull Set<String> names) {
        splitNames = names;
    }

    @SuppressWarnings("unused")
    public String normalizeName(String splitName) {
        return SplitParser.normalizeName(splitName);
    }

    @SuppressWarnings("unused")
    @NonNull
    public Map<String, List<String>> getSplitActivitiesMap() {
        // Only splits with at least one activity get a key. For splits {a, b} where only a
        // declares activities, the map has the single key a.
        Map<String, List<String>> activitiesMap = new HashMap<>(0);
        for (String splitName : splitNames) {
            String[] activities = SplitParser.getSplitActivities(splitName);
            if (activities != null && activities.length > 0) {
                List<String> splitActivities = new ArrayList<>();
                Collections.addAll(splitActivities, activities);
                activitiesMap.put(splitName, splitActivities);
            }
        }
        return activitiesMap;
    }

    public @NonNull
    List<String> getSplitReceivers() {
        List<String> splitReceivers = new ArrayList<>();
        for (String splitName : splitNames) {
            String[] receivers = SplitParser.getSplitReceivers(splitName);
            if (receivers != null && receivers.length > 0) {
                // Names from different splits are appended in iteration order; duplicates across
                // splits are kept.
                Collections.addAll(splitReceivers, receivers);
            }
        }
        return splitReceivers;
    }

    public @NonNull
    List<String> getSplitServices() {
        List<String> splitServices = new ArrayList<>();
        for (String splitName : splitNames) {
            String[] splitList = SplitParser.getSplitServices(splitName);
            if (splitList != null && splitList.length > 0) {
                // Same flattening as receivers, with the same handling of duplicates and empty
                // splits.
                Collections.addAll(splitServices, splitList);
            }
        }
        return splitServices;
    }

}
