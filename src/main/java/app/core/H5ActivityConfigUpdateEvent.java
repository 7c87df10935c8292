package app.core;

/**
 * Holds the activity config (JSON) that a web page hands over.
 */
public class H5ActivityConfigUpdateEvent {
    public final String config;

    public H5ActivityConfigUpdateEvent(String config) {
        this.config = config;
    }
}
