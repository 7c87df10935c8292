package app.core;

/**
 * Event carrying the screen orientation in value (2 is landscape); OakActivityWebView reads it and
 * may refresh on a change to landscape.
 */
public class ConfigurationChangeEvent {
    public int value;

    public ConfigurationChangeEvent(int value) { this.value = value; }

    public int getValue() { return value; }
}
