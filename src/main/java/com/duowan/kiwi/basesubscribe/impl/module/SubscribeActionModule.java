/*
 * Service that handles subscribe and unsubscribe clicks. It checks that an activity is present and
 * that users are not following themselves, reports an analytics event chosen by screen orientation
 * or source type, and hands the actual request to the Subscribe singleton. Failures become either
 * a toast or a bind-phone dialog. The static helpers share BindPhoneDialog.mBindPhoneAlert as a
 * one-dialog-at-a-time guard, which the dialog's click and cancel listeners clear.
 */
package com.duowan.kiwi.basesubscribe.impl.module;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.basesubscribe.api.ILiveSubscribeModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeActionModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.constants.SubscribeSourceType;
import com.duowan.kiwi.basesubscribe.api.model.SubscribeReportParam;
import com.duowan.kiwi.basesubscribe.impl.R;
import com.duowan.kiwi.basesubscribe.impl.util.Subscribe;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.ui.widget.BindPhoneDialog;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import org.jetbrains.annotations.NotNull;

import app.core.ServiceCenter2;
import app.core.SubscribeReportHelper;

@Service
public class SubscribeActionModule extends AbsXService implements ISubscribeActionModule {

    public static final String TAG = "SubscribeActionModule";

    /**
     * Uses -1 as the error code when fail is null. getValidMsg then swaps in the localized default
     * text, and the switch takes the toast branch, so a null fail always ends in a default toast
     * plus the failure event.
     */
    @Override
    public void commonActionOnSubscribeFail(boolean isSubscribe, SubscribeCallback.SubscribeAnchorFail fail) {
        String msg = getValidMsg(isSubscribe, fail);
        int errCode = fail != null ? fail.mErrCode : -1;
        commonActionOnSubscribeFailAction(errCode, msg);
    }

    /**
     * Raw-value variant. The message is still replaced by the default text whenever errCode is -1
     * or errMsg is empty.
     */
    @Override
    public void commonActionOnSubscribeFail(boolean isSubscribe, int errCode, String errMsg) {
        String msg = getValidMsg(isSubscribe, errMsg, errCode);
        commonActionOnSubscribeFailAction(errCode, msg);
    }


    /**
     * Convenience overload that passes no live-push callback.
     */
    @Override
    public boolean onClickSubscribeAndLivePush(Activity activity, long anchorUid, boolean isSubscribe, boolean isRePush, @NonNull SubscribeSourceType sourceType, SubscribeCallback.ISubscribeCallBack callback) {
        return this.onClickSubscribeAndLivePush(activity, anchorUid, isSubscribe, isRePush, sourceType, callback, null);
    }

    /**
     * Each call generates a fresh trace id and stamps the logged-in uid, then reports against the
     * given ref info.
     */
    @Override
    public void reportClickSubscribe(String eventId, String position, long anchorUid, RefInfo refInfo) {
        SubscribeReportParam subscribeReportParam = new SubscribeReportParam.Builder()
                .setEventId(eventId)
                .setPosition(position)
                .setLoginUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                .setPresenterUid(anchorUid)
                .setTraceId(SubscribeReportHelper.generateTraceId())
                .build();
        SubscribeReportHelper.report(subscribeReportParam, refInfo);
    }

    /**
     * Game-id variant: it sets no login uid or trace id and goes through reportNew instead of
     * report.
     */
    @Override
    public void reportClickSubscribe(String eventId, String position, long anchorUid, int gameId) {
        SubscribeReportParam subscribeReportParam = new SubscribeReportParam.Builder()
                .setEventId(eventId)
                .setPosition(position)
                .setPresenterUid(anchorUid)
                .setGameId(gameId)
                .build();
        SubscribeReportHelper.reportNew(subscribeReportParam);
    }

    @Override
    public void subscribeFromLive(boolean isSubscribe, Activity activity, long anchorUid, SubscribeCallback.ISubscribeCallBack callback) {
        Subscribe.getInstance().subscribeFromLive(isSubscribe, activity, anchorUid, callback);
    }

