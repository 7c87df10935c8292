/*
 * Keeps live and on-demand playback in step with Android audio focus, Bluetooth play/pause
 * buttons, the app moving to background, and pause requests posted through LiveData. The instance
 * initializer hooks the live, VOD, audio-only and publisher players so that playback start
 * requests focus. Focus lost in the foreground only sets lossAudioByBackground, and the background
 * listener later turns that flag into stopMedia, with audioFocusLost set so focus is kept. Paused
 * state is not stored here: hasPauseMedia asks the players each time, and collaborators are looked
 * up from ServiceCenter2 on each call.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.background.api.IAppBackgroundListener;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.bluetooth.BluetoothRegister;
import com.duowan.kiwi.bluetooth.IBluetoothPlayActionCallback;
import com.duowan.kiwi.channelpage.utils.AudioFocusHelper;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.audio.IAudioStatusListener;
import com.duowan.kiwi.hyplayer.api.event.ICaptureCallback;
import com.duowan.kiwi.hyplayer.api.live.ILivePlayStatusListener;
import com.duowan.kiwi.hyplayer.api.publisher.IAudioPublisherListener;
import com.duowan.kiwi.hyplayer.api.vod.IVodPlayStatusListener;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.controller.ILiveController;
import com.duowan.kiwi.live.api.controller.ILiveControllerCallback;
import com.duowan.kiwi.live.api.multiline.IMultiLineModule;
import com.duowan.kiwi.live.listener.ICaptureFrameListener;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingVideoModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.LivePlayerConstant;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;

public class LiveControllerImpl implements ILiveController {
    /**
     * When false, setMute still records the value but does not reach the players;
     * setAdjustMuteEnable(true) reapplies it.
     */
    public boolean adjustMuteEnable = true;
    public boolean mute = false;
    /**
     * Set when focus is lost in the foreground and consumed by the background listener. Focus gain
     * clears it, and while it is true the pause requested through successPauseLiveData is blocked.
     */
    public boolean lossAudioByBackground = false;
    /**
     * Set only just before the background listener calls stopMedia, so that stopMedia skips
     * cancelAudioFocus. Both focus callbacks clear it.
     */
    public boolean audioFocusLost = false;
    /**
     * Read by startMedia: in a link-video room, false makes startMedia do nothing.
     */
    public boolean needResumeMedia = true;
    public MutableLiveData<Boolean> successPauseLiveData = new MutableLiveData<>();
    /**
     * Maps Bluetooth pause and play onto pauseMedia and resumeMedia. It is registered while a
     * stream plays and unregistered when it ends.
     */
    public IBluetoothPlayActionCallback bluetoothCallback = new IBluetoothPlayActionCallback() {
        @Override
        public void onPause() {
            pauseMedia();
        }

        @Override
        public void onPlay() {
            resumeMedia();
        }
    };
    /**
     * onFocusGain returns true only after resuming paused media; onFocusLoss returns true only
     * when the app is in the background.
     */
    public AudioFocusHelper.AudioFocusChangedCallback audioFocusCallback = new AudioFocusHelper.AudioFocusChangedCallback() {
        @Override
        public boolean onFocusGain() {
            ServiceCenter2.getService(ILivePlayerComponent.class).setSpeakerStatus(LivePlayerConstant.AudioSpeakerStatus.STATUS_ON_IF_BUILD_IN_DEVICE);
            // While focus is ignored, a gain changes only the speaker status.
            if (!ServiceCenter2.getService(ISPringBoardHelper.class).isIgnoreAudioFocus()) {
                setLossAudioByBackground(false);
                setAudioFocusLost(false);
                if (hasPauseMedia()) {
                    resumeMedia();
                    return true;
                }
            } else {
                KLog.info("LiveController", "onAudioFocusGain but isIgnoreAudioFucus");
            }
            return false;
        }

        @Override
        public boolean onFocusLoss(boolean lossTransient) {
            ServiceCenter2.getService(ILivePlayerComponent.class).setSpeakerStatus(LivePlayerConstant.AudioSpeakerStatus.STATUS_DEFAULT);
            if (lossTransient) {
                KLog.info("LiveController", "onAudioFocusLoss lossTransient");
            }
            // Clearing this means a later stopMedia cancels focus again, unless the background
            // listener sets it first.
            setAudioFocusLost(false);
            if (!ServiceCenter2.getService(ISPringBoardHelper.class).isIgnoreAudioFocus()) {
                // Outside FM rooms, if the multi-line module reports play already paused, the loss
                // is not acted on.
                if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom() &&
                        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().isPausePlay()) {
                    KLog.info("LiveController", "onAudioFocusLoss isPausePlay");
                    return false;
                }
                // In the background without the floating window, media is paused. With the window
                // showing, playback continues and, unless already paused, a frame is captured into
                // CaptureCache.
                if (!BaseApp.isForeGround()) {
                    if (!ServiceCenter2.getService(IFloatingVideoModule.class).isFloatingShowing()) {
                        pauseMedia();
                    } else if (!hasPauseMedia()) {
                        captureFrame();
                    }
                    setLossAudioByBackground(false);
                    return true;
                }
                // In the foreground nothing stops yet; the flag defers stopping until the app goes
                // to the background.
                setLossAudioByBackground(true);
                KLog.info("LiveController", "onAudioFocusGain jump");
            } else {
                KLog.info("LiveController", "onAudioFocusLoss but isIgnoreAudioFocus");
            }
            return false;
        }
    };

    {
        // observeForever must be called on the main thread, hence the post.
        ThreadUtils.runOnMainThread((() -> {
            successPauseLiveData.observeForever((show -> {
                if (show != null && show) {
                    // The pause is skipped when media is already paused or focus was lost in the
                    // foreground. Unlike pauseMedia, it captures no frame and leaves the Bluetooth
                    // play state alone.
                    if (!lossAudioByBackground && !hasPauseMedia()) {
                        KLog.info("LiveController", "pauseLiveData success");
                        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().leaveMedia();
                        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().pausePlay(false);
                        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().pausePlay();
                    }
                } else {
                    KLog.info("LiveController", "pauseLiveData fail");
                }
            }));
        }));

        // The live, VOD and audio-only listeners follow one pattern: playback start requests focus
        // and registers the Bluetooth callback, and playback end unregisters it.
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().registerPlayStatusListener(new ILivePlayStatusListener() {
            @Override
            public void onPlayBegin(long nShowTime) {
                requestAudioFocus();
                BluetoothRegister.INSTANCE.registerPlayActionCallback(bluetoothCallback);
            }

            @Override
            public void onPlayLoading(long nCacheTime) {

            }

            @Override
            public void onPlayEnd(long nStopTime) {
                BluetoothRegister.INSTANCE.unregisterPlayActionCallback(bluetoothCallback);
            }
        });

        ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().registerPlayerStateListener(new IVodPlayStatusListener() {
            @Override
            public void onCanPlay() {

            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onPlaying() {
                requestAudioFocus();
                BluetoothRegister.INSTANCE.registerPlayActionCallback(bluetoothCallback);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onEnded() {
                BluetoothRegister.INSTANCE.unregisterPlayActionCallback(bluetoothCallback);
            }

            @Override
            public void onLoadedMetadata() {

            }

            @Override
            public void onTimeUpdate() {

            }

            @Override
            public void onWaiting() {

            }
        });

        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().registerAudioStatusListener(new IAudioStatusListener() {
            @Override
            public void onStreamArrived(String stream, boolean isAudioOnly) {
                if (isAudioOnly) {
                    requestAudioFocus();
                    BluetoothRegister.INSTANCE.registerPlayActionCallback(bluetoothCallback);
                }
            }

            @Override
            public void onStreamStopped(String stream, boolean isAudioOnly) {
                if (isAudioOnly) {
                    BluetoothRegister.INSTANCE.unregisterPlayActionCallback(bluetoothCallback);
                }
            }

            @Override
            public void onMicVolumeChanged(long uid, int volume) {

            }
        });

        // A connected publish only requests focus; it does not touch the Bluetooth registration.
        ServiceCenter2.getService(IHYPlayerComponent.class).getPublisherStrategy().registerListener(new IAudioPublisherListener() {
            @Override
            public void onPublishStatus(String publishStream, int error, boolean connected) {
                if (connected) {
                    requestAudioFocus();
                }
            }

            @Override
            public void onReady(String publishStream) {

            }

            @Override
            public void onCaptureVolume(String topStream, int volume) {

            }

            @Override
            public void onStartAudioSaveLocalComplete() {

            }

            @Override
            public void onStopAudioSaveLocalComplete() {

            }
        });

        //监听应用生命周期
        ServiceCenter2.getService(IBackgroundPlayModule.class).registerAppBackgroundListener(new IAppBackgroundListener() {
            @Override
            public void onAppBackground(boolean isBackground) {
                if (ArkValue.debuggable()) {
                    KLog.debug("LiveController", "app background:%s", isBackground);
                }
                // Only a move to the background with a pending foreground focus loss acts;
                // returning to the foreground does nothing here.
                if (isBackground) {
                    if (isLossAudioByBackground()) {
                        KLog.info("LiveController", "app change background and lossAudio stopMedia");
                        setLossAudioByBackground(false);
                        // Must be set before stopMedia, so that stopMedia does not cancel audio
                        // focus.
                        setAudioFocusLost(true);
                        //在该通知放到后台执行stopMedia
                        stopMedia();
                    }
                }
            }
        });
    }

    private boolean isLossAudioByBackground() {
        return lossAudioByBackground;
    }

    /**
     * Returns the value just assigned; callers here ignore it.
     */
    private boolean setLossAudioByBackground(boolean lossAudioByBackgroundTmp) {
        return this.lossAudioByBackground = lossAudioByBackgroundTmp;
    }

    private boolean setAudioFocusLost(boolean audioFocusLostTmp) {
        return this.audioFocusLost = audioFocusLostTmp;
    }

    /**
     * Skipped while media is paused, so a start callback arriving during a pause does not take
     * focus.
     */
    public final void requestAudioFocus() {
        if (!hasPauseMedia()) {
            AudioFocusHelper.getInstance().requestFocus(audioFocusCallback);
        } else {
            KLog.info("LiveController", "cancelAudioFocus return cause of hasPauseMedia");
        }
    }

    /**
     * Focus is kept while audio is being published, even when media stops.
     */
    public final void cancelAudioFocus() {
        if (!ServiceCenter2.getService(IHYPlayerComponent.class).getPublisherStrategy().isAudioPublishing()) {
            AudioFocusHelper.getInstance().cancelFocus(audioFocusCallback);
        } else {
            KLog.info("LiveController", "cancelAudioFocus return cause of isAudioPublishing");
        }
    }


    @Override
    public void toggleAudioAndVideo(boolean isAudioOnly) {
        KLog.info("LiveController", "toggleAudioAndVideo audio=%b", isAudioOnly);
        if (isAudioOnly) {
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();
            ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().detachVideoPlayer();
        } else {
            ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().attachVideoPlayer(0);
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
        }
    }

    @Override
    public boolean pauseMedia() {
        return pauseMedia(new ICaptureFrameListener() {
            @Override
            public void onCaptureFrame(boolean success, @Nullable Bitmap bitmap) {
                CaptureCache.saveReportPic(bitmap);
            }
        }
        );
    }

    @Override
    public boolean pauseMedia(@Nullable ICaptureFrameListener cb) {
        KLog.info("LiveController", "pauseMedia");
        boolean isPause = hasPauseMedia();
        if (!isPause) {
            ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().captureFrame(bitmap -> {
                if (null != cb) {
                    cb.onCaptureFrame(bitmap != null, bitmap);
                }
                ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().setCaptureTimestamp(0L);
            });
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().leaveMedia();
            ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().pausePlay();
            ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().pausePlay();
            BluetoothRegister.INSTANCE.updatePlayAction2Pause(bluetoothCallback);
            return true;
        }
        return false;
    }

    @Override
    public void stopMedia() {
        KLog.info("LiveController", "stopMedia");
        if (!audioFocusLost) {
            cancelAudioFocus();
        }
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().leaveMedia();
        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().stopPlay();
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().stopPlay();
    }

    @Override
    public boolean resumeMedia() {
        KLog.info("LiveController", "resumeMedia");
        boolean isPause = hasPauseMedia();
        if (isPause) {
            resumeMediaStatus();
            startMedia(false);
            return true;
        }
        return false;
    }

    @Override
    public void resumeMediaStatus() {
        KLog.info("LiveController", "resumeMediaStatus");
        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().resumePlay();
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().resumePlay();
    }

    @Override
    public boolean refreshMedia() {
        KLog.info("LiveController", "refreshMedia");
        resumeMediaStatus();
        stopMedia();
        startMedia(false);
        return true;
    }

    @Override
    public void startMedia() {
        if (hasPauseMedia()) return;
        startMedia(false);
    }

    @Override
    public void startMedia(boolean forceRefresh) {
        //判断当前状态是否适合拉流
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom() && !getIsNeedResumeMedia()) {
            //连麦的直播间，如果不是为了恢复媒体流，就return
            KLog.info("LiveController", "startMedia isLinkVideoLiveRoom");
        } else if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
            KLog.info("LiveController", "startMedia FmLiveRoom");
            ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().resumeStream();
        } else {
            KLog.info("LiveController", "startMedia : " + forceRefresh);
            // A playing VOD is refreshed in place, and forceRefresh is ignored.
            if (ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying()) {
                ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().refresh();
            } else {
                IMultiLineModule multiLineModule = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule();
                // With no valid line, nothing is started.
                if (!multiLineModule.hasValidLine()) {
                    KLog.info("LiveController", "startMedia error, because of no line");
                    //无线路，直接退出
                    return;
                }
                KLog.info("LiveController", "startMedia switch Line");
                // forceRefresh passes -1, -1 to switchLineTo. Otherwise the current line index and
                // bitrate from the module's live info are passed.
                if (forceRefresh) {
                    multiLineModule.switchLineTo(-1, -1, false);
                } else {
                    multiLineModule.switchLineTo(multiLineModule.getLiveInfo().getLineIndex(), multiLineModule.getLiveInfo().getBitrate(), false);
                }
            }
        }
    }

    @Override
    public void captureFrame(ICaptureFrameListener cb) {
        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().captureFrame(bitmap -> {
            boolean success = CaptureCache.saveReportPic(bitmap);
            KLog.info("LiveController", "captureFrame success=%s", success);
            if (null != cb) {
                cb.onCaptureFrame(success, bitmap);
            }
        });
    }

    @Override
    public void captureFrame() {
        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().captureFrame(new ICaptureCallback() {
            @Override
            public void callbackFrame(Bitmap bitmap) {
                boolean success = CaptureCache.saveReportPic(bitmap);
                ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().setCaptureTimestamp(0L);
                KLog.info("LiveController", "captureFrame success=%s", success);
            }
        });
    }

    @Override
    public boolean hasPauseMedia() {
        return ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().isPaused()
                || ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().isPaused();
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    @Override
    public boolean isVideoPlaying() {
        return ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().isPlaying();
    }

    @Override
    public boolean isPlaying() {
        return ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().isPlaying()
                || ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().isAudioPlaying()
                || (!ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo() && ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().isPlaying());
    }

    @Override
    public void setMute(boolean mute) {
        KLog.info("LiveController", "setMute mute=%b", mute);
        this.mute = mute;
        if (!adjustMuteEnable) {
            KLog.info("LiveController", "setMute return, cause: mAdjustMuteEnable is false");
            return;
        }
        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().setMute(mute);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().setMute(mute);
    }

    @Override
    public void setAdjustMuteEnable(boolean enable) {
        KLog.info("LiveController", "setAdjustMuteEnable, adjustMuteEnable: %s", enable);
        adjustMuteEnable = enable;
        if (enable) {
            setMute(isMute());
        }
    }

    @Override
    public void setLiveControllerCallback(ILiveControllerCallback callback) {
    }

    @Override
    public boolean getIsNeedResumeMedia() {
        return needResumeMedia;
    }

    @Override
    public void setIsNeedResumeMedia(boolean isNeedResumeMedia) {
        needResumeMedia = isNeedResumeMedia;
    }

    @Override
    public void setSuccessPauseShow(boolean show) {
        if (successPauseLiveData != null) {
            successPauseLiveData.postValue(show);
        }
    }

    @Override
    public void switchLine(int lineId, int lineType) {
        IMultiLineModule multiLineModule = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule();
        if (null != multiLineModule) {
            multiLineModule.switchLineTo(lineId, lineType, false);
        }
    }

}
