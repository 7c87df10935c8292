/*
 * Runs the launch permission check for an extension and shows an alert on the caller's activity
 * when use is denied. verifyLaunch saves that activity in the shared static weak reference, sends
 * the request on an IO thread and handles the result on the main thread. The deny path reaches
 * showAlertDialog, which reads the same reference and replaces any dialog held in the static
 * field. Each outcome records a timing event through the React service when present. Every outcome
 * except a network error reports to MiniAPM. Success, error and empty responses call
 * onPayWupFinished on the listener; a denial does not.
 */
package com.dallevex.live.hyext.wup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.MidExtAppStore.LaunchVerifyExtReq;
import com.duowan.MidExtAppStore.launchVerifyExtResp;
import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkValue;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.live.webview.api.IWebViewService;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.common.wup.IReactCommonWup;
import com.dallevex.live.hyext.impl.HyExtManager;
import com.dallevex.live.hyext.report.MiniAPM;
import com.dallevex.live.hyext.ui.callback.HyExtPayWupListener;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rn.api.IRNInfoProvider;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import app.core.ReactNativeEvents;
import app.core.ServiceCenter;
import app.core.LiveConfigManager;
import app.core.ToastUtil3;

public class PayWupHelper {

    /**
     * A weak reference, so the helper does not keep the activity alive. Every verifyLaunch call
     * overwrites it, so an alert goes to the activity of the latest caller.
     */
    public static WeakReference<Activity> activityRef;
    /**
     * The one alert currently open, if any. dismissDialog clears it, and showAlertDialog closes it
     * before showing a new one.
     */
    public static KiwiAlert dialog;

    /**
     * 显示弹框
     */
    public static void showAlert(String message, String buttonName, String hrefUrl, int dealType, boolean isLogin) {
        showAlertDialog(message, buttonName, hrefUrl, dealType, isLogin);
    }

