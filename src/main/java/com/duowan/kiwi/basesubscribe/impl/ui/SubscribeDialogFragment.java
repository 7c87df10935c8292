/*
 * Shows a bottom sheet dialog for managing a subscription to one presenter: one button turns
 * live-start push on or off, one unsubscribes and one cancels. onCreate reads the arguments: the
 * presenter uid, which push action the button offers, the report info and the source type.
 * onCreateDialog then builds the window, and init binds the buttons. Each click first reports an
 * analytics event through mClickEventListener, then performs its action, then dismisses the
 * dialog. Push changes go to mLivePushActionCallback when one is set and otherwise straight to the
 * relation service, while unsubscribing goes through Subscribe and posts an UnsubscribeEvent.
 */
package com.duowan.kiwi.basesubscribe.impl.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.basesubscribe.api.ILiveSubscribeModule;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.constants.SubscribeSourceType;
import com.duowan.kiwi.basesubscribe.impl.util.Subscribe;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.api.IRelation;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.UnsubscribeEvent;

/**
 * 订阅管理弹窗（开播提醒开关、取消订阅）
 */
public class SubscribeDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final String TAG = "SubscribeDialogFragment";

    /**
     * Argument keys read in onCreate; a caller building the arguments Bundle must use these names,
     * and a missing key falls back to the default given there.
     */
    public static final String KEY_PRESENTER_UID = "KEY_PRESENTER_UID";
    public static final String KEY_OPEN_LIVE_PUSH = "KEY_OPEN_LIVE_PUSH";
    public static final String KEY_MOMENT_REPORT_INFO = "KEY_MOMENT_REPORT_INFO";
    public static final String KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE";
    /**
     * Views looked up in init from the dialog layout; they stay null until onCreateDialog has run.
     */
    public TextView mTvLivePush;
    public TextView mTvUnSubscribe;
    public TextView mTvCancel;
    /**
     * Presenter whose subscription is managed; it is 0 when no argument supplies it and is passed
     * as is to the push and unsubscribe calls.
     */
    public long mPresenterUid;
    public ReportInfoData mMomentReportInfo;
    /**
     * Which action the push button offers: true shows the open text and turns push on when
     * clicked, while false shows the close text and turns it off.
     */
    public boolean mToLivePushStatus;
    public boolean mHasClickAction = false;  // 是否按下
    /**
     * Reporting hooks, one per outcome of the dialog; the instance below only sends analytics
     * events and changes no subscription state.
     */
    public interface ClickEventListener {
        void onUnsubscribeConfirm();
        void onCloseNotice();
        void onOpenNotice();
        void onCancel();
    }

    /**
     * Handed on to the unsubscribe request; it may be null when the caller wants no result.
     */
    @Nullable
    public SubscribeCallback.ISubscribeCallBack mSubscribeCallback;
    /**
     * When set, opening and closing push are handed to this callback, and the built-in relation
     * service call and its toasts are skipped.
     */
    public SubscribeCallback.LivePushActionCallback mLivePushActionCallback;
    /**
     * Each method turns mSourceType into a SubscribeSourceType and returns early when that lookup
     * gives null. Source types not listed in a switch, such as UN_KNOWN, report nothing. Live and
     * video sources send path-style events, with unsubscribe and cancel events also carrying the
     * tag from ILiveSubscribeModule, while USER_HOMEPAGE uses its own event names.
     */
    public ClickEventListener mClickEventListener = new ClickEventListener() {
        @Override
        public void onUnsubscribeConfirm() {
            SubscribeSourceType subscribeSourceType = SubscribeSourceType.valueOf(mSourceType);
            if (subscribeSourceType == null) {
                return;
            }

            // Fetched once before the switch; the USER_HOMEPAGE branch does not use it.
            String reportTag = ServiceCenter2.getService(ILiveSubscribeModule.class).getSubscribeReportTag();
            switch (subscribeSourceType) {
                case LIVE_GAME_VERTICAL:
                    ServiceCenter2.getService(IReportModule.class).event("Click/VerticalLive/UnSubscribe/Yes",reportTag);
                    break;
                case LIVE_GAME_LANDSCAPE:
                    ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/UnSubscribe/Yes",reportTag);
                    break;
                case LIVE_MOBILE:
                    ServiceCenter2.getService(IReportModule.class).event("Click/YanZhi/UnFollow/Yes",reportTag);
                    break;
                case LIVE_FM:
                    ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/UnSub/Yes",reportTag);
                    break;
                case LIVE_STAR_SHOW:
                    ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/UnSubscribe/Yes",reportTag);
                    break;
                case VIDEO_VERTICAL:
                    ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/UnSubscribe/Yes",reportTag);
                    break;
                case VIDEO_LANDSCAPE:
                    ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/UnSubscribe/Yes",reportTag);
                    break;
                case USER_HOMEPAGE:
                    ServiceCenter2.getService(IReportModule.class).event("usr/click/subcancel/homepage_subcancel");
                    break;
            }
        }

        @Override
        public void onCloseNotice() {
            SubscribeSourceType subscribeSourceType = SubscribeSourceType.valueOf(mSourceType);
            if (subscribeSourceType == null) {
                return;
            }

            switch (subscribeSourceType) {
                case LIVE_GAME_VERTICAL:
                    ServiceCenter2.getService(IReportModule.class).event("Click/VerticalLive/CloseNotice");
                    break;
                case LIVE_GAME_LANDSCAPE:
                    ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/CloseNotice");
                    break;
                case LIVE_MOBILE:
                    ServiceCenter2.getService(IReportModule.class).event("Click/YanZhi/CloseNotice");
                    break;
                case LIVE_FM:
                    ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/CloseNotice");
                    break;
                case LIVE_STAR_SHOW:
                    ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/CloseNotice");
                    break;
                case VIDEO_VERTICAL:
                    ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/CloseNotice");
                    break;
                case VIDEO_LANDSCAPE:
                    ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/CloseNotice");
                    break;
                case USER_HOMEPAGE:
                    // Both homepage notice events use one event name and tell close from open by
                    // the switch property, off here and on in onOpenNotice, with the presenter uid
                    // added as a string.
                    HashMap<String, String> eventMap = new HashMap<>();
                    MapUtils.put(eventMap, "switch", "off");
                    MapUtils.put(eventMap, "uid", String.valueOf(mPresenterUid));
                    ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/live_notice/homepage_subcancel", eventMap);
                    break;
            }
        }

        @Override
        public void onOpenNotice() {
            SubscribeSourceType subscribeSourceType = SubscribeSourceType.valueOf(mSourceType);
            if (subscribeSourceType == null) {
                return;
            }

            switch (subscribeSourceType) {
                case LIVE_GAME_VERTICAL:
                    ServiceCenter2.getService(IReportModule.class).event("Click/VerticalLive/OpenNotice");
                    break;
                case LIVE_GAME_LANDSCAPE:
                    ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/OpenNotice");
                    break;
                case LIVE_MOBILE:
                    ServiceCenter2.getService(IReportModule.class).event("Click/YanZhi/OpenNotice");
                    break;
                case LIVE_FM:
                    ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/OpenNotice");
                    break;
                case LIVE_STAR_SHOW:
                    ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/OpenNotice");
                    break;
                case VIDEO_VERTICAL:
                    ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/OpenNotice");
                    break;
                case VIDEO_LANDSCAPE:
                    ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/OpenNotice");
                    break;
                case USER_HOMEPAGE:
                    HashMap<String, String> eventMap = new HashMap<>();
                    MapUtils.put(eventMap, "switch", "on");
                    MapUtils.put(eventMap, "uid", String.valueOf(mPresenterUid));
                    ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/live_notice/homepage_subcancel", eventMap);
                    break;
            }
        }

        // Reported both by the cancel button and by onDismiss when the dialog closes without any
        // button being clicked, for example after a touch outside.
        @Override
        public void onCancel() {
            SubscribeSourceType subscribeSourceType = SubscribeSourceType.valueOf(mSourceType);
            if (subscribeSourceType == null) {
                return;
            }

            String reportTag = ServiceCenter2.getService(ILiveSubscribeModule.class).getSubscribeReportTag();
            switch (subscribeSourceType) {
                case LIVE_GAME_VERTICAL:
                    ServiceCenter2.getService(IReportModule.class).event("Click/VerticalLive/UnSubscribe/No",reportTag);
                    break;
                case LIVE_GAME_LANDSCAPE:
                    ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/UnSubscribe/No",reportTag);
                    break;
                case LIVE_MOBILE:
                    ServiceCenter2.getService(IReportModule.class).event("Click/YanZhi/UnFollow/No",reportTag);
                    break;
                case LIVE_FM:
                    ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/UnSub/No",reportTag);
                    break;
                case LIVE_STAR_SHOW:
                    ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/UnSubscribe/No",reportTag);
                    break;
                case VIDEO_VERTICAL:
                    ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/UnSubscribe/No",reportTag);
                    break;
                case VIDEO_LANDSCAPE:
                    ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/UnSubscribe/No",reportTag);
                    break;
                case USER_HOMEPAGE:
                    ServiceCenter2.getService(IReportModule.class).event("usr/click/cancel/homepage_subcancel");
                    break;
            }
        }
    };
    /**
     * Source type taken from KEY_SOURCE_TYPE, defaulting to UN_KNOWN's ordinal, which no report
     * switch handles.
     */
    public int mSourceType;

    /**
     * Must run after onCreate has read the arguments, because the push button text is picked from
     * mToLivePushStatus; all three buttons share this fragment's onClick.
     */
    private void init(Dialog dialog) {
        mTvLivePush = dialog.findViewById(R.id.live_push_action);
        mTvUnSubscribe = dialog.findViewById(R.id.unsubscribe);
        mTvCancel = dialog.findViewById(R.id.cancel);

        mTvLivePush.setOnClickListener(this);
        mTvUnSubscribe.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);

        mTvLivePush.setText(mToLivePushStatus ? R.string.xjp_subscribe_open_push_tips : R.string.xjp_subscribe_close_push_tips);
    }

    /**
     * Every branch reports first, then acts, then dismisses. mHasClickAction is set before dismiss
     * so that onDismiss does not report a second cancel.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        mHasClickAction = true;
        if(id == R.id.live_push_action) {
            if (mToLivePushStatus) {
                mClickEventListener.onOpenNotice();
                if (mLivePushActionCallback != null) {
                    mLivePushActionCallback.openLivePush();
                } else {
                    ServiceCenter2.getService(IRelation.class).openLivePush(mPresenterUid, new IImModel.MsgCallBack<String>() {
                        @Override
                        public void callBack(int code, String msg) {
                            // On code 200, opening succeeds with no toast. On failure the toast
                            // prefers the offline message, then a generic failure text when the
                            // server message is empty, and otherwise the server message itself.
                            if (code == 200) {
                                //修改成功
                            } else {
                                if (!NetworkUtils.isNetworkAvailable()) {
                                    ToastUtil.showToastResIdWithFlag(R.string.tips_yy_net_disconnect_error, true);
                                } else if (TextUtils.isEmpty(msg)) {
                                    ToastUtil.showToastResIdWithFlag(R.string.xjp_subscribe_open_push_fail, true);
                                } else {
                                    ToastUtil.showToastWithFlag(msg, true);
                                }
                            }
                        }
                    });
                }
            } else {
                mClickEventListener.onCloseNotice();
                if (mLivePushActionCallback != null) {
                    mLivePushActionCallback.closeLivePush();
                } else {
                    ServiceCenter2.getService(IRelation.class).closeLivePush(mPresenterUid, new IImModel.MsgCallBack<String>() {
                        @Override
                        public void callBack(int code, String msg) {
                            // Failures follow the same order as when opening, but a successful
                            // close does show a toast.
                            if (code == 200) {
                                ToastUtil.showToastResIdWithFlag(R.string.xjp_subscribe_close_push_success, true);
                            } else {
                                if (!NetworkUtils.isNetworkAvailable()) {
                                    ToastUtil.showToastResIdWithFlag(R.string.tips_yy_net_disconnect_error, true);
                                } else if (TextUtils.isEmpty(msg)) {
                                    ToastUtil.showToastResIdWithFlag(R.string.xjp_subscribe_close_push_fail, true);
                                } else {
                                    ToastUtil.showToastWithFlag(msg, true);
                                }
                            }
                        }
                    });
                }
            }
        } else if(id == R.id.unsubscribe) {
            mClickEventListener.onUnsubscribeConfirm();
            // Called with false as its first argument from the unsubscribe button; the outcome is
            // left to mSubscribeCallback.
            Subscribe.getInstance().subscribeFromLive(false, getActivity(), mPresenterUid, mMomentReportInfo, mSubscribeCallback);
            // Posted right after the request call is made, not from its callback.
            ArkUtils.send(new UnsubscribeEvent());
        } else {
            // The only remaining bound view is the cancel button, so any other click counts as a
            // cancel.
            mClickEventListener.onCancel();
        }

        // Dismissing leads to onDismiss, which by now sees mHasClickAction as true.
        dismiss();
    }

    /**
     * Without arguments every field keeps its Java default: uid 0, push offer false, no report
     * info and mSourceType 0 rather than UN_KNOWN's ordinal.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPresenterUid = arguments.getLong(KEY_PRESENTER_UID, 0L);
            mToLivePushStatus = arguments.getBoolean(KEY_OPEN_LIVE_PUSH, false);
            mMomentReportInfo = arguments.getParcelable(KEY_MOMENT_REPORT_INFO);
            mSourceType = arguments.getInt(KEY_SOURCE_TYPE, SubscribeSourceType.UN_KNOWN.ordinal());
        }
    }

    /**
     * Builds a plain Dialog with the fragment theme, fills it from the layout and binds the
     * buttons before styling the window. A touch outside cancels the dialog, which ends in
     * onDismiss reporting a cancel.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme());
        dialog.setContentView(R.layout.subscribe_dialog_fragment);
        init(dialog);
        dialog.setCanceledOnTouchOutside(true);

        // 底部显示并增加动画效果
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Pinned to the bottom edge at full width, with the height fitted to the content.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        lp = window.getAttributes();
        lp.windowAnimations = R.style.AppTheme_Dialog_Animation_Bottom_Or_Right_Out; // 添加动画
        return dialog;
    }

    /**
     * Catches closes not caused by a button, such as an outside touch or the back key, and reports
     * them as a cancel; button clicks have already reported their own event.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mClickEventListener != null && !mHasClickAction) {
            mClickEventListener.onCancel();
        }
    }

    /**
     * Must be set before the user taps the push button; with no callback the dialog calls the
     * relation service itself.
     */
    public void setLivePushActionCallback(SubscribeCallback.LivePushActionCallback livePushActionCallback) {
        mLivePushActionCallback = livePushActionCallback;
    }

    public void setSubscribeCallback(@Nullable SubscribeCallback.ISubscribeCallBack subscribeCallback) {
        mSubscribeCallback = subscribeCallback;
    }
}
