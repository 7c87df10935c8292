/*
 * Handles the "acceptolduserinvite" router action. It reads the invite parameters and, when the
 * inviter uid and the type are both present, sends an accept-fission request: right away if the
 * user is logged in, otherwise after a successful login. The reply's message is shown as a toast,
 * its jump urls are opened on the current activity, and the outcome is reported as a page-show
 * event. The fields hold the parsed parameters between doAction and the later request, so the
 * request uses the values from the most recent doAction call.
 */
package com.duowan.kiwi.springboard.impl.to.basic;

import android.app.Activity;
import android.content.Context;

import com.duowan.HUYA.AcceptFissionReq;
import com.duowan.HUYA.AcceptFissionRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.api.ILoginResultCallback;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.api.event.RequestOldUserInvitationEvent;
import com.duowan.kiwi.springboard.impl.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.StringUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.draviria.krouter.annotation.RouterAction;

import java.util.HashMap;
import java.util.Map;

import app.core.ActionParams;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ActionHandler;
import app.core.ServiceCenter2;
import app.core.AppUtils3;

/**
 * 接受老拉新 拉老接口处理
 */
@RouterAction(hyAction = "acceptolduserinvite",desc = "老拉新/老拉老接口")
public class AcceptOldUserInviteAction implements ActionHandler {

    public static final String TAG = "AcceptOldUserInviteAction";
    public String mInviteId = "";  //lInvUid 邀请人uid
    /**
     * iType parameter; it is also reported as share_source.
     */
    public String mTypeString = "";
    public String mPidString = "";
    public String mRoomIdString = "";  //可无，默认为0
    public String mSceneType1 = "";    //场景1
    public String mSceneType2 = "";    //场景2

