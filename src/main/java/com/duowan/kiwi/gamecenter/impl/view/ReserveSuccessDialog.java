/*
 * A reservation-success dialog that lets the user toggle Wi-Fi auto-download, open WeChat reminder
 * settings or close, and that shows the bound phone and WeChat status as text with a tappable
 * phone link. onCreate looks up the views before setupViews wires the buttons and starts the phone
 * query, whose result re-renders the text through showBindPhone, which issues a WeChat query on
 * each call. Every exit goes through dismiss, which, while mIsCreated is true, saves the
 * auto-download choice when checked and reports it to the server. The dialog listens on the event
 * bus from construction until dismissal and closes itself on logout or when no user is logged in.
 */
package com.duowan.kiwi.gamecenter.impl.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.duowan.GameCenter.GameReserveWifiDlResp;
import com.duowan.GameCenter.GetWechatInfoByUidResp;
import com.duowan.HUYAUDB.GetPhoneByUserIdRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.gamecenter.api.IGameCenterModule;
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule;
import com.duowan.kiwi.gamecenter.api.LocalGameInfo;
import com.duowan.kiwi.gamecenter.impl.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.KRouterCore;
import app.core.ServiceCenter2;

/**
 * 默认的预约成功弹窗
 * 该页面有三个动作:
 *  用户打开wifi自动下载开关
 *  用户点击知道啦按钮
 *  用户点击设置微信提提醒
 */
public class ReserveSuccessDialog extends AppCompatDialog {
    public final String TAG = "GameCenterAutoDownloadDialog";
    public ImageView mWifiCheckbox;//wifi自动下载多选框
    public TextView mContentView;
    /**
     * Starts checked, so dismissal adds the game to Wi-Fi auto-download unless the user toggles it
     * off first.
     */
    public boolean mChecked= true;
    /**
     * Cleared when the dialog closes itself in onStart or after a refused WeChat query; while
     * false, dismiss skips saving and reporting the auto-download choice.
     */
    public boolean mIsCreated = true;
    /**
     * Empty until a WeChat result arrives, then "bound" or "bind"; sent in both the click and the
     * show reports.
     */
    public String mType = "";

    public final LocalGameInfo mLocalGameInfo;
    public final String mFromId;

    public View mWifiDownloadCheckLayout;//包含自动下一控件的整个layout
    public View mBtnClose;
    public View mOpenWeChatNoticeBtn;
    public View mAcknowledgedBtn;

