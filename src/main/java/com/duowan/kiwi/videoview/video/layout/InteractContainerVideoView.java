/*
 * Acts as the root player container that routes lifecycle, configuration, window-state,
 * controller-config and controller/store calls to a cover view (FullScreenCoverVideoView) and a
 * controller view (FitsSystemWindowInteractView). Every touch event goes to the controller view
 * before normal dispatch. Touches that reach this view itself pass through a gesture detector
 * whose listener is given this view, which implements IVideoToggle and IVideoProgressChange.
 * Fast-seek previews are shown on the cover view and mirrored on the controller's progress. A
 * pending seek target is applied only when the preview hides. The forward overlay sets playback
 * speed to 2 and restores the saved speed when hidden.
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

import androidx.core.view.GestureDetectorCompat;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoview.video.base.BaseVideoViewContainer;
import com.duowan.kiwi.videoview.video.contract.IVideoProgressChange;
import com.duowan.kiwi.videoview.video.contract.IVideoToggle;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;
import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;

import app.core.GestureDetectorListener;
import app.core.PlayerController;
import app.core.VideoGestureListener;
import app.core.ScreenUtil3;
import app.core.BasePlayerComponent;

public class InteractContainerVideoView extends BaseVideoViewContainer implements IVideoToggle, IVideoProgressChange {
    public static final String TAG = "InteractContainerVideoView";

    public View mForwardView;
    /**
     * Speed saved by showForwardView and restored by hideForwardView; 1.0 until the first forward.
     */
    public double mTrickPlaySpeed = 1.0;

    public FullScreenCoverVideoView mFullScreenCoverView;
    public FitsSystemWindowInteractView mFitSystemWindowView;
    public LockScreenButton mLockScreenButton;

    public InteractContainerVideoView(Context context) {
        super(context);
    }

    public InteractContainerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InteractContainerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePlayerComponent createPresenter() {
        return null;
    }

    /**
     * The context must be an Activity because initGesture casts it. The controller view is used at
     * once, so it must exist in the layout.
     */
    @Override
    public void init() {
        this.setBackgroundColor(getResources().getColor(R.color.c_000000));
        mFullScreenCoverView = findViewById(R.id.video_view_cover);
        mFitSystemWindowView = findViewById(R.id.video_view_controller);
        mFitSystemWindowView.setIVideoProgressChange(this);
        initGesture((Activity) getContext());
    }


    /**
     * Runs after both children get the config because the new config may be the first to carry a
     * lock-screen controller. initLockScreenButton does nothing once the button exists.
     */
    @Override
    public void notifyViewConfigChange(IVideoViewControllerConfig.ControllerConfig controllerConfig) {
        if (mFitSystemWindowView != null) {
            mFitSystemWindowView.updateConfigChange(controllerConfig);
        }
        if (mFullScreenCoverView != null) {
            mFullScreenCoverView.updateConfigChange(controllerConfig);
        }

        initLockScreenButton();
    }

    /**
     * The controller view sees every event, including those a child later consumes, and then
     * normal dispatch continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "motionEvent " + motionEvent.getAction());
        }
        mFitSystemWindowView.userTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }


    public VideoGestureListener mViewToggle;
    public GestureDetectorListener mVideoGesture;
    public GestureDetectorCompat mDetector;

    /**
     * Events run from the touch listener into GestureDetectorCompat, then GestureDetectorListener,
     * then VideoGestureListener. Up and cancel also go to onTouchUp, so the listener sees the end
     * of every touch. The detector's return value decides whether this view consumes the event.
     */
    public final void initGesture(Activity activity) {
        mViewToggle = new VideoGestureListener(activity, this);
        mVideoGesture = new GestureDetectorListener(mViewToggle);
        mDetector = new GestureDetectorCompat(getContext(), mVideoGesture);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP
                        || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    mViewToggle.onTouchUp(motionEvent);
                }
                return mDetector.onTouchEvent(motionEvent);
            }
        });

    }

    /**
     * -1 means no pending seek. setGlobalSeekPosition sets it, and hideFastControlView uses it and
     * resets it.
     */
    public long globalSeekPosition = -1;

    @Override
    public long currentPosition() {
        if (mPlayStateStore != null) {
            return mPlayStateStore.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void setGlobalSeekPosition(long position) {
        globalSeekPosition = position;
    }

    @Override
    public long duration() {
        if (mPlayStateStore != null) {
            return mPlayStateStore.getDuration();
        }
        return 0;
    }

    /**
     * Builds the button at most once, and only when the config has a lock-screen controller. It is
     * centered, starts GONE and is handed to that controller.
     */
    public final void initLockScreenButton() {
        if (mLockScreenButton == null) {
            if (mControllerConfig != null && mControllerConfig.getLockScreenController() != null) {
                mLockScreenButton = new LockScreenButton(getContext());
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(CENTER_IN_PARENT);
                addView(mLockScreenButton, params);
                mLockScreenButton.setVisibility(View.GONE);
                mControllerConfig.getLockScreenController().bindLockScreenButton(mLockScreenButton);
            }
        }
    }

    @Override
    public boolean canSeek() {
        return mPlayStateStore != null && mPlayStateStore.canSeek();
    }

    /**
     * Landscape or vertical full screen uses the full-screen flag; otherwise the window flag
     * applies. For example, windowed portrait reads canBrightVolumeInWindow. With no config, the
     * answer is always true.
     */
    @Override
    public boolean canBrightVolume() {
        if (ScreenUtil3.isLandscape(getContext()) || isVerticalFull()) {
            return mControllerConfig == null || mControllerConfig.canBrightVolumeInFullScreen();
        } else {
            return mControllerConfig == null || mControllerConfig.canBrightVolumeInWindow();
        }
    }

    @Override
    public void configChange(Configuration configuration) {
        if (mFitSystemWindowView != null) {
            mFitSystemWindowView.configChange(configuration);
        }
        if (mFullScreenCoverView != null) {
            mFullScreenCoverView.configChange(configuration);
        }
    }

    @Override
    public void notifWindowStateChange(boolean isFullScreen) {
        if (mFitSystemWindowView != null) {
            mFitSystemWindowView.notifWindowStateChange(isFullScreen);
        }
        if (mFullScreenCoverView != null) {
            mFullScreenCoverView.notifWindowStateChange(isFullScreen);
        }
    }

    /**
     * Children and the lock button are destroyed here, not in onDestroy.
     */
    public void onActivityDestroy() {
        if (mFitSystemWindowView != null) {
            mFitSystemWindowView.onDestroy();
        }
        if (mFullScreenCoverView != null) {
            mFullScreenCoverView.onDestroy();
        }
        if (mLockScreenButton != null) {
            mLockScreenButton.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onSingleTap() {
        if (mFitSystemWindowView != null) {
            return mFitSystemWindowView.onSingleTap();
        }
        return false;
    }

    @Override
    public boolean onDoubleTap() {
        videoReport(mPlayStateStore, "usr/doubleclick/play/videoplayer");
        return (mControllerConfig == null || mControllerConfig.canDoubleTapPlay()) && onClickPauseOrPlay();
    }

    @Override
    public void onPause() {
        // Both children are paused, but onResume below resumes only the controller view.
        super.onPause();
        if (mFitSystemWindowView != null) {
            mFitSystemWindowView.onPause();
        }
        if (mFullScreenCoverView != null) {
            mFullScreenCoverView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFitSystemWindowView != null) {
            mFitSystemWindowView.onResume();
        }
    }

    @Override
    public IVideoProgressChange getIVideoProgressChange() {
        return this;
    }

    @Override
    public ViewGroup getBrightnessVolumeParent() {
        return mFullScreenCoverView;
    }

    @Override
    public void showFastControlView() {
        mFullScreenCoverView.showFastControlView();
    }

    /**
     * A pending target is sought once and then cleared. For example, setGlobalSeekPosition(45000)
     * followed by this call seeks to 45000 and resets the field to -1. mPlayActionCreator must be
     * set whenever a target is pending.
     */
    @Override
    public void hideFastControlView() {
        mFullScreenCoverView.hideFastControlView();
        if (globalSeekPosition != -1) {
            mPlayActionCreator.seek2(globalSeekPosition);
            globalSeekPosition = -1;
        }
    }

    @Override
    public boolean isFastControlViewVisible() {
        return mFullScreenCoverView.isFastControlViewVisible();
    }

    @Override
    public boolean isFastControlBack() {
        return mFullScreenCoverView.isFastControlBack();
    }

    @Override
    public void setFastControlViewText(long curPosition, long duration) {
        // The controller's progress display follows the preview position, not the real playback
        // position.
        mFullScreenCoverView.setFastControlViewText(curPosition, duration);
        mFitSystemWindowView.updatePlayProgress(curPosition, duration);
    }

    @Override
    public void setFastControlViewDrawable(int resId) {
        mFullScreenCoverView.setFastControlViewDrawable(resId);
    }

    @Override
    public void setPlayCreateAndStore(PlayerController playActionCreator, PlayerStateStore playInfoStateStore) {
        super.setPlayCreateAndStore(playActionCreator, playInfoStateStore);
        if (mFitSystemWindowView != null) {
            mFitSystemWindowView.setPlayCreateAndStore(playActionCreator, playInfoStateStore);
        }
        if (mFullScreenCoverView != null) {
            mFullScreenCoverView.setPlayCreateAndStore(playActionCreator, playInfoStateStore);
        }
    }

    /**
     * Does nothing without a store, when not playing (buffering-play counts as playing), or when
     * speed is already 2. The overlay is inflated and centered once and reused.
     */
    @Override
    public void showForwardView() {
        if (mPlayStateStore == null) {
            return;
        }
        boolean playing = mPlayStateStore.isPlayerPlaying()
                || mPlayStateStore.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.BUFFERING_PLAY;

        //初始是2倍速播放的，不做操作；
        if (!playing || mPlayStateStore.getTrickPlaySpeed() == 2) {
            return;
        }

        if (mForwardView == null) {
            mForwardView = LayoutInflater.from(getContext()).inflate(R.layout.forward_layout, null);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(mForwardView, params);
        }
        if (mPlayActionCreator == null || mPlayStateStore == null) {
            return;
        }
        // Saves the speed before forcing 2, so hideForwardView can restore it. For example, 1.5 is
        // saved, 2 is set, and hiding restores 1.5.
        mTrickPlaySpeed = mPlayStateStore.getTrickPlaySpeed();
        mPlayActionCreator.getPlayer().setTrickPlaySpeed(2);
        mForwardView.setVisibility(View.VISIBLE);
        videoReport(mPlayStateStore, "usr/press/forward/videoplayer");
    }

    @Override
    public void hideForwardView() {
        // Restores speed only while the overlay is visible, so a repeated hide or a hide without a
        // prior show leaves speed unchanged.
        if (mForwardView != null && mForwardView.getVisibility() == View.VISIBLE) {
            mForwardView.setVisibility(View.GONE);
            if (mPlayActionCreator != null) {
                mPlayActionCreator.setTrickPlaySpeed(mTrickPlaySpeed);
            }
        }
    }
}