    /**
     * With an activity, the orientation picks the Vertical or Horizontal event name. Unsubscribing
     * either asks for confirmation first (isRePush) or sends the request at once. Subscribing to
     * your own uid shows a toast and returns without ever calling the callback.
     */
    @Override
    public void subscribeUser(Activity activity, long anchorUid, boolean isSubscribe, boolean isRePush, SubscribeCallback.ISubscribeCallBack callback) {
        if (activity != null) {
            // Orientation is read from the application-wide resources, not from the passed
            // activity.
            int oriention = BaseApp.gContext.getResources().getConfiguration().orientation;
            String subscribeTag = ServiceCenter2.getService(ILiveSubscribeModule.class).getSubscribeReportTag(anchorUid);
            if (!isSubscribe) {
                ServiceCenter2.getService(IReportModule.class).event((oriention == Configuration.ORIENTATION_PORTRAIT) ? "Click/VerticalLive/UnSubscribe" : "Click/HorizontalLive/UnSubscribe", subscribeTag);
                if (isRePush) {
                    showUnSubscribeConfirm(activity, anchorUid, callback);
                } else {
                    Subscribe.getInstance().subscribeFromLive(false, activity, anchorUid, callback);
                }
            } else {
                //不能关注自己
                if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() == anchorUid) {
                    ToastUtil.showToastResId(R.string.lc_view_anchor_cannot_subscribe_yourself);
                    return;
                }
                ServiceCenter2.getService(IReportModule.class).event(oriention == Configuration.ORIENTATION_PORTRAIT ? "Click/VerticalLive/Subscribe" : "Click/HorizontalLive/Subscribe", subscribeTag);
                Subscribe.getInstance().subscribeFromLive(true, activity, anchorUid, callback);
            }
        } else if (callback != null) {
            callback.onResponse(false, isSubscribe, anchorUid, null);
        }
    }

    /**
     * The wrapper forwards only successful responses, then toasts the open or close tip. On
     * failure it toasts the resolved message and never calls the caller's callback.
     */
    @Override
    public void subscribeUserAndTip(final Activity activity, final long anchorUid, boolean isSubscribe, boolean isRePush, final SubscribeCallback.ISubscribeCallBack callback) {
        subscribeUser(activity, anchorUid, isSubscribe, isRePush, new SubscribeCallback.ISubscribeCallBack() {
            @Override
            public void onResponse(boolean isSuccess, boolean isSubscribe, long responseUid, SubscribeCallback.SubscribeAnchorFail extra) {
                // Drops responses for another uid. With a null activity, subscribeUser's immediate
                // failure is also swallowed here, so the caller hears nothing.
                if (activity == null || anchorUid != responseUid) {
                    return;
                }
                if (isSuccess) {
                    if (callback != null) {
                        callback.onResponse(true, isSubscribe, responseUid, null);
                    }
                    ToastUtil.showToastResId(isSubscribe ? R.string.lc_player_view_notification_open_tips : R.string.lc_player_view_notification_close_tips);
                } else {
                    String msg = getValidMsg(isSubscribe, extra);
                    KLog.info(TAG, "onSubscribeClickedAndTips, msg = %s", msg);
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * Only a FragmentActivity is handled. Unsubscribing opens the subscribe dialog instead of
     * unsubscribing directly; subscribing sends the request with the extra true flag. Returns true
     * once the dialog is shown or the request is sent. Returns false for a self-subscribe or a
     * non-FragmentActivity, and only the latter notifies the callback.
     */
    @Override
    public boolean onClickSubscribeAndLivePush(Activity activity, long anchorUid, boolean isSubscribe, boolean isRePush, @NonNull @NotNull SubscribeSourceType sourceType, SubscribeCallback.ISubscribeCallBack callback, SubscribeCallback.LivePushActionCallback pushCallback) {
        if (activity instanceof FragmentActivity) {
            if(!isSubscribe){
                //取消关注时弹出关注设置对话框
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                // isRePush fills the dialog's isSubscribed argument, which SubscribeBaseUI stores
                // under KEY_OPEN_LIVE_PUSH; no report info is passed.
                ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeUI().showSubscribeDialog(fm, anchorUid, isRePush, null, sourceType, pushCallback, callback);
            }else{
                if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() == anchorUid) {
                    ToastUtil.showToastResId(R.string.lc_view_anchor_cannot_subscribe_yourself);
                    return false;
                }
                Subscribe.getInstance().subscribeFromLive(isSubscribe, activity, anchorUid, callback, true);
            }
            // Reached by both branches, but skipped by the self-subscribe early return.
            reportChangeSubscribe(isSubscribe, sourceType);
            return true;
        } else {
            if (callback != null) {
                callback.onResponse(false, isSubscribe, anchorUid, null);
            }
            return false;
        }
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * 公共下处理
     */
    private void commonActionOnSubscribeFailAction(int errCode, String msg) {
        // Error 914 shows the bind-phone dialog with msg as its text. Every other code, including
        // the -1 fallback, shows msg as a toast. The failure page-view event is sent in both
        // cases.
        switch (errCode) {
            case 914:
                toBindPhone(msg);
                break;
            default:
                ToastUtil.showToast(msg);
                break;
        }
        ServiceCenter2.getService(IReportModule.class).event("PageView/Subscribe/Failed", msg);
    }

    /**
     * A null fail yields an empty message and code -1, which the overload turns into the default
     * text.
     */
    private String getValidMsg(boolean isSubscribe, SubscribeCallback.SubscribeAnchorFail fail) {
        String msg = fail != null ? fail.mErrMsg : "";
        long errcode = fail != null ? fail.mErrCode : -1L;
        return getValidMsg(isSubscribe, msg, errcode);
    }

    @NonNull
    public static String getValidMsg(boolean isSubscribe, String msg, long errcode) {
        String defaultMsg;
        if (errcode == -1L || FP.empty(msg)) {
            int defMsgResId = isSubscribe ? R.string.subscribe_failed : R.string.cancel_subscribe_failed;
            try {
                defaultMsg = BaseApp.gContext.getString(defMsgResId);
            } catch (Resources.NotFoundException e) {
                defaultMsg = BaseApp.gContext.getString(R.string.subscribe_failed);
                KLog.warn("defMsgResId error");
            }
        } else {
            defaultMsg = msg;
        }
        return defaultMsg;
    }

    /**
     * 弹出绑定手机提示框
     *
     * @param alertMsg 弹框内容
     */
    public static void toBindPhone(String alertMsg) {
        //检测是否在展示绑定手机的Alert, 如果展示，忽略
        if (BindPhoneDialog.mBindPhoneAlert != null && BindPhoneDialog.mBindPhoneAlert.isShowing()) {
            // Only one bind-phone alert lives in the static field at a time; a request that
            // arrives while one is showing returns here and its message is dropped.
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "mBindPhoneAlert is showing");
            }
            return;
        }

        // The dialog is built on the top context of the app stack, not on a caller's activity;
        // with none available, nothing is shown or reported.
        Context context = BaseApp.gStack.getTopContext();
        if (context == null) {
            KLog.warn(TAG, "toBindPhone top activity is null");
            return;
        }

        // The field is set before show() so later calls see the open dialog. Both listeners reset
        // it to null so the next failure can prompt again.
        BindPhoneDialog.mBindPhoneAlert = new BindPhoneDialog(context);
        BindPhoneDialog.mBindPhoneAlert.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE. The top context is re-read at click time
                // and routing happens only if it is an Activity, though the Set event is reported
                // either way.
                if (which == -1) {
                    Context context = BaseApp.gStack.getTopContext();
                    if (context instanceof Activity) {
                        RouterHelper.startBindPhone(context);
                    }
                    ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/SetPhone/Set");
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/SetPhone/Cancel");
                }
                BindPhoneDialog.mBindPhoneAlert = null;
            }
        });
        BindPhoneDialog.mBindPhoneAlert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "mBindPhoneAlert be canceled");
                }
                BindPhoneDialog.mBindPhoneAlert = null;
            }
        });
        BindPhoneDialog.mBindPhoneAlert.show(alertMsg);

        ServiceCenter2.getService(IReportModule.class).event("PageView/Subscribe/SetPhone");
    }

    /**
     * The event name depends on source type and isSubscribe. Landscape uses a two-level ref path
     * while the other two use one. Any other source type reports nothing. The report tag is
     * fetched without a uid, unlike the other report paths.
     */
    public static void reportChangeSubscribe(boolean isSubscribe, @NonNull SubscribeSourceType sourceType) {
        String subscribeTag = ServiceCenter2.getService(ILiveSubscribeModule.class).getSubscribeReportTag();
        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef("\u8ba2\u9605\u6309\u94ae");
        switch (sourceType) {
            case LIVE_GAME_VERTICAL:
                ServiceCenter2.getService(IReportModule.class).event(isSubscribe ? "Click/VerticalLive/Subscribe" : "Click/VerticalLive/UnSubscribe", subscribeTag, refInfo);
                break;
            case LIVE_GAME_LANDSCAPE:
                RefInfo refInfoLandscape = RefManagerEx.getInstance().getUnBindViewRef("\u6a2a\u5c4f\u6a21\u5757", "\u8ba2\u9605\u6309\u94ae");
                ServiceCenter2.getService(IReportModule.class).event(isSubscribe ? "Click/HorizontalLive/Subscribe" : "Click/HorizontalLive/UnSubscribe", subscribeTag, refInfoLandscape);
                break;
            case LIVE_STAR_SHOW:
                ServiceCenter2.getService(IReportModule.class).event(isSubscribe ? "Click/PhoneShowLive/Subscribe" : "Click/PhoneShowLive/UnSubscribe", subscribeTag, refInfo);
                break;
            default:
        }
    }

    /**
     * The positive button unsubscribes. Either button reports a Yes or No event; the positive
     * button is configured with an extra false flag.
     */
    @Deprecated
    public static void showUnSubscribeConfirm(@NotNull final Activity activity, final long anchorUid, final SubscribeCallback.ISubscribeCallBack callback) {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
        builder.setTitle(R.string.unsubscribe_dialog_title);
        builder.setMessage(R.string.unsubscribe_dialog_desc);
        builder.setNegativeButton(R.string.dialog_cancel);
        builder.setPositiveButton(R.string.unsubscribe_dialog_confirm_btn, false);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Orientation is read when the button is clicked, not when the dialog opened.
                int oriention = BaseApp.gContext.getResources().getConfiguration().orientation;
                boolean isUnSubscribe = false;
                if (which == -1) {
                    Subscribe.getInstance().subscribeFromLive(false, activity, anchorUid, callback);
                    isUnSubscribe = true;
                }
                reportUnSubscribeEvent(oriention, isUnSubscribe, anchorUid);
            }
        });
        builder.show();
    }

    @Deprecated
    public static void reportUnSubscribeEvent(int oriention, boolean isUnSubscribe, long anchorUid) {
        String subscribeTag = ServiceCenter2.getService(ILiveSubscribeModule.class).getSubscribeReportTag(anchorUid);
        if (oriention == Configuration.ORIENTATION_PORTRAIT) {
            ServiceCenter2.getService(IReportModule.class).event(isUnSubscribe ? "Click/VerticalLive/UnSubscribe/Yes" : "Click/VerticalLive/UnSubscribe/No", subscribeTag);
        } else {
            ServiceCenter2.getService(IReportModule.class).event(isUnSubscribe ? "Click/HorizontalLive/UnSubscribe/Yes" : "Click/HorizontalLive/UnSubscribe/No", subscribeTag);
        }
    }
}
