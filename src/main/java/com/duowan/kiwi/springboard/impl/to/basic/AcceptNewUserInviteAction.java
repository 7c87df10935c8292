/*
 * Handles the invite action. It reads an invite id from the action parameters and, for a user who
 * is logged in locally, sends an accept-invite request; the reply or error message is shown as a
 * toast. Without a login it shows a prompt, and 2000 ms later on the main thread it runs a
 * LoginRetryTask. That task registers a LoginResultCallback and opens the login page, and the
 * callback's onSuccess calls requestNewUserInviteJce again with the same id. On a failed request
 * the error body is decoded, and a non-zero iUdbCode can open a web page named in its JSON data.
 */
package com.duowan.kiwi.springboard.impl.to.basic;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.duowan.HUYA.AcceptNewUserInviteReq;
import com.duowan.HUYA.AcceptNewUserInviteRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.duowan.kiwi.springboard.impl.wupfunction.WupFunction;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.StringUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.draviria.krouter.annotation.RouterAction;

import java.lang.reflect.Type;
import java.util.Map;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.AppUtils3;
import app.core.MapUtils;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "acceptnewuserinvite", desc = "邀请红包接口")
public class AcceptNewUserInviteAction implements ActionHandler {

    public static final String TAG = "AcceptNewUserInviteAction";

    /**
     * Package-private rather than private so LoginResultCallback can resend the request after
     * login; each call builds a fresh request and runs it once through execute().
     */
    final void requestNewUserInviteJce(final String inviteId) {
        AcceptNewUserInviteReq acceptNewUserInviteReq = new AcceptNewUserInviteReq();
        acceptNewUserInviteReq.sInviteId = inviteId;
        new WupFunction.HyRedirectWupFunction.AcceptNewUserInvite(acceptNewUserInviteReq) {

            @Override
            public void onResponse(AcceptNewUserInviteRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // An iResult of 1 reloads the login message. The server message is toasted
                // whatever iResult is, and is skipped only when it is empty.
                if (response.iResult == 1) {
                    ServiceCenter2.getService(ILoginComponent.class).getLoginMessageQueryHelper().getLoginMessage();
                }
                showErrorToast(response.sMessage);
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                try {
                    // A null WupError means there is no server reply to decode, so nothing is
                    // parsed and no toast appears.
                    WupError error = AppUtils3.getWupError(e);
                    if (error != null) {
                        // The error reply body is decoded into the same response type as a
                        // success, so sMessage, iUdbCode and sUdbData can be read from it.
                        byte[] bytes = error.mResponse.toByteArray();
                        AcceptNewUserInviteRsp errorRsp = WupHelper.parseJce(bytes, new AcceptNewUserInviteRsp());
                        KLog.error(TAG, "requestNewUserInviteJce AcceptNewUserInvite error error decode rsp:%s", errorRsp);
                        if (errorRsp != null) {
                            if (errorRsp.iUdbCode != 0) {
                                Type type = new TypeToken<Map<String, String>>() {}.getType();
                                // sUdbData is read as a flat JSON object of string values. Only
                                // its "url" entry is used, and it defaults to "" so a missing key
                                // opens nothing.
                                Map<String, String> map = JsonUtils.parseJson(errorRsp.sUdbData, type);
                                String url = MapUtils.get(map, "url", "");
                                KLog.info(TAG, "requestNewUserInviteJce udbMap:%s | url:%s", map, url);
                                if (!TextUtils.isEmpty(url)) {
                                    // The cast expects the current top activity to be an Activity;
                                    // any exception here or in decoding falls into the catch below
                                    // and is only logged.
                                    RouterHelper.web((Activity) BaseApp.gStack.getCurrentActivity(), url);
                                }
                            }
                            showErrorToast(errorRsp.sMessage);
                        }
                    }
                } catch (Exception exception) {
                    KLog.error(TAG, exception);
                }
            }
        }.execute();
    }

    /**
     * Posts the toast to the main thread so the network callbacks can call it whatever thread they
     * run on; null or empty messages are dropped.
     */
    private void showErrorToast(final String message) {
        if (!StringUtils.isNullOrEmpty(message)) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast(message);
                }
            });
        }
    }

    @Override
    public void doAction(Context context, ActionParams params) {
        // An empty or missing invite id ends the action with no request and no prompt.
        String inviteId = ActionParamUtils.getNotNullString(params, "inviteid");
        if (StringUtils.isNullOrEmpty(inviteId)) {
            return;
        }

        boolean isLogin = ServiceCenter2.getService(ILoginModule.class).isLocalLogin();
        if (isLogin) {
            requestNewUserInviteJce(inviteId);
        } else {
            ToastUtil.showToast("您所复制的口令需登录后才能生效，敬请登录");
            // LoginRetryTask keeps this handler, the invite id and the context, so the request can
            // be resent once login succeeds.
            ThreadUtils.runOnMainThread(new LoginRetryTask(this, inviteId, context), 2000);
        }
    }

}
