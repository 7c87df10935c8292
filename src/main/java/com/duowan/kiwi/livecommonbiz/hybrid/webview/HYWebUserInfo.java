/*
 * Answers user and account queries from web pages through a JS bridge module named "HYUserInfo",
 * and lets pages set the user id or rename the user. Reads go to the login module or UserInfo and
 * reply through JsCallbackUtils. setUserId and rename take no callback, so the page gets no result
 * from them. getCurrentUserInfo also files a monitoring report when a logged-in user has no token
 * or a zero uid.
 */
package com.duowan.kiwi.livecommonbiz.hybrid.webview;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.duowan.auk.NoProguard;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.hybrid.webview.jssdk.utils.WrapUtils;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.livecommonbiz.hybrid.jsx.UserInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.google.gson.JsonObject;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.core.JsCallbackUtils;
import app.core.ServiceCenter2;
import app.core.MapUtils;

/**
 * Javascript interface relates to user info
 * 当前用户信息相关的javascript接口
 */
public class HYWebUserInfo extends BaseJsModule {

    public static final String KEY_USER_ID = "userId";
    public static final String TAG = "HYWebUserInfo";
    public static final String DATA_NAME = "name";


    @Override
    public String getName() {
        return "HYUserInfo";
    }

    @JsApi(compatible = true)
    public void getUserId(Object object, JsCallback jsCallback) {
        HashMap<String, Object> map = new HashMap<>();
        // A logged-out caller still gets a userId: the anonymous uid takes the place of the real
        // one, so this reply alone does not reveal login state.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            MapUtils.put(map, KEY_USER_ID, ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());
        } else {
            MapUtils.put(map, KEY_USER_ID, ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getAnonymousUid());
        }
        JsCallbackUtils.succeed(jsCallback, map);
    }

    @JsApi(compatible = true)
    @SuppressLint("AvoidExMethodDefaultNull")
    public void setUserId(Object object) {
        if (object instanceof Map<?, ?>) {
            Map<?, ?> map = (Map<?, ?>) object;
            // A missing key yields null, and null or empty ids are skipped so the stored id is not
            // replaced with a blank.
            String userId = MapUtils.get((Map<Object, String>) map, KEY_USER_ID, null);
            if (!TextUtils.isEmpty(userId)) {
                ServiceCenter2.getService(ILoginComponent.class).getLoginModule().setHuyaUserId(userId);
            }
        }
    }


    @JsApi(compatible = true)
    public void getCurrentUserInfo(Object object, JsCallback jsCallback) {
        HashMap<String, Object> map = new HashMap<>();
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            UserInfo userInfo = UserInfo.getUserInfo();
            // The message is built once and serves both as the log line and as the report value.
            // Only the token's length is logged, and it is 0 when the token is null.
            String errorInformation = String.format(Locale.getDefault(),
                    "GetCurrentUserInfo:[GetCurrentUserInfo] user is loginned, uid is %d, name is %s, token length is %d",
                    userInfo.uid, userInfo.name, userInfo.udbToken == null ? 0 : userInfo.udbToken.length());
            KLog.info(TAG, errorInformation);
            // A logged-in user with an empty token or uid 0 triggers a report event with rid
            // "huyamonitornew", but the user info is still returned with "ok".
            if (FP.empty(userInfo.udbToken) || userInfo.uid == 0) {
                JsonObject js = new JsonObject();
                js.addProperty("val", errorInformation);
                js.addProperty("rid", "huyamonitornew");
                js.addProperty("act", "huyamonitor");
                ServiceCenter2.getService(IReportModule.class).event(TAG, js);
            }
            JsCallbackUtils.succeed(jsCallback, WrapUtils.wrap(userInfo.toHashMap(), "ok", "", "", 0));
        } else {
            KLog.info(TAG, "GetCurrentUserInfo:[GetCurrentUserInfo] user is not loginned");
            // ret 1 inside the "fail" envelope marks the not-logged-in case.
            MapUtils.put(map, "ret", 1);
            JsCallbackUtils.fail(jsCallback, WrapUtils.wrap(map, "fail"));
        }
    }

    @JsApi(compatible = true)
    @SuppressLint("AvoidExMethodDefaultNull")
    public void rename(Object object) {
        if (object instanceof Map<?, ?>) {
            // A missing name key skips the call. Any value that is present, even an empty one,
            // goes to modifyNickName.
            String name = MapUtils.get((Map<Object, String>) object, DATA_NAME, null);
            if (null != name)
                ServiceCenter2.getService(IUserInfoModule.class).modifyNickName(name);
        }
    }

    @JsApi(compatible = true)
    public void getMyPresenterInfo(Object object, JsCallback jsCallback) {
        // When logged out, only status "fail" is set and the presenter fields keep their defaults
        // (0 and null). The object is still delivered through succeed, so the page must check
        // status.
        PresenterInfo presenterInfo = new PresenterInfo();
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            IUserInfoModel.PresenterInfo info = ServiceCenter2.getService(IUserInfoModule.class).getMyPresenterInfo();
            presenterInfo.certified = info.getCertified();
            presenterInfo.presenterName = info.getPresenterNickName();
            presenterInfo.isPresenter = info.getIsPresenter();
            presenterInfo.status = "ok";
            presenterInfo.err_code = 0;
        } else {
            presenterInfo.status = "fail";
            KLog.info("jssdk", "getMyPresenterInfo:[getMyPresenterInfo] user is not login");
        }
        JsCallbackUtils.succeed(jsCallback, presenterInfo);
    }

    /**
     * Callback payload carrying the presenter fields next to the status and err_code fields
     * inherited from WrapUtils.Wrap.
     */
    public static class PresenterInfo extends WrapUtils.Wrap implements NoProguard {
        public int certified;
        public String presenterName;
        public int isPresenter;
    }

}