    public ReserveSuccessDialog(@NonNull Context context, LocalGameInfo localGameInfo, String fromId) {
        super(context, R.style.DialogLiveStyle);

        mLocalGameInfo = localGameInfo;
        mFromId = fromId;

        setCanceledOnTouchOutside(false);
        // Unregistration lives in the dismiss listener, so every path that closes the dialog,
        // including the logout handler, also stops event delivery.
        ArkUtils.register(this);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ArkUtils.unregister(ReserveSuccessDialog.this);
            }
        });
    }

    @Override
    public void dismiss() {
        if (mIsCreated) {
            if (mChecked) {
                // The LocalGameInfo reference comes from the caller, so setting RESERVED here also
                // changes the caller's object before it is handed to addWifiAutoDownload.
                mLocalGameInfo.status = LocalGameInfo.STATUS_RESERVED;
                ServiceCenter2.getService(IGameCenterModule.class).addWifiAutoDownload(mLocalGameInfo);
            }
            // The choice is reported whether checked or not, sent as 1 or 0.
            reportWifiAutoDownload(mChecked, mLocalGameInfo.gameId);
        }
        super.dismiss();
    }

    public final void finishWithResult(String area) {
        // Reports the click with the current checkbox state before dismissing, so the report and
        // the saved choice agree.
        reportBookingClick(area, mChecked ? "autodownload-checked" : "autodownload-canceled");
        dismiss();
    }

    public final void setupViews() {
        // Starts the WeChat lookup with an empty phone, for which no show report is sent;
        // queryBoundPhone calls showBindPhone again with the real number.
        showBindPhone("");
        queryBoundPhone();

        mAcknowledgedBtn.setOnClickListener(v -> finishWithResult("ok"));
        mBtnClose.setOnClickListener(v -> finishWithResult("close"));
        mOpenWeChatNoticeBtn.setOnClickListener(v -> {
            KRouterCore.builderFromString("WeChatReminderSetting/").withString("fromid", mFromId)
                    .withString("gameid", "" + mLocalGameInfo.gameId)
                    .withString("position", "fromother").navigate(getContext());

            // The reminder page is opened before the dialog closes with area "wechat".
            finishWithResult("wechat");
        });
        mWifiDownloadCheckLayout.setOnClickListener(v -> {
            // Toggling updates both the saved flag and the checkbox image; nothing is sent until
            // dismissal.
            mChecked = !mChecked;
            mWifiCheckbox.setImageResource(mChecked ? R.drawable.ic_wifi_download_checked : R.drawable.ic_wifi_download_unchecked);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set layout
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.game_booking_success_dialog_width),
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        lp.gravity = Gravity.CENTER;
        // Inflated with no parent, so the explicit params set the fixed width and centering rather
        // than the layout root's own attributes.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.gamecenter_dialog_booking_success, null);
        setContentView(rootView, lp);
        mContentView = findViewById(R.id.tv_dialog_wifi_auto_download_desc);
        mWifiCheckbox = findViewById(R.id.iv_dialog_wifi_auto_download_checkbox);
        mWifiDownloadCheckLayout = findViewById(R.id.ll_wifi_download_check_layout);
        mAcknowledgedBtn = findViewById(R.id.btn_ok);
        mOpenWeChatNoticeBtn = findViewById(R.id.tv_open_wechat_notification);
        mBtnClose = findViewById(R.id.btn_close);
        // setupViews must follow the lookups above because it attaches listeners to those views.
        setupViews();
    }


    //当退出登录时,dismiss
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogout(EventLogin.LoginOut event) {
        // Logout closes through dismiss, so a checked choice is still saved and reported while
        // mIsCreated is true.
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // No logged-in user: mark the dialog as not created so dismiss saves and reports nothing,
        // and post the dismissal so it runs after onStart returns.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            mIsCreated = false;
            getWindow().getDecorView().post(this::dismiss);
        }
    }

    /**
     * 该函数会告知服务端用户游戏中心默认勾选 自动下载的开关
     *
     * @param flag   当用户取消勾选的时候flag=0,当用户勾选的时候flag=1
     * @param gameId 游戏id
     */
    public final void reportWifiAutoDownload(boolean flag, int gameId) {
        // The flag goes out as 1 or 0 together with the game id; the response and any error are
        // only logged.
        WupFunction.GameCenterUiWupFunction.GameReserveWifiDl homePageGetBannerWupSender = new WupFunction.GameCenterUiWupFunction.GameReserveWifiDl(flag ? 1 : 0, gameId) {
            @Override
            public void onResponse(GameReserveWifiDlResp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                KLog.info(TAG, "reportCheckWifiAutoDownload Success; %s", rsp);
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                KLog.error(TAG, "reportCheckWifiAutoDownload error: ", error);
            }
        };

        homePageGetBannerWupSender.execute();
    }

    public final void reportBookingClick(String area, String who) {
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "gameid", "" + mLocalGameInfo.gameId);
        MapUtils.put(map, "autodownload", String.valueOf(mChecked ? 1 : 0));
        MapUtils.put(map, "position", mLocalGameInfo.positionForReport);
        MapUtils.put(map, "type", mType);
        MapUtils.put(map, "fromid", mFromId);
        MapUtils.put(map, "area", area);
        MapUtils.put(map, "autodownload", who);
        MapUtils.put(map, "gcornot", "fromother");
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/gamebookingsuccessful", map);
    }

    public final void queryBoundPhone() {
        WupFunction.UserInfoUiWupFunction.getPhoneByUserId getPhoneByUserIdReq = new WupFunction.UserInfoUiWupFunction.getPhoneByUserId() {
            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                KLog.error(TAG, "query phone bind error");
            }
            @Override
            public void onResponse(GetPhoneByUserIdRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                KLog.info(TAG, "query phone bind success %b", rsp.iValidate == 1);
                String bindPhone = rsp.sPhone;
                // A null phone leaves the earlier text in place; an empty string is passed through
                // and rendered like the initial call.
                if (bindPhone != null) {
                    showBindPhone(bindPhone);
                }
            }
        };
        getPhoneByUserIdReq.execute(CacheType.NetOnly);
    }

    public final void showBindPhone(String bindPhone) {
        ClickableSpan phoneNumGoToBindSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                RouterHelper.startBindPhone(getContext());
                // The phone link reports its click with area "phonechange" and leaves the dialog
                // open.
                reportBookingClick("phonechange", "");
            }
        };
        ForegroundColorSpan fc = new ForegroundColorSpan(BaseApp.gContext.getResources().getColor(R.color.name_card_text_hyperlink_color));

        IGameDownloadModule gameDownloadModule = ServiceCenter2.getService(IGameDownloadModule.class);
        // When queryBindWeChatInfo returns false, the dialog marks itself not created and posts
        // its own dismissal, so nothing is saved or reported.
        if (!gameDownloadModule.queryBindWeChatInfo(new DataCallback<GetWechatInfoByUidResp>() {
            @Override
            public void onResponse(GetWechatInfoByUidResp result, Object extra) {
                if(result == null) {
                    return;
                }

                // Only a binding that also has ifAttention == 1 and a non-empty WeChat name gets
                // the bound text; any other result gets the unbound text.
                if(result.ifBind == 1 && result.ifAttention == 1) {
                    String wechatName = result.wechatName;
                    if(TextUtils.isEmpty(wechatName)) {
                        updateUI();
                    } else {
                        updateUI(result.wechatName);
                    }
                } else{
                    updateUI();
                }
            }

            private void updateUI(String wechatName) {
                SpannableString builder = new SpannableString(BaseApp.gContext.getString(R.string.game_booking_success_wechat_bound_reminder, wechatName, bindPhone));
                // The span starts at 36 plus the lengths of the inserted name and phone and covers
                // four characters; for an 11-character phone and a 5-character name it spans 52 to
                // 56.
                builder.setSpan(phoneNumGoToBindSpan, 36 + bindPhone.length() + wechatName.length(), 40 + bindPhone.length() + wechatName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(fc, 36 + bindPhone.length() + wechatName.length(), 40 + bindPhone.length() + wechatName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what lets the ClickableSpan receive taps inside a
                // TextView.
                mContentView.setMovementMethod(LinkMovementMethod.getInstance());
                mContentView.setText(builder);
                mOpenWeChatNoticeBtn.setVisibility(View.GONE);
                mAcknowledgedBtn.setVisibility(View.VISIBLE);
                mBtnClose.setVisibility(View.GONE);
                // Set after the views change but before reportDataShow, which reads it.
                mType = "bound";

                if (!TextUtils.isEmpty(bindPhone)) {
                    reportDataShow();
                }
            }

            @Override
            public void onError(@NonNull CallbackError callbackError) {
                // A failed WeChat query falls back to the unbound text.
                updateUI();
            }

            private void updateUI() {
                SpannableString builder = new SpannableString(BaseApp.gContext.getString(R.string.game_booking_success_wechat_unbound_reminder, bindPhone));
                // Same four-character span, starting at 14 plus the phone length; for an
                // 11-character phone it spans 25 to 29, and for the initial empty phone 14 to 18.
                builder.setSpan(phoneNumGoToBindSpan, 14 + bindPhone.length(), 18 + bindPhone.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(fc, 14 + bindPhone.length(), 18 + bindPhone.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mContentView.setMovementMethod(LinkMovementMethod.getInstance());
                mContentView.setText(builder);
                // The unbound text shows the WeChat button and the close button and hides the OK
                // button, the reverse of the bound text.
                mOpenWeChatNoticeBtn.setVisibility(View.VISIBLE);
                mAcknowledgedBtn.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.VISIBLE);
                mType = "bind";

                // The show report is sent only for renders that carry a real phone number, not for
                // the initial empty-phone render.
                if (!TextUtils.isEmpty(bindPhone)) {
                    reportDataShow();
                }
            }

            private void reportDataShow() {
                Map<String, String> map = new HashMap<>();
                MapUtils.put(map, "gameid", "" + mLocalGameInfo.gameId);
                MapUtils.put(map, "fromid", mFromId);
                MapUtils.put(map, "position", mLocalGameInfo.positionForReport);
                MapUtils.put(map, "type", mType);
                MapUtils.put(map, "gcornot", "fromother");
                ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/gamebookingsuccessful", map);
            }

        })) {
            mIsCreated = false;
            getWindow().getDecorView().post(this::dismiss);
        }
    }
}
