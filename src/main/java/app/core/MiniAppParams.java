/*
 * Carries an app id and version alongside the MiniAppInfo handed to the MiniAppMatcher base
 * constructor.
 */
package app.core;

import com.dallevex.oak.miniapp.MiniAppInfo;

public class MiniAppParams extends MiniAppMatcher {
    public String appId;
    public String appVersion;

    public MiniAppParams(MiniAppInfo info, String appId, String appVersion) {
        super(info);
        this.appId = appId;
        this.appVersion = appVersion;
    }
}
