package com.hpplay.sdk.source.browse.api;

/**
 * The Lelink casting SDK's found receiver (SDK not served; a casting-device host): its name as the
 * receiver announces it.
 */
public class LelinkServiceInfo {

    private String name;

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
