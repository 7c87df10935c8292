/*
 * Holds the default channel id as a public, mutable static string.
 */
package app.core;

public class ChannelConfig2 {
    public static String defaultChannelId = "15900";
}
