package app.core;

import java.util.Map;

/**
 * Result of a config request made for the RN pages.
 */
public class RnParams {
    public Map<String, String> params;

    public RnParams(Map<String, String> params) {
        this.params = params;
    }
}
