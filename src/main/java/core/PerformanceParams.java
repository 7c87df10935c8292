package core;

/**
 * Performance figures of the running live: upload bitrate (bit/s), frame rate, upload loss rate
 * (%), cpu usage (%) and the last network loss type.
 */
public class PerformanceParams {
    public int bitrate;
    public int fps;
    public int lossRate;
    public int usage;
    public int networkLossType;
}
