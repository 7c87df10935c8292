/*
 * Shows a share board as a dialog fragment, with one look for portrait and another for landscape,
 * chosen once in onCreate. The caller sets mShareConfig2 and an OnShareBoardListener2, then calls
 * show. initView wires the share view, an optional rank bar and a top image panel. Picking a
 * platform goes to the caller's listener and closes the board. Rank data arrives through the
 * @Subscribe handlers and is checked against the config before it fills the rank bar. Pausing, a
 * configuration change or a matching EventToHide closes the board.
 */
package com.duowan.kiwi.base.share.impl2.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.DaiYanPersonalInfo;
import com.duowan.HUYA.GetDaiYanPersonalModuleRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.config.ShareBoardTheme;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;
import com.duowan.kiwi.base.share.impl2.view.KiwiShareView;
import com.duowan.kiwi.base.share.impl2.view.ShareRankBar;
import com.duowan.kiwi.base.share.impl2.view.ShareTopView;
import com.duowan.kiwi.common.event.IShareRankEvents;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.springboard.api.EventToHide;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.utils.ShareFissionBubbleUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.StringUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.core.DensityUtil2;
import app.core.ServiceCenter2;
import app.core.ShareConfig2;
import app.core.MapUtils;
import app.core.MoneyPopupUtils;
import app.core.ScreenUtil3;

public class KiwiShareDialogFragment extends BaseDialogFragment {

    /**
     * Used both as the log tag and as the fragment tag passed to show.
     */
    public static final String TAG = "KiwiShareDialogFragment";

    /**
     * Set only in onCreate. A rotation closes the board instead of updating this flag, so the
     * value stays the same for the fragment's lifetime.
     */
    public boolean mIsLandscape = false;
    /**
     * May be null until setShareConfig runs, and every reader checks for null first.
     */
    public ShareConfig2 mShareConfig2;
    public OnShareBoardListener2 mOnShareBoardListener2;

    public KiwiShareView mKiwiShareView;
    public ShareRankBar mShareRankBar;
    public ShareTopView mShareTopView;
    public SimpleDraweeView mMoneyTopPanel;
    public View mViewOutside;

    /**
     * Set in show before the transaction commits and cleared in dismiss, so a second show call is
     * rejected even while isAdded() is still false.
     */
    public boolean mShown = false;
    public ILiveInfo mLiveInfo;
    /**
     * Set only by requestNewRankData during onCreate, so it is already decided when initView reads
     * it after the view is created.
     */
    public boolean mIsHasRankBar;


    public KiwiShareDialogFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the board layout. initView finds its child views only after onViewCreated, so
        // the view fields are null until then.
        return inflater.inflate(2131493407, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }


    /**
     * Runs on every kind of closing (outside tap, back key, platform choice, pause), so the
     * caller's onDismiss hears about each one.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        KLog.info(TAG, "onDismiss");
        if (mOnShareBoardListener2 != null) {
            mOnShareBoardListener2.onDismiss();
        }
    }

    /**
     * Uses dismissAllowingStateLoss because this is reached from onPause and event handlers, which
     * can run after state is saved, when a plain dismiss would throw. Clearing mShown lets the
     * same instance be shown again.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        mShown = false;
    }


    public void setShareBoardListener(OnShareBoardListener2 onShareBoardListener2) {
        mOnShareBoardListener2 = onShareBoardListener2;
    }

    /**
     * Can be called before or after the view exists. Views that already exist get the config at
     * once, and otherwise initView applies it. The rank request is not sent again from here.
     */
    public void setShareConfig(@NonNull ShareConfig2 config2) {
        mShareConfig2 = config2;
        if (mKiwiShareView != null) {
            mKiwiShareView.setShareConfig(config2, mIsLandscape);
        }
        if (mShareTopView != null) {
            mShareTopView.setShareConfig(config2);
        }
    }

