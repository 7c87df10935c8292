/*
 * Holds a map of string parameters and a timestamp, which stays 0 with the one-argument
 * constructor.
 */
package app.core;

import java.util.Map;

public class ExtraParams2 {
    public long timestamp;
    public Map<String, String> params;

    public ExtraParams2(Map<String, String> params) {
        this.params = params;
    }

    public ExtraParams2(Map<String, String> params, long timestamp) {
        this.params = params;
        this.timestamp = timestamp;
    }
}
