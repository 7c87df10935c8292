/*
 * Base class for the order-detail screen states. A subclass fills the top and bottom containers
 * through initView, which calls initTopContainer and then initBottomContainer, and wires its
 * buttons to the shared action methods here. Most actions first check the network, some then ask
 * for confirmation in a KiwiAlert, and the rest send a request through MTActionProxy or
 * CTActionProxy keyed by the order id. Every request callback re-posts to the main thread,
 * dismisses the shared mProgressDialogProxy and forwards the outcome to the caller's DataCallback,
 * reporting an OrderReportHelper event on success in most cases. Screen-wide effects such as
 * refreshing the order, refreshing the order list or opening the comment window go out as ArkUtils
 * events, not direct calls.
 */
package com.duowan.kiwi.accompany.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.ACCTAffirmFinishRsp;
import com.duowan.HUYA.ACCTCancelOrderRsp;
import com.duowan.HUYA.ACCTResponseAskServeRsp;
import com.duowan.HUYA.ACEvaluate;
import com.duowan.HUYA.ACMTAffirmRsp;
import com.duowan.HUYA.ACMTAgreeRefundRsp;
import com.duowan.HUYA.ACMTAskServeRsp;
import com.duowan.HUYA.ACMTRefundRsp;
import com.duowan.HUYA.ACMTRejectRefundRsp;
import com.duowan.HUYA.ACOrderInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.accompany.api.AccompanyRouter;
import com.duowan.kiwi.accompany.api.OrderReportHelper;
import com.duowan.kiwi.accompany.impl.order.CTActionProxy;
import com.duowan.kiwi.accompany.impl.order.MTActionProxy;
import com.duowan.kiwi.accompany.ui.fragments.RechargePayOrderFragment;
import com.duowan.kiwi.accompany.ui.order.evaluate.ui.EvaluationPopupWindow;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ui.fagment.TimeOutProgressDialogProxy;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.core.ReportHelper2;
import app.core.TimeFormatter2;
import app.core.ServiceCenter2;

/**
 * 订单详情页的不同状态
 */
abstract public class OrderState {

    /**
     * Log tag used by every KLog call in this class, including those inside the request callbacks.
     */
    public static final String TAG = "OrderState";

    /**
     * Cast from the constructor's Activity. It is used for alerts, routing, string lookup and the
     * fragment manager that hosts the recharge dialog.
     */
    public FragmentActivity mActivity;
    /**
     * Filled by the subclass in initTopContainer; this class only stores it.
     */
    public FrameLayout mTopContainer;
    /**
     * Filled by the subclass in initBottomContainer; this class only stores it.
     */
    public FrameLayout mBottomContainer;
    /**
     * Kept for subclasses; no method in this class inflates it.
     */
    public ViewStub messageStub;
    /**
     * Set in the constructor from the logged-in uid. It is true only when that uid equals
     * tMTInfo.lUid, and it stays false when the uid equals tCTInfo.lUid or matches neither.
     */
    public boolean isMaster; //大神 or 老板
    /**
     * Final, so a state object always describes the order it was built with. Every action reads
     * the order id, and every report reads the skill, price, amount and uid fields, from this same
     * object.
     */
    public final ACOrderInfo data;
    /**
     * Stays null when the hosting activity does not implement IOrderPage, so any use must be
     * null-checked.
     */
    public IOrderPage mOrderpage;
    public View mTopDivider;
    /**
     * No method here shows this dialog. Each request callback only dismisses it, on success,
     * server rejection or transport error alike, so a spinner opened before an action closes on
     * any reply.
     */
    public TimeOutProgressDialogProxy mProgressDialogProxy;
    /**
     * Chosen at construction and read only by orderAgain. It decides between opening the pay
     * activity directly (true) and posting AccompanyOrderToPayClicked (false).
     */
    public boolean isVisible = false;

    /**
     * Delegates with isShow false, so a state built this way takes the event path in orderAgain.
     */
    public OrderState(FrameLayout topContainer, FrameLayout bottomContainer, ViewStub messageStub, View topDivider, ACOrderInfo data, Activity activity) {
        this(topContainer, bottomContainer, messageStub, topDivider, data, activity, false);
    }

