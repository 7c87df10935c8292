/*
 * Hosts the live room screen. On creation it registers with the live room module, binds to live
 * info changes, and adds a room fragment chosen by room type to the content view. That fragment is
 * kept in mIBaseLiving, and back presses, activity results, new intents and join or living calls
 * are forwarded to it. When live info changes, enterChannelWhenBeginLiveNotice compares the old
 * and new tickets and then swaps the fragment through doSwitchRoom and switchFragment, rejoins the
 * channel, or starts media. On destroy it removes the bindings and may leave the channel unless
 * playback continues in a floating window or in the background.
 */
package com.duowan.kiwi.liveroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.BeginLiveNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.ActivityStack;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.annotation.IAPage;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.anno.RefDynamicName;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.livestatistic.ILivePageListener;
import com.duowan.base.report.monitor.api.IVideoQualityReport;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.common.activityflags.IFChannelPage;
import com.duowan.kiwi.helper.OpenFloatPermissionHelper;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.liveparser.ChannelIntentBeginLiveNoticeParser;
import com.duowan.kiwi.liveparser.ChannelIntentLiveInfoParser;
import com.duowan.kiwi.liveroom.adapter.ILiveRoomSessionAdapter;
import com.duowan.kiwi.liveroom.api.Config;
import com.duowan.kiwi.liveroom.api.IBaseLiving;
import com.duowan.kiwi.liveroom.api.IFragmentCallBack;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.liveroom.api.LiveRoomValue;
import com.duowan.kiwi.liveroom.api.TicketParams;
import com.duowan.kiwi.pay.ui.IPayActivity;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.api.event.ParseInviteCodeEvent;
import com.duowan.kiwi.ui.live.KiwiActivityTouchListener;
import com.duowan.kiwi.ui.live.LivePubScreenUtil;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.core.KiwiSupportWidgetActivity;
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig;
import com.duowan.system.AppConstant;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHost;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.annotation.RouterPath;
import com.draviria.krouter.hyaction.RelativeHyAction;

import java.util.HashMap;

import app.core.LandscapeChangeEvent;
import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingVideoModule;
import app.core.FlagHolder;
import app.core.PermissionHelper;
import app.core.LiveTicketIntents;
import app.core.LiveRoomFinishEvent;
import app.core.RomUtils2;
import app.core.ServiceCenter2;
import app.core.OrientationUtil;
import app.core.ListUtils;
import app.core.FileChooserManager2;
import app.core.AppConfig2;
import app.core.LivePageState;
import app.core.LiveRoomStopEvent;

/**
 * The dynamicMethod attribute names getLiveName, which computes the page label from the current
 * room type and live ticket.
 */
@RefTag(dynamicMethod = "getLiveName", isDynamicName = true, type = 0)
@IAPage
@RelativeHyAction(hyAction = "live")
@RouterPath(path = "liveroom/live", desc = "直播间")
public class ChannelPage extends KiwiSupportWidgetActivity implements IFragmentCallBack, ILivePageListener, IFChannelPage {

    public static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Doubles as the fragment tag: initFragment looks the room fragment up under it and
     * switchFragment adds or replaces under it, so a recreated activity finds the restored
     * fragment.
     */
    public static final String TAG = ChannelPage.class.getSimpleName();
    /**
     * The current room fragment cast to IBaseLiving; null until initFragment or switchFragment
     * assigns it, so every forwarding method checks it first.
     */
    public IBaseLiving mIBaseLiving;

    /**
     * Size limit of the saved instance state, in units of 1000 bytes; a larger state is cleared.
     */
    public static final int MAX_SIZE_BUNDLE = ServiceCenter2.getService(IDynamicConfigModule.class)
            .getInt("key_maxsize_bundle_in_channelpage", 500);


