/*
 * Carries out WeChat binding and the bind-state lookup for a WeChatBindView. loginWeChat runs the
 * social WeChat authorisation. On success, the token, openId and unionId go through doBindWeChat
 * into bindWeChat, which sends a BindWechat request and relays its result to a DataCallback.
 * doBindWeChat checks that result on the main thread. queryBindWeChatInfo separately fetches the
 * current bind and follow state. Both paths keep the latest state in mWechatInfoByUidResp, which
 * getBindWeChatInfo exposes to the view for its reports.
 */
package com.duowan.kiwi.gamecenter.impl.wechatsetting;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.GameCenter.BindWechatResp;
import com.duowan.GameCenter.GetWechatInfoByUidResp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule;
import com.duowan.kiwi.gamecenter.impl.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.social.base.PlatformConfig;
import com.dallevex.pitaya.mvp.presenter.MvpBasePresenter;
import com.brisaria.social.login.SocialInfo;
import com.brisaria.social.login.listener.OnLoginListener;

import app.core.ServiceCenter2;
import app.core.SocialLoginHelper;
import app.core.WeChatBindView;

public class WeChatReminderSettingPresenter extends MvpBasePresenter<WeChatBindView> {

    public static final String TAG = "WeChatReminderSettingPresenter";

    /**
     * Stays null until a query response or a successful bind arrives while a view is attached. It
     * is written only inside main-thread runnables.
     */
    public GetWechatInfoByUidResp mWechatInfoByUidResp;

    public void loginWeChat(Activity activity) {
        SocialLoginHelper.login(activity, SocialInfo.PlaformType.TYPE_WE_CHAT, new OnLoginListener() {
            @Override
            public void onAuthSuccess(String accessToken, String openId, String unionId, String refreshToken, String expiration) {
                KLog.info(TAG, "微信登录返回\n openId:%s\n unionId:%s\n  wxAppId:%s\n  expiration:%s", openId, unionId, PlatformConfig.wxAppId, expiration);
                doBindWeChat(accessToken, openId, unionId);
            }

            @Override
            public void onAuthFail(LoginErrorType loginErrorType, String errorDetail) {
                String msg = "绑定失败 ";
                msg += " errorType:" + loginErrorType;
                if (errorDetail == null) {
                    msg += ";  null";
                } else {
                    msg += ";  errorDetail:" + errorDetail;
                }
                KLog.error(TAG, "weChat auth fail!! --> :" + msg);

                // A NOT_INSTALL failure gets the install prompt; every other error type gets the
                // generic bind-failed toast. The view itself is not touched in either case.
                if (loginErrorType == LoginErrorType.NOT_INSTALL) {
                    ToastUtil.showToast("请先安装微信");
                } else {
                    ToastUtil.showToast("绑定失败");
                }
            }
        });
    }