    /**
     * isShow is a boxed Boolean assigned to a primitive field at the end, so passing null would
     * throw NullPointerException during unboxing. All container views are stored before the
     * activity checks, and the role is resolved from the login service before the progress proxy
     * is built.
     */
    public OrderState(FrameLayout topContainer, FrameLayout bottomContainer, ViewStub messageStub, View topDivider, ACOrderInfo data, Activity activity, Boolean isShow) {
        mTopContainer = topContainer;
        mBottomContainer = bottomContainer;
        this.messageStub = messageStub;
        mTopDivider = topDivider;
        // Whatever crashIfDebug does in a release build, the cast on the next line throws
        // ClassCastException for any activity that is not a FragmentActivity.
        if (!(activity instanceof FragmentActivity)) {
            ArkUtils.crashIfDebug("need FragmentActivity");
        }
        mActivity = (FragmentActivity) activity;
        // Optional capability: a plain FragmentActivity is accepted and mOrderpage simply stays
        // null.
        if (activity instanceof IOrderPage) {
            mOrderpage = (IOrderPage) activity;
        }
        this.data = data;
        // The role is resolved by comparing uids, and the customer side is checked first. For
        // example, with a logged-in uid of 100, tCTInfo.lUid 100 gives isMaster false, and
        // tMTInfo.lUid 100 (with tCTInfo.lUid different) gives true. If both sides carried 100,
        // the first branch would win and isMaster would be false.
        long uid = ServiceCenter2.getService(ILoginModule.class).getUid();
        if (uid == data.tCTInfo.lUid) {
            isMaster = false;
        } else if (uid == data.tMTInfo.lUid) {
            isMaster = true;
        } else {
            // The user is neither party: only a toast is shown, construction continues, and
            // isMaster keeps its default false.
            ToastUtil.showToast("账号异常");
        }
        // The timeout is 5 seconds, converted with TimeUnit to 5000 ms. The Kotlin Function1
        // ignores its Boolean argument, always requests an order refresh through refreshOrder, and
        // returns Unit.INSTANCE as Kotlin lambdas called from Java require.
        mProgressDialogProxy = new TimeOutProgressDialogProxy(mActivity, "", TimeUnit.SECONDS.toMillis(5), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                refreshOrder();
                return Unit.INSTANCE;
            }
        });
        // Assigned last, after the proxy exists, from the constructor argument.
        isVisible = isShow;
    }

    /**
     * Called first by initView; the subclass builds its top area into mTopContainer here.
     */
    public abstract void initTopContainer();

    /**
     * Called by initView after initTopContainer, so it may rely on the top area already being
     * built.
     */
    public abstract void initBottomContainer();

    /**
     * Called when the order screen is destroyed; states holding timers or requests release them
     * here.
     */
    public void onDestroy() {
    }

    /**
     * Delegates the whole formatting of a duration to TimeFormatter2.formatDuration; the result is
     * only as precise as that helper.
     */
    public String getTimeIntervel(long timStamp) {
        return TimeFormatter2.formatDuration(timStamp);
    }

    /**
     * Same idea as getTimeIntervel, but delegates to the minutes-and-seconds formatter for
     * countdown-style text.
     */
    public String getTimeMinutesAndSecondsIntervel(long timStamp) {
        return TimeFormatter2.formatMinutesSeconds(timStamp);
    }

    /**
     * The fixed order is top first, then bottom. Subclasses call this rather than the two init
     * methods separately.
     */
    public void initView() {
        initTopContainer();
        initBottomContainer();
    }

    /******************* 动作 *******************/

    /**
     * 大神立即服务
     */
    public void masterAskService(final DataCallback<ACMTAskServeRsp> callback) {
        // On an offline device the method returns after a toast, and the caller's callback
        // receives neither onErrorInner nor onResponseInner.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast("网络不可用，请检查网络");
            return;
        }

        // The request is keyed only by the order id. Both proxy callbacks re-post to the main
        // thread, so toasts, dialog dismissal and the caller's callback run on the UI thread
        // whichever thread the proxy replies on.
        MTActionProxy.INSTANCE.acMTAksServe(data.tOrderBase.sId, new DataCallback<ACMTAskServeRsp>() {
            @Override
            public void onError(@NonNull CallbackError e) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // On transport failure the exception is logged, the spinner is closed, and
                        // the original CallbackError goes to the caller unchanged.
                        KLog.error(TAG, "request error:" + e.getException());
                        if (mProgressDialogProxy != null) {
                            mProgressDialogProxy.dismissProgressing();
                        }
                        callback.onErrorInner(e);
                    }
                });
            }

            @Override
            public void onResponse(final ACMTAskServeRsp response, final Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply can arrive yet carry a server rejection. A non-zero tRet.iRet
                        // shows sDes as a toast and is wrapped into a CallbackError with that code
                        // and text, so the caller handles both failure kinds through onErrorInner.
                        if (response.tRet.iRet != 0) {
                            KLog.error(TAG, "request error:" + response.tRet.sDes);
                            ToastUtil.showToast(response.tRet.sDes);
                            callback.onErrorInner(new CallbackError(response.tRet.iRet, response.tRet.sDes, false));
                        } else {
                            // Success is reported before the caller's callback runs. Every field
                            // comes from the final data object, so the report reflects the order
                            // as this state knew it.
                            OrderReportHelper.build("Event/Peiwan/Order/Dashen/ImmediateServe")
                                    .withTime(System.currentTimeMillis())
                                    .withOrderId(data.tOrderBase.sId)
                                    .withSrcType(data.tOrderBase.iSrcType)
                                    .withSkillName(data.tSkillInfo.tBase.sName)
                                    .withPrice(data.tSkillInfo.tStat.iPrice)
                                    .withAmount(data.tOrderBase.iNum)
                                    .withUid(data.tCTInfo.lUid)
                                    .withMasterId(data.tMTInfo.lUid)
                                    .withChannelId(data.sSignChannel)
                                    .report();
                            callback.onResponseInner(response, extra);
                        }

                        // Placed after the if/else so the spinner closes on both rejection and
                        // success.
                        if (mProgressDialogProxy != null) {
                            mProgressDialogProxy.dismissProgressing();
                        }
                    }
                });
            }
        });
    }

    /**
     * 大神确认接单
     */
    public void masterConfirm(final DataCallback<ACMTAffirmRsp> callback) {
        // Same flow as masterAskService: network check, affirm-agree request, iRet check and
        // main-thread hop. Only the request and the reported event name differ.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast("网络不可用，请检查网络");
            return;
        }

        MTActionProxy.INSTANCE.acMTAffirmAgree(data.tOrderBase.sId, new DataCallback<ACMTAffirmRsp>() {
            @Override
            public void onError(@NonNull CallbackError e) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Transport error path, identical to the other actions: log, close the
                        // spinner, forward the error.
                        KLog.error(TAG, "request error:" + e.getException());
                        if (mProgressDialogProxy != null) {
                            mProgressDialogProxy.dismissProgressing();
                        }
                        callback.onErrorInner(e);
                    }
                });
            }

            @Override
            public void onResponse(final ACMTAffirmRsp response, final Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Non-zero iRet becomes a toast plus an onErrorInner call; zero falls
                        // through to the ConfirmOrder report.
                        if (response.tRet.iRet != 0) {
                            KLog.error(TAG, "request error:" + response.tRet.sDes);
                            ToastUtil.showToast(response.tRet.sDes);
                            callback.onErrorInner(new CallbackError(response.tRet.iRet, response.tRet.sDes, false));
                        } else {
                            OrderReportHelper.build("Event/Peiwan/Order/Dashen/ConfirmOrder")
                                    .withTime(System.currentTimeMillis())
                                    .withOrderId(data.tOrderBase.sId)
                                    .withSrcType(data.tOrderBase.iSrcType)
                                    .withSkillName(data.tSkillInfo.tBase.sName)
                                    .withPrice(data.tSkillInfo.tStat.iPrice)
                                    .withAmount(data.tOrderBase.iNum)
                                    .withUid(data.tCTInfo.lUid)
                                    .withMasterId(data.tMTInfo.lUid)
                                    .withChannelId(data.sSignChannel)
                                    .report();

                            // The caller is told of success only after the report is sent.
                            callback.onResponseInner(response, extra);
                        }

                        if (mProgressDialogProxy != null) {
                            mProgressDialogProxy.dismissProgressing();
                        }
                    }
                });
            }
        });
    }

    /**
     * 大神拒绝接单
     */
    public void masterFeject(final DataCallback<ACMTAffirmRsp> callback) {
        // Rejecting uses the affirm-reject request, which answers with the same ACMTAffirmRsp type
        // as confirming; only the endpoint and the RejectOrder event distinguish the two.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast("网络不可用，请检查网络");
            return;
        }

        MTActionProxy.INSTANCE.acMTAffirmReject(data.tOrderBase.sId, new DataCallback<ACMTAffirmRsp>() {
            @Override
            public void onError(@NonNull CallbackError e) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Transport error path, identical to the other actions: log, close the
                        // spinner, forward the error.
                        KLog.error(TAG, "request error:" + e.getException());
                        if (mProgressDialogProxy != null) {
                            mProgressDialogProxy.dismissProgressing();
                        }
                        callback.onErrorInner(e);
                    }
                });
            }

            @Override
            public void onResponse(final ACMTAffirmRsp response, final Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A server rejection takes the same toast and CallbackError wrapping as in
                        // masterConfirm.
                        if (response.tRet.iRet != 0) {
                            KLog.error(TAG, "request error:" + response.tRet.sDes);
                            ToastUtil.showToast(response.tRet.sDes);
                            callback.onErrorInner(new CallbackError(response.tRet.iRet, response.tRet.sDes, false));
                        } else {
                            OrderReportHelper.build("Event/Peiwan/Order/Dashen/RejectOrder")
                                    .withTime(System.currentTimeMillis())
                                    .withOrderId(data.tOrderBase.sId)
                                    .withSrcType(data.tOrderBase.iSrcType)
                                    .withSkillName(data.tSkillInfo.tBase.sName)
                                    .withPrice(data.tSkillInfo.tStat.iPrice)
                                    .withAmount(data.tOrderBase.iNum)
                                    .withUid(data.tCTInfo.lUid)
                                    .withMasterId(data.tMTInfo.lUid)
                                    .withChannelId(data.sSignChannel)
                                    .report();
                            // Reached only when iRet is 0, after the RejectOrder report.
                            callback.onResponseInner(response, extra);
                        }

                        if (mProgressDialogProxy != null) {
                            mProgressDialogProxy.dismissProgressing();
                        }
                    }
                });
            }
        });
    }

    /**
     * 大神申请退款
     */
    public void masterRefund(final DataCallback<ACMTRefundRsp> callback) {
        // Offline: a toast only, with no callback at all.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast("网络不可用，请检查网络");
            return;
        }

        MTActionProxy.INSTANCE.acMTRefund(data.tOrderBase.sId, new DataCallback<ACMTRefundRsp>() {
            @Override
            public void onError(@NonNull CallbackError e) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Transport error: log, close the spinner, forward the original error.
                        KLog.error(TAG, "request error:" + e.getException());
                        if (mProgressDialogProxy != null) {
                            mProgressDialogProxy.dismissProgressing();
                        }
                        callback.onErrorInner(e);
                    }
                });
            }

            @Override
            public void onResponse(final ACMTRefundRsp response, final Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the other actions, the reply is forwarded as is. tRet is not
                        // checked here and no event is reported, so the caller's onResponseInner
                        // must inspect tRet itself, and a server rejection shows no toast from
                        // this class.
                        if (callback != null) {
                            callback.onResponseInner(response, extra);
                        }
                        if (mProgressDialogProxy != null) {
                            mProgressDialogProxy.dismissProgressing();
                        }
                    }
                });
            }
        });
    }

    /**
     * 大神同意退款
     */
    public void agreeRefund(final DataCallback<ACMTAgreeRefundRsp> callback) {
        // Same flow as masterConfirm, with the agree-refund request and the AgreeRefund event.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast("网络不可用，请检查网络");
            return;
        }

        MTActionProxy.INSTANCE.acMTAgreeRefund(data.tOrderBase.sId, new DataCallback<ACMTAgreeRefundRsp>() {
            @Override
            public void onError(@NonNull CallbackError e) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Transport error: log, close the spinner, forward the error.
                        KLog.error(TAG, "request error:" + e.getException());
                        if (mProgressDialogProxy != null) {
                            mProgressDialogProxy.dismissProgressing();
                        }
                        callback.onErrorInner(e);
                    }
                });
            }

            @Override
            public void onResponse(final ACMTAgreeRefundRsp response, final Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-zero code shows a toast and is turned into an error for the
                        // caller; zero falls through to the AgreeRefund report.
                        if (response.tRet.iRet != 0) {
                            KLog.error(TAG, "request error:" + response.tRet.sDes);
                            ToastUtil.showToast(response.tRet.sDes);
                            callback.onErrorInner(new CallbackError(response.tRet.iRet, response.tRet.sDes, false));
                        } else {
                            OrderReportHelper.build("Event/Peiwan/Order/Dashen/AgreeRefund")
                                    .withTime(System.currentTimeMillis())
                                    .withOrderId(data.tOrderBase.sId)
                                    .withSrcType(data.tOrderBase.iSrcType)
                                    .withSkillName(data.tSkillInfo.tBase.sName)
                                    .withPrice(data.tSkillInfo.tStat.iPrice)
                                    .withAmount(data.tOrderBase.iNum)
                                    .withUid(data.tCTInfo.lUid)
                                    .withMasterId(data.tMTInfo.lUid)
                                    .withChannelId(data.sSignChannel)
                                    .report();
                            // Forwarded only after the AgreeRefund report.
                            callback.onResponseInner(response, extra);
                        }

                        if (mProgressDialogProxy != null) {
                            mProgressDialogProxy.dismissProgressing();
                        }
                    }
                });
            }
        });
    }

    /**
     * 大神拒绝退款
     */
    public void rejectRefund(final DataCallback<ACMTRejectRefundRsp> callback) {
        // Same flow as agreeRefund, with the reject-refund request and the RejectRefund event.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast("网络不可用，请检查网络");
            return;
        }

        MTActionProxy.INSTANCE.acMTRejectRefund(data.tOrderBase.sId, new DataCallback<ACMTRejectRefundRsp>() {
            @Override
            public void onError(@NonNull CallbackError e) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Transport error: log, close the spinner, forward the error.
                        KLog.error(TAG, "request error:" + e.getException());
                        if (mProgressDialogProxy != null) {
                            mProgressDialogProxy.dismissProgressing();
                        }
                        callback.onErrorInner(e);
                    }
                });
            }

            @Override
            public void onResponse(final ACMTRejectRefundRsp response, final Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-zero code shows a toast and is turned into an error for the
                        // caller; zero falls through to the RejectRefund report.
                        if (response.tRet.iRet != 0) {
                            KLog.error(TAG, "request error:" + response.tRet.sDes);
                            ToastUtil.showToast(response.tRet.sDes);
                            callback.onErrorInner(new CallbackError(response.tRet.iRet, response.tRet.sDes, false));
                        } else {
                            OrderReportHelper.build("Event/Peiwan/Order/Dashen/RejectRefund")
                                    .withTime(System.currentTimeMillis())
                                    .withOrderId(data.tOrderBase.sId)
                                    .withSrcType(data.tOrderBase.iSrcType)
                                    .withSkillName(data.tSkillInfo.tBase.sName)
                                    .withPrice(data.tSkillInfo.tStat.iPrice)
                                    .withAmount(data.tOrderBase.iNum)
                                    .withUid(data.tCTInfo.lUid)
                                    .withMasterId(data.tMTInfo.lUid)
                                    .withChannelId(data.sSignChannel)
                                    .report();
                            // Forwarded only after the RejectRefund report.
                            callback.onResponseInner(response, extra);
                        }

                        if (mProgressDialogProxy != null) {
                            mProgressDialogProxy.dismissProgressing();
                        }
                    }
                });
            }
        });
    }

    /**
     * 老板取消订单
     */
    public void cancelOrder(final DataCallback<ACCTCancelOrderRsp> callback) {
        // The network is checked once, before the dialog. If the device goes offline while the
        // dialog is open, confirming still sends the request, and its failure arrives through
        // onError.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast("网络不可用，请检查网络");
            return;
        }

        // Cancelling needs explicit confirmation. The alert text warns that the money returns to
        // the user's account.
        KiwiAlert.Builder builder = new KiwiAlert.Builder(mActivity);
        builder.setMessage("是否取消订单，取消后钱款将返回您的账户");
        builder.setPositiveButton("确认", true);
        builder.setNegativeButton("取消");
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button sends the request. Pressing cancel, or closing the
                // dialog any other way, does nothing, and the caller's callback is never invoked.
                if (which == DialogInterface.BUTTON_POSITIVE) {


                    // The request is built only after confirmation, so no network traffic happens
                    // for a declined dialog.
                    CTActionProxy.INSTANCE.acCTCancelOrder(data.tOrderBase.sId, new DataCallback<ACCTCancelOrderRsp>() {
                        @Override
                        public void onError(@NonNull CallbackError e) {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Transport error: log, close the spinner, forward the error.
                                    KLog.error(TAG, "request error:" + e.getException());
                                    if (mProgressDialogProxy != null) {
                                        mProgressDialogProxy.dismissProgressing();
                                    }
                                    callback.onErrorInner(e);
                                }
                            });
                        }

                        @Override
                        public void onResponse(final ACCTCancelOrderRsp rsp, final Object extra) {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A server rejection is handled exactly as in the direct
                                    // actions: toast, then a wrapped CallbackError to the caller.
                                    if (rsp.tRet.iRet != 0) {
                                        KLog.error(TAG, "request error:" + rsp.tRet.sDes);
                                        ToastUtil.showToast(rsp.tRet.sDes);
                                        callback.onErrorInner(new CallbackError(rsp.tRet.iRet, rsp.tRet.sDes, false));
                                    } else {
                                        // Reports the Boss/CancelOrder event, then hands success
                                        // to the caller.
                                        OrderReportHelper.build("Event/Peiwan/Order/Boss/CancelOrder")
                                                .withTime(System.currentTimeMillis())
                                                .withOrderId(data.tOrderBase.sId)
                                                .withSrcType(data.tOrderBase.iSrcType)
                                                .withSkillName(data.tSkillInfo.tBase.sName)
                                                .withPrice(data.tSkillInfo.tStat.iPrice)
                                                .withAmount(data.tOrderBase.iNum)
                                                .withUid(data.tCTInfo.lUid)
                                                .withMasterId(data.tMTInfo.lUid)
                                                .withChannelId(data.sSignChannel)
                                                .report();
                                        callback.onResponseInner(rsp, extra);
                                    }

                                    if (mProgressDialogProxy != null) {
                                        mProgressDialogProxy.dismissProgressing();
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
        builder.create().show();
    }

    /**
     * 老板完成订单
     */
    public void finishOrder(final DataCallback<ACCTAffirmFinishRsp> callback) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast("网络不可用，请检查网络");
            return;
        }

        // Completing the order also needs confirmation; the alert warns that the money then goes
        // to the other party.
        KiwiAlert.Builder builder = new KiwiAlert.Builder(mActivity);
        builder.setMessage("是否确定完成订单\n完成后钱款将进入对方账户");
        builder.setPositiveButton("确认", true);
        builder.setNegativeButton("取消");
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any button other than positive leaves the order untouched and the callback
                // uncalled.
                if (which == DialogInterface.BUTTON_POSITIVE) {

                    // Sent only after confirmation; replies are re-posted to the main thread as in
                    // every other action.
                    CTActionProxy.INSTANCE.acCTAffirmFinish(data.tOrderBase.sId, new DataCallback<ACCTAffirmFinishRsp>() {
                        @Override
                        public void onError(@NonNull CallbackError e) {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Transport error: log, close the spinner, forward the error.
                                    KLog.error(TAG, "request error:" + e.getException());
                                    if (mProgressDialogProxy != null) {
                                        mProgressDialogProxy.dismissProgressing();
                                    }
                                    callback.onErrorInner(e);
                                }
                            });
                        }

                        @Override
                        public void onResponse(final ACCTAffirmFinishRsp rsp, final Object extra) {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A server rejection shows a toast and is wrapped into a
                                    // CallbackError for the caller.
                                    if (rsp.tRet.iRet != 0) {
                                        KLog.error(TAG, "request error:" + rsp.tRet.sDes);
                                        ToastUtil.showToast(rsp.tRet.sDes);
                                        callback.onErrorInner(new CallbackError(rsp.tRet.iRet, rsp.tRet.sDes, false));
                                    } else {
                                        // Success is reported before any of the follow-up steps
                                        // below run.
                                        OrderReportHelper.build("Event/Peiwan/Order/Boss/FinishOrder")
                                                .withTime(System.currentTimeMillis())
                                                .withOrderId(data.tOrderBase.sId)
                                                .withSrcType(data.tOrderBase.iSrcType)
                                                .withSkillName(data.tSkillInfo.tBase.sName)
                                                .withPrice(data.tSkillInfo.tStat.iPrice)
                                                .withAmount(data.tOrderBase.iNum)
                                                .withUid(data.tCTInfo.lUid)
                                                .withMasterId(data.tMTInfo.lUid)
                                                .withChannelId(data.sSignChannel)
                                                .report();
                                        // After a successful finish, three steps run in order: the
                                        // caller's callback, an event asking order lists to
                                        // refresh, and the event that opens the comment window.
                                        // The spinner is closed afterwards.
                                        callback.onResponseInner(rsp, extra);
                                        ArkUtils.send(new AccompanyEvent.AccompanyOrderListRefresh());
                                        showCommentWindow();
                                    }

                                    if (mProgressDialogProxy != null) {
                                        mProgressDialogProxy.dismissProgressing();
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
        builder.create().show();
    }

    /**
     * 老板申请退款
     */
    public void startRefund() {
        // Offline: a toast, and no confirmation dialog.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast("网络不可用，请检查网络");
            return;
        }

        // No request is sent here. A confirmed dialog only opens the refund screen for this order
        // id, which takes over the refund flow.
        KiwiAlert.Builder builder = new KiwiAlert.Builder(mActivity);
        builder.setMessage("是否确定申请退款");
        builder.setPositiveButton("确认", true);
        builder.setNegativeButton("取消");
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button navigates; every other choice closes the dialog with no
                // effect.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    AccompanyRouter.startRefundActivity(mActivity, data.tOrderBase.sId);
                }
            }
        });

        builder.create().show();
    }

    /**
     * 老板申请仲裁
     */
    public void startAppeal() {
        // Offline: a toast, and no navigation.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast("网络不可用，请检查网络");
            return;
        }

        // Opens the appeal screen straight away, with no confirmation step and no callback.
        AccompanyRouter.startAppealActivity(mActivity, data.tOrderBase.sId);

    }

    /**
     * 老板申请仲裁
     */
    public void startStaticAppeal() {
        // Same network check and same navigation as startAppeal; both open the appeal screen for
        // this order id.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast("网络不可用，请检查网络");
            return;
        }

        AccompanyRouter.startAppealActivity(mActivity, data.tOrderBase.sId);
    }

    /**
     * 老板同意或拒绝大神的服务请求
     */
    public void acCTResponseAskServe(final boolean isConfirm, final DataCallback<ACCTResponseAskServeRsp> callback) {
        // Offline: a toast, and the callback is never called.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast("网络不可用，请检查网络");
            return;
        }

        // One request serves both answers; isConfirm is passed through to the proxy, and it is
        // captured again to pick the report on success.
        CTActionProxy.INSTANCE.acCTResponseAskService(data.tOrderBase.sId, isConfirm, new DataCallback<ACCTResponseAskServeRsp>() {
            @Override
            public void onError(@NonNull CallbackError e) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Transport error: log, close the spinner, forward the error.
                        KLog.error(TAG, "request error:" + e.getException());
                        if (mProgressDialogProxy != null) {
                            mProgressDialogProxy.dismissProgressing();
                        }
                        callback.onErrorInner(e);
                    }
                });
            }

            @Override
            public void onResponse(final ACCTResponseAskServeRsp response, final Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A server rejection is handled the same way whether the user agreed or
                        // refused.
                        if (response.tRet.iRet != 0) {
                            KLog.error(TAG, "request error:" + response.tRet.sDes);
                            ToastUtil.showToast(response.tRet.sDes);
                            callback.onErrorInner(new CallbackError(response.tRet.iRet, response.tRet.sDes, false));
                        } else {
                            // The report depends on the answer. For example, isConfirm true with
                            // iRet 0 reports Boss/AgreeServe, and isConfirm false with iRet 0
                            // reports Boss/RejectServe.
                            if (isConfirm) {
                                OrderReportHelper.build("Event/Peiwan/Order/Boss/AgreeServe")
                                        .withTime(System.currentTimeMillis())
                                        .withOrderId(data.tOrderBase.sId)
                                        .withSrcType(data.tOrderBase.iSrcType)
                                        .withSkillName(data.tSkillInfo.tBase.sName)
                                        .withPrice(data.tSkillInfo.tStat.iPrice)
                                        .withAmount(data.tOrderBase.iNum)
                                        .withUid(data.tCTInfo.lUid)
                                        .withMasterId(data.tMTInfo.lUid)
                                        .withChannelId(data.sSignChannel)
                                        .report();
                            } else {    //拒绝大神服务
                                OrderReportHelper.build("Event/Peiwan/Order/Boss/RejectServe")
                                        .withTime(System.currentTimeMillis())
                                        .withOrderId(data.tOrderBase.sId)
                                        .withSrcType(data.tOrderBase.iSrcType)
                                        .withSkillName(data.tSkillInfo.tBase.sName)
                                        .withPrice(data.tSkillInfo.tStat.iPrice)
                                        .withAmount(data.tOrderBase.iNum)
                                        .withUid(data.tCTInfo.lUid)
                                        .withMasterId(data.tMTInfo.lUid)
                                        .withChannelId(data.sSignChannel)
                                        .report();
                            }
                            // Runs for both answers, after whichever report was sent.
                            callback.onResponseInner(response, extra);
                        }

                        // Closed in every outcome of the reply.
                        if (mProgressDialogProxy != null) {
                            mProgressDialogProxy.dismissProgressing();
                        }
                    }
                });
            }
        });
    }

    /******************* 其他 *******************/
    @SuppressLint("AvoidExMethodDefaultNull")
    public void showCommentButton(View view) {
        // The given view must contain a tv_comment child, because findViewById is dereferenced
        // without a check.
        ACEvaluate tEvaluate = data.tEvaluate;
        TextView tvComment = view.findViewById(R.id.tv_comment);
        // The comment button appears only when an evaluation object exists and its iOptionId is 0.
        // Otherwise only the TextView is hidden, and the container view keeps whatever visibility
        // it already had.
        if (tEvaluate != null && tEvaluate.iOptionId == 0) {
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(mActivity.getString(2131820640));
            // The whole container is made visible too, so a view that starts hidden becomes
            // visible.
            view.setVisibility(View.VISIBLE);
            tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The evaluation UI is started as an Activity with the extras evaluate_type,
                    // order_id and skill_id. The order and skill ids are read from data at click
                    // time.
                    mActivity.startActivity(new Intent(mActivity, EvaluationPopupWindow.class).
                            putExtra("evaluate_type", "SkillOrderCommentPresenter").
                            putExtra("order_id", data.tOrderBase.sId).putExtra("skill_id", data.tOrderBase.iSkillId));
                }
            });
        } else {
            tvComment.setVisibility(View.GONE);
        }
    }

    /**
     * 显示评价框
     */
    public void showCommentWindow() {
        //发送通知既可
        ArkUtils.send(new AccompanyEvent.CommentWindow4DetailNotice());
    }

    /**
     * Runs only from the success callback of the recharge dialog, and opens the message list with
     * the order's tMTInfo.lUid.
     */
    private void rechargePayOrderSuccess() {
        RouterHelper.startIMMessageList(mActivity, data.tMTInfo.lUid);
    }

    /**
     * 刷新订单详情
     */
    public void refreshOrder() {
        // A refresh is only requested by event, with argument 0; this class holds no reference to
        // whatever reloads the order. It is also the timeout action of mProgressDialogProxy.
        ArkUtils.send(new AccompanyEvent.OnOrderChanged(0));
    }

    /**
     * The activity must still be alive. mActivity is declared as FragmentActivity, so the
     * instanceof test fails only for null. A finishing or destroyed activity makes the method log
     * and return without attaching a dialog.
     */
    public void showPayOrderRecharge(long amount, String orderId) {
        if (!(mActivity instanceof FragmentActivity) || mActivity.isFinishing() || mActivity.isDestroyed()) {
            KLog.info(TAG, "showPayOrderRecharge fail");
            return;
        }
        // The amount and order id reach the dialog helper in a Bundle under the keys order_value
        // and order_id.
        Bundle bundle = new Bundle();
        bundle.putLong("order_value", amount);
        bundle.putString("order_id", orderId);
        // Two lambdas are passed: the first runs rechargePayOrderSuccess, and the second, run on
        // dismiss, only logs.
        RechargePayOrderFragment.Companion.showRechargePayOrderDialogFragment(mActivity.getSupportFragmentManager(), bundle, () -> {
            rechargePayOrderSuccess();
        }, () -> {
            KLog.info(TAG, "onDismiss");
        });
    }

    /**
     * 再次下单
     */
    public void orderAgain() {
        // When AppConstant.getPitaya() is true, the reported and event source type is forced to
        // 310. The direct pay path below passes the same source type.
        int srcType = AppConstant.getPitaya() ? 310 : data.tOrderBase.iSrcType;
        // The click is reported before any navigation, using the same srcType that is passed on
        // below.
        ReportHelper2.reportEventWithType("usr/click/orderagainbtn/orderdetail_page", 3, srcType);
        // Only the event path checks the network here. The direct path opens the pay activity even
        // when the device is offline.
        if (isVisible) {
            AccompanyRouter.startPayActivity(mActivity, data.tMTInfo.lUid, data.tSkillInfo.tBase.iId, srcType, "", null);
        } else {
            // This check uses ArkUtils.networkAvailable rather than the NetworkUtils check used by
            // the other actions, and it shows a string resource instead of a literal toast.
            if (!ArkUtils.networkAvailable()) {
                ToastUtil.showToastResId(2131824796);
                return;
            }
            // The current presenter uid comes from the live-info service and is sent as a String
            // inside the event.
            ILiveInfoModule iLiveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
            String presenterUid = String.valueOf(iLiveInfo.getLiveInfo().getPresenterUid());
            ArkUtils.send(new AccompanyEvent.AccompanyOrderToPayClicked(data.tMTInfo.lUid, data.tSkillInfo.tBase.iId, srcType, presenterUid, 3));
        }
    }

    /**
     * 支付订单
     */
    public void payOrder(View view) {
        // The dialog is offered only when the network is available. The order's iCost is passed
        // unchanged as the amount, and the order id travels with it.
        if (NetworkUtils.isNetworkAvailable()) {
            showPayOrderRecharge(data.tOrderBase.iCost, data.tOrderBase.sId);
        } else {
            ToastUtil.showToast("网络不可用，请检查网络");
        }
    }
}
