/*
 * Holds two global mutable switches, both false until some code assigns them.
 */
package app.core;

public class FeatureFlags {
    public static boolean debugEnabled;
    public static boolean featureEnabled;
}
