/*
 * Holds a String-to-String mpConfig map.
 */
package com.sydarel.bean;

import java.util.HashMap;
import java.util.Map;

public class ResDynamicCfg {
    /**
     * Starts as an empty HashMap; setMpConfig swaps in the given map reference, null included.
     */
    public Map<String, String> mpConfig = new HashMap<>();

    public Map<String, String> getMpConfig() {
        return mpConfig;
    }

    public void setMpConfig(Map<String, String> mpConfig) {
        this.mpConfig = mpConfig;
    }
}