    /**
     * Any exception from the fragment transaction is logged and swallowed, so callers never see a
     * failure.
     */
    public void show(FragmentManager manager) {
        try {
            if (!isAdded() && !mShown) {
                mShown = true;
                super.show(manager, TAG);
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "show failed, cause: isAdded() || mShown");
                }
            }
        } catch (Exception e) {
            KLog.warn(TAG, "show failed", e);
        }
    }

    /**
     * The style, gravity and animations all depend on the orientation at creation time, so the
     * board is closed rather than laid out again, and any open money popup is closed with it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismissShareDialog();
        MoneyPopupUtils.dismissPopup();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The orientation at creation picks the dialog style here, the window animation in
        // onActivityCreated, and whether a rank request is sent.
        mIsLandscape = !DensityUtil2.isPortrait();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "ShareDialogFragment isLandscape:" + mIsLandscape);
        }
        if (!mIsLandscape) {
            setStyle(0, 2131886637);
        } else {
            setStyle(0, 2131886638);
        }

        // Sends the invitation-scene request early with no callback. initView sends the same
        // request again with a callback that shows the top panel.
        mLiveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (mLiveInfo != null) {
            ShareFissionBubbleUtils.fetchInvitationScene(
                    mLiveInfo.getPresenterUid(),
                    mLiveInfo.getGameId(),
                    mLiveInfo.getRoomid(),
                    Boolean.TRUE,
                    null
            );
        }
        // Depends on mShareConfig2 being set already, so setShareConfig has to come before show
        // for the rank bar to appear.
        requestNewRankData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventToHide(EventToHide event) {
        if (event.getTarget() != 9) {
            return;
        }
        dismissShareDialog();
    }

    /**
     * Does nothing when the board is not added or is hidden, so calling it twice, or before show,
     * is harmless.
     */
    public void dismissShareDialog() {
        if (isAdded() && !isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the board whenever the host pauses, so it never stays open after leaving the
        // screen.
        if (!isHidden()) {
            dismiss();
        }
    }

    /**
     * Reports a click on the rank bar with an is_top10 tag of "1" or "0", together with the
     * reference info for the share button.
     */
    private void reportDaiYanClick(boolean top10) {
        RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("分享按钮", "带盐团");
        final HashMap<String, String> tagValue = new HashMap<>(1);
        MapUtils.put(tagValue, "is_top10", top10 ? "1" : "0");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/ShareGroup", refInfo, tagValue);
    }

    /**
     * Reports that the rank bar entry was shown, with the same is_top10 tag as the click report.
     */
    private void reportDaiYanShow(boolean top10) {
        final HashMap<String, String> tagValue = new HashMap<>(1);
        MapUtils.put(tagValue, "is_top10", top10 ? "1" : "0");
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("sys/pageshow/sharegroup_entrance", tagValue);
    }

    /**
     * In portrait the dialog window is pinned to the bottom centre. In landscape the gravity from
     * the style is left as it is. The current screen orientation is read here, not mIsLandscape.
     */
    private void setWindowGravity() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        if (!ScreenUtil3.isLandscape(getActivity())) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            }
        }
    }


    private void initView() {
        mViewOutside = findViewById(R.id.view_outside);
        // While the money popup is open, the first outside tap closes only the popup. The next tap
        // closes the board.
        mViewOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MoneyPopupUtils.isPopupShowing()) {
                    MoneyPopupUtils.dismissPopup();
                } else {
                    dismissShareDialog();
                }
            }
        });

        mKiwiShareView = (KiwiShareView) findViewById(R.id.kiwi_share_view);
        // Wraps the caller's listener so that each platform choice is passed on first and then
        // closes the board.
        mKiwiShareView.setOnShareBoardListener(new OnShareBoardListener2() {
            @Override
            public void onPlatformSelected(KiwiShareType type) {
                KLog.info(TAG, "onClick, type=%s", type);
                if (mOnShareBoardListener2 != null) {
                    mOnShareBoardListener2.onPlatformSelected(type);
                }
                dismissShareDialog();
            }

            @Override
            public void onDismiss() {
                if (mOnShareBoardListener2 != null) {
                    mOnShareBoardListener2.onDismiss();
                }
            }
        });

        mShareRankBar = (ShareRankBar) findViewById(R.id.share_rank_bar);
        // The rank bar's visibility is changed here only when a rank request was set up. Example:
        // forceShow true with duration 0 hides the bar, while a nonzero duration gives the bar
        // that value as its uid and keeps it hidden until a result makes it visible.
        if (mIsHasRankBar && mShareConfig2 != null) {
            if (mShareConfig2.forceShow) {
                if (mShareConfig2.duration != 0L) {
                    mShareRankBar.setUid(mShareConfig2.duration);
                    mShareRankBar.setSourceFrom(mShareConfig2.flags);
                } else {
                    mShareRankBar.setVisibility(View.GONE);
                }
            } else {
                // Reached when the config was replaced after onCreate with one that has forceShow
                // off.
                mShareRankBar.setVisibility(View.GONE);
            }
        }

        mMoneyTopPanel = (SimpleDraweeView) findViewById(R.id.share_bubble);
        mShareTopView = (ShareTopView) findViewById(R.id.share_top_view);
        // The top panel starts hidden and appears only after the bubble request succeeds.
        mMoneyTopPanel.setVisibility(View.GONE);
        if (mShareConfig2 != null) {
            mKiwiShareView.setShareConfig(mShareConfig2, mIsLandscape);
            mShareTopView.setShareConfig(mShareConfig2);
        }
        // The bubble is fetched only in portrait, with live info present, and when the theme is
        // not THEME_CUSTOM_TOP. A null config counts as not custom.
        if ((mShareConfig2 == null || mShareConfig2.theme != ShareBoardTheme.THEME_CUSTOM_TOP)
                && !mIsLandscape && mLiveInfo != null) {
            ShareFissionBubbleUtils.fetchInvitationScene(
                    mLiveInfo.getPresenterUid(),
                    mLiveInfo.getGameId(),
                    mLiveInfo.getRoomid(),
                    Boolean.TRUE,
                    new ShareFissionBubbleUtils.Callback() {
                        @Override
                        public void onSuccess() {
                            // Both the enabled flag and a non-empty image URL are needed. The
                            // panel becomes visible before the image finishes loading.
                            if (ShareFissionBubbleUtils.frontStyleEnabled && !StringUtils.isNullOrEmpty(ShareFissionBubbleUtils.frontImageUrl)) {
                                mMoneyTopPanel.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(ShareFissionBubbleUtils.frontImageUrl, mMoneyTopPanel,
                                        new IImageLoaderStrategy.ImageLoadListener() {
                                            @Override
                                            public void onLoadingStarted(String s, WeakReference<View> weakReference, boolean b) {
                                            }

                                            @Override
                                            public void onLoadingFailed(String s, WeakReference<View> weakReference, Throwable throwable, boolean b) {
                                            }

                                            @Override
                                            public void onLoadingComplete(String s, WeakReference<View> weakReference, boolean b) {
                                                // The panel's show report and its click listener are
                                                // set up only after the image load completes.
                                                MoneyPopupUtils.reportPanelShow(9, null);
                                                mMoneyTopPanel.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        MoneyPopupUtils.reportPanelClick(9, null);
                                                        // The flag is read again at click time, so turning
                                                        // it off after loading makes the click only report.
                                                        if (ShareFissionBubbleUtils.frontStyleEnabled) {
                                                            // The popup is shown against the panel and
                                                            // mViewOutside. Meanwhile the panel is dimmed with
                                                            // half-transparent black, and the popup's dismiss
                                                            // listener resets it to transparent.
                                                            MoneyPopupUtils.showMoneyPopupOrJumpUrl(v, mViewOutside,
                                                                    9, null,
                                                                    new PopupWindow.OnDismissListener() {
                                                                        @Override
                                                                        public void onDismiss() {
                                                                            mMoneyTopPanel.setBackgroundColor(0);
                                                                        }
                                                                    });
                                                            mMoneyTopPanel.setBackgroundColor(Color.parseColor("#80000000"));
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onLoadingCancelled(String s, WeakReference<View> weakReference) {
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    }
            );
        }
        // The dialog already exists by onViewCreated, so getDialog() here returns the window host.
        setWindowGravity();
    }

    /**
     * Example: portrait, forceShow true and duration 12345 sets mIsHasRankBar and sends
     * RequestShareRank(12345). With duration 0 the flag is still set but nothing is sent, and
     * initView hides the bar.
     */
    private void requestNewRankData() {
        if (mIsLandscape || mShareConfig2 == null || !mShareConfig2.forceShow) {
            return;
        }
        mIsHasRankBar = true;
        if (mShareConfig2 != null) {
            KLog.info(TAG, "requestRankData, uid:%s", mShareConfig2.duration);
            if (mShareConfig2.forceShow && mShareConfig2.duration != 0L) {
                ArkUtils.send(new IShareRankEvents.RequestShareRank(mShareConfig2.duration));
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Picks the enter and exit animation by the orientation stored in onCreate.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        if (mIsLandscape) {
            params.windowAnimations = 2131886529;
        } else {
            params.windowAnimations = 2131886528;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        // For immersion-mode hosts, the window fills the screen and the background dim is removed.
        if (activity instanceof KiwiBaseActivity) {
            if (((KiwiBaseActivity) activity).useImmersionMode()) {
                Dialog dialog = getDialog();
                if (dialog == null) {
                    // An early return here also skips the onShow callback below for this start.
                    return;
                }
                final Window window = dialog.getWindow();
                if (window == null) {
                    return;
                }
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.dimAmount = 0.0f;
                window.setAttributes(lp);
            }
        }

        // The caller receives onShow only when both the dialog and its root view exist.
        if (mOnShareBoardListener2 != null && getDialog() != null && getView() != null) {
            mOnShareBoardListener2.onShow(getDialog(), getView());
        }
    }

    /**
     * Handles the older rank result. It is dropped when there is no config, when forceShow is off,
     * or when the pid differs from the config's duration value. Example: duration 100 and pid 200
     * means the result is ignored as belonging to another uid.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPresenterShareRankCallback(IShareRankEvents.ShareRankResult data) {
        if (mShareConfig2 == null) {
            return;
        }
        KLog.info(TAG, "onPresenterShareRankCallback");
        if (!mShareConfig2.forceShow) {
            KLog.info(TAG, "onPresenterShareRankCallback return, cause: isSupportShareRank() == false");
            return;
        }
        if (data.pid != mShareConfig2.duration) {
            KLog.info(TAG, "onPresenterShareRankCallback return, cause: data.pid != mUid");
            return;
        }
        if (mShareRankBar != null) {
            mShareRankBar.setData(data.items);
            mShareRankBar.setUid(data.pid);
            mShareRankBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the newer rank response. Unlike the older handler it does not compare a pid.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPresenterShareRankCallback(IShareRankEvents.NewShareRankResult data) {
        KLog.info(TAG, "onPresenterShareRankCallback, data: %s", data);
        if (mShareRankBar == null) {
            return;
        }
        // A missing mShareConfig2 is treated the same as forceShow being off.
        if (mShareConfig2 == null || !mShareConfig2.forceShow) {
            mShareRankBar.setVisibility(View.GONE);
            KLog.info(TAG, "onPresenterShareRankCallback return, cause: isSupportShareRank() == false");
            return;
        }
        GetDaiYanPersonalModuleRsp newData = data.rsp;
        // A null response or an iIsShow of 0 hides the bar.
        if (newData != null && newData.iIsShow != 0) {
            mShareRankBar.setNewData(newData);
            mShareRankBar.setVisibility(View.VISIBLE);
            String clubAction = newData.sClubAction;
            DaiYanPersonalInfo daiYanPersonalInfo = newData.tMyModule;
            final boolean top10;
            // Ranks 1 through 10 count as top 10. A missing module, rank 0 or rank 11 all give
            // false. The value is fixed here and captured by the click listener.
            if (daiYanPersonalInfo != null && daiYanPersonalInfo.iRank >= 1 && daiYanPersonalInfo.iRank <= 10) {
                top10 = true;
            }else{
                top10 = false;
            }
            reportDaiYanShow(top10);
            mShareRankBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportDaiYanClick(top10);
                    // A logged-out user gets the board closed and a login prompt. A logged-in user
                    // with an action the springboard supports is sent there after the board
                    // closes. Otherwise a local screen opens.
                    if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                        if (TextUtils.isEmpty(clubAction) || !ServiceCenter2.getService(ISpringBoard.class).isSupportHyAction(clubAction)) {
                            // In landscape the web view dialog is created by reflection with the
                            // action as "clickUrl", and then the board is closed, even if
                            // reflection failed.
                            if (mIsLandscape) {
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                try {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("clickUrl", clubAction);
                                    BaseDialogFragment fragment = (BaseDialogFragment) Class.forName("com.duowan.kiwi.game.recorder.ShareWebViewFragment").newInstance();
                                    fragment.setArguments(bundle);
                                    fragment.show(fm, "ShareWebViewFragment");
                                } catch (ClassNotFoundException | IllegalAccessException | java.lang.InstantiationException e) {
                                    e.printStackTrace();
                                }
                                dismissShareDialog();
                            } else {
                                // In portrait an activity is started instead, and the board stays
                                // open until onPause closes it. A missing class is printed and
                                // ignored.
                                try {
                                    Intent intent = new Intent(getActivity(), Class.forName("com.duowan.kiwi.game.recorder.NewRecordRankActivity"));
                                    intent.putExtra("clickUrl", clubAction);
                                    getActivity().startActivity(intent);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            dismissShareDialog();
                            ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), clubAction);
                        }

                    } else {
                        dismissShareDialog();
                        ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), -1);
                    }
                }
            });
        } else {
            mShareRankBar.setVisibility(View.GONE);
        }

    }
}
