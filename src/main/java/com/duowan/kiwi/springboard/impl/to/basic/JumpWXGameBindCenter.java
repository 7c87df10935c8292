/*
 * Sends a logged-in user to an account-binding page of a mini program. It asks the server for page
 * parameters, joins them onto a path, and starts a launch action through the springboard service.
 * A user who is not logged in is only sent to the login page, and the action ends without being
 * retried. The request callback builds the path from the prefix, the server params and the actid
 * captured in doAction, URL-encodes it, and formats it into a launchweixinminiprogram action URL.
 */
package com.duowan.kiwi.springboard.impl.to.basic;

import android.app.Activity;
import android.content.Context;

import com.duowan.HUYA.GetMiniPlatformPageParamReq;
import com.duowan.HUYA.GetMiniPlatformPageParamResp;
import com.duowan.HYAction.JumpWeiXinGameBindCenterMiniProgram;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.impl.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.StringUtils;
import com.draviria.krouter.annotation.RouterAction;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.UriHelper;

/**
 * 1.跳转前判断是否登录，未登录跳转登录页
 * 2.从中台获取《跳转微信游戏中心小程序绑定账号页面》的路径参数并拼接
 *
 * 跳转的路径，默认为 /pages/gameAccountBind/index?
 */
@RouterAction(hyAction = "jumpweixingamebindcenterminiprogram", desc = "跳转微信游戏中心绑定账号")
public class JumpWXGameBindCenter implements ActionHandler {

    public final String TAG = "JumpWXGameBindCenter";

    @Override
    public void doAction(Context context, ActionParams params) {
        // Opens the login page from the given context when it is an Activity, otherwise from the
        // current top activity; if neither is an Activity, no page opens.
        if (!ServiceCenter2.getService(ILoginModule.class).isLogin()) {
            if (context instanceof Activity) {
                RouterHelper.login(context);
            } else if (BaseApp.gStack.getCurrentActivity() instanceof Activity) {
                RouterHelper.login(BaseApp.gStack.getCurrentActivity());
            }
            return;
        }

        // All four values come from the action parameters; username falls back to a placeholder
        // string and the others fall back to "".
        final String gameidlistDefault = params.getString((new JumpWeiXinGameBindCenterMiniProgram()).gameidlist, "");
        final String username = params.getString((new JumpWeiXinGameBindCenterMiniProgram()).username, "YOUR_MINI_PROGRAM_USERNAME");
        final String pathPrefix = params.getString((new JumpWeiXinGameBindCenterMiniProgram()).pathprefix, "");
        final String actId = params.getString((new JumpWeiXinGameBindCenterMiniProgram()).actid, "");

        final GetMiniPlatformPageParamReq req = new GetMiniPlatformPageParamReq();
        req.userId = WupHelper.getUserId();
        req.gameIdList = gameidlistDefault;
        WupFunction.WebActWupFunction.getMiniPlatformPageParamWupFunction sender = new WupFunction.WebActWupFunction.getMiniPlatformPageParamWupFunction(req) {

            @Override
            public void onResponse(GetMiniPlatformPageParamResp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A null reply or any status other than 200 is treated like a network failure and
                // gets the same toast as onError.
                if (response == null || response.status != 200) {
                    ToastUtil.showToast("网络异常，请刷新重试 ");
                    KLog.error(TAG, "Jump ERROR: network unavailable.");
                } else {
                    String path = pathPrefix;
                    if (StringUtils.isNullOrEmpty(path)) {
                        // The default prefix ends with '?', so pairs can be appended straight
                        // after it; a custom prefix is used exactly as given.
                        path = "/pages/gameAccountBind/index?";
                    }

                    StringBuilder joinedPath = new StringBuilder(path);

                    Set<Map.Entry<String, String>> entrySet = MapUtils.entrySet(response.params);

                    for (Map.Entry<String, String> entry : entrySet) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        // Keys and values are appended without encoding, each followed by '&', so
                        // the last '&' has to be cut below.
                        joinedPath.append(key + "=" + value + "&");
                    }

                    if (MapUtils.size(response.params) != 0) {
                        // Example: params {a=1, b=2} and actid 7 with the default prefix give
                        // "/pages/gameAccountBind/index?a=1&b=2&actid=7", with pairs in the map's
                        // iteration order.
                        String newPath = joinedPath.substring(0, joinedPath.toString().length() - 1);
                        if (!StringUtils.isNullOrEmpty(actId)) {
                            newPath += "&actid=" + actId;
                        }
                        joinedPath = new StringBuilder(newPath);
                    } else {
                        // With no server params, actid is appended directly after the prefix, so
                        // the prefix must already end in '?' or '&' for the query to stay well
                        // formed.
                        if (!StringUtils.isNullOrEmpty(actId)) {
                            joinedPath.append("actid=" + actId);
                        }
                    }

                    String encodeUrl = joinedPath.toString();
                    try {
                        // The whole path is encoded so it travels as the single value of the path
                        // query parameter. Java always supports UTF-8, and if the exception were
                        // thrown the raw path would be used.
                        encodeUrl = URLEncoder.encode(encodeUrl, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    String actionUrl = String.format("https://m.live.example?hyaction=launchweixinminiprogram&username=%s&path=%s", username, encodeUrl);
                    KLog.info(TAG, "Jump with username: %s, path: %s | ", username, encodeUrl);
                    KLog.info(TAG, "path --[decode]--> %s | ", UriHelper.decodeUrl(encodeUrl));

                    // The launch needs an Activity. It uses the given context when it is one,
                    // otherwise the current top activity, and does nothing if neither is.
                    if (context instanceof Activity) {
                        ServiceCenter2.getService(ISpringBoard.class).iStart((Activity) context, actionUrl);
                        KLog.info(TAG, "Jump context, actionUrl: %s | ", actionUrl);
                    } else if (BaseApp.gStack.getCurrentActivity() instanceof Activity) {
                        ServiceCenter2.getService(ISpringBoard.class).iStart((Activity) BaseApp.gStack.getCurrentActivity(), actionUrl);
                        KLog.info(TAG, "Jump topActivity, actionUrl: %s | ", actionUrl);
                    }
                }
            }

            @Override
            public void onError(DataException exception, Transporter<?, ?> transporter) {
                super.onError(exception, transporter);
                ToastUtil.showToast("网络异常，请刷新重试 ");
                KLog.error(TAG, "Jump ERROR: network unavailable.");
            }
        };
        sender.execute();
    }

}