    /**
     * Cleared on the first onResume and afterwards only logged.
     */
    public boolean mIsFirstResume = true;
    /**
     * One-time copy of the window attributes taken by saveWindowStatus in onCreate;
     * restoreWindowStatus reapplies it before a room switch.
     */
    public WindowManager.LayoutParams mWindowAttributes = null;
    /**
     * Ensures the video load statistic gets its UI-end mark from the first focus change only.
     */
    public boolean mFirstWindowFocusChanged = true;
    /**
     * Type of the fragment currently shown; null until the first switchFragment, which compares
     * against it to skip same-type switches and to apply the keep-type rule.
     */
    public LiveRoomType mLiveRoomType = null;
    /**
     * True from onCreate and each onResume until onStop; returned by isLivePage.
     */
    public boolean mIsLivePage;
    /**
     * Refreshed from the live ticket's presenter uid on every onResume.
     */
    public volatile long mPresenterUid = 0;
    /**
     * Starts as the default game room name and is refined at most once by getLiveName.
     */
    public String mPageName;

    public ChannelPage() {
        mPageName = "游戏直播间";
    }

    /**
     * Order matters: the callback registration, load metric and entrance bookkeeping run before
     * super.onCreate, and fragment setup runs after it, so the fragment manager has already
     * restored any saved room fragment when initFragment searches for it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mIsLivePage = true;
        setNeedInitActionBar(false);

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onCreate");
        }
        // Receives onAbnormalLeaveMedia callbacks; unregistered in onDestroy or in
        // onAbnormalLeaveMedia.
        ServiceCenter2.getService(ILiveRoomModule.class).registerFragmentCallBack(this);
        ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().onFlvMetric("onCreate", System.currentTimeMillis());
        // Passes false here; abnormalLeaveMedia passes true just before it leaves the channel.
        ServiceCenter2.getService(IBackgroundPlayModule.class).controlActivityDeviant(false);
        // LiveRoomEntrance tracks this instance; its sActivityRef is one of the conditions
        // abnormalLeaveMedia checks.
        LiveRoomEntrance.onCreateInstance(this);

        super.onCreate(savedInstanceState);
        LiveRoomModule.startLivingRoomModule();

        bindValue();
        // Runs after bindValue, so the fragment exists before the first live info change arrives
        // from the bindings.
        initFragment();
        mockTest(); //test leave room
        // Snapshots the window attributes after super.onCreate so that a later room switch can put
        // them back.
        saveWindowStatus();
        Intent intent = getIntent();
        if (intent != null) {
            KLog.info(TAG, "onCreate, trace contractId: %s", intent.getStringExtra("contractid"));
        }

        // Writes a static flag on CircleImageView from dynamic config, so it applies to every
        // instance in the process.
        CircleImageView.throwsOnDrawException = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_catch_circle_view_draw_exception", false);
    }

    @Override
    public void onDestroy() {
        // Cleanup runs after super.onDestroy, so LiveRoomEntrance has already dropped this
        // instance when abnormalLeaveMedia checks sActivityRef.
        super.onDestroy();

        unbindValue();
        LiveRoomEntrance.onDestroyInstance(this);

        OpenFloatPermissionHelper.INSTANCE.clearAllState();

        // The callback is unregistered only when abnormalLeaveMedia returns true; if it returns
        // false because the abnormal leave strategy is off, the registration stays.
        if (abnormalLeaveMedia()) {
            ServiceCenter2.getService(ILiveRoomModule.class).unRegisterFragmentCallBack(this);
        }

        // The listener list comes from the base activity; the touch methods check it with FP.empty
        // before iterating.
        if (mKiwiActivityTouchListeners != null) {
            ListUtils.clear(mKiwiActivityTouchListeners);
            mKiwiActivityTouchListeners = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled by the fragment only while it is resumed; otherwise it is only logged,
        // and super.onBackPressed never runs, so the page does not close here.
        if (mIBaseLiving != null && mIBaseLiving.isResumed()) {
            mIBaseLiving.onBackPressed();
        } else {
            KLog.error(TAG, "onBackPressed, failed");
        }
    }

    @Override
    public void onPause() {
        // LivePageState is told about the pause before the base class pauses.
        LivePageState.onPagePause();
        super.onPause();
    }

    @Override
    public void onResume() {
        KLog.info(TAG, "ChannelPage onResume(%b, %b, %b)", LivePageState.isPending(), LivePageState.consume(), mIsFirstResume);
        if (LivePageState.isPending()) {
            LivePageState.consume();
        }
        LivePageState.onPageResume();
        mIsFirstResume = false;
        // The presenter uid is refreshed on every resume, not only the first.
        mPresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveTicket().getPresenterUid();
        mIsLivePage = true;
        super.onResume();

        // Dismisses the permission prompt 8000 ms after each resume; onStop removes the callback
        // so it does not fire after the page stops.
        ThreadUtils.runOnMainThread(dismissPermissionRunnable, 8000);
    }


    /**
     * Kept in a final field so that the same instance is posted in onResume and removed in onStop.
     */
    public final Runnable dismissPermissionRunnable = new Runnable() {
        @Override
        public void run() {
            // Dismisses the permission prompt identified by a string resource.
            PermissionHelper.dismissPermission(ChannelPage.this, getString(2131825061));
        }
    };

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // The stop event is sent before the base class stops.
        ArkUtils.send(new LiveRoomStopEvent());
        super.onStop();
        mIsLivePage = false;
        ThreadUtils.removeCallbacksOnMainThread(dismissPermissionRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the file chooser finish any permission request it started from this page.
        FileChooserManager2.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Leaves the channel and closes the page after 3 seconds when mocking is enabled.
     */
    private void mockTest() {
        // Both checks must pass; then, 3000 ms later, the session adapter leaves the channel and
        // the page finishes itself.
        if (AppConfig2.isReleaseMode() && ServiceCenter2.getService(ISpringBoard.class).isMockNotLimited()) {
            BaseApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    ServiceCenter2.getService(ILiveRoomSessionAdapter.class).leaveChannel();
                    ChannelPage.this.finish();
                }
            }, 3000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment receives every result first; the file chooser only handles request codes it
        // recognises as its own.
        if (mIBaseLiving != null) {
            mIBaseLiving.onActivityForResult(requestCode, resultCode, data);
        }
        if (FileChooserManager2.getInstance().isFileChooserRequest(requestCode)) {
            FileChooserManager2.getInstance().handleActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the first focus change of the page marks the UI as ready.
        if (mFirstWindowFocusChanged) {
            ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().onUiEnd();
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onWindowFocusChanged");
            }
            mFirstWindowFocusChanged = false;
        }
        super.onWindowFocusChanged(hasFocus);
    }

