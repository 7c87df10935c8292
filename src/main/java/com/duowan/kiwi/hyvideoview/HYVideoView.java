/*
 * A video view that goes full screen by moving itself from its original parent into the activity's
 * content root, and moves back when leaving full screen. init finds the hosting activity and
 * builds a LifeCycleImpl that forwards container lifecycle calls to the base class hooks. It also
 * registers a one-shot layout listener that records the original parent and height. Configuration
 * changes run LifeCycleImpl.onConfigurationChanged, then onRotationChanged, then toggleFullScreen,
 * which reparents the view before the controller nodes are told. mIsFullScreen, mParentView and
 * mPortraitHeight are shared between these paths, and the original parent must be recorded before
 * the view is detached from it.
 */
package com.duowan.kiwi.hyvideoview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.node.CompositeNode;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingComponent;
import com.duowan.kiwi.ui.widget.core.AbsLifeCycleView;
import com.duowan.kiwi.ui.widget.core.AbsLifeCycleViewActivity;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig;

import app.core.ViewInflater;
import app.core.KiwiVideoUtil;
import app.core.BaseLifeCycleLogic;
import app.core.ServiceCenter2;
import app.core.ScreenUtil3;

public class HYVideoView extends BaseVideoView implements AbsLifeCycleView {

    public static final String TAG = "HYVideoView";
    /**
     * Layout height from the original parent's params, reused when reattaching; -1 until captured,
     * which equals MATCH_PARENT, so an uncaptured height restores as full height.
     */
    public int mPortraitHeight = -1;
    @Nullable
    public ViewGroup mParentView;
    public LifeCycleImpl mLifeCycleImpl;
    public IVideoPlayer.IVodRenderStartListener mRenderStartListener;

    /**
     * When true, toggleFullScreen bails out unless the schedule timing module reports the
     * full-screen background flag.
     */
    public boolean mConfigurationChangedIntercept = false;

    /**
     * true means video view be full screen or not
     */
    public boolean mIsFullScreen = false;

    public boolean mIsMute = false;

    public HYVideoView(@NonNull Context context) {
        this(context, null);
    }

