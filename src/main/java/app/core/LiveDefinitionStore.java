package app.core;

/**
 * The default live definition last delivered by config (LiveProperties.defaultLiveDefinition).
 */
public class LiveDefinitionStore {

    public static volatile Integer defaultDefinition = 4;
}
