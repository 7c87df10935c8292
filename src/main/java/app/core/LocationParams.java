package app.core;

import java.util.Map;

/**
 * Result of a location config request (null params when the request failed), sent by
 * DynamicConfigService through ArkUtils.
 */
public class LocationParams {
    public Map<String, String> params;

    public LocationParams(Map<String, String> params) {
        this.params = params;
    }
}
