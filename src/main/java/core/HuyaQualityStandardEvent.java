package core;

/**
 * Push quality against the standard: the minimum value, whether it fell below the standard and
 * the standard's proportion.
 */
public class HuyaQualityStandardEvent {
    public final int min;
    public final boolean isBelowStandard;
    public final int standardProp;

    public HuyaQualityStandardEvent(int min, boolean isBelowStandard, int standardProp) {
        this.min = min;
        this.isBelowStandard = isBelowStandard;
        this.standardProp = standardProp;
    }
}
