/*
 * Runs the floating window for audio-only (FM) live rooms, which shows a cover image and an
 * animation that follows whether audio is flowing. startVideo creates an alert helper keyed by
 * mAlertHelperId, loads the cover, and calls startPlayback, which joins, resumes or starts media
 * and registers three stream and pause listeners. stopVideo undoes this: it unregisters those
 * listeners, destroys the same alert helper, and drops any pending screenshot binding. Mute state
 * lives in mLastMute rather than being read back from the live controller, and mNoVoiceMode forces
 * mute through setMute. Listener callbacks change the animation through postResumeAnimation and
 * postPauseAnimation, which run the change on the main thread.
 */
package com.duowan.kiwi.floatingvideo.view.fm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.floatingvideo.R;
import com.duowan.kiwi.floatingvideo.utils.FloatingVideoHelper;
import com.duowan.kiwi.floatingvideo.utils.IFloatingVideoCallback;
import com.duowan.kiwi.floatingvideo.view.BaseFloatingLayout;
import com.duowan.kiwi.floatingvideo.view.FloatingWindowMgr;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.audio.IAudioStatusListener;
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.livemedia.LivingSession;
import com.duowan.kiwi.meeting.api.FMStreamListener;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.status.api.AlertHelperStatusListener;
import com.duowan.kiwi.status.api.AlertHelperType;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.system.AppConstant;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;

import java.util.HashMap;

import app.core.MapUtils;
import app.core.ReturnLivingRoomEvent;
import app.core.ServiceCenter2;

public class FmFloatingLayout extends BaseFloatingLayout {

    public static final String TAG = FmFloatingLayout.class.getSimpleName();
    public FrameLayout mFMLayoutContainer;
    public SimpleDraweeView mBackgroundView;
    public ImageView mCloseView;
    public KiwiAnimationView mAudioPlayer;
    /**
     * When true, setMute always mutes and startPlayback skips resetVoice. stopVideo clears it.
     */
    public boolean mNoVoiceMode;
    /**
     * Holds the last mute value pushed to the live controller, and isMute reports it. forceSetMute
     * updates it only while the view is shown, switchVoice flips it, and resetVoice clears it.
     */
    public boolean mLastMute;

    /**
     * The child views are only assigned inside initView, so the view fields are null until this
     * constructor has run initView.
     */
    public FmFloatingLayout(@NonNull Context context, WindowManager.LayoutParams params, IFloatingVideoCallback callback) {
        super(context, params, callback);
        initView(context);
    }

    @Override
    public void onNotificationPlay(IPauseResumeListener listener) {
        startPlayback(true, false);
    }

    @Override
    public void startVideo(LiveRoomType type, AlertId alertId, boolean restartVideo, boolean needResetVolume) {
        // Each start gets a new time-based id, and it is stored so that stopVideo destroys this
        // same alert helper.
        mAlertHelperId = System.currentTimeMillis();

        ServiceCenter2.getService(ILiveStatusModule.class).createAlertHelper(0, mAlertHelperId, AlertHelperType.FM_FLOATING_LIVE, null, null, mAlertHelperStatusListener);

        // In this branch a fixed cover image is loaded, using the same resource as both
        // placeholder and error image, decoded as ARGB_8888.
        if (AppConstant.getPitaya()) {
            IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.
                    ImageDisplayConfigBuilder();
            builder.setPlaceholderResId(2131236353);
            builder.setErrorResId(2131236353);
            builder.setDecodeOptions(new ImageDecodeOptions(
                    new ImageDecodeOptionsBuilder<>()
                            .setBitmapConfig(Bitmap.Config.ARGB_8888)));
            IImageLoaderStrategy.ImageDisplayConfig config = builder.build();
            ImageLoader.getInstance().displayImage(
                    "https://cdn.example/fm_cover.png",
                    mBackgroundView, config);
        }else {
            // Otherwise the room screenshot is used. If it is empty, a local drawable is shown
            // until the binding below delivers a URL.
            String screenUrl = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getScreenShot();
            if (!TextUtils.isEmpty(screenUrl)) {
                ImageLoader.getInstance().displayImage(screenUrl, mBackgroundView);
            } else {
                ImageLoader.getInstance().displayImage("res://drawable/" + 2131232622, mBackgroundView);
                // wait for the screenshot to arrive, then show it once
                final ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                // The binder acts only on a non-empty URL: it unbinds this layout and shows the
                // image, so the screenshot is applied just once. Empty values leave the binding in
                // place.
                liveInfo.bindingScreenShot(this, new ViewBinder<FmFloatingLayout, String>() {
                    @Override
                    public boolean bindView(FmFloatingLayout floatingLayout, String presenterUrl) {

                        if (!TextUtils.isEmpty(presenterUrl)) {
                            liveInfo.unbindingScreenShot(FmFloatingLayout.this);
                            ImageLoader.getInstance().displayImage(presenterUrl, mBackgroundView);
                        }
                        return false;
                    }
                });
            }
        }

        // Playback is set up before the base class startVideo runs.
        startPlayback(restartVideo, needResetVolume);
        super.startVideo(type, alertId, restartVideo, needResetVolume);
    }

