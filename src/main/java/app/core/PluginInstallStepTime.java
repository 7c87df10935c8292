package app.core;

/**
 * Step times (ms) of the last plugin install, one field per step, which PluginStepTimeUtils reads for
 * the install report; the split-install framework that would fill them in is not in the tree, so
 * they stay 0.
 */
public class PluginInstallStepTime {
    public static long stepTime1;
    public static long stepTime2;
    public static long stepTime3;
    public static long stepTime4;
    public static long stepTime5;
    public static long stepTime6;
    public static long stepTime7;
    public static long stepTime8;
    public static long stepTime9;
}
