/*
 * Manages a floating video window that is placed on screen through WindowManager.LayoutParams held
 * in mParams. Drags on the hide bar move the window. On release it either snaps back inside the
 * screen or tucks against a side edge, and the position is then saved as JSON. A drag far enough
 * past an edge closes the window, either at once or after a slide-out animation. While the window
 * hangs off an edge, updateFadeByOffset cross-fades the video container, cover, close handle and
 * hide bar. Every move edits mParams first and then pushes it with applyWindowParams. A subclass
 * must set mlayout and mWindowManager before initView or any layout update, and it supplies the
 * playback hooks, most of which are empty here.
 */
package com.duowan.kiwi.floatingvideo.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.floatingvideo.bean.FloatingPositionInfo;
import com.duowan.kiwi.floatingvideo.utils.IFloatingVideoCallback;
import com.duowan.kiwi.helper.AdPlayerHelper;
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.livefloatingvideo.callback.FloatLiveLifeCycleObserver;
import com.duowan.kiwi.livefloatingvideo.callback.LeaveChannelCallback;
import com.duowan.kiwi.livefloatingvideo.callback.ReturnLivingRoomCallback;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.push.IPushModule;
import com.duowan.kiwi.status.api.AlertId;
import com.google.gson.Gson;
import com.dallevex.mtp.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.ChannelConfigHelper;
import app.core.DpValue;
import app.core.FloatPlayerHelper;
import app.core.FloatingCloseEvent;
import app.core.MathUtils2;
import app.core.ParseUtil2;
import app.core.OrientationUtil;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.ScreenUtil3;
import app.core.ServiceCenter2;

/**
 * Base class of floating layout.
 */
public abstract class BaseFloatingLayout extends FrameLayout {
    /**
     * Fractions of the fade travel (window width minus 40dp) where updateFadeByOffset changes
     * style. Below the first fraction the full video shows. Between the first and second the cover
     * fades in over the video. Between the second and the end the cover fades out while the hide
     * bar fades in.
     */
    public static final float FLOATING_STYLE_CHANGE_START_UNIT = 0.33333334f;
    public static final float FLOATING_STYLE_CHANGE_MIDDLE_UNIT = 0.6666667f;
    public static final float FLOATING_STYLE_CHANGE_END_UNIT = 1.0f;

    /**
     * Alpha bounds used by showFloatingContainer and updateFadeByOffset when they switch a view
     * fully off or fully on.
     */
    public static final float MIN_HIDE_BAR_ALPHA = 0.0f;
    public static final float MAX_HIDE_BAR_ALPHA = 1.0f;

    public static final float MIN_COVER_ALPHA = 0.0f;
    public static final float MAX_COVER_ALPHA = 1.0f;

    public static final float MIN_CONTAINER_ALPHA = 0.0f;
    public static final float MAX_CONTAINER_ALPHA = 1.0f;

    public static final float FLOAT_UNIT = 1.0f;
    public static final float FLOATING_COLOR_CHANGE_START_UNIT = 0.5f;
    public static final float FLOATING_COLOR_CHANGE_END_UNIT = 0.6666667f;
    /**
     * Share of the window width that an edge overshoot must reach before smoothHideFloatingToSide
     * tucks the window away instead of snapping it back; a 300 px window gives 100 px.
     */
    public static final float FLOATING_SLIDE_HIDE_UNIT = 0.33333334f;
    /**
     * Half the window width serves as the overshoot needed before closeFloatingByDx starts a slide
     * close, and as the distance scale in calculateSlideDistance.
     */
    public static final float FLOATING_SLIDE_CLOSE_UNIT = 0.5f;
    /**
     * Length of a full slide-close animation in milliseconds; startSlideCloseAnimation shortens it
     * by how far past half the window the drag has already gone.
     */
    public static final int FLOATING_SLIDE_ANIM_TIMER = 300;
    public static final float FLOATING_SLIDE_ANIM_SUM_TIMER_UNIT = 1f;

    public static final String TAG = BaseFloatingLayout.class.getSimpleName();
    /**
     * Dynamic config key. The water mark defaults to enabled, while force floating defaults to on
     * only when the build is both debuggable and in the test environment.
     */
    public static final String KEY_ENABLE_WATER_MARK = "hyadr_use_water_mark";
    public static final String KEY_ENABLE_FORCE_FLOATING = "ENABLE_FORCE_FLOATING";

    /**
     * Root view that is handed to the WindowManager; the view lookups in initView and the
     * visibility checks in isShown read from it.
     */
    public ViewGroup mlayout;//floatinglayout container
    public ViewGroup mFloatingContainer;
    public View mFloatingCover;
    public ImageView mWaterMark;
    public ImageView mFloatingClose;
    public ViewGroup mFloatingHideBar;

    /**
     * The window position (x, y) and size (width, height); the getWindowWidth/getWindowHeight
     * getters and every position calculation read these fields.
     */
    public WindowManager.LayoutParams mParams;
    /**
     * When this is null, updateFloatingLayout returns without applying anything; applyWindowParams
     * does not check for null itself and relies on its catch block.
     */
    public WindowManager mWindowManager;
    /**
     * Receives returnLivingRoom and updateWindow calls; several positioning paths dereference it
     * without a null check, so it must be set before they run.
     */
    public IFloatingVideoCallback iFloatingVideoCallback;
    public long mAlertHelperId;
    /**
     * Reset on each ACTION_DOWN and set on ACTION_UP once the finger has moved 3 px or more on
     * either axis.
     */
    public boolean isMove;

    /**
     * Set only by destroy. Once true, resetPosition returns early, the drag handler stops applying
     * params, and the y clamp and window update in smoothHideFloatingToSide and
     * closeFloatingIfNeed are skipped.
     */
    public boolean mHasReleased = false;
    /**
     * Can become true only while force floating is enabled (see setFixed); isNeedKeep reports it.
     */
    public boolean mFixed = false;