    @Override
    public void doAction(Context context, ActionParams request) {
        KLog.info(TAG, "enter " + TAG + " = " + request.getUri());

        mInviteId = ActionParamUtils.getNonNullStringIgnoreCase(request,"lInvUid");
        mTypeString = ActionParamUtils.getNonNullStringIgnoreCase(request,"iType");
        mPidString = ActionParamUtils.getNonNullStringIgnoreCase(request,"lp");
        mRoomIdString = ActionParamUtils.getNonNullStringIgnoreCase(request,"roomid");
        mSceneType1 = ActionParamUtils.getNonNullStringIgnoreCase(request,"iSceneType1");
        mSceneType2 = ActionParamUtils.getNonNullStringIgnoreCase(request,"iSceneType2");

        // Only the inviter uid and the type are required; the other parameters may be empty.
        if (StringUtils.isNullOrEmpty(mInviteId) || StringUtils.isNullOrEmpty(mTypeString)){
            return ;
        }

        // If logged in, the request goes out now; otherwise a toast is shown, and 2000 ms later on
        // the main thread a login callback is registered and the login page is opened.
        if (ServiceCenter2.getService(ILoginModule.class).isLocalLogin()) {
            requestOldUserInviteJce();
        } else {
            ToastUtil.showToast("您所复制的口令需登录后才能生效，敬请登录");

            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Registered before opening login so that a successful login sends the
                    // request; cancel does nothing and failure is only logged.
                    ServiceCenter2.getService(ILoginModule.class).registLoginCallback(new ILoginResultCallback() {
                        @Override
                        public void onCancel() {}

                        @Override
                        public void onSuccess() {
                            requestOldUserInviteJce();
                        }

                        @Override
                        public void onFail(String code) {
                            KLog.error(TAG,
                                "request accept old user invite rsp fail, caused by login fail");
                        }
                    });
                    RouterHelper.login(context);
                }
            },2000L);
        }
    }

    public void requestOldUserInviteJce() {
        AcceptFissionReq req = new AcceptFissionReq();
        // Each value is parsed with 0 as the fallback, so an empty roomid is sent as 0.
        req.lInvUid = ParseUtil2.parseLong(mInviteId, 0L);
        req.iType = ParseUtil2.parseInt(mTypeString, 0);
        req.lPid = ParseUtil2.parseLong(mPidString, 0L);
        req.lRoomId = ParseUtil2.parseLong(mRoomIdString, 0L);
        // Scene types are set only when present; otherwise the request keeps its own default.
        if (!StringUtils.isNullOrEmpty(mSceneType1)){
            req.iSceneType1 = ParseUtil2.parseInt(mSceneType1, 0);

        }
        if (!StringUtils.isNullOrEmpty(mSceneType2)){
            req.iSceneType2 = ParseUtil2.parseInt(mSceneType2, 0);
        }
        new WupFunction.HyRedirectWupFunction.AcceptOldUserInvite(req) {

            @Override
            public void onResponse(AcceptFissionRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);

                // A toast is shown only when the message content is non-empty.
                String toastMsg = "";
                if (rsp.tMsg != null){
                    toastMsg = rsp.tMsg.sContent;
                }

                if (!StringUtils.isNullOrEmpty(toastMsg)) {
                    ToastUtil.showToast(toastMsg);
                }

                // The top-level jump url is opened first (jumpUrl logs and skips an empty one). If
                // the message also has a jump url, that url is opened too, an invitation event is
                // sent, and the return-code handling below, including reporting, is skipped.
                jumpUrl(rsp.sJumpUrl);
                if (rsp.tMsg != null && !StringUtils.isNullOrEmpty(rsp.tMsg.sJumpUrl)){
                    jumpUrl(rsp.tMsg.sJumpUrl);
                    ArkUtils.send(new RequestOldUserInvitationEvent());
                    return ;
                }

                // Return code 0 with invited type 1 or 2 refreshes the login message and reports
                // that type; other types are only logged. Any non-zero code is reported with type
                // "0".
                if (rsp.iReturnCode == 0) {
                    int invitedType = rsp.iInvedType;

                    switch (invitedType) {
                        case 1://拉新
                            ServiceCenter2.getService(ILoginComponent.class)
                                    .getLoginMessageQueryHelper().getLoginMessage();
                            reportPageShowBindingToast(rsp, "1");
                            break;
                        case 2://拉老
                            ServiceCenter2.getService(ILoginComponent.class)
                                    .getLoginMessageQueryHelper().getLoginMessage();
                            reportPageShowBindingToast(rsp, "2");
                            break;
                        default://不可被邀
                            KLog.error(TAG, "this user has no qualification to be invited");
                            break;
                    }
                } else {
                    reportPageShowBindingToast(rsp, "0");
                    KLog.info(TAG, "invite fails, return code is %d, caused by %s",
                            rsp.iReturnCode, rsp.iReturnCode == 2 ? "already invited" : "device intercept");
                }
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                WupError wupError = AppUtils3.getWupError(e);
                if (wupError != null) {
                    AcceptFissionRsp rsp = WupHelper.parseJce(wupError.mResponse.toByteArray(), new AcceptFissionRsp());
                    if (null != rsp) {
                        if (rsp.tMsg != null && !StringUtils.isNullOrEmpty(rsp.tMsg.sContent)) {
                            ToastUtil.showToast(rsp.tMsg.sContent);
                        }
                        KLog.error(TAG, "requestOldUserInviteJce error, error decode rsp:%s", rsp);
                        if (rsp.tMsg != null && !StringUtils.isNullOrEmpty(rsp.tMsg.sJumpUrl)){
                            jumpUrl(rsp.tMsg.sJumpUrl);
                        }
                    }
                }
            }
        }.execute();
    }

    /**
     * Sends the reply's fields as event properties; is_jump is "1" only when the top-level jump
     * url is non-empty, and toast is empty when there is no message.
     */
    private void reportPageShowBindingToast(AcceptFissionRsp rsp,String type){
        Map<String,String> props = new HashMap<>();
        MapUtils.put(props,"share_source",mTypeString);
        MapUtils.put(props,"result",String.valueOf(rsp.iReturnCode));
        MapUtils.put(props,"invite_uid",String.valueOf(rsp.lInvUid));
        MapUtils.put(props,"invited_uid",String.valueOf(rsp.lInvedUid));
        MapUtils.put(props,"invited_type",type);
        MapUtils.put(props,"toast",rsp.tMsg != null ? rsp.tMsg.sContent : "");
        MapUtils.put(props,"is_jump",StringUtils.isNullOrEmpty(rsp.sJumpUrl) ? "0" : "1");
        MapUtils.put(props,"jump_action",rsp.sJumpUrl);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("pageshow/banding_toast",props);
    }

    /**
     * Opens the url only when the top of the activity stack is an Activity, appending
     * "&force_start=true", so "x?a=1" becomes "x?a=1&force_start=true"; when there is no such
     * activity, nothing is opened and nothing is logged.
     */
    private void jumpUrl(String url) {
        if (!StringUtils.isNullOrEmpty(url)) {
            final Context ctx;
            if ((ctx = BaseApp.gStack.getCurrentActivity()) instanceof Activity) {
                String newUrl = url + "&force_start=true";
                KLog.info(TAG, "accept old invitation jump url = " + newUrl);
                ServiceCenter2.getService(ISpringBoard.class).iStart(ctx, newUrl);
            }
        } else {
            KLog.error(TAG, "the jump url is empty");
        }
    }
}
