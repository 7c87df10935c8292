/*
 * Mutable holder of four long fields, startTime, totalTime, minTime and maxTime, with no logic.
 */
package app.core;

public class FrameTimestamps {
    public long startTime;
    public long totalTime;
    public long minTime;
    public long maxTime;
}
