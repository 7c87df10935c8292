/*
 * Fragment hosting the player container and two Unity-related surfaces, a SurfaceView and a
 * TextureView. The player strategy from the service center creates a video view in the container
 * in three places: in onCreateView when auto-create is on, in resume after the first one, and in
 * createVideoView when LivePlayerUI reuses the fragment. onDestroyView destroys that view. Surface
 * callbacks post SurfaceWrapper events, tagged 2 for the SurfaceView and 3 for the TextureView,
 * and cache the SurfaceView's surface so it can be resent. Bus events switch between live and
 * replay and resize the container and the SurfaceView. The pause and resume hooks follow onPause
 * and onResume, or onStop and onStart in multi-window mode.
 */
package com.duowan.kiwi.player;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.strategy.IPlayerStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.IVodStrategy;
import com.duowan.kiwi.player.event.SwitchLivePlaybackEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import app.core.U3DRenderStatusEvent;
import app.core.LiveVodSwitchEvent;
import app.core.MultiWindowUtil;
import app.core.ServiceCenter2;
import app.core.SurfaceWrapper;
import app.core.U3DLoadStatusEvent;

public class PlayerFragment
        extends BaseFragment
        implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public static final String ARGUMENT_SCALE_MODE = "scale_mode";
    public static final String ARGUMENT_AUTO_CREATE_VIDEO = "auto_create_video"; //是否在加载完成后就创建播放器
    public static final String TAG = "PlayerFragment";

    /**
     * Assigned in onCreateView; before that it is null, and createVideoView and onU3DRenderStatus
     * check for this.
     */
    public FrameLayout mPlayerContainer;
    /**
     * Wraps the TextureView's SurfaceTexture; released and cleared when that texture is destroyed.
     */
    public Surface mUnityPrepareSurface;
    /**
     * True until the first resume, so the first resume does not create a second video view after
     * onCreateView.
     */
    public boolean mFirstResume = true;
    /**
     * Overwritten from the arguments in onCreateView whenever arguments are present.
     */
    public boolean mIsAutoCreateVideo = true;

    /**
     * Last size reported by surfaceChanged, resent with mUnitySurface when the load status becomes
     * 1.
     */
    public int mUnitySurfaceWidth;
    public int mUnitySurfaceHeight;
    public Surface mUnitySurface;

    public SurfaceView mUnitySurfaceView;
    public TextureView mUnityPrepareView;

    /**
     * Set before the fragment is added; cleared by LivePlayerUI.removePlayerFragment.
     */
    public OnResumeCreateVideoListener mOnResumeCreateVideoListener;


    /**
     * Annotated for API 24, the level at which activities report multi-window mode.
     */
    @TargetApi(24)
    private boolean isInMultiWindowMode(Activity activity) {
        return MultiWindowUtil.isInMultiWindowMode(activity);
    }

    /**
     * Posted to the main thread. A VOD player that is not paused counts as idle only if it reports
     * idle; any other player counts as idle when paused. For example, a paused VOD player is
     * detached, while a playing live player is not.
     */
    private void removeAndBackupPlayerContainer() {
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                IPlayerStrategy player = ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer();
                boolean isPaused = ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().
                        isPaused();
                boolean isIdle;
                if (player instanceof IVodStrategy && !isPaused) {
                    isIdle = ((IVodStrategy) player).isIdle();
                } else {
                    isIdle = isPaused;
                }
                if (isIdle) {
                    KLog.info(TAG, "removeAndBackupPlayerContainer");
                    ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().
                            detachVideoPlayer();
                }
            }
        });
    }

    /**
     * Creates the video view only when the fragment is added, resumed, has a container and has
     * auto-create on, and the floating video window is either not shown or must be kept.
     */
    public void createVideoView() {
        KLog.info(TAG, "createVideoView  isAnimating:"+mIsAutoCreateVideo);
        if (isAdded() && isResumed() && mPlayerContainer != null && mIsAutoCreateVideo
                && (!ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown() || ServiceCenter2.getService(IFloatingPermissionVideo.class).needKeep())) {
            ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().
                    createVideoView(getActivity(), mPlayerContainer);
        }
    }

    /**
     * Without arguments the scale mode is 0 and auto-create stays true. The video view is created
     * before the scale mode is switched, and the idle check is posted last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KLog.info(TAG, "onCreateView");
        int scaleMode = 0;
        if (getArguments() != null) {
            scaleMode = getArguments().getInt(ARGUMENT_SCALE_MODE, 0);
            mIsAutoCreateVideo = getArguments().getBoolean(ARGUMENT_AUTO_CREATE_VIDEO,true);
        }

        View view = inflater.inflate(R.layout.fragment_player_layout, container, false);
        mUnitySurfaceView = view.findViewById(R.id.unity_surface_view);
        mUnitySurfaceView.getHolder().addCallback(this);
        mUnitySurfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        mUnityPrepareView = view.findViewById(R.id.unity_prepare_view);
        mUnityPrepareView.setSurfaceTextureListener(this);
        mPlayerContainer = view.findViewById(R.id.flayer_player_container);
        mPlayerContainer.setBackgroundColor(getResources().getColor(R.color.color_1b1b1b));

        if (mIsAutoCreateVideo) {
            ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().
                    createVideoView(getActivity(), mPlayerContainer);
        }
        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().
                switchScaleMode(scaleMode);
        removeAndBackupPlayerContainer();
        return view;
    }

    /**
     * The video view is destroyed before super.onDestroyView, while mPlayerContainer still refers
     * to the view being torn down.
     */
    @Override
    public void onDestroyView() {
        KLog.info(TAG, "onDestroyView");
        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().
                destroyVideoView(mPlayerContainer);
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerUI().attachToContainer(null);
        super.onDestroyView();
    }

    /**
     * In multi-window mode the activity can stay visible while paused, so pause and resume follow
     * onStop and onStart there, and onPause and onResume otherwise.
     */
    @Override
    public void onPause() {
        if (!isInMultiWindowMode(getActivity())) {
            pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (!isInMultiWindowMode(getActivity())) {
            resume();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        if (isInMultiWindowMode(getActivity())) {
            resume();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (isInMultiWindowMode(getActivity())) {
            pause();
        }
        super.onStop();
    }

    public void pause() {
    }

    /**
     * Each new texture gets a new Surface, posted with its size under tag 3.
     */
    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        mUnityPrepareSurface = new Surface(surface);
        ArkUtils.send(new SurfaceWrapper(mUnityPrepareSurface, width, height, 3));
    }

    /**
     * A null surface with zero size under tag 3 tells receivers to drop the old one. Returning
     * true lets the TextureView release the SurfaceTexture.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        if(mUnityPrepareSurface != null){
            mUnityPrepareSurface.release();
            mUnityPrepareSurface = null;
        }
        ArkUtils.send(new SurfaceWrapper(null, 0, 0, 3));
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }

    /**
     * The first call never creates a view. Later calls create one unless the listener answers no.
     * For example, returning from the background after the first resume creates a view when there
     * is no listener. The flag is cleared afterwards either way.
     */
    public void resume() {
        boolean enable = !mFirstResume;
        if (enable && mOnResumeCreateVideoListener != null) {
            enable = mOnResumeCreateVideoListener.canCreateVideo();
        }
        KLog.info(TAG, "onResume : " + enable);
        if (enable) {
            ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().
                    createVideoView(getActivity(), mPlayerContainer);

        }
        mFirstResume = false;
        removeAndBackupPlayerContainer();
    }

    /**
     * Ignored while the fragment is detached. Live switches to live with the event's mode and
     * unmutes; anything else switches to replay at the event's URL, position and mode.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSwitchLiveVodEvent(LiveVodSwitchEvent event) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        if (event.isLive) {
            ServiceCenter2.getService(IHYPlayerComponent.class).
                    switchToLive(getActivity(), mPlayerContainer, event.mode);
            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().setMute(0L, false);
        } else {
            ServiceCenter2.getService(IHYPlayerComponent.class).
                    switchToLiveVod(getActivity(), mPlayerContainer, event.url, event.pos, event.mode);
        }
    }

    /**
     * Same as the other event handler, but the mode is always 0.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSwitchLiveVodEvent(SwitchLivePlaybackEvent event) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        if (event.isLive()) {
            ServiceCenter2.getService(IHYPlayerComponent.class).
                    switchToLive(getActivity(), mPlayerContainer, 0);
            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().setMute(0L, false);
        } else {
            ServiceCenter2.getService(IHYPlayerComponent.class).
                    switchToLiveVod(getActivity(), mPlayerContainer, event.getUrl(), event.getPos(), 0);
        }
    }

    /**
     * 设置播放器容器的layoutParams
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onU3DRenderStatus(@NonNull U3DRenderStatusEvent playerContainerSize) {
        // A value of 1 shrinks the container to 1×1 pixels and sets the Unity SurfaceView's
        // horizontal scale back to 1. Any other value restores match-parent size. The cast assumes
        // the container sits in a FrameLayout.
        if (mPlayerContainer == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPlayerContainer.getLayoutParams();
        if (playerContainerSize.value == 1) {
            layoutParams.width = 1;
            layoutParams.height = 1;
            mUnitySurfaceView.setScaleX(1.0f);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        KLog.info(TAG,"onU3DRenderStatus（%d, %d）",layoutParams.width, layoutParams.height);
        mPlayerContainer.setLayoutParams(layoutParams);
    }

    /**
     * Status -1 reposts the prepare surface with zero size and leaves the views alone. Status 1
     * shows the SurfaceView at full size but with horizontal scale 0 pivoted at the left edge, so
     * it has no visible width until onU3DRenderStatus sets the scale back to 1, and it resends the
     * cached surface. Any other status hides the view and shrinks it to 1×1.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onU3DLoadStatus(@NonNull U3DLoadStatusEvent unityRenderStatus) {

        if(mUnitySurfaceView == null){
            return;
        }

        if (unityRenderStatus.status == -1) {
            if(mUnityPrepareSurface != null){
                ArkUtils.send(new SurfaceWrapper(mUnityPrepareSurface, 0, 0, 3));
            }
            return;
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mUnitySurfaceView.getLayoutParams();


        if (unityRenderStatus.status == 1) {
            mUnitySurfaceView.setVisibility(View.VISIBLE);
            mUnitySurfaceView.setPivotX(0);
            mUnitySurfaceView.setScaleX(0f);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            if(mUnitySurface != null){
                ArkUtils.send(new SurfaceWrapper(mUnitySurface, mUnitySurfaceWidth, mUnitySurfaceHeight,
                        2));
            }
        } else {
            mUnitySurfaceView.setScaleX(0f);
            mUnitySurfaceView.setVisibility(View.GONE);
            layoutParams.width = 1;
            layoutParams.height = 1;
        }
        mUnitySurfaceView.setLayoutParams(layoutParams);


    }

    /**
     * Order: the player is told the view exists, then the listener gets the container, then
     * LivePlayerUI is given the container.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().onVideoViewCreated();
        if (mOnResumeCreateVideoListener != null) {
            mOnResumeCreateVideoListener.onPlayerContainerReady(mPlayerContainer);
        }
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerUI().attachToContainer(mPlayerContainer);

    }

    /**
     * Called by LivePlayerUI on removal so a removed fragment stops consulting its former owner in
     * resume and onViewCreated.
     */
    public void removeOnResumeCreateVideoListener() {
        mOnResumeCreateVideoListener = null;
    }

    /**
     * Only affects createVideoView; onCreateView replaces this value from the arguments when they
     * exist.
     */
    public void setIsAutoCreateVideo(boolean isAutoCreateVideo){
        mIsAutoCreateVideo = isAutoCreateVideo;
    }

    public void setOnResumeCreateVideoListener(OnResumeCreateVideoListener onResumeCreateVideoListener) {
        mOnResumeCreateVideoListener = onResumeCreateVideoListener;
    }

    /**
     * Caches the surface and size so onU3DLoadStatus can resend them, then posts them under tag 2.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        KLog.info(TAG, "surfaceChanged(%d, %d)", width, height);
        mUnitySurface = holder.getSurface();
        mUnitySurfaceWidth = width;
        mUnitySurfaceHeight = height;
        ArkUtils.send(new SurfaceWrapper(holder.getSurface(), width, height, 2));
    }

    /**
     * No event is sent here; surfaceChanged always follows creation and posts the surface with its
     * size.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        KLog.info(TAG,"surfaceCreated");
        holder.setFormat(PixelFormat.TRANSPARENT);
    }

    /**
     * Clearing the cache keeps onU3DLoadStatus from resending a destroyed surface; receivers get a
     * null surface under tag 2.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        KLog.info(TAG,"surfaceDestroyed");
        mUnitySurface = null;
        ArkUtils.send(new SurfaceWrapper(null, 0, 0, 2));
    }
}