    private void saveWindowStatus() {
        Window window = getWindow();
        // The null check makes this a one-time snapshot; later calls keep the first copy.
        if (window != null && mWindowAttributes == null) {
            mWindowAttributes = new WindowManager.LayoutParams();
            mWindowAttributes.copyFrom(window.getAttributes());
            tryPrintCurrentWindowStatus();
        }
    }

    private void restoreWindowStatus() {
        Window window = getWindow();
        if (window != null && mWindowAttributes != null) {
            tryPrintCurrentWindowStatus();
            // Restores the saved attributes but keeps the window's current type rather than the
            // one saved.
            mWindowAttributes.type = window.getAttributes().type;
            window.setAttributes(mWindowAttributes);
        }
    }

    private void tryPrintCurrentWindowStatus() {
        // Logging happens only in debuggable builds whose KLog level check passes.
        if (KLogMgr.isLogLevelEnabled(3) && ArkValue.debuggable()) {
            KLog.debug(TAG, "currentWindowStatus: %s", getWindow().getAttributes().toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // With the default limit of 500 the threshold is 500,000 bytes; an outState measured at
        // 600,000 bytes is cleared completely, including what super wrote, so nothing is restored
        // on recreation.
        if (measureBundleSize(outState) > MAX_SIZE_BUNDLE * 1000) {
            KLog.info(TAG, "clear outState");
            outState.clear();
        }
    }

    /**
     * Installs three bindings on the live info module; each binder returns false, and the first
     * two do nothing once the page is finishing.
     */
    private void bindValue() {
        LivePubScreenUtil.useNewPubStyle = LiveRoomValue.useNewPubStyle();
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingHasVerified(this, new ViewBinder<ChannelPage, Boolean>() {
            @Override
            public boolean bindView(ChannelPage viewModel, Boolean newValue) {
                if (isFinishing()) {
                    KLog.error(TAG, "isFinished return");
                    return false;
                }
                // An unverified room opens the password dialog for the current presenter uid.
                if (!newValue) {
                    KLog.info(TAG, "bindingHasVerified");
                    ServiceCenter2.getService(ILiveRoomModule.class).showPwdDialog(ChannelPage.this, new Config(true, false, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), false));
                }
                return false;
            }
        });
        ServiceCenter2.getService(ILiveInfoModule.class).bindingLiveInfoChange(this, new ViewBinder<ChannelPage, LiveChannelEvent.OnLiveInfoChange>() {
            @Override
            public boolean bindView(ChannelPage viewModel, LiveChannelEvent.OnLiveInfoChange newValue) {
                if (newValue != null) {
                    if (isFinishing()) {
                        KLog.error(TAG, "isFinished return");
                        return false;
                    }
                    // When AppConstant.getPitaya() is true, a change to a room that is not living
                    // is ignored completely.
                    if (AppConstant.getPitaya() && !newValue.liveInfo.isLiving()) {//直播已经结束
                        return false;
                    }

                    KLog.info(TAG, "enter onLiveInfoChanged");
                    // Room switch, channel rejoin and media start are decided from the old and new
                    // tickets.
                    enterChannelWhenBeginLiveNotice(newValue.mOldInfo, newValue.liveInfo);
                    if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
                        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isRoomSecret()) {
                            ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Secret");
                        } else {
                            ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Open");
                        }
                    }

                    // While the launch intent carries an invite code, it is re-sent with the new
                    // presenter uid on every live info change.
                    Intent intent = getIntent();
                    if (intent != null) {
                        String inviteCode = intent.getStringExtra("invite_code");
                        if (!TextUtils.isEmpty(inviteCode)) {
                            ArkUtils.send(new ParseInviteCodeEvent(inviteCode,
                                    newValue.liveInfo.getPresenterUid()));
                        }
                    }

                } else if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onLiveInfoChange == null!");
                }
                return false;
            }
        });

        // This binding is registered only for packages with this prefix, while unbindValue unbinds
        // it in every case.
        if (ProcessConstant.getPkgName().startsWith("com.dallevex.pitaya")) {
            ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingIsBeginLiving(this, new ViewBinder<ChannelPage, Boolean>() {
                @Override
                public boolean bindView(ChannelPage viewModel, Boolean newValue) {
                    KLog.info(TAG, "isBeginLiving = " + newValue);
                    // When the room stops being a begin-live room, the page switches to the
                    // SJ_ROOM fragment.
                    if (!newValue) {
                        FragmentManager supportFragmentManager = ChannelPage.this.getSupportFragmentManager();
                        switchFragment(supportFragmentManager, LiveRoomType.SJ_ROOM);
                    }
                    return false;
                }
            });
        }
    }

    private void unbindValue() {
        ServiceCenter2.getService(ILiveInfoModule.class).unbindLiveInfoChange(ChannelPage.this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingHasVerified(ChannelPage.this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingIsBeginLiving(ChannelPage.this);
    }

    @Override
    public String getCRefLabel() {
        return "直播间";
    }

    @Override
    public int getNavigationBarColor() {
        // With the new public-screen style, a fixed color resource is used; otherwise the base
        // color is used.
        return LiveRoomValue.useNewPubStyle() ? this.getResources().getColor(2131099870) : super.getNavigationBarColor();
    }

    @Override
    public boolean useImmersionMode() {
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents reach the fragment only in a game room.
        if (mLiveRoomType == LiveRoomType.GAME_ROOM && mIBaseLiving != null) {
            mIBaseLiving.onNewIntent(intent);
        }
    }

    /**
     * @return The page name for ref manager.
     */
    @RefDynamicName
    public String getLiveName() {
        // FM_ROOM and SJ_ROOM return fixed names directly. For other types the name is refined
        // from the live ticket only while it still equals the default, so the first specific name
        // sticks. Example: a ticket for a match room sets the match name once, and later calls
        // return it without checking the ticket. Any exception falls back to the default name.
        try {
            KLog.info("ChannelTag", "mLiveRoomType: " + mLiveRoomType);
            if (mLiveRoomType != null) {
                if (mLiveRoomType == LiveRoomType.FM_ROOM) {
                    return "交友直播间";
                } else if (mLiveRoomType == LiveRoomType.SJ_ROOM) {
                    return "颜值直播间";
                }
            }
            if (mPageName.equals("游戏直播间")) {
                ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                if (liveInfo != null) {
                    if (liveInfo.isMobileLiveRoom()) {
                        mPageName = "颜值直播间";
                    } else if (liveInfo.isMatchLiveRoom()) {
                        mPageName = "赛事直播间";
                    } else if (liveInfo.isFMLiveRoom()) {
                        mPageName = "交友直播间";
                    } else if (liveInfo.isTvLiveRoom()) {
                        mPageName = "电视台直播间";
                    } else if (liveInfo.isStarShowRoom()) {
                        mPageName = "手机星秀直播间";
                    }
                }
            }
            KLog.info("ChannelTag", "mPageName: " + mPageName);
            return mPageName;
        } catch (Exception e) {

        }
        return "游戏直播间";
    }

    /**
     * Leaves the channel when the page goes away while still in the channel, unless the
     * page was replaced, stopping the media was not asked for, or playback goes on in a
     * floating window or in the background.
     *
     * @return false only if leaving was skipped because the abnormal leave strategy is off.
     */
    private boolean abnormalLeaveMedia() {
        // A missing intent or a missing extra leaves the flag true.
        Intent intent = getIntent();
        boolean isNeedStopMedia = true;
        if (intent != null) {
            isNeedStopMedia = intent.getBooleanExtra("key_need_stop_media", true);
        }

        // All five conditions must hold to consider leaving; otherwise nothing is done and true is
        // returned. If they hold, the module's strategy decides: when it is on, the channel is
        // left and true is returned; when it is off, false is returned.
        if (ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()
                && LiveRoomEntrance.sActivityRef == null
                && isNeedStopMedia
                && !ServiceCenter2.getService(IFloatingVideoModule.class).isFloatingShowing()
                && !ServiceCenter2.getService(IBackgroundPlayModule.class).isBackgroundPlaying()) {

            if (ServiceCenter2.getService(ILiveRoomModule.class).isAbnormalLeaveMedia()) {
                // Passing true before leaving is the counterpart of the false set in onCreate.
                ServiceCenter2.getService(IBackgroundPlayModule.class).controlActivityDeviant(true);
                ServiceCenter2.getService(ILiveRoomSessionAdapter.class).leaveChannel();
                return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public void onAbnormalLeaveMedia() {
        // Unregisters first, so this page gets no further callbacks, then runs the same leave
        // check; the returned value is ignored here.
        ServiceCenter2.getService(ILiveRoomModule.class).unRegisterFragmentCallBack(ChannelPage.this);
        abnormalLeaveMedia();
    }

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            // A recreated activity finds the restored fragment and reuses it without setting
            // mLiveRoomType, so the next switchFragment treats any type as a change.
            Fragment fragment = fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                LiveRoomType liveRoomType = LiveRoomType.getType(liveInfo);
                KLog.info(TAG, "initFragment, type = " + liveRoomType + " isMobile = " + liveInfo.isMobileLiveRoom() + " screenType = " + liveInfo.getScreenType() + " srcType = " + liveInfo.getSourceType());
                // A game room type reported before the living info has arrived may be only a
                // default, so the type is recomputed from the basic ticket parsed from the launch
                // intent.
                if (liveRoomType == LiveRoomType.GAME_ROOM && !ServiceCenter2.getService(ILiveInfoModule.class).hasGetLivingInfoArrived()) {
                    liveRoomType = LiveRoomType.getType(LiveTicketIntents.parseBasicTicket(getIntent()));
                    KLog.info(TAG, "initFragmentWithIntent, type = " + liveRoomType + " isMobile = " + liveInfo.isMobileLiveRoom() + " screenType = " + liveInfo.getScreenType() + " srcType = " + liveInfo.getSourceType());
                }
                switchFragment(fragmentManager, liveRoomType);
            } else {
                mIBaseLiving = (IBaseLiving) fragment;
            }
        } else {
            KLog.error(TAG, "getFragmentManager is null!!!!!!!!!!!");
        }
    }

    private void switchFragment(FragmentManager fragmentManager, LiveRoomType type) {
        // Once a type is set, the module's keep flag blocks every switch;
        // enterChannelWhenBeginLiveNotice clears the flag after its own switch decision.
        if (mLiveRoomType != null && ServiceCenter2.getService(ILiveRoomModule.class).isKeepLiveRoomType()) {
            KLog.info(TAG, "switchFragment failed, cause: disable_switch_immerse_liveroom is true");
            return;
        }

        // Asking for the type already shown only logs.
        if (mLiveRoomType != type) {
            mLiveRoomType = type;

            Fragment fragment = LiveRoomModule.getLiveRoomFragment(type);
            if (fragment == null) {
                ArkUtils.crashIfDebug(TAG, "create fragment failed");
                return;
            }
            // The first fragment is added and later ones replace it; commitAllowingStateLoss lets
            // the switch run even after the state is saved, although the transaction may then be
            // missing from the restored state.
            if (!fragmentManager.isDestroyed()) {
                if (mIBaseLiving == null) {
                    fragmentManager.beginTransaction().add(android.R.id.content, fragment, TAG).commitAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().replace(android.R.id.content, fragment, TAG).commitAllowingStateLoss();
                }
                KLog.info(TAG, "switchFragment finished %s", type);
            }
            // The reference is updated even when the manager was destroyed and no transaction ran.
            mIBaseLiving = ((IBaseLiving) fragment);
        } else {
            KLog.info(TAG, "initFragment type not change");
        }
    }

    /**
     * measure the byte size of a Bundle.
     *
     * @param bundle bundle to measure size
     * @return byte size
     */
    public static int measureBundleSize(final Bundle bundle) {
        // Writes the bundle into a pooled Parcel and returns its data size; the finally block
        // recycles the parcel even if writing throws.
        Parcel parcel = null;
        try {
            parcel = Parcel.obtain();
            parcel.writeBundle(bundle);
            return parcel.dataSize();
        } finally {
            if (parcel != null) {
                parcel.recycle();
            }
        }
    }

    /**
     * The live room module decides whether the new type needs a switch; when it does not, the
     * player's scale mode is adjusted instead: window display style for SJ_ROOM, screen display
     * style for every other type.
     */
    private boolean isNeedSwitch(ILiveInfo ticket) {
        LiveRoomType newType = LiveRoomType.getType(ticket);
        boolean isNeedSwitch = ServiceCenter2.getService(ILiveRoomModule.class).isNeedSwitch(this, newType);
        if (!isNeedSwitch) {
            // the room stays, so only the player's scale mode follows the new room type
            int sScaleMode = LiveRoomType.SJ_ROOM == newType ? MediaPlayerConfig.getWindowDisplayStyle() : MediaPlayerConfig.getScreenDisplayStyle();
            ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().switchScaleMode(sScaleMode);
        }
        return isNeedSwitch;
    }

    /**
     * The handling depends on whether the old and new tickets are living. Both living: set living,
     * then start media on a switch, rejoin if the presenter changed, or restart media only if the
     * player stopped. Old living and new not: rejoin as not living if both nonzero presenters
     * differ, else post OnNotLiving. Only new living: start media on a switch, else leave and
     * rejoin. Example: old and new living, same presenter, no switch, player playing: only
     * setLiving runs.
     */
    private void enterChannelWhenBeginLiveNotice(ILiveInfo oldTicket, ILiveInfo newTicket) {
        boolean needSwitch = isNeedSwitch(newTicket);
        boolean isNewLiving = newTicket.isLiving();
        boolean isOldLiving = oldTicket.isLiving();
        long newPid = newTicket.getPresenterUid();
        long oldPid = oldTicket.getPresenterUid();
        long oldSid = oldTicket.getSubSid();
        long newSid = newTicket.getSubSid();

        KLog.info(TAG, "[enterChannelWhenBeginLiveNotice], isNewLiving:%b, newPresenterUid:%d, oldSubSid:%d, isOldLiving:%b,  oldPresenterUid:%d, newSubSid:%d,  needSwitch:%b",
                isNewLiving, newPid, oldSid, isOldLiving, oldPid, newSid, needSwitch);
        new ChannelIntentLiveInfoParser().fill(getIntent(), newTicket);
        if (needSwitch) {
            doSwitchRoom(isOldLiving, newTicket.getTNotice());
        } else {
            // When the room stays, a page view is reported under a horizontal or vertical name,
            // depending on orientation.
            String reportName = OrientationUtil.isLandscape() ? "Pageview/HorizontalLive" : "pageview/VerticalLive";
            ServiceCenter2.getService(INewReportModule.class).eventWithLive(reportName, RefManagerEx.getInstance().getCurrentReportRefInfo(), new HashMap<String, String>());
        }

        // don't keep the live room type
        ServiceCenter2.getService(ILiveRoomModule.class).setKeepLiveRoomType(false);
        if (isOldLiving) {
            if (isNewLiving) {
                setLiving();
                if (needSwitch) {
                    ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInChannel(true);
                    ServiceCenter2.getService(ILiveRoomSessionAdapter.class).initMedia(newTicket);
                } else {
                    if (oldPid != newPid) {
                        ServiceCenter2.getService(ILiveRoomSessionAdapter.class).leaveChannel();
                        joinChannel(true);
                    } else if (!ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying()) {
                        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInChannel(true);
                        ServiceCenter2.getService(ILiveRoomSessionAdapter.class).initMedia(newTicket);
                    }
                }
            } else if (oldPid != newPid && newPid != 0 && oldPid != 0) {
                ServiceCenter2.getService(ILiveRoomSessionAdapter.class).leaveChannel();
                setNotLiving();
                joinChannel(true);
            } else {
                // Same presenter, or an unknown presenter uid of 0, going offline: other
                // components are told the room stopped and the video quality report is cancelled.
                ArkUtils.send(new LiveChannelEvent.OnNotLiving());
                ServiceCenter2.getService(IVideoQualityReport.class).cancelReport();
            }
        } else if (isNewLiving) {
            setLiving();
            if (needSwitch) {
                ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInChannel(true);
                ServiceCenter2.getService(ILiveRoomSessionAdapter.class).initMedia(newTicket);
            } else {
                // Leaves both channel and view before rejoining with false, unlike the
                // presenter-change paths, which pass true.
                ServiceCenter2.getService(ILiveRoomSessionAdapter.class).leaveChannelAndView(false, false);
                joinChannel(false);
            }
        } else if (oldPid != newPid && newPid != 0 && oldPid != 0) {
            ServiceCenter2.getService(ILiveRoomSessionAdapter.class).leaveChannel();
            joinChannel(true);
        }
    }


    /**
     * Always forwards false as the first argument and the given join flag as the second; does
     * nothing without a fragment.
     */
    private void joinChannel(boolean isJoinSuc) {
        if (mIBaseLiving != null) {
            mIBaseLiving.tryJoinChannel(false, isJoinSuc);
        }
    }

    public boolean isLivePage() {
        return mIsLivePage;
    }

    @Override
    public boolean needFloatingPermissionCheckLogic() {
        return true;
    }

    public void setLiving() {
        if (mIBaseLiving != null) {
            mIBaseLiving.setLiving();
        }
    }

    public void setNotLiving() {
        if (mIBaseLiving != null) {
            mIBaseLiving.setNotLiving(false);
        }
    }


    /**
     * Returns false only when both the new and current types are IMMERSE_ROOM or GAME_ROOM.
     * Example: GAME_ROOM to IMMERSE_ROOM keeps orientation; GAME_ROOM to SJ_ROOM resets it. A null
     * current type always resets.
     */
    public boolean isNeedResetScreenOrientation(LiveRoomType newType) {
        return !((LiveRoomType.IMMERSE_ROOM.equals(newType) || LiveRoomType.GAME_ROOM.equals(newType)) &&
                (LiveRoomType.IMMERSE_ROOM.equals(mLiveRoomType) || LiveRoomType.GAME_ROOM.equals(mLiveRoomType)));
    }


    /**
     * On ROMs matched by RomUtils2, the notice is copied into a new intent and the room is
     * re-entered through joinLive instead of swapping fragments. Otherwise the window attributes
     * are restored unless the fragment is in switch-all-template mode, a FlagHolder carries
     * isStart, orientation is reset or kept, and the fragment is switched last.
     */
    public void doSwitchRoom(boolean isStart, BeginLiveNotice notice) {
        if (RomUtils2.isFlyme()) {
            Intent intent = new Intent();
            new ChannelIntentBeginLiveNoticeParser().fill(intent, notice);
            TicketParams ticketParams = new TicketParams(true, "", false, false, false, false);
            ServiceCenter2.getService(ILiveRoomModule.class).joinLive(this, intent, ticketParams, true);
        } else {
            LiveRoomType type = LiveRoomType.getType(notice);
            KLog.info(TAG, "doSwitchRoom, type: %s", type);
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                if ((mIBaseLiving == null || !mIBaseLiving.isSwitchAllLiveTemplateMode())) {
                    restoreWindowStatus();
                }
                ArkUtils.send(new FlagHolder(isStart));
                if (isNeedResetScreenOrientation(type)) {
                    KLog.info(TAG, "doSwitchRoom, resetScreenOrientation");
                    ArkUtils.send(new LandscapeChangeEvent(false));
                } else {
                    KLog.info(TAG, "doSwitchRoom, keepScreenOrientation isLandscape: %s", OrientationUtil.isLandscape());
                    Intent intent = getIntent();
                    if (intent != null) {
                        // Keeping orientation records the current landscape state in the launch
                        // intent's fullscreen extra before the new fragment is created.
                        intent.putExtra("fullscreen", OrientationUtil.isLandscape());
                    }
                }
                switchFragment(fragmentManager, type);
            } else {
                KLog.error(TAG, "getFragmentManager is null!!!!!!!!!!!");
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each registered listener sees the event before the base class, and its result is
        // ignored; the base class alone decides the return value.
        if (!FP.empty(mKiwiActivityTouchListeners)) {
            for (KiwiActivityTouchListener listener : mKiwiActivityTouchListeners) {
                listener.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!FP.empty(mKiwiActivityTouchListeners)) {
            for (KiwiActivityTouchListener listener : mKiwiActivityTouchListeners) {
                listener.onTouchEvent(event);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        // After this page finishes, any pay activity or cross-platform fragment host on the app
        // stack that matches is finished too, then the finish event goes out.
        BaseApp.gStack.finishMatching(new ActivityStack.Matcher() {
            @Override
            public boolean isMatch(Activity activity) {
                return activity instanceof IPayActivity || activity instanceof CrossPlatformFragmentHost;
            }
        }, this);
        ArkUtils.send(new LiveRoomFinishEvent());
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Intents whose data URI starts with this bridge prefix are dropped without starting
        // anything.
        if (intent != null && intent.getData() != null &&
                intent.getData().toString().startsWith("http://bridge.domready.example/")) {
            KLog.error(TAG, "[FIX BUG] intercept http dom ready");
            return;
        }
        super.startActivityForResult(intent, requestCode);
    }

}
