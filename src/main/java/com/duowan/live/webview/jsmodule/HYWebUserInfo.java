/*
 * Answers web page requests, under the module name "HYUserInfo", for the logged-in user's profile
 * and presenter status. getCurrentUserInfo fills a UserInfo struct from LoginApi and
 * ChannelInfoCache and sends it to the page as a map built by toHashMap. getMyPresenterInfo sends
 * a small map holding the verification flag and nickname. Neither method reads its param argument.
 */
package com.duowan.live.webview.jsmodule;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.duowan.auk.util.L;
import com.duowan.live.common.webview.jssdk.utils.WrapUtils;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.live.base.hybrid.JsStruct;

import java.util.HashMap;

import app.core.ChannelInfoCache;
import app.core.ConfigFlag;
import app.core.JsCallbackHelper;
import app.core.MapUtils2;

public class HYWebUserInfo extends BaseJsModule {

    /**
     * Filled only by getCurrentUserInfo and handed to the page through toHashMap, so its public
     * fields shape what the page receives.
     */
    public static class UserInfo extends JsStruct implements NoProguard {
        public int ret;

        public long uid;

        public long imid;

        public String name;

        public String sex;

        public String sign;

        public String avatarUrl;

        public String udbToken;

        public int udbTokenType;

        public String ticket;

        public int ticketType;

        public long tid;

        public long sid;

        public long pid;

        public String presenterNick;

    }

    @JsApi(compatible = true)
    @SuppressLint("ResourceType")
    public void getCurrentUserInfo(Object param, JsCallback callback) {
        UserInfo userInfo = new UserInfo();
        userInfo.ret = 0;
        userInfo.uid = LoginApi.getUid();

        userInfo.imid = LoginApi.getYY();
        userInfo.name = ChannelInfoCache.nickName.get();
        // Any gender other than Male, including an unset value, yields the female string.
        int strId = ChannelInfoCache.gender.get() == com.dallevex.component.user.api.data.UserInfo.Gender.Male ?
                R.string.app_sex_male : R.string.app_sex_female;
        userInfo.sex = ArkValue.gContext.getString(strId);
        userInfo.sign = ChannelInfoCache.signature.get();
        userInfo.avatarUrl = ChannelInfoCache.avatarUrl.get();
        // One default token supplies both pairs, so udbToken equals ticket and udbTokenType equals
        // ticketType.
        TokenInfo token = LoginApi.getDefaultToken();
        userInfo.ticketType = token.getTokenType();
        userInfo.udbToken = token.getToken();
        userInfo.udbTokenType = token.getTokenType();
        userInfo.ticket = token.getToken();
        // tid, sid and pid all carry the login uid, the same value as uid.
        userInfo.tid = LoginApi.getUid();
        userInfo.sid = LoginApi.getUid();
        userInfo.pid = LoginApi.getUid();
        userInfo.presenterNick = ChannelInfoCache.nickName.get();
        L.info(getName(), "jssdk GetCurrentUserInfo uid %d, ticketType %d", LoginApi.getUid(), token.getTokenType());
        // ret stays 0, and the wrap adds status "ok" with empty strings and code 0.
        JsCallbackHelper.callSuccess(callback, WrapUtils.wrap(userInfo.toHashMap(), "ok", "", "", 0));
    }

    @JsApi(compatible = true)
    public void getMyPresenterInfo(Object param, JsCallback callback) {
        HashMap result = new HashMap();
        // certified is 1 when verifyState is true and 0 otherwise, while isPresenter is 1 whatever
        // the state.
        MapUtils2.put(result, "certified", ConfigFlag.verifyState.get() ? 1 : 0);

        MapUtils2.put(result, "presenterName", ChannelInfoCache.nickName.get());

        MapUtils2.put(result, "isPresenter", 1);

        JsCallbackHelper.callSuccess(callback, WrapUtils.wrap(result, "ok"));

    }

    @Override
    public String getName() {
        return "HYUserInfo";
    }
}