    public HYVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HYVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Listens for the first global layout only: it unregisters itself, captures the original
     * parent and height, and enters full screen if the screen is already landscape. Removal is
     * tried on both the captured observer (if still alive) and the current one, because the view's
     * observer may have been replaced since registration; failures are only reported, and the
     * capture still runs.
     */
    private void getPrimitiveParentView() {
        ViewTreeObserver observer = getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                try {
                    if (observer.isAlive()) {
                        observer.removeOnGlobalLayoutListener(this);
                    }
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (Exception exception) {
                    ArkUtils.crashIfDebug(TAG, "getPrimitiveParentView error", exception);
                }
                updatePortraitAttribute();

                // already in landscape on first layout: go full screen right away
                if (ScreenUtil3.isLandscape(getContext())) {
                    toggleFullScreen(true);
                }
            }
        });
    }

    /**
     * Returns early when already inside the content root, so full-screen placement never
     * overwrites the saved parent and height.
     */
    private void updatePortraitAttribute() {
        if (getParent() instanceof ViewGroup) {
            if (((ViewGroup) getParent()).getId() == android.R.id.content) {
                KLog.error(TAG, "updatePortraitAttribute parent is android content");
                return;
            }
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (null != params) {
            mPortraitHeight = params.height;
        } else {
            KLog.info(TAG, "updatePortraitAttribute params is null");
        }
        // A null parent makes mParentView null here; toggleFullScreen then skips reattaching on
        // exit.
        mParentView = (ViewGroup) getParent();
        KLog.info(TAG, "updatePortraitAttribute height = %s parentView =%s", mPortraitHeight, mParentView);
    }

    public BaseLifeCycleLogic getLifeCycle() {
        return mLifeCycleImpl;
    }

    /**
     * Forwards container lifecycle events to the base view's onActivity* hooks; onDestroy only
     * logs.
     */
    public class LifeCycleImpl extends BaseLifeCycleLogic {
        public LifeCycleImpl(AbsLifeCycleViewActivity container) {
            super(container);
        }

        @Override
        public void onCreate() {
            onActivityCreate();
        }

        @Override
        public void onResume() {
            onActivityResume();
        }

        @Override
        public void onPause() {
            onActivityPause();
        }

        @Override
        public void onDestroy() {
            KLog.info(TAG, "onDestroy");
        }

        @Override
        public void onStart() {
            onActivityStart();
        }

        @Override
        public void onStop() {
            onActivityStop();
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            // Configuration changes are ignored once the activity is missing or finishing.
            if (!(null == mActivity || mActivity.isFinishing())) {
                onRotationChanged(newConfig);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onConfigurationChanged config orientation= %d", newConfig.orientation);
                }
            }
        }

    }

    /**
     * mActivity and mLifeCycleImpl are only set when the context resolves to an
     * AbsLifeCycleViewActivity; otherwise getLifeCycle returns null and toggleFullScreen's
     * activity check fails.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        Activity activity = KiwiVideoUtil.findActivity(context);
        if ((activity instanceof AbsLifeCycleViewActivity)) {
            mActivity = activity;
            mLifeCycleImpl = new LifeCycleImpl((AbsLifeCycleViewActivity) mActivity);

            setBackground();
        }
        getPrimitiveParentView();
    }

    @Override
    public boolean isMuted(){
        return mIsMute;
    }

    /**
     * Consumes back only in landscape, by requesting portrait; the resulting configuration change
     * exits full screen through onRotationChanged. Returns false when portrait or when the
     * activity is missing or finishing.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public boolean onBackPress() {
        boolean isSub = false;
        if (null == mActivity || mActivity.isFinishing()) {
            KLog.info(TAG, "onKeyDown activity is null");
            return isSub;
        }
        boolean isScreenLand = ScreenUtil3.isLandscape(mActivity);
        if (isScreenLand) {
            isSub = true;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return isSub;
    }

    public void onRotationChanged(Configuration newConfig) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onRotationChanged");
        }

        if (null == mActivity || mActivity.isFinishing()) {
            KLog.info(TAG, "onRotationChanged activity is finish");
            return;
        }

        // Any orientation other than landscape, including undefined, exits full screen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toggleFullScreen(true);
        } else {
            toggleFullScreen(false);
        }

        // Nodes are told after reparenting, so they see the new placement; each field is read once
        // into a local for the null check.
        CompositeNode hy = mHYMediaController;
        if (null != hy) {
            hy.onConfigurationChanged(newConfig);
        }
        CompositeNode bx = mBizContainerNode;
        if (null != bx) {
            bx.onConfigurationChanged(newConfig);
        }
    }

    public void setConfigurationChangedIntercept(boolean configurationChangedIntercept) {
        mConfigurationChangedIntercept = configurationChangedIntercept;
    }

    @Override
    public boolean fullScreenChangedContainer() {
        return true;
    }

    /**
     * Always true here, so it never blocks toggleFullScreen by itself.
     */
    public boolean isVideoViewVisible() {
        return true;
    }

    /**
     * Idempotent: entering while full screen or exiting while not does nothing. The brace-less
     * guard blocks the call if any of intercept, invalid activity, detached or invisible holds,
     * unless the background flag is set. Example: a 600 px tall view enters with MATCH_PARENT in
     * both directions and returns with (MATCH_PARENT, 600).
     */
    public void toggleFullScreen(boolean fullScreen) {
        KLog.info(TAG, "toggleFullScreen isAttached: %s, fullScreen:%s, mIsFullScreen:%s,  intercept:%s， isVideoViewVisible:%s, this:%s", isAttachedToWindow(), fullScreen, mIsFullScreen, mConfigurationChangedIntercept, isVideoViewVisible(), this);
        if (mConfigurationChangedIntercept || isInValidActivity(mActivity) || !isAttachedToWindow() || !isVideoViewVisible())
            if(!ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().getIsFullscreenBackGround()) {
                KLog.error(TAG, "toggleFullScreen mActivity is InValid");
                return;
            }
        if(fullScreen) {
            if (!mIsFullScreen) {
                mIsFullScreen = true;
                // Must run before removeFromParent: once detached the parent is null and
                // mParentView would be overwritten with null.
                updatePortraitAttribute();
                ViewInflater.removeFromParent(this);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ViewGroup androidContentView = mActivity.findViewById(android.R.id.content);
                androidContentView.addView(HYVideoView.this, params);
                enterFullScreen();
                setVideoScaleMode();
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "toggleFullScreen addView to content");
                }
            }
        }else {
            if (mIsFullScreen) {
                mIsFullScreen = false;
                // Without a saved parent the view is not moved, but exitFullScreen and the scale
                // update still run.
                if (null != mParentView) {
                    ViewInflater.removeFromParent(this);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            mPortraitHeight);
                    mParentView.addView(HYVideoView.this, params);
                }
                exitFullScreen();
                setVideoScaleMode();
                // Clears the flag so later calls are no longer forced past the guard.
                ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().setIsFullscreenBackGround(false);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "toggleFullScreen addView to old parent");
                }
            }
        }
    }

    /**
     * Moves the view back to its saved parent with the saved height when it is detached or sitting
     * in the content root; mIsFullScreen is left unchanged. Needs mActivity to be set, and leaves
     * the view detached if mParentView is null.
     */
    public void resetViewLayer() {
        ViewGroup androidContentView = mActivity.findViewById(android.R.id.content);
        ViewParent p = getParent();
        if (null == p || p == androidContentView) {
            ViewInflater.removeFromParent(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, mPortraitHeight);
            if (mParentView != null) {
                mParentView.addView(this, params);
            } else {
                KLog.error(TAG, "resetViewLayer mParentView is null");
            }
        }
    }

    public void setBackground() {
        setBackgroundColor(getResources().getColor(2131099756));
    }

    /**
     * Landscape uses the configured display style; any other orientation uses style 0.
     */
    public void setVideoScaleMode() {
        if (ScreenUtil3.isLandscape(getContext())) {
            updateVideoDisplayScreenStyle(MediaPlayerConfig.getScreenDisplayStyle());
        } else {
            updateVideoDisplayScreenStyle(0);
        }
    }

    @Override
    public void setIgnoreNetwork() {
        ignoreNetCheck();
    }

    /**
     * Stores the flag first so isMuted reports the requested state, then applies it.
     */
    @Override
    public void setMute(boolean isMute) {
        mIsMute = isMute;
        mute(mIsMute);
    }

}