    /**
     * Copy-on-write lists let returnLivingRoom iterate over a snapshot, so a callback that adds or
     * removes listeners does not break the loop.
     */
    public List<LeaveChannelCallback> leaveChannelCallbackList =
            new CopyOnWriteArrayList<LeaveChannelCallback>();//LeaveChannelCallback list
    public List<ReturnLivingRoomCallback> returnLivingRoomCallbackList =
            new CopyOnWriteArrayList<ReturnLivingRoomCallback>();//ReturnLivingRoomCallback list

    /**
     * mTouchStartX/Y hold the last raw point processed during a drag and advance after each
     * ACTION_MOVE, which makes each move an incremental delta; mStartX/Y keep the ACTION_DOWN
     * point for the drag threshold.
     */
    public int mTouchStartX;
    public int mTouchStartY;
    public int mTouchCurrentX;
    public int mTouchCurrentY;
    public int mStartX;
    public int mStartY;
    public int mStopX;
    public int mStopY;
    /**
     * Position saved by resetPosition(true) and restored by resetPosition(false); the pair (0, 0)
     * means nothing has been saved.
     */
    public WindowManager.LayoutParams mPortraitParams;

    /**
     * Created lazily on the first fast slide close and reused afterwards; its listener reads
     * mIsRightSlider on every frame, so each run follows the direction last set by
     * closeFloatingByDx.
     */
    public ValueAnimator mAnimator;

    /**
     * Direction of the current slide close, written by closeFloatingByDx before any animation
     * starts.
     */
    public boolean mIsRightSlider = true;

    /**
     * This constructor leaves mParams and mPortraitParams null, so the positioning methods cannot
     * run until setWindowParams and the portrait params are provided.
     */
    public BaseFloatingLayout(@NonNull Context context) {
        super(context);
    }

    public BaseFloatingLayout(@NonNull Context context, WindowManager.LayoutParams params,
            IFloatingVideoCallback callback) {
        super(context);
        mParams = params;
        // A fresh params object with x and y at 0 counts as "no saved portrait position" in
        // resetPosition.
        mPortraitParams = new WindowManager.LayoutParams();
        mPortraitParams.x = 0;
        mPortraitParams.y = 0;
        iFloatingVideoCallback = callback;
    }

    /**
     * A subclass can return false here; dragging then stops fading the views and closeFloatingByDx
     * never closes the window.
     */
    public boolean isSlideCloseEnabled() {
        return true;
    }

    /**
     * 首次初始化
     */
    public void initView(Context context) {
        // These lookups need mlayout to be inflated already. mFloatingHideBar must also be
        // assigned before this method runs, because setupTouchListener calls a method on it.
        mWaterMark = mlayout.findViewById(R.id.float_wartermark);
        mFloatingCover = mlayout.findViewById(R.id.float_cover);
        mFloatingContainer = mlayout.findViewById(R.id.float_container);
        mFloatingClose = mlayout.findViewById(R.id.float_handler);
        setupTouchListener();
    }

    public abstract boolean getPlayStatus();

    /**
     * 切换声音
     * @param bOpen
     */
    public void switchVoice(boolean bOpen) {

    }

    /**
     * 切换屏蔽弹幕
     * @param bOpen
     */
    public void switchBarrage(boolean bOpen) {

    }

    /**
     * Starts with the full-video style. While an ad is playing, it pulls y up so the window stays
     * clear of the bottom: the screen height minus the window height, the status bar and 124dp.
     * For example, 2000 − 300 − 60 − 372 (124dp at density 3) gives 1268. It only edits mParams
     * and does not apply them.
     */
    public void startVideo(LiveRoomType liveRoomType, AlertId alertId, boolean enableBackgroundPlay, boolean enableFloatingBarrage) {
        showFloatingContainer();
        int maxYInFullScreen = ScreenUtil3.getScreenHeight() - getWindowHeight()
                - ScreenUtil3.getStatusBarHeight() - DpValue.dipToPx(124);
        if (ArkValue.debuggable()) {
            KLog.debug("jdoe** maxYInAdPlayer: " + maxYInFullScreen);
        }
        if(AdPlayerHelper.INSTANCE.isAdPlaying()) {
            if (mParams.y > maxYInFullScreen) {
                mParams.y = maxYInFullScreen;
            }
        }
    }

    /**
     * Always hides the UI; the background-play notification is removed only when hideView is true.
     */
    public void stopVideo(boolean hideView) {
        hideFloatUi();
        if (hideView) {
            ServiceCenter2.getService(IBackgroundPlayModule.class).removeNotification();
        }
    }

    /**
     * 无声的进入浮窗口。
     * @param bPlayVideo 是否播放画面
     * @param bPlayAudio 是否播放声音
     * @param bReplay    重新拉流播放
     * @return true成功， false 失败
     */
    public boolean startVideoOnly(boolean bPlayVideo, boolean bPlayAudio, boolean bReplay) {
        // The base layout has no silent floating mode and reports failure; subclasses override it.
        return false;
    }

    /**
     * 停止播放，只是做播放相关的停止，不要对视图有任何操作。
     * @param bReplay 是否重新拉流
     */
    public void stopVideoOnly(boolean bReplay) {

    }

    /**
     * The layout becomes visible before the lifecycle observers receive onShow.
     */
    public void showFloatUi() {
        mlayout.setVisibility(VISIBLE);
        onFloatingShowOnScreen();
    }

    /**
     * Each registered observer gets onHide with its map key before the layout goes GONE; null
     * entries are skipped.
     */
    public void hideFloatUi() {
        for (Map.Entry<Object, FloatLiveLifeCycleObserver> entry : MapUtils
                .entrySet(FloatPlayerHelper.player.getFloatLiveLifeCycleObserverMap())) {
            if (entry == null) {
                continue;
            }
            entry.getValue().onHide(entry.getKey());
        }
        mlayout.setVisibility(GONE);
    }

    /**
     *  开启关闭声音播放
     * @param bOn
     */
    public void showVoiceButton(boolean bOn) {

    }

    /**
     * floating window in voice state
     */
    public void showOnlyVoiceIfNeed() {

    }

    /**
     *  展示浮窗关闭的提示
     */
    public abstract void showFloatingHideTip();

    /**
     * 设置窗口参数
     * @param l
     */
    public void setWindowParams(WindowManager.LayoutParams l) {
        // Replaces the reference only; the saved portrait position in mPortraitParams is kept.
        mParams = l;
    }

