package app.core;

/**
 * Step times (ms) of the last plugin install, one field per step; the split-install framework
 * fills them in while it installs, and PluginStepTimeUtils reads them for the install report.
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
