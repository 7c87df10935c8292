/*
 * Constructor takes two millisecond offsets, one from start and one from now, and keeps no state.
 */
package app.core;

public class TimeRange {
    public TimeRange(long millsFromStart, long millsFromNow) {
    }
}