    /**
     * getWindowWidth
     */
    public int getWindowWidth() {
        return mParams.width;
    }

    /**
     *  getWindowHeight
     */
    public int getWindowHeight() {
        return mParams.height;
    }

    /**
     * 根据params更新界面布局
     */
    public void updateFloatingLayout() {
        // Without a window manager or a root view there is nothing to update, so the call only
        // logs in debug builds.
        if (mWindowManager == null || mlayout == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "resetFloatingXPositionIfNeed");
            }
            return;
        }
        applyWindowParams();
    }

    /**
     * 通知窗口已关闭
     */
    public void destroy() {
        // Only raises the released flag; the positioning methods check it through hasReleased.
        mHasReleased = true;
    }

    /**
     * 窗口大小改变
     * @param width
     * @param height
     */
    public void onWindowSizeChanged(int width, int height) {

    }

    /**
     * 设置无声模式
     * @param bMute
     */
    public void setNoVoiceMode(boolean bMute, boolean bUser) {

    }

    public void showFloatingBackgroundIfNeed() {

    }

    public void forceSetMute(boolean bMute) {

    }

    public void setMute(boolean bMute) {

    }

    public boolean isMute() {
        return false;
    }

    public void loading() {

    }

    public void onLivePlayStatusChanged(boolean bPlay) {

    }

    public void onNotificationPlay(IPauseResumeListener listener) {

    }

    public void reloadFixed() {

    }

    public boolean isFmFloatingLayout() {
        return false;
    }

    public long getPid() {
        return 0;
    }

    public String getLiveDesc() {
        return null;
    }

    public String getPresenterName() {
        return null;
    }

    public String getLiveScreenShot() {
        return null;
    }

    public boolean isDisabledVoice() {
        return false;
    }

    public String getPresenterUid() {
        // Reads the uid from the live info module rather than from getPid, so the value reflects
        // the current live room, not the floating one.
        return String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
    }

    public boolean isUseCache() {
        return false;
    }

    /**
     * 是否静音模式
     */
    public boolean isInNoVoiceMode() {
        return false;
    }

    /**
     * Overrides View.isShown to report the visibility of the root window view mlayout instead of
     * this layout.
     */
    @Override
    public boolean isShown() {
        return mlayout != null && mlayout.getVisibility() == android.view.View.VISIBLE;
    }

    public boolean isShowOnLiveRoom() {
        return isShown() && isLivingActivityOnTop();
    }

    /**
     * 是不是当前直播间的悬浮窗口
     * true 是当前直播间，false 不是当前直播间
     */
    public boolean isTheSameLiveRoom() {
        // A pid of 0 counts as the same room. The base getPid always returns 0, so here this is
        // always true unless a subclass overrides getPid.
        return getPid() == 0 || getPid() == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
    }

    /**
     * 是否需要离开频道
     */
    public boolean getNeedLeaveChannel() {
        return true;
    }

    /**
     * Reports nothing itself; the callback receives bReport together with a null second argument.
     */
    public void doReturnLivingRoom(boolean bReport) {
        iFloatingVideoCallback.returnLivingRoom(bReport, null);
    }

    /**
     * Observers get onShow with their map key; null entries are skipped, as in hideFloatUi.
     */
    public void onFloatingShowOnScreen() {
        for (Map.Entry<Object, FloatLiveLifeCycleObserver> entry : MapUtils
                .entrySet(FloatPlayerHelper.player.getFloatLiveLifeCycleObserverMap())) {
            if (entry == null) {
                continue;
            }
            entry.getValue().onShow(entry.getKey());
        }
    }

    /**
     * Updates the background-play notification and then reports a replay click.
     */
    public void rePlay() {
        ServiceCenter2.getService(IBackgroundPlayModule.class).updateNotification(false);

        ServiceCenter2.getService(IReportModule.class).event("Click/MiniLive/Play");
    }

    public boolean isNeedKeep() {
        return mFixed;
    }

    public void setFixed(boolean fixed) {
        // The requested value is kept only when force floating is enabled; otherwise mFixed is
        // forced back to false.
        if (isForceFloatingEnabled()) {
            mFixed = fixed;
        } else {
            mFixed = false;
        }
    }

    public boolean hasReleased() {
        return mHasReleased;
    }

    /**
     * Walks the activity stack and compares each live activity's simple class name with the live
     * room class. Cleared weak references and a null class never match. Any exception is logged
     * and the method falls through to false.
     */
    public static boolean isLivingActivityRunning() {
        try {
            final List<WeakReference<Activity>> list = new ArrayList<WeakReference<Activity>>();
            // Works on a local copy of the stack instead of iterating the stack itself.
            ListUtils.addAll(list, BaseApp.gStack.getActivities(), false);
            for (WeakReference<Activity> activity : list) {
                Activity weakBaseActivity = activity.get();
                Class cls = ServiceCenter2.getService(ILiveRoomModule.class).getLiveRoomClass();
                if (weakBaseActivity != null && cls != null && weakBaseActivity.getClass().getSimpleName().equals(cls.getSimpleName())) {
                    KLog.info(TAG, "isLivingActivityRunning is true");
                    return true;
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, "isLivingActivityRunning error : " + e);
        }
        KLog.info(TAG, "isLivingActivityRunning is false");
        return false;
    }

    public boolean isLivingActivityOnTop() {
        // Looks only at the current top activity and asks the live room module whether it is a
        // live room; a null activity yields false.
        Context curableActivity = BaseApp.gStack.getCurrentActivity();
        if (curableActivity != null && ServiceCenter2.getService(ILiveRoomModule.class).isLiveRoom(curableActivity)) {
            KLog.info(TAG, "isLivingActivityOnTop is true");
            return true;
        }
        KLog.info(TAG, "isLivingActivityOnTop is false");
        return false;
    }

    /**
     * Does nothing when the window is hidden or when a channel was joined less than 1000 ms ago.
     * Otherwise every registered callback runs before doReturnLivingRoom.
     */
    public void returnLivingRoom(boolean bReport) {
        KLog.info(TAG, "enter returnLivingRoom, %s", bReport);
        if (!isShown()) {
            KLog.info(TAG, "com.duowan.kiwi.floatingvideo.view is invisible");
            return;
        }

        long lLastJoinChannelTime = ServiceCenter2.getService(ILiveRoomModule.class).getLastJoinChannelTime();
        // Both times use the uptime clock. For example, a join at 50,000 ms and a call at 50,600
        // ms give 600 < 1000, so the call is ignored.
        if (SystemClock.uptimeMillis() - lLastJoinChannelTime < 1000) {
            KLog.info(TAG, "returnLivingRoom less than 1 second, return");
            return;
        }

        for (ReturnLivingRoomCallback callback : returnLivingRoomCallbackList) {
            if (callback != null) {
                callback.onReturnLivingRoom();
            }
        }

        doReturnLivingRoom(bReport);
    }

    /**
     * Null callbacks are ignored here and in the other three add/remove methods.
     */
    public void addLeaveChannelCallback(LeaveChannelCallback callback) {
        if (callback != null) {
            ListUtils.add(leaveChannelCallbackList, callback);
        }
    }

    public void removeLeaveChannelCallback(LeaveChannelCallback callback) {
        if (callback != null) {
            ListUtils.remove(leaveChannelCallbackList, callback);
        }
    }

    public void addReturnLivingRoomCallback(ReturnLivingRoomCallback callback) {
        if (callback != null) {
            ListUtils.add(returnLivingRoomCallbackList, callback);
        }
    }

    public void removeReturnLivingRoomCallback(ReturnLivingRoomCallback callback) {
        if (callback != null) {
            ListUtils.remove(returnLivingRoomCallbackList, callback);
        }
    }

    public void setFloatingVideoCallback(IFloatingVideoCallback iFloatingVideoCallback) {
        this.iFloatingVideoCallback = iFloatingVideoCallback;
    }

    public boolean isMove() {
        return isMove;
    }

    /**
     * Always unmutes the live controller, whatever the layout's own mute state is.
     */
    public void resetVoice() {
        KLog.info(TAG, "reset Voice true");
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().setMute(false);
    }

    /**
     * 重置窗口位置
     * @param isPortrait 判断是切换到横屏或者竖屏
     */
    public void resetPosition(boolean isPortrait) {
        // When the argument is true, the current position is stored and the window moves near the
        // right edge. For example, screen 1080, window 400 and a right offset of 0 give maxX 680,
        // and x becomes 680 − 90 (30dp at density 3) = 590. With screen height 1920 and window
        // height 300, y becomes 1620/2 + 150 = 960, capped at 1620.
        if (hasReleased()) {
            return;
        }

        int maxXPosition =
                ScreenUtil3.getScreenWidth() - getWindowWidth()
                        + FloatPlayerHelper.config.getFloatingWindowRightXOffset();
        int maxYInFullScreen = ScreenUtil3.getScreenHeight() - getWindowHeight();
        if (isPortrait) {
            mPortraitParams.x = mParams.x;
            mPortraitParams.y = mParams.y;

            mParams.x = maxXPosition - DensityUtil.dip2px(BaseApp.gContext, 30);
            mParams.y = maxYInFullScreen / 2 + getWindowHeight() / 2;
            if (mParams.y > maxYInFullScreen) {
                mParams.y = maxYInFullScreen;
            }
        } else {
            // A saved position of exactly (0, 0) is indistinguishable from "none" and is not
            // restored.
            if (mPortraitParams.x != 0 || mPortraitParams.y != 0) {
                mParams.x = mPortraitParams.x;
                mParams.y = mPortraitParams.y;
            }

            // Restored or current positions are clamped to the right edge and kept 100dp above the
            // lowest full-screen y; x is not clamped on the left.
            if (mParams.x > maxXPosition) {
                mParams.x = maxXPosition;
            }

            if (mParams.y > maxYInFullScreen - DpValue.dipToPx(100)) {
                mParams.y = maxYInFullScreen - DpValue.dipToPx(100);
            }
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "mParams.x:%d, mParams.y:%d, maxYInFullScreen:%d",
                    mParams.x, mParams.y, maxYInFullScreen);
        }

        // The params are applied first, so the callback's updateWindow sees the new position.
        applyWindowParams();

        iFloatingVideoCallback.updateWindow();
    }

    /**
     * Pushes mParams to the window manager; an exception, such as one thrown for a view that is
     * not attached, is only logged and the position change is lost.
     */
    public final void applyWindowParams() {
        try {
            mWindowManager.updateViewLayout(mlayout, mParams);
        } catch (Exception e) {
            KLog.error(TAG, "updataViewLayout exception!!", e);
        }
    }

    public final boolean isForceFloatingEnabled() {
        // The dynamic config value wins; only its default depends on the build being debuggable
        // and in the test environment.
        boolean defaultValue = ArkValue.debuggable() && ArkValue.isTestEnv();
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(KEY_ENABLE_FORCE_FLOATING, defaultValue);
    }

    public final void setupTouchListener() {
        // Single taps on the hide bar are routed to TapGestureListener, which snaps the window
        // back inside the screen.
        GestureDetector gestureDetector = new GestureDetector(BaseApp.gContext, new TapGestureListener());
        mFloatingHideBar.setOnTouchListener(new FloatingTouchListener(gestureDetector));
    }

    /**
     * The width passed in includes the shadow length. A negative x is a left overshoot of −x, and
     * an x beyond screenWidth − width is a right overshoot. Otherwise the full video state is
     * restored. This bound does not add the right x offset used elsewhere.
     */
    public void updateFadeForViewWidth(int width) {
        int maxXPosition = ScreenUtil3.getScreenWidth() - width;
        if(mParams.x < 0) {//move to left
            updateFadeByOffset(-mParams.x, width, false);
        } else if(mParams.x > maxXPosition) {//move to right
            updateFadeByOffset(mParams.x - maxXPosition, width, true);
        } else {
            showFloatingContainer();
        }

    }

    /**
     * distance = (duration / 300) × (width / 2) × ratio. For example, width 400, duration 150 and
     * ratio 0.5 give 0.5 × 200 × 0.5 = 50 px.
     */
    public final float calculateSlideDistance(long duration, float ratio) {
        float durationRatio = duration * FLOAT_UNIT / FLOATING_SLIDE_ANIM_TIMER;
        float halfWidth = FLOATING_SLIDE_CLOSE_UNIT * getWindowWidth();
        return durationRatio * halfWidth * ratio / FLOATING_SLIDE_ANIM_SUM_TIMER_UNIT;
    }

    /**
     * Receives the animator's fraction as an Object, parses it with a default of 0 and adds the
     * computed distance to x on every frame, so the movement accumulates. Once the fraction
     * reaches 1, the window is closed. Any exception also closes it, so a failed frame still ends
     * in a close.
     */
    public final void moveByAnimatedDelta(boolean bRigter, Object value, long duration) {
        String floatValue = value.toString();
        try {
            Float ratio = ParseUtil2.parseFloat(floatValue, 0.0F);
            if (ratio == null) {
                ratio = FLOAT_UNIT;
            }
            float distance = calculateSlideDistance(duration, ratio);
            if (bRigter) {
                mParams.x = (int) (mParams.x + distance);
            } else {
                mParams.x = (int) (mParams.x - distance);
            }
            updateFloatingLayout();
            if (ratio >= FLOAT_UNIT) {
                slideClose();
            }
        } catch (Exception e) {
            slideClose();
        }
    }

    /**
     * @param bIsRight true 代表向右滑动，false 向左滑动
     * @param dx       现在位置距离边界的距离
     */
    public boolean closeFloatingByDx(boolean bIsRight, int dx, boolean bFast) {
        KLog.info(TAG, "close floating isRight: " + bIsRight);
        mIsRightSlider = bIsRight;
        if (isSlideCloseEnabled() && dx >= getWindowWidth() * FLOATING_SLIDE_CLOSE_UNIT) {
            return startSlideCloseAnimation(dx, bFast);
        }
        return false;
    }

    /**
     * The fast path animates the window off screen and closes it at the end; otherwise slideClose
     * runs at once. Either way it returns true.
     */
    public boolean startSlideCloseAnimation(int dx, boolean bFast) {
        if (bFast) {
            if (mAnimator == null) {
                mAnimator = ValueAnimator.ofFloat(0, FLOAT_UNIT);
                mAnimator.setInterpolator(new AccelerateInterpolator());
                mAnimator.setRepeatCount(0);
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame's movement is posted to the main thread before it touches the
                        // layout params.
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                moveByAnimatedDelta(mIsRightSlider, animation.getAnimatedValue(), animation.getDuration());
                            }
                        });
                    }
                });
            }
            float halfWidth = FLOATING_SLIDE_CLOSE_UNIT * getWindowWidth();
            // ratio is the overshoot past half the width, measured in half-widths. For example,
            // width 400 and dx 300 give (300 − 200) / 200 = 0.5, so the duration is 300 × (1 −
            // 0.5) = 150 ms. A dx above the full width makes the duration negative, which the next
            // lines clamp to 0.
            float ratio = (dx - getWindowWidth() * FLOATING_SLIDE_CLOSE_UNIT) / MathUtils2.safeDivisor(halfWidth, FLOAT_UNIT);
            long duration =
                    (long) (FLOATING_SLIDE_ANIM_TIMER * (FLOATING_SLIDE_ANIM_SUM_TIMER_UNIT - ratio));
            if(ArkValue.debuggable()) {
                KLog.debug(TAG, "duration : " + duration);
            }
            mAnimator.setDuration(duration < 0 ? 0 : duration);
            mAnimator.start();
        } else {
            slideClose();
        }
        return true;
    }

    /**
     * 更新悬浮窗口的Y坐标
     * @param oldParamsY: current y
     * @param newParamsY: new y
     */
    public void animateY(int oldParamsY, int newParamsY) {
        // A 100 ms animation that writes each intermediate y into mParams and reapplies the layout
        // on every frame.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(oldParamsY, newParamsY);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setRepeatCount(0);
        valueAnimator.setDuration(100);
        valueAnimator.addUpdateListener(animation -> {
            int newY = (Integer)animation.getAnimatedValue();
            mParams.y = newY;
            updateFloatingLayout();
        });
        valueAnimator.start();

    }

    /**
     * 当移动到侧边缘时，隐藏悬浮窗口
     */
    public void smoothHideFloatingToSide() {
        //悬浮窗所处位置由params变量表示
        int oldParamsX = mParams.x;
        // Runs on ACTION_UP. A small overshoot past either side snaps back and restores the full
        // video. A larger one tucks the window so only a 40dp strip stays on screen, and reports a
        // hide event. The y position is then clamped.
        int oldParamsY = mParams.y;
        int bottomNavigationBarHeight = ScreenUtil3.getNavigationBarHeight();
        //WindowManager宽度
        int screenWidth = ScreenUtil3.getScreenWidth();
        //WindowManager高度
        int screenHeight = ScreenUtil3.getScreenHeight();
        //悬浮窗宽度
        int floatingWindowWidth = getWindowWidth();
        int floatingWidowHeight = getWindowHeight();
        int floatingWindowRightXOffset = FloatPlayerHelper.config.getFloatingWindowRightXOffset();
        int floatingVideoShadowLen = FloatPlayerHelper.config.getFloatingVideoShadowLen();
        int maxXPosition = screenWidth - floatingWindowWidth + floatingWindowRightXOffset;
        // Width of the strip left visible once the window is tucked: on the left, x becomes −width
        // + 40dp; on the right, x becomes screenWidth + offset − 40dp.
        int distance = DpValue.dipToPx(40);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "floatingX = %d, windowWidth = %d", oldParamsX, floatingWindowWidth);
        }

        if (oldParamsX < 0) {//悬浮窗移动到left侧
            int xOffset = -oldParamsX;
            // For example, with a 300 px window the threshold is 100 px: an 80 px overshoot snaps
            // to x = 0, while 120 px tucks the window away.
            if (xOffset < FLOATING_SLIDE_HIDE_UNIT * floatingWindowWidth) {
                animateX(oldParamsX, 0, xOffset, floatingWindowWidth, false);
                showFloatingContainer();
            } else {
                animateX(oldParamsX, -floatingWindowWidth + distance, xOffset, floatingWindowWidth, false);
                reportMiniLiveEvent("slide/minilive_hide");
            }
        } else if (oldParamsX > maxXPosition) { //悬浮窗移动到right侧
            int xOffset = oldParamsX - maxXPosition;
            if (xOffset < FLOATING_SLIDE_HIDE_UNIT * floatingWindowWidth) {
                animateX(oldParamsX, maxXPosition, xOffset, floatingWindowWidth, true);
                showFloatingContainer();
            } else {
                animateX(oldParamsX, screenWidth + floatingWindowRightXOffset - distance, xOffset, floatingWindowWidth, true);
                reportMiniLiveEvent("slide/minilive_hide");
            }
        }

        if (!hasReleased()) {
            // The lowest allowed y leaves room for the navigation bar and adds the shadow length.
            // A lower window animates up, while applyWindowParams below pushes the params as they
            // are now and the animators keep updating them on later frames.
            int maxYInFullScreen = screenHeight - floatingWidowHeight - bottomNavigationBarHeight + floatingVideoShadowLen;
            if (mParams.y > maxYInFullScreen) {
                animateY(oldParamsY, maxYInFullScreen);
            }

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "floatingX: %d, floatingY: %d, maxYInFullScreen: %d",
                        oldParamsX, oldParamsY, maxYInFullScreen);
            }

            applyWindowParams();
            iFloatingVideoCallback.updateWindow();
        }
    }

    /**
     * On each frame, the current overshoot is the starting overshoot adjusted by the distance
     * moved, and the fade follows it. On the right, moving to a larger x increases the overshoot.
     * On the left, moving to a more negative x increases it. For example, a left snap from −50 to
     * 0 passing −20 has translation 30, so the overshoot is 50 − 30 = 20.
     */
    public void animateX(int oldParamsX, int newParamsX, int xOffset, int floatingWindowWidth, boolean rightSlide) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(oldParamsX, newParamsX);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setRepeatCount(0);
        valueAnimator.setDuration(100);
        valueAnimator.addUpdateListener(animation -> {
            int newX = (Integer)animation.getAnimatedValue();
            int translationX = newX - oldParamsX;
            if (rightSlide){
                updateFadeByOffset(xOffset + translationX, floatingWindowWidth, rightSlide);
            } else {
                updateFadeByOffset(xOffset - translationX, floatingWindowWidth, rightSlide);
            }
            mParams.x = newX;

            updateFloatingLayout();
        });

        valueAnimator.start();
    }

    /**
     * 根据位置远近来更新悬浮窗口 蒙层，背景及关闭按钮的透明度
     * @param offset  可移动距离
     * @param floatingWindowWidth 可移动宽度
     * @param rightSlide 是否是向右滑动
     */
    public final void updateFadeByOffset(int offset, int floatingWindowWidth, boolean rightSlide) {
        //分别为向右滑动到可视宽度的1/3，2/3，1时，悬浮窗透明度的临界值
        float alpha = 0;
        float tmpTiming;
        // Missing views leave everything unchanged, so callers can run this before the views are
        // bound.
        if (mFloatingContainer == null || mFloatingHideBar == null ||
                mFloatingCover == null || mFloatingClose == null) {
            return;
        }

        int distance = DpValue.dipToPx(40);
        final float xOffsetAxisMax = Math.max(floatingWindowWidth - distance, 0);
        final float styleChangeStart = FLOATING_STYLE_CHANGE_START_UNIT * xOffsetAxisMax;
        final float styleChangeMiddle = FLOATING_STYLE_CHANGE_MIDDLE_UNIT * xOffsetAxisMax;
        final float styleChangeEnd = xOffsetAxisMax;
        if (offset < styleChangeStart) { // 展示完整视频状态
            showFloatingContainer();

        } else if (offset > styleChangeEnd) { // 展示模糊蒙层
            // Past the full travel, only the hide bar is visible; the cover stays VISIBLE but
            // transparent.
            mFloatingCover.setAlpha(MIN_COVER_ALPHA);
            mFloatingCover.setVisibility(VISIBLE);

            mFloatingContainer.setAlpha(MIN_CONTAINER_ALPHA);
            mFloatingContainer.setVisibility(GONE);

            mFloatingClose.setAlpha(MIN_CONTAINER_ALPHA);
            mFloatingClose.setVisibility(GONE);

            mFloatingHideBar.setAlpha(MAX_HIDE_BAR_ALPHA);
            mFloatingHideBar.setVisibility(VISIBLE);

        } else if (offset >= styleChangeStart && offset < styleChangeMiddle) { //window visible 1/3 ~ 2/3
            // alpha grows from 0 at the first bound to 1 at the middle bound and is clamped, so
            // rounding cannot push it out of range.
            tmpTiming = offset - styleChangeStart;
            alpha = tmpTiming / MathUtils2.safeDivisor(styleChangeMiddle - styleChangeStart, FLOAT_UNIT);
            alpha = Math.max(alpha, MIN_COVER_ALPHA);
            alpha = Math.min(alpha, MAX_COVER_ALPHA);
            mFloatingCover.setAlpha(FLOAT_UNIT * alpha);
            mFloatingCover.setVisibility(VISIBLE);

            mFloatingContainer.setAlpha(MAX_CONTAINER_ALPHA);
            mFloatingContainer.setVisibility(VISIBLE);

            mFloatingClose.setAlpha(MAX_CONTAINER_ALPHA);
            mFloatingClose.setVisibility(VISIBLE);

            mFloatingHideBar.setAlpha(MIN_HIDE_BAR_ALPHA);
            mFloatingHideBar.setVisibility(GONE);

        } else { //window visible 2/3 ~ 3/3
            // This branch also catches offset equal to the end bound, where alpha is exactly 1;
            // offsets between the middle and end bounds keep alpha within 0 to 1 without clamping.
            tmpTiming = offset - styleChangeMiddle;
            alpha = tmpTiming / MathUtils2.safeDivisor(styleChangeEnd - styleChangeMiddle, FLOAT_UNIT);

            mFloatingCover.setAlpha(FLOAT_UNIT * (1.0f - alpha));
            mFloatingCover.setVisibility(VISIBLE);

            mFloatingContainer.setAlpha(MIN_CONTAINER_ALPHA);
            mFloatingContainer.setVisibility(GONE);

            mFloatingClose.setAlpha(MIN_CONTAINER_ALPHA);
            mFloatingClose.setVisibility(GONE);

            mFloatingHideBar.setAlpha(FLOAT_UNIT * alpha);
            mFloatingHideBar.setVisibility(VISIBLE);
        }
    }

    /**
     * Clamps x to [0, screenWidth − width + rightOffset], so a tucked or dragged-out window is
     * stored as sitting at the nearest edge.
     */
    public final int getClampedX() {
        int maxXPosition =
                ScreenUtil3.getScreenWidth() - getWindowWidth() + FloatPlayerHelper.config.getFloatingWindowRightXOffset();
        int x = mParams.x;
        return x < 0 ? 0 : (x > maxXPosition ? maxXPosition : x);
    }

    /**
     * Skipped in landscape. It records the clamped x, the raw y, the size and the current floating
     * config, then stores them as Gson JSON. It can run while a snap or tuck animation is still
     * moving x, which is why the clamped x is used.
     */
    public final void saveFloatingPosition() {
        if (OrientationUtil.isLandscape()) {
            return;
        }

        int validX = getClampedX();

        FloatingPositionInfo positionInfo = new FloatingPositionInfo(FloatPlayerHelper.config.getLiveRoomType(),
                FloatPlayerHelper.config.getCurrentVideoDirection(), validX, mParams.y,
                getWindowWidth(), getWindowHeight(), FloatPlayerHelper.config.isScaleBigger(),
                FloatPlayerHelper.config.getFloatingCurrentType());
        Gson gson = new Gson();
        String json = gson.toJson(positionInfo);
        FloatPlayerHelper.storage.saveFloatingPositionInfo(json);
    }


    /**
     * 滑动关闭悬浮窗口
     */
    public final void slideClose() {
        // The click is reported first; the window is then closed and its position saved last.
        ServiceCenter2.getService(IReportModule.class).event("Click/MiniLive/SlideClose");
        boolean needLeaveChannel = getNeedLeaveChannel();

        closeFloatingWindow(needLeaveChannel);
        saveFloatingPosition();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "slider close close");
        }
    }

    /**
     * A left or right overshoot either starts a close or, when closeFloatingByDx declines, puts x
     * back on the edge and hides the cover. The y clamp and window update follow unless destroy
     * has already flagged the layout as released.
     */
    public void closeFloatingIfNeed(boolean bFast) {
        //悬浮窗所处位置由params变量表示
        int oldParamsX = mParams.x;
        int maxXPosition = ScreenUtil3.getScreenWidth() - getWindowWidth()
                + FloatPlayerHelper.config.getFloatingWindowRightXOffset();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "floatingX = %d, getWindowWidth() = %d", oldParamsX, getWindowWidth());
        }

        if (oldParamsX < 0) {
            if (!closeFloatingByDx(false, -oldParamsX, bFast)) {
                mParams.x = 0;
                resetFloatingCover();
            }
        } else if (oldParamsX > maxXPosition) {
            if (!closeFloatingByDx(true, oldParamsX - maxXPosition, bFast)) {
                mParams.x = maxXPosition;
                resetFloatingCover();
            }
        }

        if (!hasReleased()) {
            // Same lower bound as in smoothHideFloatingToSide, but applied at once rather than
            // animated.
            int maxYInFullScreen = ScreenUtil3.getScreenHeight()
                    - getWindowHeight()
                    - ScreenUtil3.getNavigationBarHeight()
                    + FloatPlayerHelper.config.getFloatingVideoShadowLen();
            if (mParams.y > maxYInFullScreen) {
                mParams.y = maxYInFullScreen;
            }

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "mParams.x:%d, mParams.y:%d, maxYInFullScreen:%d",
                        mParams.x, mParams.y, maxYInFullScreen);
            }

            applyWindowParams();

            iFloatingVideoCallback.updateWindow();
        }
    }


    /**
     * 完全隐藏悬浮窗口
     * @param bNeedLeaveChannel 是否需要退出频道
     */
    public void closeFloatingWindow(boolean bNeedLeaveChannel) {
        // Dismisses the password dialog, stops the player (leaving the channel if requested) and
        // removes the background-play notification, in that order.
        ServiceCenter2.getService(ILiveRoomModule.class).hidePwdDialog();

        FloatPlayerHelper.player.stop(bNeedLeaveChannel);

        ServiceCenter2.getService(IBackgroundPlayModule.class).removeNotification();
        // 只提示一次
        if (FloatPlayerHelper.storage.isNeedShowFloatingClosePrompt()) {
            FloatPlayerHelper.helper.showTipCloseFloatingFirstTime();
            FloatPlayerHelper.storage.saveShowFloatingClosePrompt();
        }

        // Voice-only sessions report their listening length before the close is announced.
        if (ChannelConfigHelper.isOnlyVoice()) {
            FloatPlayerHelper.helper.reportVoicePlayingLength();
        }

        ServiceCenter2.getService(IPushModule.class).getPushApplyOpportunity().onFloatingWindowClosed();
        // The close event is posted after every other close step has run.
        ArkUtils.send(new FloatingCloseEvent());
    }

    /**
     * 重置封面
     */
    public void resetFloatingCover() {
        // Makes the cover transparent and GONE; this runs when a drag past the edge snaps back
        // instead of closing.
        if (mFloatingCover == null) {
            return;
        }

        mFloatingCover.setAlpha(0);
        mFloatingCover.setVisibility(GONE);
    }


    /**
     * The full-video state: the video and close handle are fully shown, and the cover and hide bar
     * are hidden. It returns without changes if any of the four views is missing.
     */
    public final void showFloatingContainer() {
        if (mFloatingContainer == null || mFloatingHideBar == null ||
                mFloatingCover == null || mFloatingClose == null) {
            return;
        }

        mFloatingCover.setAlpha(MIN_COVER_ALPHA);
        mFloatingCover.setVisibility(GONE);

        mFloatingHideBar.setAlpha(MIN_HIDE_BAR_ALPHA);
        mFloatingHideBar.setVisibility(GONE);

        mFloatingContainer.setAlpha(MAX_CONTAINER_ALPHA);
        mFloatingContainer.setVisibility(VISIBLE);

        mFloatingClose.setAlpha(MAX_CONTAINER_ALPHA);
        mFloatingClose.setVisibility(VISIBLE);
    }

    /**
     * Shown only when the caller asks for it and the config key (default true) allows it; each
     * time it is shown, a page-view event is reported.
     */
    public void setWaterMark(boolean bShowWaterMark) {
        if (mWaterMark == null) {
            return;
        }

        boolean enabled = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(KEY_ENABLE_WATER_MARK, true);
        if (bShowWaterMark && enabled) {
            mWaterMark.setVisibility(VISIBLE);
            ServiceCenter2.getService(IReportModule.class).event("PageView/MiniLive/OutApp");
        } else {
            mWaterMark.setVisibility(GONE);
        }
    }

    /**
     * Touch handler on the hide bar that moves the window, fades it near the edges and saves its
     * position, then passes every event on to the gesture detector.
     */
    public class FloatingTouchListener implements View.OnTouchListener {
        public GestureDetector gestureDetector;
        public FloatingTouchListener(GestureDetector gestureDetector) {
            this.gestureDetector = gestureDetector;
        }

        @Override
        public boolean onTouch(final View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;

                    // Both pairs start at the down point: the touch pair advances with each move,
                    // while the start pair stays fixed for the drag threshold.
                    mTouchStartX = (int) motionEvent.getRawX();
                    mTouchStartY = (int) motionEvent.getRawY();

                    mStartX = (int) motionEvent.getRawX();
                    mStartY = (int) motionEvent.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) motionEvent.getRawX();
                    mTouchCurrentY = (int) motionEvent.getRawY();
                    // Raw screen deltas since the last event are added, so the window follows the
                    // finger without jumping to it.
                    mParams.x += mTouchCurrentX - mTouchStartX;
                    mParams.y += mTouchCurrentY - mTouchStartY;
                    // During a drag, y stays between the configured minimum and screenHeight −
                    // windowHeight; the release handler then applies its own lower bound.
                    if (mParams.y < FloatPlayerHelper.config.getFloatingWindowRightMinYOffset()) {
                        mParams.y = FloatPlayerHelper.config.getFloatingWindowRightMinYOffset();
                    }
                    int maxYInFullScreen = ScreenUtil3.getScreenHeight() - getWindowHeight();
                    if (mParams.y > maxYInFullScreen) {
                        mParams.y = maxYInFullScreen;
                    }
                    if (isSlideCloseEnabled()) {
                        // The fade uses the view's measured width plus the shadow length as the
                        // window width.
                        updateFadeForViewWidth(view.getWidth() + FloatPlayerHelper.config.getFloatingVideoShadowLen());
                    }

                    // After destroy, mParams still changes during a drag but is no longer pushed
                    // to the window manager.
                    if (!hasReleased()) {
                        applyWindowParams();
                    }
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;

                case MotionEvent.ACTION_UP:
                    // These are screen coordinates compared with the ACTION_DOWN ones. A
                    // change of 3px or more on either axis counts as a drag and is reported.
                    // Anything smaller is left to the tap gesture.
                    mStopX = (int) motionEvent.getRawX();
                    mStopY = (int) motionEvent.getRawY();

                    // This also runs for taps; when x is inside the screen, only the y clamp and
                    // the window update take effect.
                    smoothHideFloatingToSide();

                    if (!mHasReleased && (Math.abs(mStartX - mStopX) >= 3 || Math.abs(mStartY - mStopY) >= 3)) {
                        isMove = true;
                        iFloatingVideoCallback.updateWindow();
                        HashMap<String, String> hashMap = new HashMap<>();
                        // The move report sends type "0" for an FM layout and "1" otherwise,
                        // together with the presenter uid.
                        MapUtils.put(hashMap, "type", isFmFloatingLayout() ? "0" : "1");
                        MapUtils.put(hashMap, "uid", getPresenterUid());
                        RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
                        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/minilive/move", refInfo, hashMap);
                    }

                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "slider close start remember position");
                    }
                    // The position is saved after every release, drag or tap, using the clamped x.
                    saveFloatingPosition();
                    break;
            }
            // Every action, including those handled above, reaches the detector, and its result
            // becomes the listener's return value. A detector exception is logged, crashes debug
            // builds and returns false.
            try {
                return gestureDetector.onTouchEvent(motionEvent);
            } catch (Exception e) {
                KLog.error(TAG, "onTouchEvent failed", e);
                ArkUtils.crashIfDebug(TAG, "onTouchEventFailed");
                return false;
            }
        }
    }

    /**
     * A single tap snaps a tucked or overhanging window back inside the screen and reports the
     * hide click.
     */
    public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            snapToHorizontalEdge();
            reportMiniLiveEvent("click/hide_minilive");
            return super.onSingleTapUp(event);
        }
    }

    /**
     * Animates x back to 0 or to the right bound with the matching fade, then restores the full
     * video. It does nothing when x is already within bounds.
     */
    public final void snapToHorizontalEdge() {
        int screenWidth = ScreenUtil3.getScreenWidth();
        int windowWidth = getWindowWidth();
        int maxXPosition = screenWidth - windowWidth
                + FloatPlayerHelper.config.getFloatingWindowRightXOffset();
        int x = mParams.x;
        if (x < 0) {
            animateX(x, 0, -x, windowWidth, false);
            showFloatingContainer();
        } else if (x > maxXPosition) {
            animateX(x, maxXPosition, x - maxXPosition, windowWidth, true);
            showFloatingContainer();
        }
    }

    public final void reportMiniLiveEvent(String eventId) {
        // The anchor uid comes from the live info module, not from getPid, and is sent as a string
        // property.
        long pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        HashMap<String, String> map = new HashMap<>();
        MapUtils.put(map, "anchor_uid", Long.toString(pid));
        ServiceCenter2.getService(INewReportModule.class).eventWithProps(eventId, map);
    }
}
