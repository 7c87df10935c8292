/*
 * Stacks a video container (full width, height wrapping its content) under a full-size cover
 * image, and hands rotation events from a SensorHelper to that container. Most public methods
 * forward straight to the container, some after a null check. The cover is loaded with
 * firstImageLoader and dropped for good by removeFirstSimpleDraweeView or lazyLoadInteractView.
 * When built from an AbsLifeCycleViewActivity, an inner lifecycle object registers the sensor on
 * resume, pauses it on pause and resets it on destroy. initialize passes the same SensorHelper
 * into the container's config.
 */
package com.duowan.kiwi.videoview.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.GetVideoRelatedAlbumRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.ui.widget.core.AbsLifeCycleView;
import com.duowan.kiwi.ui.widget.core.AbsLifeCycleViewActivity;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoview.rotation.IRotationView;
import com.duowan.kiwi.videoview.rotation.SensorHelper;
import com.duowan.kiwi.videoview.video.contract.IPlayControllerAction;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;
import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;
import com.duowan.kiwi.videoview.video.layout.VideoRootContainerView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ArrayUtils2;
import app.core.BaseLifeCycleLogic;
import app.core.ImageOptions2;
import app.core.ScreenUtil3;
import app.core.ViewInflater;

/**
 * 包裹视频容器与首图封面, 并处理传感器旋转
 */
public class VideoWrapView extends FrameLayout implements AbsLifeCycleView, IRotationView {

    public static final String TAG = "RotationReversalView";

    /**
     * Set only when the construction context is an AbsLifeCycleViewActivity. Otherwise it stays
     * null, getActivity returns null, and setRequestedOrientation, isFinishing and isFullScreen
     * all depend on it being set.
     */
    public AbsLifeCycleViewActivity mActivity;

    /**
     * Nulled once the cover is removed, so every later use checks for null first.
     */
    public SimpleDraweeView mFirstSimpleDraweeView;
    public SensorHelper mSensorHelper;

    /**
     * Stays null when the context is not an AbsLifeCycleViewActivity, so getLifeCycle can return
     * null.
     */
    public LifeCycleImpl mLifeCycleImpl = null;

    public VideoRootContainerView mVideoView;

    public VideoWrapView(@NonNull Context context) {
        this(context, null);
    }

