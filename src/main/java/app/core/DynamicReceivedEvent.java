package app.core;

import java.util.Map;

/**
 * Dynamic resource event carrying the React bundles that may be pre-downloaded (module name to
 * bundle config).
 */
public class DynamicReceivedEvent {
    public Map<String, String> bundles;

    public DynamicReceivedEvent(Map<String, String> bundles) {
        this.bundles = bundles;
    }
}
