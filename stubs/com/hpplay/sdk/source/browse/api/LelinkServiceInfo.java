package com.hpplay.sdk.source.browse.api;

import com.hpplay.sdk.source.browse.data.BrowserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The Lelink casting SDK's found receiver (SDK not served; a casting-device host): its name as the
 * receiver announces it.
 */
public class LelinkServiceInfo {

    private String name;
    private final Map<Integer, BrowserInfo> browserInfos = new HashMap<>();

    /**
     * The receiver as each browse protocol found it, by protocol.
     */
    public Map<Integer, BrowserInfo> getBrowserInfos() {
        return browserInfos;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "LelinkServiceInfo{name=" + name + "}";
    }
}
