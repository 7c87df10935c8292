/*
 * Service backing the subscribe UI. It inflates the notification-tips view, loads the avatar,
 * creates the portrait and landscape buttons, and launches SubscribeDialogFragment with its
 * arguments in a Bundle. It also shows a bind-phone prompt that reports clicks by type and toasts
 * extra tips when dismissed. That prompt shares the static BindPhoneDialog.mBindPhoneAlert with
 * SubscribeActionModule.toBindPhone, so one guard covers both.
 */
package com.duowan.kiwi.basesubscribe.impl.module;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseUI;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.constants.SubscribeSourceType;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView;
import com.duowan.kiwi.basesubscribe.impl.R;
import com.duowan.kiwi.basesubscribe.impl.ui.LandscapeTitleBarSubscribeButton;
import com.duowan.kiwi.basesubscribe.impl.ui.PortraitSubscribeButton;
import com.duowan.kiwi.basesubscribe.impl.ui.SubscribeDialogFragment;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.ui.widget.BindPhoneDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import app.core.ImageConfigConstants;
import app.core.MapUtils;
import app.core.ServiceCenter2;

@Service
public class SubscribeBaseUI extends AbsXService implements ISubscribeBaseUI {

    public static final String TAG = "SubscribeBaseUI";

    @Override
    public View createSubscribeNotificationTipsView(Context context, ViewGroup contentView) {
        // attachToRoot is false: contentView only supplies layout params, and the caller must add
        // the view itself.
        return LayoutInflater.from(context).inflate(R.layout.live_subscription_has_opening_tips_layout, contentView, false);
    }

    @Override
    public void displaySubscribeIcon(String url, SimpleDraweeView simpleDraweeView, boolean isDefaultAvatar) {
        // A null or empty url shows the default avatar drawable instead of loading.
        if (TextUtils.isEmpty(url)) {
            simpleDraweeView.setImageResource(R.drawable.image_game_avatar_default);
        } else {
            ImageLoader.getInstance().displayImage(url, simpleDraweeView, ((ImageConfigConstants.DisplayConfigs) null).smallCacheConfig);
        }
    }


    @Override
    public ISubscribeStateView getLandscapeSubscribeButton(Context context) {
        // Returns a new button on each call; nothing is cached.
        return new LandscapeTitleBarSubscribeButton(context);
    }


    @Override
    public ISubscribeStateView getPortraitSubscribeButton(Context context) {
        return new PortraitSubscribeButton(context);
    }

    @Override
    public void showSubscribeDialog(@NonNull FragmentManager fm, long anchorUid, boolean isSubscribed, ReportInfoData reportInfoData, @NonNull SubscribeSourceType sourceType) {
        // Overload with no push or subscribe callbacks.
        showSubscribeDialog(fm,anchorUid,isSubscribed,reportInfoData,sourceType,null, null);
    }

    /**
     * The dialog reads its settings from Bundle keys. Report info is stored only when non-null.
     */
    @Override
    public void showSubscribeDialog(@NonNull FragmentManager fm, long anchorUid, boolean isSubscribed, ReportInfoData reportInfoData, @NonNull SubscribeSourceType sourceType, @Nullable SubscribeCallback.LivePushActionCallback pushActionCallback, @Nullable SubscribeCallback.ISubscribeCallBack isSubscribeCallBack) {
        SubscribeDialogFragment dialogFragment = new SubscribeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_PRESENTER_UID", anchorUid);
        bundle.putBoolean("KEY_OPEN_LIVE_PUSH", isSubscribed);
        if (reportInfoData != null) {
            bundle.putParcelable("KEY_MOMENT_REPORT_INFO", reportInfoData);
        }
        // The source type travels as its ordinal, so reordering the enum constants changes which
        // type the dialog sees.
        bundle.putInt("KEY_SOURCE_TYPE", sourceType.ordinal());
        dialogFragment.setArguments(bundle);
        dialogFragment.setLivePushActionCallback(pushActionCallback);
        dialogFragment.setSubscribeCallback(isSubscribeCallBack);
        // FragmentManager.show can throw IllegalStateException, for example after the state is
        // saved. In that case the dialog is simply not shown and neither callback fires.
        try {
            dialogFragment.show(fm, "SubscribeDialogFragment");
        } catch (IllegalStateException e) {
            KLog.warn("SubscribeDialogFragment", e);
        }
    }

    @Override
    public void toBindPhone(String alertMsg, @Nullable String extraTips, int type) {
        // gameId 0 and a null position matter only for type 4, whose report then carries "0" and
        // no position.
        this.toBindPhone(alertMsg, extraTips, type, 0, null);
    }

    @Override
    public void toBindPhone(String alertMsg, @Nullable String extraTips, int type, int gameId, String position) {
        //检测是否在展示绑定手机的Alert, 如果展示，忽略
        if (BindPhoneDialog.mBindPhoneAlert != null && BindPhoneDialog.mBindPhoneAlert.isShowing()) {
            // Debug-only log; the guard itself returns in every build while an alert is showing.
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "mBindPhoneAlert is showing");
            }
            return;
        }

        // An empty or null message shows no dialog at all.
        if (FP.empty(alertMsg)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "msg is null");
            }
            return;
        }

        // The top context is taken at call time; with none available, the request is dropped.
        Context context = BaseApp.gStack.getTopContext();
        if (context == null) {
            KLog.warn(TAG, "toBindPhone top activity is null");
            return;
        }

        // On the positive button (-1), bind-phone is opened only if the top context is still an
        // Activity. Types 1 to 3 send a fixed event, type 4 sends a props map, and other types
        // send none. The negative button only toasts extraTips.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (which == -1) {
                    Context context = BaseApp.gStack.getTopContext();
                    if (context instanceof Activity) {
                        RouterHelper.startBindPhone(context);
                    }

                    if (type == 1) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/BindPhone/PrivateChat");
                    } else if (type == 2) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/BindPhone/VideoComments");
                    } else if (type == 3) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/BindPhone/VideoBarrage");
                    } else if (type == 4) {
                        Map<String, String> reportMap = new HashMap<>();
                        // gameId is stringified, so 0 becomes "0".
                        MapUtils.put(reportMap, "gameid", gameId+"");
                        MapUtils.put(reportMap, "position", position);
                        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/bindmobilenow", reportMap);
                    }

                } else {
                    if (!FP.empty(extraTips)) {
                        ToastUtil.showToast(extraTips);
                    }
                }
                BindPhoneDialog.mBindPhoneAlert = null;
            }
        };

        // Cancel also toasts extraTips, so both dismiss paths show it when it is non-empty.
        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "mBindPhoneAlert be canceled");
                }
                if (!FP.empty(extraTips)) {
                    ToastUtil.showToast(extraTips);
                }
                BindPhoneDialog.mBindPhoneAlert = null;
            }
        };

        // Assigned before show() so a concurrent request hits the guard; the listeners reset it
        // afterwards.
        BindPhoneDialog.mBindPhoneAlert = new BindPhoneDialog(context);
        BindPhoneDialog.mBindPhoneAlert.setOnClickListener(onClickListener);
        BindPhoneDialog.mBindPhoneAlert.setOnCancelListener(onCancelListener);
        BindPhoneDialog.mBindPhoneAlert.setLogoutDismiss(true);
        BindPhoneDialog.mBindPhoneAlert.show(alertMsg);
    }
}