    /**
     * Media handling with restartVideo true has three cases. If not in the channel, it joins the
     * channel. If in the channel, media is paused and needResetVolume is false, it resumes.
     * Otherwise it starts media only when needResetVolume is false and nothing is playing. So
     * (true, true) while in the channel makes no media call at all. With restartVideo false it
     * hides the layout and stops media. The listeners are registered on both paths.
     */
    public final void startPlayback(boolean restartVideo, boolean needResetVolume) {
        KLog.info(TAG, "[fm] startVideo isShowAndPlay : " + restartVideo);
        if (needResetVolume && !mNoVoiceMode) {
            resetVoice();
        }
        if (restartVideo) {
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInactivate(false);

            // A failure to show the layout is only logged, and the media steps still run.
            try {
                mlayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                KLog.error(TAG, "mlayout.setVisibility(View.VISIBLE) error!!!");
            }

            if (!ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()) {
                LivingSession.getInstance().joinChannelBasic(false, false);
            } else if (ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia() && !needResetVolume){
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMedia();
            } else {
                if (!needResetVolume && !ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying()) {
                    ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
                }
            }
        } else {
            mlayout.setVisibility(View.GONE);
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();
        }

        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().registerAudioStatusListener(mAudioStatusListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().registerPauseResumeListener(mPauseResumeListener);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().registerStreamListener(mStreamListener);

        // Pausing the animation keeps it from showing activity while media is paused.
        if (ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
            pauseAnimation();
        }
    }

    @Override
    public void destroy() {
        // The stop runs first so that the listeners and alert helper are released before the
        // channel is left and the base class tears down.
        stopVideo(false);
        LivingSession.getInstance().leaveChannelWithView(true);
        super.destroy();
    }

    @Override
    public void stopVideo(boolean needResetVolume) {
        super.stopVideo(needResetVolume);

        // Clearing no-voice mode here means the next start is not forced into mute.
        pauseAnimation();
        mNoVoiceMode = false;

        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().unregisterAudioStatusListener(mAudioStatusListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().unregisterPauseResumeListener(mPauseResumeListener);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unregisterStreamListener(mStreamListener);

        ServiceCenter2.getService(ILiveStatusModule.class).destroyAlertHelper(0, mAlertHelperId, AlertHelperType.FM_FLOATING_LIVE);

        // Media is stopped here only when a volume reset is requested. destroy passes false and
        // leaves the channel itself.
        if (needResetVolume) {
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();
        }

        // Unbinding removes any screenshot binding still pending from startVideo, and the
        // background goes back to the local drawable.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingScreenShot(this);
        ImageLoader.getInstance().displayImage("res://drawable/" + 2131232622, mBackgroundView);
    }

    @Override
    public void rePlay() {
        startPlayback(true, false);
        super.rePlay();
    }

    @Override
    public boolean getPlayStatus() {
        // Returns true when the controller reports paused media or the animation is running.
        return ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia() || mAudioPlayer.isAnimating();
    }

    @Override
    public void hideFloatUi() {
        super.hideFloatUi();
        // When the personal page activity is on top, the list cover node is set to not muted.
        if (FloatingWindowMgr.isPersonalPageActivityOnTop()) {
            FloatingVideoHelper.setListCoverNodeMute(false);
        }
    }

    @Override
    public void showFloatingHideTip() {
        //do nothing
    }

    @Override
    public void resetVoice() {
        super.resetVoice();
        // Clears mLastMute after the base reset so that isMute reports unmuted.
        mLastMute = false;
    }

    public final void pauseAnimation() {
        KLog.info(TAG, "[fm] pauseFmAnim");
        mAudioPlayer.pauseAnimation();
    }

    public final void resumeAnimation() {
        KLog.info(TAG, "[fm] resumeAnimation");
        // playAnimation runs before resumeAnimation.
        mAudioPlayer.playAnimation();
        mAudioPlayer.resumeAnimation();
    }

    @Override
    public void onLivePlayStatusChanged(boolean isPause) {
        KLog.info(TAG, "[fm] isPaused: " + isPause);

        // Only pauses are handled here; the animation resumes through the stream listeners.
        if (isPause) {
            pauseAnimation();
        }
    }

    @Override
    public void doReturnLivingRoom(boolean isClick) {
        // When the personal page is on top and the living activity is running, the top context is
        // cast to Activity and finished instead of taking the base return path.
        if (FloatingWindowMgr.isPersonalPageActivityOnTop() && BaseFloatingLayout.isLivingActivityRunning()) {
            Activity activityOnTop = (Activity) BaseApp.gStack.getTopContext();
            activityOnTop.finish();
        } else {
            super.doReturnLivingRoom(isClick);
        }
    }

    @Override
    public boolean isFmFloatingLayout() {
        return true;
    }

    /**
     * Any stream arrival resumes the animation, but a stream stop pauses it only when isAV is
     * true.
     */
    public IAudioStatusListener mAudioStatusListener = new IAudioStatusListener() {
        @Override
        public void onMicVolumeChanged(long uid, int volume) {
        }

        @Override
        public void onStreamArrived(String streamName, boolean isAV) {
            postResumeAnimation();
        }

        @Override
        public void onStreamStopped(String streamName, boolean isAV) {
            if (isAV) {
                postPauseAnimation();
            }
        }
    };

    /**
     * Only a pause is acted on; resuming is left to the stream-arrival callbacks.
     */
    public IPauseResumeListener mPauseResumeListener = new IPauseResumeListener() {
        @Override
        public void onPaused(long l) {
            postPauseAnimation();
        }

        @Override
        public void onResume(long l) {

        }
    };

    public FMStreamListener mStreamListener = new FMStreamListener() {
        @Override
        public void onAudioStreamArrive() {
            // The pause check keeps audio that arrives while media is paused from starting the
            // animation.
            if (!ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
                postResumeAnimation();
            }
        }

        @Override
        public void onAudioStreamStop() {
            postPauseAnimation();
        }
    };

    /**
     * Only onLiveStoped does anything, and it calls pauseAnimation directly rather than posting
     * it.
     */
    public AlertHelperStatusListener mAlertHelperStatusListener = new AlertHelperStatusListener() {
        @Override
        public void onGetLineFailed(long l) {

        }

        @Override
        public void onNeedPayLive(long l) {

        }

        @Override
        public void onNeedAlertWatchTogetherLive(long l) {

        }

        @Override
        public void onVideoStarting(long l) {

        }

        @Override
        public void onLiveStarted(long l) {

        }

        @Override
        public void onLiveStoped(long l) {
            pauseAnimation();
        }

        @Override
        public void onLoading(long l, boolean b) {

        }

        @Override
        public void onNetWorkUnavailable(long l) {

        }

        @Override
        public void toggleOnlyVoice(long l) {

        }

        @Override
        public void onHideAll(long l) {

        }
    };

    @Override
    public void initView(Context context) {
        // The order matters: inflate into this view, look up the children, attach the close
        // handler, run the base initView, add the touch handling, then reset the voice.
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mlayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.halfscreen_fm_floating_layout, this);
        mFloatingHideBar = (ViewGroup) mlayout.findViewById(R.id.hide_view);
        mFMLayoutContainer = (FrameLayout) mlayout.findViewById(R.id.ll_container);
        mBackgroundView = (SimpleDraweeView) mlayout.findViewById(R.id.fl_sdv_bg);
        mCloseView = (ImageView) mlayout.findViewById(R.id.common_floating_layout_view_close);
        mAudioPlayer = (KiwiAnimationView) mlayout.findViewById(R.id.anim_audio_player);

        mCloseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "[fm] close com.duowan.kiwi.floatingvideo.view clicked");
                // The uid is captured before the window closes, and it is used in the close
                // report.
                String presenterUid = getPresenterUid();
                closeFloatingWindow(true);

                // If the living activity is running but not on top, a ReturnLivingRoomEvent is
                // sent.
                if (!isLivingActivityOnTop() && isLivingActivityRunning()) {
                    ReturnLivingRoomEvent event = new ReturnLivingRoomEvent();
                    ArkUtils.send(event);
                }
                HashMap<String, String> properties = new HashMap<>();
                MapUtils.put(properties, "type", "0");
                MapUtils.put(properties, "uid", presenterUid);
                RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
                ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/minilive/close", refInfo, properties);
            }
        });

        super.initView(context);

        // Touches on the container go to FloatingTouchListener with a detector whose single tap
        // returns to the room.
        GestureDetector gestureDetector = new GestureDetector(BaseApp.gContext,
                new ReturnLivingGestureListener());
        mFMLayoutContainer.setOnTouchListener(new FloatingTouchListener(gestureDetector));

        setKeepScreenOn(true);
        resetVoice();
    }

    @Override
    public boolean isInNoVoiceMode() {
        return mNoVoiceMode;
    }

    @Override
    public void setNoVoiceMode(boolean isNoVoiceMode, boolean alterMute) {
        mNoVoiceMode = isNoVoiceMode;
        if (alterMute) {
            if (isNoVoiceMode && !isMute()) {
                forceSetMute(true);
            } else if (!isNoVoiceMode && isMute()) {
                forceSetMute(false);
            }
        }
    }

    @Override
    public void setMute(boolean isMute) {
        KLog.info(TAG, "Set Mute : " + isMute);

        // While the living activity runs, unmute requests are dropped, but mute requests still go
        // through.
        if (isLivingActivityRunning() && !isMute) {
            KLog.info(TAG, "isLivingActivityRunning and mute is false, return!!");
            return;
        }

        // In no-voice mode any request that gets this far mutes. For example, setMute(false) ends
        // in forceSetMute(true).
        if (!mNoVoiceMode) {
            forceSetMute(isMute);
        } else {
            forceSetMute(true);
        }
    }

    @Override
    public boolean isMute() {
        return mLastMute;
    }

    @Override
    public void forceSetMute(boolean isMute) {
        // When the view is not shown, nothing changes, including mLastMute.
        if (!isShown()) {
            KLog.info(TAG, "closeVoice, floating is not show");
            return;
        }

        mLastMute = isMute;
        KLog.info(TAG, "setMute final mute:" + isMute);

        // Before unmuting, the list cover node is muted.
        if (!isMute) {
            FloatingVideoHelper.setListCoverNodeMute(true);
        }

        ServiceCenter2.getService(ILiveComponent.class).getLiveController().setMute(isMute);
    }

    @Override
    public void switchVoice(boolean canOpenVoice) {
        // Flips mLastMute and pushes it to the controller without checking isShown; canOpenVoice
        // is not consulted.
        mLastMute = !mLastMute;
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().setMute(mLastMute);
    }

    /**
     * Listener callbacks go through these helpers, which run the animation change via
     * BaseApp.runOnMainThread.
     */
    public final void postResumeAnimation() {
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                resumeAnimation();
            }
        });
    }

    public final void postPauseAnimation() {
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                pauseAnimation();
            }
        });
    }

    /**
     * A confirmed single tap returns to the living room and reports the tap, but only when
     * isMove() is false, so a drag does not count as a tap.
     */
    public class ReturnLivingGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (!isMove()) {
                String presenterUid = getPresenterUid();
                returnLivingRoom(false);

                HashMap<String, String> properties = new HashMap<>();
                MapUtils.put(properties, "uid", presenterUid);
                MapUtils.put(properties, "type", "0");
                RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
                ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/minilive/goin", refInfo, properties);
            }
            return super.onSingleTapConfirmed(e);
        }
    }
}
