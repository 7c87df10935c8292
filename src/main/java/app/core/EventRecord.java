package app.core;

import java.util.Map;

/**
 * Asks to change the context of the meeting whose session id is timestamp: properties are added,
 * attributes removed.
 */
public class EventRecord {
    public final long timestamp;
    public final Map<String, String> properties;
    public final Map<String, String> attributes;

    public EventRecord(long timestamp, Map<String, String> properties, Map<String, String> attributes) {
        this.timestamp = timestamp;
        this.properties = properties;
        this.attributes = attributes;
    }
}
