package com.qq.e.tg.tangram.module;

import org.json.JSONObject;

/**
 * Stand-in for the Tencent GDT/Tangram ad SDK class of this name (no registry serves it): the ad
 * service is not rebuilt, so it loads no ad.
 */
public class TangramAd {

    public int getAppStatus() {
        return 0;
    }

    public String getPkgName() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public JSONObject getJsonData() {
        return null;
    }
}
