/*
 * Answers WeChat questions for the share module. getWXAppId reads the app id stored in
 * SharedStringCache under "WX_APP_ID", empty by default. isWXAppInstalled checks that id before
 * asking the WeChat SDK whether the client is installed.
 */
package com.duowan.kiwi.base.share.impl2;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.share.api2.api.ISocialModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.SharedStringCache;

@Service
public class SocialModule extends AbsXService implements ISocialModule {
    @Override
    public String getWXAppId(Context context) {
        return SharedStringCache.getValue("WX_APP_ID", "");
    }

    @Override
    public boolean isWXAppInstalled(Context context) {
        String wxAppId = getWXAppId(context);
        // An empty id counts as a configuration error: crashIfDebug is called and the method
        // returns false without querying the SDK.
        if (TextUtils.isEmpty(wxAppId)) {
            ArkUtils.crashIfDebug("wxAppId=%s, is not valid, check and be sure that wei xin appId is configured in meta-data", wxAppId);
            return false;
        }
        // The API object is created with a null app id; the stored id is only checked, not passed
        // to the SDK.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        return api.isWXAppInstalled();
    }
}
