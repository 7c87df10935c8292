package app.core;

/**
 * Step times (ms) of the last plugin load, one field per step, which PluginStepTimeUtils reads for
 * the load report; the split-install framework that would fill them in is not in the tree, so
 * they stay 0.
 */
public class PluginLoadStepTime {
    public static long stepTime1;
    public static long stepTime2;
    public static long stepTime3;
    public static long stepTime4;
    public static long stepTime5;
    public static long stepTime6;
}
