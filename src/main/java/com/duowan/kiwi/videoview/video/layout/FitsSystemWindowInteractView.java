/*
 * Hosts a video's top and bottom control bars and its pop-up panels (code rate, speed, settings,
 * report), choosing their layouts for portrait, landscape full screen or ad playback and setting
 * the window's system bars to match. Showing and hiding the bars runs through three state objects
 * wired in initViewStates: mCurrentViewState tracks which one is current, and the
 * visibleStateChange* and hideStateChange* callbacks move it along while sliding the top bar by
 * the animation progress. A posted runnable hides the bars 5 seconds after they are shown or after
 * the user lifts a finger. init() must run before any window-state change or tap, since it creates
 * mSystemUI, the menus and the states.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.systemui.IOption;
import com.duowan.biz.util.systemui.ISystemUI;
import com.duowan.kiwi.videoview.report.PagerReportVideoView;
import com.duowan.kiwi.videoview.video.base.BaseVideoViewContainer;
import com.duowan.kiwi.videoview.video.contract.IVideoProgressChange;
import com.duowan.kiwi.videoview.video.contract.IVideoStateChange;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;
import com.duowan.kiwi.videoview.video.contract.IVideoViewState;
import com.duowan.kiwi.videoview.video.contract.IfitSystemViewToggle;
import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.AbstractViewState;
import app.core.BasePlayerComponent;
import app.core.HideStateAnimator;
import app.core.NoOpVideoStateChange;
import app.core.PlayerController;
import app.core.PlayerEvents;
import app.core.RomUtils2;
import app.core.ScreenUtil3;
import app.core.ServiceCenter2;
import app.core.SystemUiUtil;
import app.core.VisibilityAnimator;
import app.core.ViewInflater;

/**
 * 全面屏适用的视频交互View
 **/
