/*
 * Lets another installed app's signed-in account be used to log in here, returning one result per
 * account through the callback passed to the constructor. requestAuthInfo moves the call onto the
 * main thread and calls fetchAuthInfo. fetchAuthInfo asks the server for the list of package names
 * to query, then has innerAuthHelper start the client-side authorization with those names. The
 * host activity must pass its activity results to forwardActivityResult so innerAuthHelper can
 * handle them. Login data handed to the constructor's onResult callback is enriched with user
 * profiles, and each uid becomes one AuthResult.
 */
package com.duowan.kiwi.base.login.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.annotation.UiThread;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.base.login.util.IAuthHelper;
import com.dallevex.mtp.utils.ResourceUtils;
import com.sydarel.bean.ResShareAppLoginData;
import com.sydarel.helper.HuyaInnerAuthHelper;
import com.sydarel.inter.IIHuyaInnerAuthCallBack;
import com.sydarel.inter.IResponseCallBack;
import com.sydarel.msg.response.MsgAuthInfoRes;
import com.sydarel.msg.response.MsgInnerAuthUserInfoRes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.core.ListUtils;
import app.core.CollectionUtils;

public class AuthHelper implements IAuthHelper {

    /**
     * Receives the list of AuthResult objects; it is called only when the combined authorization
     * data is non-null.
     */
    public IAuthCallback callback;
    public HuyaInnerAuthHelper innerAuthHelper;

    public AuthHelper(IAuthCallback callback) {
        this.callback = callback;
        KLog.info("kiwiAuthHelper", "crate authhelper");

        // The app id comes from the manifest meta-data key HY_APPID and is "" when that key is
        // absent. The anonymous callback reads the innerAuthHelper field, which is assigned before
        // any callback can run.
        innerAuthHelper = new HuyaInnerAuthHelper(ResourceUtils.getMetaValue(BaseApp.gContext, "HY_APPID", ""),
                "YOUR_APP_KEY",
                new IIHuyaInnerAuthCallBack() {
                    @Override
                    public void onResult(final Map<Long, ResShareAppLoginData> resShareAppLoginDatasFinal) {
                        KLog.info("kiwiAuthHelper", "onResult");
                        // A second request fetches display profiles for the uids in the login data
                        // map, so each result can carry both a login credential and a profile.
                        innerAuthHelper.getInnerAuthUserInfo(resShareAppLoginDatasFinal,
                                new IResponseCallBack<MsgInnerAuthUserInfoRes>(MsgInnerAuthUserInfoRes.class) {
                                    @Override
                                    public void onResponse(MsgInnerAuthUserInfoRes msgInnerAuthUserInfoRes) {
                                        KLog.info("kiwiAuthHelper", "getInnerAuthUserInfo onResponse");
                                        // Joins the original login data map with the profile
                                        // response; a null result means nothing is reported and
                                        // the callback is not called.
                                        HuyaInnerAuthHelper.InnerAuthData innerAuthData = innerAuthHelper.getInnerAuthData(resShareAppLoginDatasFinal, msgInnerAuthUserInfoRes);//在这里获取授权数据
                                        if (innerAuthData != null) {
                                            long uid = 0;
                                            Iterator iterator = CollectionUtils.iterator(innerAuthData.getUidSet());
                                            ArrayList<AuthResult> authResults = new ArrayList<>();
                                            // Each uid in the set adds one AuthResult, built from
                                            // that uid's profile (avatar, nickname, icon) and its
                                            // login data (credential and source app id).
                                            while (iterator.hasNext()) {
                                                uid = (long) iterator.next();
                                                MsgInnerAuthUserInfoRes.UserInfo userInfo = innerAuthData.getInnerAuthUserInfos(uid);//用来展示用户信息的
                                                ResShareAppLoginData resShareAppLoginData = innerAuthData.getResShareAppLoginData(uid);//用来做登录的
                                                AuthResult result = new AuthResult(userInfo.getAvatar(), userInfo.getNickName(), userInfo.getIcon(), resShareAppLoginData.getLoginData().getApploginData().getCred(), resShareAppLoginData.getSourceAppID(), uid);
                                                KLog.info("kiwiAuthHelper", "getInnerAuthUserInfo:" + userInfo + "|appid" + resShareAppLoginData.getSourceAppID());
                                                ListUtils.add(authResults, result);
                                            }
                                            // The whole list is delivered in one call after the
                                            // loop, not one call per account.
                                            callback.onAuthResult(authResults);
                                        }
                                    }
                                });
                    }
                });
    }

    @Override
    @UiThread
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        KLog.info("kiwiAuthHelper", "onActivityResult");
        // The activity started by getAuthInfo reports back through the host activity; without this
        // forwarding, innerAuthHelper never sees its result.
        innerAuthHelper.onActivityResult(requestCode, resultCode, data);
    }

    @UiThread
    @Override
    public void requestAuthInfo(final Activity activity) {
        // Calls from a background thread are posted to the main thread and return at once, so
        // fetchAuthInfo always runs on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    fetchAuthInfo(activity);
                }
            });
            return;
        }

        fetchAuthInfo(activity);
    }

    @UiThread
    public void fetchAuthInfo(final Activity activity) {
        KLog.info("kiwiAuthHelper", "startGetAuthInner");
        // Two steps: the server reply supplies the package names, and only then is the client
        // authorization launched with the activity captured here.
        innerAuthHelper.getNotifyAuthInfo(
                new IResponseCallBack<MsgAuthInfoRes>(MsgAuthInfoRes.class) {
                    @Override
                    public void onResponse(final MsgAuthInfoRes msgAuthInfoRes) {
                        KLog.info("kiwiAuthHelper", "startGetAuthInner onResponse");
                        ///服务端回调
                        if (msgAuthInfoRes == null) {
                            return;
                        }
                        String packageNames = msgAuthInfoRes.getData();
                        KLog.info("kiwiAuthHelper", "packageNames:" + packageNames);
                        ///客户端拉起授权
                        innerAuthHelper.getAuthInfo(activity, packageNames);
                    }
                });
    }
}