    /**
     * Returns the raw WeakReference type, so callers must cast what get() returns. The value is
     * null until verifyLaunch has run once.
     */
    public static WeakReference getActivityRef() {
        return activityRef;
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 权限校验
     */
    @SuppressLint("CheckResult")
    public static void verifyLaunch(ExtMain extMain, String envType, HyExtPayWupListener hyExtPayWupListener, Activity activity) {
        // The service may be absent, so every timing update below is guarded. Keeping it in a
        // final local lets the observer callbacks reuse this lookup.
        final IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        if (service != null) {
            service.updateReactExtTime(ReactNativeEvents.CHECK_AUTH_START, extMain.extUuid, envType);
        }
        activityRef = new WeakReference<>(activity);
        ExtCommonRequest request = new ExtCommonRequest();
        LaunchVerifyExtReq launchVerifyExtReq = new LaunchVerifyExtReq();
        launchVerifyExtReq.tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
        launchVerifyExtReq.extUuid = extMain.extUuid;
        // extVersionType 为 3 时不传版本ID
        if (extMain.extVersionType != 3) {
            launchVerifyExtReq.extVersionId = extMain.extVersionId;
        }
        launchVerifyExtReq.request = request;
        // The cast narrows the live id to int, so a value outside the int range wraps.
        launchVerifyExtReq.gameId = (int) LiveConfigManager.getInstance().getLiveId();
        GameLiveInfo gameLiveInfo = HyExtManager.getInstance().getLiveInfo();
        // Without live info, gameType and signChannel keep the defaults of the request class.
        if (gameLiveInfo != null) {
            launchVerifyExtReq.gameType = gameLiveInfo.iGameType;
            launchVerifyExtReq.signChannel = gameLiveInfo.lSignChannel;
        }
        // Subscribing on Schedulers.io keeps the network call off the caller's thread. Observing
        // on the main thread lets the callbacks build the alert dialog.
        NS.get(IReactCommonWup.class)
                .launchVerifyExt(launchVerifyExtReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<launchVerifyExtResp>() {
                    @Override
                    public void onError(Throwable throwable) {
                        ReactLog.error("PayWupHelper", "launchVerifyExt->onError:%s ", throwable.getMessage());
                        if (service != null) {
                            service.updateReactExtTime(ReactNativeEvents.CHECK_AUTH_FAIL, extMain.extUuid, envType);
                        }
                        if (hyExtPayWupListener != null) {
                            hyExtPayWupListener.onPayWupFinished();
                        }
                    }

                    @Override
                    public void onNext(launchVerifyExtResp res) {
                        // A missing body or response ends the check like a failure for timing,
                        // the listener and the APM report.
                        if (res == null || res.response == null) {
                            if (service != null) {
                                service.updateReactExtTime(ReactNativeEvents.CHECK_AUTH_FAIL, extMain.extUuid, envType);
                            }
                            if (hyExtPayWupListener != null) {
                                hyExtPayWupListener.onPayWupFinished();
                            }
                            MiniAPM.Code.report(extMain.extUuid, envType, MiniAPM.Code.FROM_CLICK, MiniAPM.Code.CHECK_PER_FAILED, null);
                            return;
                        }
                        ReactLog.debug("PayWupHelper", "launchVerifyExt->onNext:%s ", res.response.msg);
                        if (res.isCanUse == 0) {
                            if (service != null) {
                                service.updateReactExtTime(ReactNativeEvents.CHECK_AUTH_FAIL, extMain.extUuid, envType);
                            }
                            // The server notice is used when it is non-empty; otherwise the
                            // response message is used. Example: noticeMsg "" and msg "closed"
                            // gives "closed".
                            String msg = TextUtils.isEmpty(res.extDisableInfo.noticeMsg) ? res.response.msg : res.extDisableInfo.noticeMsg;
                            // An empty button text falls back to the localized OK string.
                            String buttonName = TextUtils.isEmpty(res.extDisableInfo.buttonText) ? ArkValue.gContext.getResources().getString(R.string.hy_ext_ok) : res.extDisableInfo.buttonText;
                            // Any non-zero isLogin becomes true. The listener is not called on
                            // this path, so the flow ends at the alert.
                            PayWupHelper.showAlert(msg, buttonName, res.extDisableInfo.hrefUrl, res.extDisableInfo.dealTag, res.extDisableInfo.isLogin == 0 ? false : true);
                            MiniAPM.Code.report(extMain.extUuid, envType, MiniAPM.Code.FROM_CLICK, MiniAPM.Code.CHECK_PER_FAILED, msg);
                            return;
                        }
                        if (service != null) {
                            service.updateReactExtTime(ReactNativeEvents.CHECK_AUTH_SUCC, extMain.extUuid, envType);
                        }
                        if (hyExtPayWupListener != null) {
                            hyExtPayWupListener.onPayWupFinished();
                        }
                        MiniAPM.Code.report(extMain.extUuid, envType, MiniAPM.Code.FROM_CLICK, MiniAPM.Code.CHECK_PER_SUCCESS, null);
                    }
                });
    }

    public static void showAlertDialog(String message, String buttonName, String hrefUrl, int dealType, boolean isLogin) {
        // With no activity (never set, or already collected), the message is shown as a toast. The
        // button, link and deal type are then ignored.
        if (activityRef == null || activityRef.get() == null) {
            ToastUtil3.showToast(message);
            return;
        }
        // Closing the previous alert first keeps at most one dialog in the static field.
        dismissDialog();
        KiwiAlert.Builder builder = new KiwiAlert.Builder(activityRef.get());
        builder.setTitle(R.string.alert_hint);
        builder.setMessage(message);
        builder.setPositiveButton(buttonName);
        builder.setOnClickListener((dialog, which) -> {
            switch (which) {
                // -1 is the value of DialogInterface.BUTTON_POSITIVE, so only the positive button
                // acts here.
                case -1:
                    // Only deal types 2 and 3 open the link, and only when the web view service
                    // exists and hrefUrl is non-empty. For other types the click does nothing
                    // more.
                    if (dealType == 2 || dealType == 3) {
                        IWebViewService service = ServiceCenter.getInstance().getService(IWebViewService.class);
                        if (service != null && !TextUtils.isEmpty(hrefUrl)) {
                            service.openWebViewActivity(activityRef.get(), hrefUrl, buttonName, isLogin);
                        }
                    }
                    break;
            }
        });
        dialog = builder.show();
    }

}
