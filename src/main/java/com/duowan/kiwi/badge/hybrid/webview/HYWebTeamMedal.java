/*
 * Exposes a single web JS API under the module name "HYTeamMedal". notifyUserTeamMedalInfo logs
 * the received params as JSON, then passes them unchanged to UserTeamMedalParser.handle.
 */
package com.duowan.kiwi.badge.hybrid.webview;

import com.duowan.ark.util.KLog;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.mtp.utils.json.JsonUtils;

import app.core.UserTeamMedalParser;

public class HYWebTeamMedal extends BaseJsModule {

    public static final String TAG = "HYWebTeamMedal";


    @JsApi(compatible = true)
    public void notifyUserTeamMedalInfo(Object params) {
        KLog.info(TAG, "notifyUserTeamMedalInfo: %s", JsonUtils.toJson(params));
        UserTeamMedalParser.handle(params);
    }

    @Override
    public String getName() {
        return "HYTeamMedal";
    }


}