    public VideoWrapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoWrapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof AbsLifeCycleViewActivity) {
            mActivity = (AbsLifeCycleViewActivity) context;
            mLifeCycleImpl = new LifeCycleImpl(mActivity);
        }
        mSensorHelper = new SensorHelper();

        mVideoView = new VideoRootContainerView(context);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, height taken from the video
        // container.
        addView(mVideoView, new LayoutParams(-1, -2));

        mFirstSimpleDraweeView = new SimpleDraweeView(context);
        // Added after the video container, so the full-size cover draws on top of it until it is
        // removed.
        addView(mFirstSimpleDraweeView, new LayoutParams(-1, -1));
    }

    public void setVideoShowContent(Model.VideoShowItem videoShowItem) {
        mVideoView.setVideoShowContent(videoShowItem, null);
    }

    public void setNextVideoShowContent(Model.VideoShowItem videoShowItem) {
        mVideoView.setNextVideoShowContent(videoShowItem);
    }

    public Model.VideoShowItem getNextVideoShowItem() {
        return mVideoView.getNextVideoShowItem();
    }

    public void attachVideoView(Model.VideoShowItem showItem) {
        if (mVideoView != null) {
            mVideoView.attachVideoView(showItem);
        }
    }

    public void play() {
        mVideoView.play();
    }

    public void firstImageLoader(Model.VideoShowItem videoShowItem) {
        // Does nothing once the cover has been removed or when no item is given.
        if (mFirstSimpleDraweeView != null && videoShowItem != null) {
            ImageLoader.getInstance().displayImage(videoShowItem.cover, mFirstSimpleDraweeView, ImageOptions2.COVER_OPTIONS);
        }
    }

    public boolean isPlaying() {
        return mVideoView != null && mVideoView.isPlaying();
    }

    public boolean isPlayBuffer() {
        return mVideoView != null && mVideoView.isPlayBuffer();
    }

    /**
     * 清除首图
     */
    public void removeFirstSimpleDraweeView() {
        if (mFirstSimpleDraweeView != null) {
            ViewInflater.removeFromParent(mFirstSimpleDraweeView);
            // Dropping the reference turns later cover loads and removals into no-ops.
            mFirstSimpleDraweeView = null;
        }
    }

    public void updateLivePushStatus(long uid, boolean isLivePushing) {
        mVideoView.updateLivePushStatus(uid, isLivePushing);
    }

    public void updateSubscribeStatus(long uid, boolean isSubscribe) {
        mVideoView.updateSubscribeStatus(uid, isSubscribe);
    }

    public void updateVideoRelatedAlbum(GetVideoRelatedAlbumRsp albumRsp) {
        if (mVideoView != null) {
            mVideoView.updateVideoRelatedAlbum(albumRsp);
        }
    }

    /**
     * Compares screen coordinates against the view's on-screen bounds, edges included. Example: a
     * view at screen (100, 200) measuring 300x400 accepts x from 100 to 400 and y from 200 to 600.
     * Returns false for a null view.
     */
    public final boolean isTouchInsideView(View view, float x, float y){
        if (view == null) {
            return false;
        }
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        int left = ArrayUtils2.getInt(locations,0,0);
        int top = ArrayUtils2.getInt(locations,1,0);
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Raw coordinates are used because the bounds come from getLocationOnScreen. A touch
        // inside this view stops the parent from intercepting the gesture.
        if (isTouchInsideView(this,ev.getRawX(), ev.getRawY())) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Never intercepts, so child views still get every event.
        return false;
    }

    @Override
    public void onRotationChanged(Configuration newConfig) {
        if(mVideoView != null){
            mVideoView.onRotationChanged(newConfig);
        }
    }

    @Override
    public void setRequestedOrientation(int orientation) {
        mActivity.setRequestedOrientation(orientation);
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }


    public void destroy() {
        mVideoView.destroy();
    }

    public void pause(boolean isRealNeedPause) {
        if (mVideoView != null) {
            mVideoView.onVideoPause(isRealNeedPause);
        }
    }

    public BaseLifeCycleLogic getLifeCycle() {
        return mLifeCycleImpl;
    }

    public VideoRootContainerView getVideoRootContainerView() {
        return mVideoView;
    }

    /**
     * Inner class, so it reaches mSensorHelper and this outer view.
     */
    public class LifeCycleImpl extends BaseLifeCycleLogic {

        public LifeCycleImpl(AbsLifeCycleViewActivity activity) {
            super(activity);
        }

        @Override public void onCreate() {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onStop");
            }
        }

        @Override public void onStart() {
        }

        @Override
        public void onResume() {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onResume");
            }
            // The rotation target is set before registration, so sensor callbacks go to this view
            // from the first event.
            mSensorHelper.setRotationView(VideoWrapView.this);
            mSensorHelper.registerSensorOnMainThread();
        }

        @Override public void onPause() {
            // Balances the registration made in onResume, so the sensor is active only between
            // resume and pause.
            mSensorHelper.onPause();
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onPause");
            }
        }

        @Override public void onStop() {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onStop");
            }
        }

        @Override public void onDestroy() {
            // Clears the helper's stored last state when the host is destroyed.
            mSensorHelper.resetLastModel();
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {

        }
    }

    public void setIVerticalSizeChangeListener(VideoRootContainerView.IVerticalSizeChangeListener listener) {
        mVideoView.setIVerticalSizeChangeListener(listener);
    }

    public void setIPlayStateChangeListener(VideoRootContainerView.IPlayStateChangeListener listener) {
        mVideoView.setIPlayStateChangeListener(listener);
    }

    public void setIPlayProgressChangeListener(VideoRootContainerView.IPlayProgressChangeListener listener) {
        mVideoView.setIPlayProgressChangeListener(listener);

    }

    public void setVodPlayTimeStaticChangeListener(IVideoPlayer.IVodPlayTimeStatistic iVodPlayTimeStatistic) {
        mVideoView.setIVodPlayTimeStatistic(iVodPlayTimeStatistic);
    }

    public void setIPlayMetadataChangeListener(VideoRootContainerView.IPlayMetadataChangeListener listener) {
        mVideoView.setIPlayMetadataChangeListener(listener);
    }

    public void setIPlayInfoSetUpListener(VideoRootContainerView.IPlayInfoSetUpListener listener) {
        mVideoView.setIPlayInfoSetUpListener(listener);
    }

    public void setIPlayControllerAction(IPlayControllerAction listener) {
        mVideoView.setIPlayControllerAction(listener);
    }

    public void lazyLoadInteractView() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "lazyLoadInteractView");
        }
        // The interaction layer is added first, then the cover is removed so the video and its
        // controls show.
        mVideoView.addInteractContainerLayout();
        removeFirstSimpleDraweeView();
    }

    @Override
    public boolean isFullScreen() {
        // Full screen means the activity is in landscape.
        return ScreenUtil3.isLandscape(mActivity);
    }

    public void onLikeChangeState(final boolean zan, final int infinite_flag) {
        mVideoView.onLikeChangeState(zan, infinite_flag);
    }

    public boolean isPause() {
        return mVideoView.isPause();
    }

    /**
     * Static accessor that reads the helper straight from the given instance.
     */
    public static SensorHelper getSensorHelper(VideoWrapView cls) {
        return cls.mSensorHelper;
    }

    public void initialize(IVideoViewControllerConfig.InitConfig config) {
        VideoRootContainerView mVideoView = this.mVideoView;
        // The helper goes onto the config before the container's initialize, so the config the
        // container receives already carries it.
        config.setSensorHelper(mSensorHelper);
        mVideoView.initialize(config);
    }

    @Override
    public boolean isFinishing() {
        return mActivity.isFinishing();
    }

    public boolean isNeedTurnPortrait() {
        return mVideoView.isNeedTurnPortrait();
    }

    public PlayerStateStore getPlayStateStore() {
        return mVideoView.getPlayStateStore();
    }
}
