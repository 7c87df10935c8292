package com.hpplay.sdk.source.browse.data;

import java.util.Map;

/**
 * The Lelink casting SDK's description of a found receiver under one browse protocol (SDK not
 * served; a casting-device host).
 */
public class BrowserInfo {

    private String uid;
    private String name;
    private Map<String, String> extras;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }
}
