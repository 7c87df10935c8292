package app.core;

/**
 * Step times (ms) of the last plugin load, one field per step; the split-install framework
 * fills them in while it loads, and PluginStepTimeUtils reads them for the load report.
 */
public class PluginLoadStepTime {
    public static long stepTime1;
    public static long stepTime2;
    public static long stepTime3;
    public static long stepTime4;
    public static long stepTime5;
    public static long stepTime6;
}
