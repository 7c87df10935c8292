package com.dallevex.live.beauty.base.api;

/**
 * Reads boolean and string settings by key with caller defaults, and checks key presence.
 */
public interface ISREConfig {
    boolean getSREBoolean(String key, boolean def);
    String getSREString(String key, String def);
    boolean containKey(String key);
}
