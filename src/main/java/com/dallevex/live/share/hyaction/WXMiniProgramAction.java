/*
 * Router action that opens a WeChat mini program from the username and path parameters. It needs
 * the share API, the activity lifecycle API and a current activity, and stops silently if any is
 * missing. If WeChat is not installed it shows a tip instead. It rejects empty parameters before
 * launching.
 */
package com.dallevex.live.share.hyaction;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.live.common.api.share.ShareApi;
import com.brisaria.social.share.ShareParams;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

/**
 * 拉起微信小程序
 **/
@RouterAction(hyAction = "live_launchweixinminiprogram", desc = "拉起微信小程序")
public class WXMiniProgramAction implements ActionHandler {
    public static final String TAG = "WXMiniProgramAction";

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        ShareApi shareApi = BaseApi.getShareApi();
        IActivityLifecycleApi activityLifecycleApi = BaseApi.getApi(IActivityLifecycleApi.class);
        // Any missing API or the lack of an active activity ends the action without a log line or
        // any message.
        if (shareApi == null || activityLifecycleApi == null
                || activityLifecycleApi.getCurrentActiveActivity() == null) {
            return;
        }
        // The current activity is used both for the install check and as the host for the tip.
        if (!shareApi.isAppInstalled(activityLifecycleApi.getCurrentActiveActivity(), ShareParams.Type.WeiXin)) {
            shareApi.tipAppNotInstall(activityLifecycleApi.getCurrentActiveActivity(), ShareParams.Type.WeiXin);
            return;
        }
        String userName = actionParams.getParam("username");
        String path = actionParams.getParam("path");
        L.info(TAG, "doAction: userName = " + userName + ", path = " + path);
        // Both values are logged before this check, so missing or empty ones still show in the
        // info log; TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(path)) {
            L.error(TAG, "doAction: empty");
            return;
        }
        shareApi.launchWeiXinMiniProgram(userName, path);
    }
}
