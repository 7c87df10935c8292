package com.hpplay.sdk.source.bean;

/**
 * The Lelink casting SDK's description of the cast media (SDK not served; a casting-device host).
 */
public class MediaAssetBean {

    private String name;
    private long duration;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDuration() {
        return duration;
    }
}
