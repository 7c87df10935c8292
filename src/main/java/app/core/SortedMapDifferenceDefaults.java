package app.core;

import com.google.common.collect.SortedMapDifference;

import java.util.Map;

/**
 * Default method bodies for {@link com.google.common.collect.SortedMapDifference}.
 */
public final class SortedMapDifferenceDefaults {

    /**
     * Each method delegates to the corresponding method of the given difference.
     */
    public static Map entriesDiffering(SortedMapDifference _this) {
        return _this.entriesDiffering();
    }

    public static Map entriesInCommon(SortedMapDifference _this) {
        return _this.entriesInCommon();
    }

    public static Map entriesOnlyOnLeft(SortedMapDifference _this) {
        return _this.entriesOnlyOnLeft();
    }

    public static Map entriesOnlyOnRight(SortedMapDifference _this) {
        return _this.entriesOnlyOnRight();
    }
}