    private void doBindWeChat(String accessToken, String openId, String unionId) {
        bindWeChat(accessToken, openId, unionId, new DataCallback<BindWechatResp>() {
            @Override
            public void onResponse(final BindWechatResp rsp, Object extra) {
                // The result is handled on the main thread because it touches the view, shows
                // toasts and replaces mWechatInfoByUidResp.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rsp == null) {
                            KLog.error(TAG, "rsp is null");
                            return;
                        }
                        if (rsp.response == null) {
                            KLog.error(TAG, "rsp.response is null");
                            return;
                        }
                        // res 0 counts as success only when ifBind is 1. res 2 shows the server
                        // message, or "…:2" when that message is empty. Any other res shows the
                        // code, for example "微信绑定失败 :5".
                        if (rsp.response.res == 0) {
                            if (rsp.ifBind == 1) {
                                // With no view attached, a successful bind is neither shown nor
                                // stored in the cache.
                                if (getView() != null){
                                    getView().onBindSuccess(rsp.wechatName);
                                    // Rebuilds the query-shaped response from the bind response,
                                    // so getReportType sees the new bind and follow state without
                                    // another query.
                                    GetWechatInfoByUidResp result = new GetWechatInfoByUidResp();
                                    result.ifAttention = rsp.ifAttention;
                                    result.ifBind = rsp.ifBind;
                                    result.wechatName = rsp.wechatName;
                                    mWechatInfoByUidResp = result;
                                }
                            } else {
                                KLog.error(TAG, "rsp ifBind != 1;  " + "  rsp: " + rsp.toString());
                                ToastUtil.showToast("微信绑定失败");
                            }

                        } else if (rsp.response.res == 2) {
                            KLog.error(TAG, "rsp: " + rsp.response.toString());
                            if (TextUtils.isEmpty(rsp.response.msg)) {
                                ToastUtil.showToast("微信绑定失败:" + rsp.response.res);
                            } else {
                                ToastUtil.showToast(rsp.response.msg);
                            }
                        } else {
                            KLog.error(TAG, "rsp: " + rsp.response.toString());
                            ToastUtil.showToast("微信绑定失败 :" + rsp.response.res);
                        }
                    }
                });


            }

            @Override
            public void onError(@NonNull CallbackError error) {
                // Transport errors relayed from bindWeChat all produce the same generic toast and
                // leave the view and cache unchanged.
                ToastUtil.showToast("微信绑定失败");
            }
        });
    }

    private void bindWeChat(String accessToken, String openId, String unionId, DataCallback<BindWechatResp> bind) {
        KLog.info(TAG, "openId:%s;  unionId:%s;  wxAppId:%s", openId, unionId, PlatformConfig.wxAppId);
        // The anonymous subclass keeps the request's own super handling and then forwards to the
        // callback. A response goes through onResponseInner. An error goes through onErrorInner
        // with code 0 and the exception message, or "onError" when the exception is null.
        // execute() sends the request.
        new WupFunction.GameCenterUiWupFunction.BindWechat(PlatformConfig.wxAppId, openId, accessToken, unionId) {
            @Override
            public void onResponse(BindWechatResp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                bind.onResponseInner(response, fromCache);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                if (error != null) {
                    KLog.error(TAG, "BindWeChat onError : " + error.getMessage());
                    bind.onErrorInner(0, error.getMessage(), fromCache);
                } else {
                    KLog.error(TAG, "BindWeChat onError : " + "null ");
                    bind.onErrorInner(0, "onError", fromCache);
                }
            }
        }.execute();
    }

    public GetWechatInfoByUidResp getBindWeChatInfo() {
        return mWechatInfoByUidResp;
    }

    /**
     * On success the response is cached, and each flag is mapped so that only the value 1 means
     * true. On error the view is told "not bound, not followed", but the cache keeps its previous
     * value.
     */
    public void queryBindWeChatInfo() {
        ServiceCenter2.getService(IGameDownloadModule.class).queryBindWeChatInfo(new DataCallback<GetWechatInfoByUidResp>() {
            @Override
            public void onResponse(final GetWechatInfoByUidResp getWechatInfoByUidResp, Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null response or a detached view is ignored entirely, so neither the
                        // cache nor the UI changes.
                        if (getWechatInfoByUidResp != null && getView() != null) {
                            mWechatInfoByUidResp = getWechatInfoByUidResp;
                            if (getWechatInfoByUidResp.ifBind == 1) {
                                getView().isBindWeChat(true, getWechatInfoByUidResp.wechatName);
                            } else {
                                getView().isBindWeChat(false, "");
                            }
                            if (getWechatInfoByUidResp.ifAttention == 1) {
                                getView().isFollowOfficialAccount(true);
                            } else {
                                getView().isFollowOfficialAccount(false);
                            }
                        }
                    }
                }
                );
            }

            @Override
            public void onError(@NonNull CallbackError error) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null){
                            getView().isBindWeChat(false, "");
                            getView().isFollowOfficialAccount(false);
                        }
                    }
                });
            }
        });
    }

}