public class FitsSystemWindowInteractView extends BaseVideoViewContainer
        implements IVideoStateChange, IfitSystemViewToggle, VideoInteractSettingView.SettingOnClickListener {

    public static final String TAG = "FitsSystemWindowInteractView";
    /**
     * Auto-hide delay in milliseconds (5 * 1000 = 5000), used both by scheduleAutoHide and after
     * each touch release.
     */
    public static final int CHANGE_VIEW_VISIBILITY_DELAY = 5 * 1000;

    public PortraitTopMenuVideoView mTopMenuView;
    public PortraitBottomMenuVideoView mBottomMenuView;

    public VideoSpeedChoiceView mSpeedTrickChoiceView;
    public VideoCodeRateChoiceView mCodeRateChoiceView;
    public PagerReportVideoView mPagerReportVideoView;
    public VideoInteractSettingView mVideoSettingView;

    public ISystemUI mSystemUI;
    public IVideoProgressChange mIVideoProgressChange;
    /**
     * Set by onPause and cleared by checkHideNav, so the resume-time system bar fix-up runs once
     * per pause.
     */
    public boolean mActivityPaused;

    /**
     * Points at mHideState, mVisibleState or mChangeState; the == checks across this class decide
     * which transition a call may start.
     */
    public IVideoViewState mCurrentViewState;

    public AbstractViewState mHideState;
    public AbstractViewState mVisibleState;
    public AbstractViewState mChangeState;

    /**
     * Posted with CHANGE_VIEW_VISIBILITY_DELAY; callers always remove it first so only one hide is
     * pending.
     */
    public Runnable mChangeViewStateRunnable = new Runnable() {
        @Override
        public void run() {
            changeToHideState();
        }
    };

    public FitsSystemWindowInteractView(Context context) {
        super(context);
    }

    public FitsSystemWindowInteractView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitsSystemWindowInteractView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @LayoutRes
    private int getBottomResource(boolean isFullScreen) {
        // Full screen picks the portrait-full or landscape layout by isVertical(); when not full
        // screen the ad portrait layout is used whatever the orientation.
        boolean isPortraitFull = isVertical();
        if (isFullScreen) {
            return isPortraitFull ? R.layout.layout_portrait_full_bottom_menu_view : R.layout.layout_fits_system_window_land_menu_view;
        } else {
            return R.layout.layout_ad_portrait_bottom_menu_view;
        }
    }

    @LayoutRes
    private int getTopResource(boolean isFullScreen) {
        boolean isPortraitFull = isVertical();
        if (isFullScreen) {
            return isPortraitFull ? R.layout.layout_portrait_full_top_menu_view : R.layout.layout_fits_system_window_land_title_view;
        } else {
            return R.layout.layout_ad_portrait_full_top_menu_view;
        }
    }

    private void realAttachBottomView(@LayoutRes int resource) {
        // Removes the previous bar before inflating its replacement, so repeated setup calls do
        // not stack bars.
        if (mBottomMenuView != null) {
            ViewInflater.detach(mBottomMenuView);
        }
        mBottomMenuView = (PortraitBottomMenuVideoView) LayoutInflater.from(getContext()).inflate(resource, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(12);
        addView(mBottomMenuView, layoutParams);
        mBottomMenuView.setFitSystemViewToggle(this);
        // The new instance has no progress listener yet, so the stored one is pushed to it again.
        setIVideoProgressChange(mIVideoProgressChange);
    }

    private void realAttachTopView(@LayoutRes int resource) {
        if (mTopMenuView != null) {
            ViewInflater.detach(mTopMenuView);
        }
        mTopMenuView = (PortraitTopMenuVideoView) LayoutInflater.from(getContext()).inflate(resource, null);
        // Height comes from a dimension resource, while width matches the parent.
        int height = getResources().getDimensionPixelOffset(R.dimen.view_interact_top_menu_container_height);
        addView(mTopMenuView, new ViewGroup.LayoutParams(-1, height));
        SystemUiUtil.adjustTopView(mTopMenuView);
        mTopMenuView.setFitSystemViewToggle(this);
    }

    public final void setupBottomMenu(boolean isFullScreen) {
        // Ad playback inflates its bar once and afterwards only forwards the config; other
        // playback re-inflates on every call.
        if (mControllerConfig != null && mControllerConfig.getOriginate() == IVideoViewControllerConfig.Originate.AdVideo) {
            if (mBottomMenuView == null) {
                realAttachBottomView(R.layout.layout_ad_portrait_bottom_menu_view);
            } else {
                mBottomMenuView.notifyViewConfigChange(mControllerConfig);
            }
            return;
        }
        realAttachBottomView(getBottomResource(isFullScreen));
    }

    public final void setupTopMenu(boolean isFullScreen) {
        // Unlike the bottom bar, an existing ad top bar is left untouched here and gets no config
        // update.
        if (mControllerConfig != null && mControllerConfig.getOriginate() == IVideoViewControllerConfig.Originate.AdVideo) {
            if (mTopMenuView == null) {
                realAttachTopView(R.layout.layout_ad_portrait_full_top_menu_view);
            }
            return;
        }
        realAttachTopView(getTopResource(isFullScreen));
    }

    public final void checkHideNav() {
        // Only does work on the first resume after a pause. In landscape the bars, system UI and
        // choice panels are all hidden; in portrait the window fit is reset unless
        // isVerticalFull() holds.
        if (mActivityPaused) {
            if (isLandscapeOrientation()) {
                changeToHideState();
                mSystemUI.toggleSystemUiVisible(false, true);
                hideChoiceViews();
            } else {
                if (!isVerticalFull()) {
                    KLog.info(TAG, "checkHideNav turnPortrait is vertical full");
                    resetSystemWindowFit();
                }
            }
            mActivityPaused = false;
        }
    }

    @Override
    public void changeToHideState() {
        // Does nothing unless the bars are in the shown state, so calls while hidden or mid-change
        // are ignored.
        if (mCurrentViewState == mVisibleState) {
            mCurrentViewState.onEnter();
            return;
        }
    }

    public void changeToVisibleState() {
        // The mirror of changeToHideState: only acts while the hidden state is current.
        if (mCurrentViewState == mHideState) {
            mHideState.onEnter();
            return;
        }
    }

    @Override
    public BasePlayerComponent createPresenter() {
        return null;
    }

    @Override
    public void configChange(Configuration configuration) {
        onConfigurationChanged(configuration);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "motionEvent action = " + ev.getAction());
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void hideChoiceViews() {
        // The code rate and speed panels are only hidden and kept for reuse. The settings and
        // report panels are detached and nulled, so the next show inflates a layout for the
        // orientation at that time.
        if (mCodeRateChoiceView != null) {
            mCodeRateChoiceView.setVisibility(View.GONE);
        }
        if (mSpeedTrickChoiceView != null) {
            mSpeedTrickChoiceView.setVisibility(View.GONE);
        }
        if (mVideoSettingView != null) {
            mVideoSettingView.setVisibility(View.GONE);
            mVideoSettingView.setSettingClickListener(null);
            ViewInflater.detach(mVideoSettingView);
            mVideoSettingView = null;
        }
        if (mPagerReportVideoView != null) {
            mPagerReportVideoView.setVisibility(GONE);
            ViewInflater.detach(mPagerReportVideoView);
            mPagerReportVideoView = null;
        }
    }

    public final void scheduleAutoHide() {
        // Marks the bars as shown, then restarts the 5000 ms countdown to changeToHideState.
        mCurrentViewState = mVisibleState;
        removeCallbacks(mChangeViewStateRunnable);
        postDelayed(mChangeViewStateRunnable, CHANGE_VIEW_VISIBILITY_DELAY);
    }

    public final void initViewStates() {
        // Shown and hidden states each name the other as their next state and share the no-op
        // state as their in-transition state.
        mVisibleState = new VisibilityAnimator(this);
        mHideState = new HideStateAnimator(this);
        mChangeState = new NoOpVideoStateChange(this);

        mVisibleState.setChangeState(mChangeState);
        mVisibleState.setNextState(mHideState);

        mHideState.setChangeState(mChangeState);
        mHideState.setNextState(mVisibleState);

        mCurrentViewState = mHideState;
        // Runs the end of a hide at once: the top bar turns INVISIBLE and mCurrentViewState
        // becomes the visible state's next state, so the controls start hidden. The menus must
        // already exist for the bar part to take effect.
        visibleStateChangeEnd();
    }

    public final boolean isLandscapeOrientation() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public final void updateMenusConfig() {
        if (mTopMenuView != null) {
            mTopMenuView.updateConfigChange(mControllerConfig);
        }
        if (mBottomMenuView != null) {
            mBottomMenuView.updateConfigChange(mControllerConfig);
        }

        if (mTopMenuView != null) {
            mTopMenuView.setPlayCreateAndStore(mPlayActionCreator, mPlayStateStore);
        }
        if (mBottomMenuView != null) {
            mBottomMenuView.setPlayCreateAndStore(mPlayActionCreator, mPlayStateStore);
        }
    }

    @Override
    public void hideStateChangeEnd() {
        if (mBottomMenuView != null) {
            mBottomMenuView.hideStateChangeEnd();
        }
        // Ends a reveal: the current state becomes the hidden state's next state, which
        // initViewStates sets to mVisibleState.
        mCurrentViewState = mHideState.getNextState();
    }

    @Override
    public void hideStateChangeStart() {

        if (mTopMenuView != null) {
            // The top bar is made VISIBLE before sliding in, because the end of a hide leaves it
            // INVISIBLE.
            mTopMenuView.setVisibility(VISIBLE);
        }
        if (mBottomMenuView != null) {
            mBottomMenuView.hideStateChangeStart();
        }
        mCurrentViewState = mHideState.getChangeState();

        if (isLandscapeOrientation()) {
            //打开状态栏
            mSystemUI.toggleSystemUiVisible(true, false);
        }

    }

    @Override
    public void hideStateChangeUpdate(float progress) {
        if (mTopMenuView != null) {
            // Offsets the top bar upward by its measured height times progress; for example, a
            // height of 120 px at progress 0.5 gives -60.
            mTopMenuView.setTranslationY(-mTopMenuView.getMeasuredHeight() * progress);
        }

        if (mBottomMenuView != null) {
            mBottomMenuView.hideStateChangeUpdate(progress);
        }
    }

    @Override
    public void hideSystemUi() {
        if (mSystemUI != null) {
            mSystemUI.toggleSystemUiVisible(false, true);
        }
    }

    public final void showSettingView(boolean isShow, boolean isLive) {
        // Inflates lazily on the first show, picking the portrait or landscape layout by
        // isVertical(). A hide request before any show does nothing.
        if (mVideoSettingView == null && isShow) {
            int resource;
            if (isVertical()) {
                resource = R.layout.layout_video_view_setting_layout;
            } else {
                resource = R.layout.layout_fits_video_view_setting_layout;
            }
            mVideoSettingView = (VideoInteractSettingView) LayoutInflater.from(getContext()).inflate(resource, null);
            mVideoSettingView.showContentView(isLive, isVertical());
            mVideoSettingView.setPlayCreateAndStore(mPlayActionCreator, mPlayStateStore);
            mVideoSettingView.setSettingClickListener(this);
            addView(mVideoSettingView);
        }
        if (mVideoSettingView != null) {
            // Runs on every call, so an existing panel refreshes its content for the current live
            // flag and orientation.
            mVideoSettingView.showContentView(isLive, isVertical());
            mVideoSettingView.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    @Override
    public void init() {
        // The cast requires this view to be created with an Activity context.
        mSystemUI = SystemUiUtil.getSystemUI((Activity) getContext());
        // Cutout support is on when either dynamic config flag is true; the value is read once
        // here and captured by the option below.
        boolean hasCutOut = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_support_all_phone_cutout", false) ||
                ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_support_this_phone_cutout", false);
        mSystemUI.setOption(new IOption() {

            @Override
            public boolean hasNoStatusBar() {
                return RomUtils2.isMagicWindow(getContext());
            }

            @Override
            public boolean isSupportCutout() {
                return hasCutOut;
            }

            @Override
            public boolean isPortraitImmerse() {
                return false;
            }

            @Override
            public boolean isPortraitImmerseCompletely() {
                return false;
            }
        });
        // Landscape at startup counts as full screen. The menus are built before initViewStates
        // because that call touches the top bar.
        setupTopMenu(ScreenUtil3.isLandscape(getContext()));
        setupBottomMenu(ScreenUtil3.isLandscape(getContext()));
        initViewStates();
    }

    public final void resetSystemWindowFit() {
        setPadding(0, 0, 0, 0);
        setFitsSystemWindows(false);
        mSystemUI.setFullScreen(false);
    }

    public void needDismissReportVideo() {
        if (mPagerReportVideoView == null) {
            return;
        }

        // Drops a report panel opened for a different video than the one the store now plays.
        if (mPagerReportVideoView.getVid() != mPlayStateStore.getCurrentVid()) {
            mPagerReportVideoView.setVisibility(GONE);
            ViewInflater.detach(mPagerReportVideoView);
            mPagerReportVideoView = null;
        }

    }

    @Override
    public void notifWindowStateChange(boolean isFullScreen) {
        // Entering full screen fits the system windows and, in landscape, shows the system UI;
        // leaving it clears padding and fitting.
        if (isFullScreen) {
            setFitsSystemWindows(true);
            mSystemUI.setFullScreen(true);

            if (isLandscapeOrientation()) {
                //打开状态栏
                mSystemUI.toggleSystemUiVisible(true, true);
            }
        } else {
            resetSystemWindowFit();
        }
        // The menus are rebuilt for the new mode, so config, controller and store must be pushed
        // to the fresh instances straight after.
        setupTopMenu(isFullScreen);
        setupBottomMenu(isFullScreen);
        updateMenusConfig();
        hideChoiceViews();

        // Needs initViewStates to have run, because mCurrentViewState is dereferenced here.
        mCurrentViewState.onExit();
        if (isFullScreen) {
            // Full screen shows the bars and starts the 5000 ms hide timer. Otherwise the bars are
            // put in the hidden state at once, unless a transition is still running.
            scheduleAutoHide();
        } else {
            if (mCurrentViewState != mChangeState) {
                visibleStateChangeEnd();
            }
        }
    }

    @Override
    public void notifyViewConfigChange(IVideoViewControllerConfig.ControllerConfig controllerConfig) {
        if (mTopMenuView != null) {
            mTopMenuView.updateConfigChange(controllerConfig);
        }
        if (mBottomMenuView != null) {
            mBottomMenuView.updateConfigChange(controllerConfig);
        }
        if (mVideoSettingView != null) {
            mVideoSettingView.updateConfigChange(controllerConfig);
        }
        if (mCodeRateChoiceView != null) {
            mCodeRateChoiceView.updateConfigChange(controllerConfig);
        }
        if (mSpeedTrickChoiceView != null) {
            mSpeedTrickChoiceView.updateConfigChange(controllerConfig);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        boolean isLand = Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation;
        // Reacts only to a real orientation flip. Example: portrait to landscape with isVertical()
        // false calls notifWindowStateChange(true); when isVertical() is true only the flag is
        // updated.
        if (isLandscape != isLand) {
            isLandscape = isLand;

            if (!isVertical()) {
                notifWindowStateChange(isLandscape);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setIVideoProgressChange(mIVideoProgressChange);
        // The subscriptions below, for hide and rate events, are delivered only between this call
        // and the unregister in onDestroy.
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTopMenuView != null) {
            mTopMenuView.onDestroy();
        }
        if (mBottomMenuView != null) {
            mBottomMenuView.onDestroy();
        }
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHideState(PlayerEvents.HideStateEvent event) {
        changeToHideState();
    }

    @Override
    public void onPause() {
        super.onPause();
        mActivityPaused = true;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRateChange(PlayerEvents.RateChangeEvent event) {
        // Ignores the event when there is no store, no current rate, or it is for another video;
        // otherwise it selects the new rate only if that rate differs.
        if (mPlayStateStore == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onRateChange playStore is null");
            }
            return;
        }
        if (mPlayStateStore.getCurrentRate() == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onRateChange current target source is null");
            }
            return;
        }
        if (event.vid != mPlayStateStore.getCurrentVid()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onRateChange vid is not same ");
            }
            return;
        }
        if (mPlayStateStore.getCurrentRate() != event.rate) {
            mPlayStateStore.selectRate(event.rate);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkHideNav();
    }

    @Override
    public void onShowReport() {
        showReportVideoLayout(true);
    }

    public boolean onSingleTap() {

        // Taps during a transition are swallowed. Otherwise the current state is entered, which
        // toggles the bars, and the tap is forwarded; false is returned in every case.
        if (mCurrentViewState == mChangeState) {
            return false;
        }

        mCurrentViewState.onEnter();

        if (mPlayActionCreator != null) {
            mPlayActionCreator.singleTap();
        }
        return false;
    }

    public void setIVideoProgressChange(IVideoProgressChange IVideoProgressChange) {
        mIVideoProgressChange = IVideoProgressChange;
        if (mBottomMenuView != null) {
            mBottomMenuView.setIVideoProgressChange(IVideoProgressChange);
        }
    }

    @Override
    public void setPlayCreateAndStore(PlayerController controller, PlayerStateStore store) {
        // Forwards the new controller and store to every child view created so far, then drops a
        // report panel opened for a different video.
        super.setPlayCreateAndStore(controller, store);
        if (mTopMenuView != null) {
            mTopMenuView.setPlayCreateAndStore(controller, store);
        }
        if (mBottomMenuView != null) {
            mBottomMenuView.setPlayCreateAndStore(controller, store);
        }
        if (mCodeRateChoiceView != null) {
            mCodeRateChoiceView.setPlayCreateAndStore(controller, store);
        }
        if (mSpeedTrickChoiceView != null) {
            mSpeedTrickChoiceView.setPlayCreateAndStore(controller, store);
        }
        if (mVideoSettingView != null) {
            mVideoSettingView.setPlayCreateAndStore(controller, store);
        }
        needDismissReportVideo();
    }

    public void showCodeRateChoiceLayout(boolean isShow) {
        // Inflated only on the first show and kept afterward, so its layout follows the
        // orientation at that first show.
        if (mCodeRateChoiceView == null && isShow) {
            int resource;
            resource = isVertical() ? R.layout.layout_vod_video_rate_choice_layout_two : R.layout.layout_fits_vod_video_rate_choice_layout;
            mCodeRateChoiceView = (VideoCodeRateChoiceView) LayoutInflater.from(getContext()).inflate(resource, null);
            mCodeRateChoiceView.setPlayCreateAndStore(mPlayActionCreator, mPlayStateStore);
            addView(mCodeRateChoiceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mCodeRateChoiceView != null) {
            mCodeRateChoiceView.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    @Override
    public void showRateLayoutAndHideSystemBar(boolean isShow) {
        // The control bars are asked to hide before the panel is shown; the same order is used for
        // the settings and speed panels.
        changeToHideState();
        showCodeRateChoiceLayout(isShow);
    }

    public void showReportVideoLayout(boolean isShow) {
        if (mPagerReportVideoView == null && isShow) {
            if (isVertical()) {
                mPagerReportVideoView = (PagerReportVideoView) LayoutInflater.from(getContext()).inflate(R.layout.layout_portrait_full_report_video_view, null);
            } else {
                mPagerReportVideoView = (PagerReportVideoView) LayoutInflater.from(getContext()).inflate(R.layout.layout_landscape_report_video_view, null);
            }
            addView(mPagerReportVideoView);
        }
        // Showing requires mPlayStateStore to be set, since the current video id and position are
        // read from it. Hiding calls dismiss() and keeps the view.
        if (isShow) {
            mPagerReportVideoView.show(mPlayStateStore.getCurrentVid(), mPlayStateStore.getCurrentPosition());
        } else {
            if (mPagerReportVideoView != null) {
                mPagerReportVideoView.dismiss();
            }
        }
    }

    @Override
    public void showSettingLayoutAndHideSystemBar(boolean isShow, boolean isLive) {
        changeToHideState();

        showSettingView(isShow, isLive);
    }

    public void showSpeedTrickChoiceLayout(boolean isShow) {
        if (mSpeedTrickChoiceView == null && isShow) {
            // A ViewStub can be inflated only once and then leaves the hierarchy, so the null
            // check keeps findViewById from being used a second time.
            mSpeedTrickChoiceView = (VideoSpeedChoiceView) ((ViewStub) findViewById(R.id.vs_video_trick_speed_choice_view)).inflate();
            mSpeedTrickChoiceView.setPlayCreateAndStore(mPlayActionCreator, mPlayStateStore);
        }
        if (mSpeedTrickChoiceView != null) {
            mSpeedTrickChoiceView.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    @Override
    public void showSpeedTrickLayoutAndHideSystemBar(boolean isShow) {
        changeToHideState();
        showSpeedTrickChoiceLayout(isShow);
    }

    public void updatePlayProgress(long curPosition, long totalTime) {
        if (mBottomMenuView != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "updatePlayProgressByOutSide currentPos =" + curPosition + " total=" + totalTime);
            }
            mBottomMenuView.updatePlayProgress(curPosition, totalTime);
        }
    }

    //当用户触摸屏幕时，手动重置屏幕背景按钮隐藏时间
    public void userTouchEvent(MotionEvent ev) {
        final int actionMasked = ev.getAction();

        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                // Pressing cancels the pending hide so the bars stay up while a finger is down.
                removeCallbacks(mChangeViewStateRunnable);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Restart the inactivity timer upon any user interaction with the viewer
                removeCallbacks(mChangeViewStateRunnable);
                postDelayed(mChangeViewStateRunnable, CHANGE_VIEW_VISIBILITY_DELAY);
                break;
        }
    }

    @Override
    public void visibleStateChangeEnd() {
        // Ends a hide: the current state becomes the visible state's next state (mHideState), and
        // the top bar goes INVISIBLE.
        mCurrentViewState = mVisibleState.getNextState();
        if (mTopMenuView != null) {
            mTopMenuView.setVisibility(View.INVISIBLE);
        }
        if (mBottomMenuView != null) {
            mBottomMenuView.visibleStateChangeEnd();
        }

    }

    @Override
    public void visibleStateChangeStart() {

        if (isLandscapeOrientation()) {
            //关闭状态栏
            mSystemUI.toggleSystemUiVisible(false, true);
        }
        if (mBottomMenuView != null) {
            mBottomMenuView.visibleStateChangeStart();
        }

        // While the animation runs, the in-transition state is current, which makes onSingleTap
        // ignore taps and lets notifWindowStateChange leave the bars alone.
        mCurrentViewState = mVisibleState.getChangeState();
    }

    @Override
    public void visibleStateChangeUpdate(float progress) {
        if (mTopMenuView != null) {
            mTopMenuView.setTranslationY(-mTopMenuView.getMeasuredHeight() * progress);
        }

        if (mBottomMenuView != null) {
            mBottomMenuView.visibleStateChangeUpdate(progress);
        }
    }
}
