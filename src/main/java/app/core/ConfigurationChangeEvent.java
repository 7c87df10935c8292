package app.core;

/**
 * Mutable int box.
 */
public class ConfigurationChangeEvent {
    public int value;

    public ConfigurationChangeEvent(int value) { this.value = value; }

    public int getValue() { return value; }
}
