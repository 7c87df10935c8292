/*
 * Single entry point for subscribing to or unsubscribing from an anchor in a live room. The public
 * subscribeFromLive overloads fill in defaults (no report data, no success toast) and pass
 * everything to the six-argument version. That version checks the network, then login, and can
 * resume the request after a login prompt. subscribeLoginForLive then checks the uid, the current
 * presenter's cached subscribe state and a shared click throttle. Only then does it call the
 * subscribe module and post a RequestSubscribe event. The throttle belongs to the singleton, so
 * all callers share it; reset clears it.
 */
package com.duowan.kiwi.basesubscribe.impl.util;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginDoneListener;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.basesubscribe.api.ILiveSubscribeModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.event.RequestSubscribe;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.dallevex.mtp.utils.NetworkUtils;

import app.core.ClickThrottle;
import app.core.ServiceCenter2;

public class Subscribe {
    public static String TAG = "Subscribe";
    /**
     * The field is volatile so that the double-checked locking in getInstance publishes the fully
     * built instance to other threads.
     */
    public static volatile Subscribe mInstance;

    /**
     * A throttle shared by every subscribe and unsubscribe request that passes the earlier checks
     * in subscribeLoginForLive.
     */
    public ClickThrottle mSubscribeInterval = new ClickThrottle(500L, 257);

    public static Subscribe getInstance() {
        if (mInstance == null) {
            synchronized (Subscribe.class) {
                if (mInstance == null) {
                    mInstance = new Subscribe();
                }
            }
        }
        return mInstance;
    }

    private void subscribeLoginForLive(final boolean willSubscribe, final long anchorUid, final ReportInfoData reportInfoData, final SubscribeCallback.ISubscribeCallBack callback, boolean isShowSuccessToast) {
        // A zero uid shows a toast and returns without calling the callback, so the caller gets no
        // response for this case.
        if (anchorUid == 0) {
            ToastUtil.showLongToastResId(R.string.invalid_anchor);
            KLog.info("Subscribe", "uid %d", anchorUid);
            return;
        }
        // These checks apply only to the presenter of the current room. If its cached subscribe
        // status or count is still the default, the callback gets a failure with no fail details.
        // Requests for other uids skip both checks.
        if (anchorUid == ServiceCenter2.getService(ILiveSubscribeModule.class).getCurrentPresenterUid()) {
            if (ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().isSubscribeStatusDefault()) {
                KLog.info("Subscribe", "uid %d subscribe state -1", anchorUid);
                if (callback != null) {
                    callback.onResponse(false, willSubscribe, anchorUid, null);
                }
                return;
            }
            if (ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().isSubscribeCountDefault()) {
                KLog.info("Subscribe", "count unknown PersonalCardInfoPacketV2 field subscribe_count may null", anchorUid);
                if (callback != null) {
                    callback.onResponse(false, willSubscribe, anchorUid, null);
                }
                return;
            }
        }
        //limit the count of subscribe in 0.5 seconds
        if (!mSubscribeInterval.isValid()) {
            KLog.warn(TAG, "mSubscribeInterval is not Valid!!!");
            String msg = BaseApp.gContext.getString(R.string.subscribe_frequently);
            if (callback != null) {
                // A throttled request reaches the callback as a failure whose SubscribeAnchorFail
                // carries code 0 and the "too frequent" message.
                callback.onResponse(false, willSubscribe, anchorUid, new SubscribeCallback.SubscribeAnchorFail(anchorUid, 0, msg));
            }
            return;
        }

        if (willSubscribe) {
            // The RequestSubscribe event is posted right after the request is handed off, before
            // any server answer. Its flag is true here and false on the unsubscribe branch.
            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().subscribeWithUid(anchorUid, isShowSuccessToast, "Live", callback);
            ArkUtils.send(new RequestSubscribe(true));
        } else {
            // The unsubscribe path passes reportInfoData, which is null when the call came through
            // the overloads without it, and it ignores isShowSuccessToast.
            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().unSubscribeWithUid(anchorUid, reportInfoData, callback);
            ArkUtils.send(new RequestSubscribe(false));
        }
    }

    public void reset() {
        mSubscribeInterval.reset();
    }

    /**
     *
     * @param willSubscribe 订阅操作，true代表订阅，false代表取消订阅
     * @see SubscribeCallback.ISubscribeCallBack
     */
    public void subscribeFromLive(final boolean willSubscribe, final Activity context, final long anchorUid, final ReportInfoData reportInfoData, final SubscribeCallback.ISubscribeCallBack callback) {
        subscribeFromLive(willSubscribe, context, anchorUid, reportInfoData, callback, false);
    }

    public void subscribeFromLive(final boolean willSubscribe, final Activity context, final long anchorUid, final ReportInfoData reportInfoData, final SubscribeCallback.ISubscribeCallBack callback, boolean isShowSuccessToast) {
        // Without a network connection the user sees a toast, and the callback is never called.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showLongToastResId(R.string.no_network);
            return;
        }
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            // If the user is not logged in and the context is not a FragmentActivity (null
            // included), nothing happens and the callback is never called.
            if (context instanceof FragmentActivity) {
                ServiceCenter2.getService(ILoginUI.class).alert((FragmentActivity) context, R.string.subscription_login_tips, new ILoginDoneListener() {
                    @Override
                    public void onLoginDone() {
                        // Runs after a successful login with the captured arguments. The network
                        // is not checked again at that point.
                        subscribeLoginForLive(willSubscribe, anchorUid, reportInfoData, callback, isShowSuccessToast);
                    }
                });
            }
        } else {
            subscribeLoginForLive(willSubscribe, anchorUid, reportInfoData, callback, isShowSuccessToast);
        }
    }

    public void subscribeFromLive(final boolean willSubscribe, final Activity context, final long anchorUid, final SubscribeCallback.ISubscribeCallBack callback) {
        subscribeFromLive(willSubscribe, context, anchorUid, callback, false);
    }

    public void subscribeFromLive(final boolean willSubscribe, final Activity context, final long anchorUid, final SubscribeCallback.ISubscribeCallBack callback, boolean isShowSuccessToast) {
        subscribeFromLive(willSubscribe, context, anchorUid, null, callback, isShowSuccessToast);
    }
}
