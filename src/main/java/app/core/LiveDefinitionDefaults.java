package app.core;

/**
 * The default live definitions the dynamic config last delivered: for the phone live, the game
 * live, the PC live and the PC game live (4 until a config arrives).
 */
public class LiveDefinitionDefaults {
    public static volatile int defaultLiveDefinition = 4;
    public static volatile int defaultGameLiveDefinition = 4;
    public static volatile int defaultPcLiveDefinition = 4;
    public static volatile int defaultPcGameLiveDefinition = 4;
}
