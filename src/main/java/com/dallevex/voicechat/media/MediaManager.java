/*
 * Runs a voice-chat live push through one VoiceChatClient and keeps its audio pipeline in step
 * with app events. startMedia binds this object as the client listener and starts upload. A start
 * result of 0 leads to onStartSuccess, which starts push and video encoding, restores effects,
 * cloud mix and music volume, and creates the linked-audio player. Event-bus slots, active between
 * registerEvents and unregisterEvents, change effects, volumes, ear return and music playback, and
 * keep the seat mix list and voice-link flag matched to meeting updates. stopMedia releases the
 * client; closeStream only stops the push, and a weakly held push-timeout handler can call either
 * restartMedia or stopMedia.
 */
package com.dallevex.voicechat.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.MeetingSeat;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.asignal.notify.PropertySet;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.multipk.layout.MultiPkOutputItem;
import com.duowan.live.music.MusicConfig;
import com.duowan.live.music.MusicTrack;
import com.duowan.live.music.MusicUtil;
import com.duowan.live.music.atmosphere.player.AtmospherePlayer;
import com.dallevex.anchor.live.baseverify.verify.HYVerifyHelper;
import com.dallevex.ciku.apm.model.ReclaimData;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.MediaLiveProperties;
import com.dallevex.live.api.PrjIntentCache;
import com.dallevex.live.link.common.data.LinkProperties;
import com.dallevex.live.room.api.IAudioStateService;
import com.dallevex.live.rtmp.RtmpCallback;
import com.dallevex.live.tracker.base.PushTimeOutListener;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.liveconfig.api.LiveSPConfig;
import com.dallevex.mint.aidetect.api.facedetect.STFaceData;
import com.dallevex.mint.capture.api.CaptureError;
import com.dallevex.mint.capture.api.audio.IAudioCapture;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.client.base.BaseClient;
import com.dallevex.mint.common.huyasdk.player.AudioLinkPlayer;
import com.dallevex.mint.common.utils.AudioFocusManager;
import com.dallevex.mint.encode.api.video.VideoEncodeConfig;
import com.dallevex.sdk.newapi.Rtc.HYPublisher;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.StreamNames;
import app.core.AudioGenderConfig;
import app.core.AudioChangeHolder;
import app.core.ResumeMusic;
import app.core.ReverbTypeChangedEvent;
import app.core.LiveUploadConfig;
import app.core.MusicVolumeChange;
import app.core.HeadsetPlugEvent;
import app.core.HeadSetUtils;
import app.core.SpeakerVolumeChange;
import core.StopPkModeEvent;
import app.core.ServiceCenter;
import app.core.VoiceChatClient;
import app.core.StartMusic;
import app.core.StopMusic;
import app.core.MusicMuteModeEvent;
import app.core.ScreenCaptureConfig;
import app.core.MultiPkCloudMixHelper;
import app.core.BeginLiveTracker;
import core.StopLiveEvent;
import app.core.LiveEncodeConfigs;
import app.core.ReclaimKey;
import app.core.PkVoiceProperties;
import app.core.AudioStreamManager;
import app.core.AudioProcessor;
import app.core.ChannelInfoCache;
import app.core.CrashSafeListUtil;
import core.UserAvatarEvent;
import app.core.MapUtils2;
import app.core.PublishConfig;
import app.core.ResolutionOptions2;
import app.core.H5AudioRecordStartEvent;
import app.core.LiveConfigManager;
import app.core.MicRemixResult;
import core.PushReadyEvent;
import app.core.ReportManager;
import app.core.AudioPitchParamEvent;
import core.HuyaQualityEvent;
import app.core.EarReturnChangedEvent;
import app.core.ContextHolderPresenter;
import app.core.H5AudioRecordStopEvent;
import app.core.BooleanMapHolder;
import app.core.LiveStartManager;
import app.core.LiveMeetingSyncEvent;
import app.core.ClearMusic;
import app.core.PauseMusic;
import core.HuyaQualityStandardEvent;

/**
 * Implements three callback interfaces, so one object receives decoded linked audio, client push
 * and capture events, and audio focus changes; it is abstract, so a subclass supplies the concrete
 * presenter.
 */
public abstract class MediaManager extends ContextHolderPresenter implements AudioLinkPlayer.AudioDecodeCallback, BaseClient.Listener, AudioFocusManager.AudioFocusChangeListener {
    public static final String TAG = "MediaManager";

    /**
     * Set when an H5 recording start stops capture and cleared when the matching stop restarts it,
     * so a repeated start or an unmatched stop does nothing.
     */
    public boolean mAudioPaused;

    /**
     * Replaced with a new player on each startAudioLink; onLiveMeetingNotify forwards seat streams
     * only while this is non-null.
     */
    public AudioLinkPlayer mAudioLinkPlayer;

    /**
     * Created lazily by the first complete StartMusic event and then reused; closeStream stops and
     * nulls it, while stopMedia leaves it as it is.
     */
    public MusicTrack mMusicTrack = null;
    /**
     * Built on the current audio pipeline after a successful start; both stopMedia and closeStream
     * release it and set it back to null.
     */
    public AtmospherePlayer mAtmospherePlayer = null;

    /**
     * Final and created with the manager, so restartMedia and every start and stop work on this
     * same client instance.
     */
    @NonNull
    public final VoiceChatClient mMediaClient = new VoiceChatClient();

    /**
     * Main-looper handler that startMedia passes to the client together with this listener.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Tags the delayed surface task that surfaceChanged posts, so surfaceDestroyed can remove only
     * those pending posts from the shared main handler.
     */
    private final Object mSurfaceTaskToken = new Object();

    /**
     * Makes the total-live-count report run only on the first successful start of this manager
     * instance.
     */
    public boolean mFirst = true;
    /**
     * Rebuilt from LiveEncodeConfigs on every startMedia before it is handed to startUpload.
     */
    public LiveUploadConfig mStreamConfig;
    /**
     * Registered with the push tracker in registerEvents and removed in unregisterEvents.
     */
    public PushTimeOutListenerHandler mPushTimeOutListener;

    /**
     * Receives every raw captured buffer from onAudioData.
     */
    @NonNull
    public final AudioProcessor mAudioProcess = new AudioProcessor();
    /**
     * Seat layout last sent to the cloud mix; reset to empty on each successful start and replaced
     * only when a meeting update yields a different list.
     */
    @NonNull
    public List<MultiPkOutputItem> mMultiPkOutputItems = new ArrayList<>();
    /**
     * Local copy of LinkProperties.isVoiceLinking, read at construction and on each successful
     * start, so onLiveMeetingNotify calls updateLinkState only when the state actually flips.
     */
    public boolean mVoiceLinking;

    public MediaManager(Context context) {
        super(context);
        mAudioPaused = false;
        mVoiceLinking = LinkProperties.isVoiceLinking.get();
        mPushTimeOutListener = new PushTimeOutListenerHandler(this);
    }

    /**
     * Writes the shared link property first and then passes open straight to setAudioMuted, so
     * true mutes the client audio and false unmutes it.
     */
    public final void updateLinkState(boolean open) {
        LinkProperties.isVoiceLinking.set(open);
        if (mMediaClient != null) {
            L.info(TAG, "updateLinkState:" + open);
            mMediaClient.setAudioMuted(open);
        }
    }

    @Override
    public void onError(int code, int subCode, String msg) {
        // Only the pair code -2 with subCode -1 reaches ArkUtils.crashIfDebug; every other error
        // is dropped here.
        if (code == -2 && subCode == -1) {
            ArkUtils.crashIfDebug(msg);
        }
    }

    @Override
    public void onDecodedAudio(long uid, byte[] data, int offset, int length, int sampleRate, int channels) {
        if (mMediaClient.getAudioPipeline() == null) {
            L.error(TAG, "onAudioDataDecode, mMediaClient or its audioStream is null.");
            return;
        }
        // Each linked user's decoded audio goes in under its own key built from "link_local_" and
        // the uid as a string, so uid 42 uses the key made from "link_local_" and "42".
        mMediaClient.getAudioPipeline().sendBytes(IAudioCapture.getAudioDataKey("link_local_", String.valueOf(uid)),data,offset,length,sampleRate,channels);
    }

    /**
     * Runs only for start code 0 and sets things up in order: push and video encode, focus
     * listener, effects, an emptied cloud mix, music volume, then the linked-audio player and the
     * ready event.
     */
    public void onStartSuccess(int code) {
        // Without a pipeline nothing is started, and no ready event or live-count report is sent.
        if (mMediaClient.getAudioPipeline() == null) {
            L.error(TAG, "onStartSuccess, mMediaClient or its audioStream is null.");
            return;
        }
        // Reads the shared flag again, since stopMedia sets it to false and it may have changed
        // while the push was down.
        mVoiceLinking = LinkProperties.isVoiceLinking.get();
        IAudioStateService audioService = ServiceCenter.getInstance().getService(IAudioStateService.class);
        if (audioService != null) {
            audioService.onAudioFocus();
        }

        PublishConfig watermarkConfig = LiveEncodeConfigs.buildWatermarkConfig(contextRef.get());
        ScreenCaptureConfig audioConfig = LiveEncodeConfigs.buildAudioConfig(contextRef.get());
        // Only logged here; startAudioLink reads the same property again to choose pull mode.
        final Boolean enableOpusEncode = MediaLiveProperties.opusEncodeEnabled.get();
        L.info(TAG, "enableOpusEncode=" + String.valueOf(enableOpusEncode));

        VideoEncodeConfig videoConfig = LiveEncodeConfigs.buildVideoEncodeConfig();
        // The push stream starts before video encoding, using the watermark and audio configs
        // built above from the held context.
        mMediaClient.startPushStream(watermarkConfig, audioConfig);
        mMediaClient.startVideoEncode(videoConfig);

        // Focus callbacks are attached only after the push is running; stopMedia detaches them
        // before releasing the client.
        mMediaClient.setAudioFocusListener(this);
        mMediaClient.setAudioFocusOnStart(LiveProperties.enableAudioFocus.get(), false);


        applyAudioKitSettings();

        // Empties the seat list and sends that empty mix, so a layout from an earlier session is
        // not carried into this push.
        CrashSafeListUtil.clear(mMultiPkOutputItems);
        MultiPkCloudMixHelper.modifyCloudMix(mMediaClient, mMultiPkOutputItems);

        applyAudioKitSettings();

        // Volume is restored only when a music track already exists; musicVol 80 and secondVol 50
        // give 80 * 50 / 100 = 40 on the music key.
        if (mMusicTrack != null) {
            MusicConfig musicConfig = MusicConfig.getInstance();
            int musicVol = musicConfig.getMusicVol();
            int secondVol = musicConfig.getSecondVol();
            mMediaClient.getAudioPipeline().setMusicVolume(IAudioCapture.getAudioDataKey("music_","MusicFlg"),(musicVol * secondVol) / 100);
            mMediaClient.getAudioPipeline().setSpeakerVolume(LiveConfigManager.getInstance().getQualityLevel());
        }

        // startAudioLink builds a fresh AudioLinkPlayer each time the push starts successfully.
        int audioBitrate = ResolutionOptions2.getInstance().getVoiceChatParam().getVideoBitrate();
        startAudioLink( audioBitrate);
        // stopMedia and closeStream release the atmosphere player and set it to null, so the next
        // successful start builds a new one on the current audio pipeline.
        if(mAtmospherePlayer == null) {
            mAtmospherePlayer = new AtmospherePlayer(mMediaClient.getAudioPipeline());
        }

        ArkUtils.call(new PushReadyEvent());

        // Reported once per instance with the entertainment channel type and normal live type,
        // since mFirst is cleared here.
        if (mFirst) {
            mFirst = false;
            ReclaimKey key = new ReclaimKey();
            key.channelType = ReclaimData.ChannelType.ENTERTAINMENT;
            key.totalLiveType = ReclaimData.TotalLiveType.NORMAL;
            ReportManager.getInstance().reportTotalLiveCount(key);
            L.info(TAG, "onPushReady, reportTotalLiveCount, channelType = " + key.channelType + ", totalLiveType = " + key.totalLiveType);
        }
    }

    /**
     * Empty hook for failed starts; it is not final, so a subclass can override it.
     */
    public void onStartFailed(int code) {

    }

    /**
     * Empty hook reached through onStopResult2 for every stop result.
     */
    public void onStopResult(int code) {

    }

    /**
     * The client reports a start result as one code: 0 is a started push, any other a failure.
     */
    @Override
    public void onStartResult2(int code) {
        if (code == 0) {
            onStartSuccess(code);
        } else {
            onStartFailed(code);
        }
    }

    @Override
    public void onStopResult2(int code) {
        onStopResult(code);
    }

    @Override
    public void onGainAudioFocus() {
        // Restarts capture before telling the audio-state service, so the service sees "gain" once
        // capture has been asked to run.
        L.info(TAG, "gainAudioFocus");
        mMediaClient.startAudioCapture();
        IAudioStateService audioService = ServiceCenter.getInstance().getService(IAudioStateService.class);
        if (audioService != null) {
            audioService.onAudioFocusChange("gain");
        }
    }

    @Override
    public void onAudioData(byte[] data, int size) {
        // Each captured buffer is processed with the current voice-change setting, which
        // onHeadsetPlug switches between the headset and non-headset values.
        mAudioProcess.process(data, size, LiveProperties.changeAudio.get(), false);
    }

    @Override
    public void onCameraStart(CameraParam param) {
    }

    @Override
    public void onCaptureError(CaptureError error) {
    }

    @Override
    public void onCaptureVolume(int volume) {
        // Each capture volume level is forwarded to the audio-state service when that service is
        // registered.
        IAudioStateService audioService = ServiceCenter.getInstance().getService(IAudioStateService.class);
        if (audioService != null) {
            audioService.onCaptureVolume(volume);
        }
    }

    @Override
    public void onAudioCaptureError(int code) {
        IAudioStateService audioService = ServiceCenter.getInstance().getService(IAudioStateService.class);
        if (audioService != null) {
            // The numeric error code is turned into a string for the service.
            audioService.onAudioCaptureFail("" + code);
        }
    }

    @Override
    public void onAudioCaptureSuccess() {
        IAudioStateService audioService = ServiceCenter.getInstance().getService(IAudioStateService.class);
        if (audioService != null) {
            audioService.onAudioCaptureSuc();
        }
    }

    @Override
    public void onEglContextResult(long context) {
    }

    @Override
    public void onFaceResult(STFaceData data) {
    }

    @Override
    public void onGestureResult(int gestureCode) {
    }

    @Override
    public void onStreamTaskChange(String result, Map<String, String> codeMap) {
    }

    @NonNull
    public VoiceChatClient getMediaClient() {
        return mMediaClient;
    }

    @Override
    public void onPreemptedAudioFocus() {
        // Reports "preempted" and then runs the gain path, so capture restarts and the service
        // also receives a "gain" notice right after.
        L.info(TAG, "preemptedAudioFoucs");
        IAudioStateService audioService = ServiceCenter.getInstance().getService(IAudioStateService.class);
        if (audioService != null) {
            audioService.onAudioFocusChange("preempted");
        }
        onGainAudioFocus();
    }

    @Override
    public void onLostAudioFocus() {
        L.info(TAG, "lostAudioFocus");
        // Unlike the event slots, this calls the pipeline without a null check before stopping
        // capture.
        mMediaClient.getAudioPipeline().stopCapture();
        IAudioStateService audioService = ServiceCenter.getInstance().getService(IAudioStateService.class);
        if (audioService != null) {
            audioService.onAudioFocusChange("loss");
        }
    }

    @Override
    public void registerEvents() {
        // Registers this object's slots and attaches the timeout handler; unregisterEvents undoes
        // both.
        SignalCenter.register(this);
        BeginLiveTracker.getInstance().getPushTracker().setPushTimeOutListener(mPushTimeOutListener);
    }

    @Override
    public void unregisterEvents() {
        SignalCenter.unregister(this);
        BeginLiveTracker.getInstance().getPushTracker().setPushTimeOutListener(null);
    }

    @Override
    public void releaseMediaProjection() {
        // Releases the client's projection and then clears the cached projection intent where
        // needed.
        L.info(TAG, "releaseMediaProjection");
        if (mMediaClient != null) {
            mMediaClient.releaseMediaProjection();
        }
        PrjIntentCache.getInstance().clearPrjIntentIfNeed();
    }

    @Override
    public void startMedia() {
        // The listener is set before startUpload, so the start result that arrives later reaches
        // onStartResult2; the AEC type is set to 0 after the upload starts.
        L.info(TAG, "startMedia");
        LiveStartManager.getInstance().prepare(true, true, true);
        HYVerifyHelper.updateUid(UserApi.getUserId());
        mMediaClient.setListener(this, mHandler);
        mStreamConfig = LiveEncodeConfigs.buildEncodeConfig();
        mMediaClient.startUpload(mStreamConfig);
        HYPublisher.setAecType(0);
    }

    @Override
    public void stopMedia() {
        // Full teardown: stops the linked-audio player, clears the playback stream's cloud task by
        // passing null, detaches focus, releases the atmosphere player and the client, and resets
        // the shared link flag; the music track is left alone.
        L.info(TAG, "stopMedia");
        stopAudioLink();
        mMediaClient.modifyCloudStreamTask(StreamNames.getPlaybackStreamName(), null);
        mMediaClient.setAudioFocusListener(null);
        if (mAtmospherePlayer != null) {
            mAtmospherePlayer.release();
            mAtmospherePlayer = null;
        }
        mMediaClient.release();
        LinkProperties.isVoiceLinking.set(false);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // When the flag property is set, the surface and resolution are applied 500 ms later on
        // the main handler under the token; otherwise only the resolution is applied here, since
        // surfaceCreated already set the surface.
        L.info(TAG, "surfaceChanged width=%d, height=%d", width, height);
        if (MediaLiveProperties.getFlagProperty().get()) {
            ArkValue.gMainHandler.postAtTime(() -> {
                mMediaClient.setSurface(holder.getSurface());
                mMediaClient.setVideoResolution(width, height);
            }, mSurfaceTaskToken, SystemClock.uptimeMillis() + 500L);
        } else {
            mMediaClient.setVideoResolution(width, height);
        }
    }

    @Override
    public void onAudioLinkSpeakingStatus(Map<Long, Boolean> speakingStatus) {
        L.info(TAG, "onAudioLinkSpeakingStatus: map=" + speakingStatus);
        // Sends the uid-to-speaking map straight to listeners on the event bus.
        ArkUtils.send(new BooleanMapHolder(speakingStatus));
    }

    @Override
    public void onAutoBitrate(int curCodeRate, int minCodeRate, int maxCodeRate, boolean change) {
        L.info(TAG, "业务onAutoBitrate curCodeRate %d,minCodeRate %d，maxCodeRate %d,change %s", curCodeRate, minCodeRate, maxCodeRate, change);
    }

    @IASlot(executorID = 1)
    public void onClearMusic(ClearMusic event) {
        if (mMusicTrack != null) {
            mMusicTrack.stop();
        }
        if (mMediaClient.getAudioPipeline() != null) {
            AudioStreamManager audioPipeline = mMediaClient.getAudioPipeline();
            audioPipeline.clearMusic(IAudioCapture.getAudioDataKey("music_","MusicFlg"));
        }
    }

    @IASlot
    public void onH5AudioRecordStart(H5AudioRecordStartEvent event) {
        // Only the first start event stops capture; the flag is set before the null checks, so it
        // stays set even if no pipeline exists.
        if (!mAudioPaused) {
            L.info(TAG, "onH5AudioRecordStart->stopAudioCapture");
            mAudioPaused = true;

            if (null == mMediaClient) {
                return;
            }

            AudioStreamManager audioPipeline = mMediaClient.getAudioPipeline();
            if (null == audioPipeline) {
                return;
            }

            audioPipeline.stopCapture();
        } else {
            L.info(TAG, "onH5AudioRecordStart->but mPauseAudio is true");
        }
    }

    @IASlot
    public void onH5AudioRecordStop(H5AudioRecordStopEvent event) {
        // Only a stop event that follows a start restarts capture, and it goes through the client
        // rather than the pipeline.
        if (mAudioPaused) {
            L.info(TAG, "onH5AudioRecordStop->startAudioCapture");
            mAudioPaused = false;

            if (null == mMediaClient) {
                return;
            }

            mMediaClient.startAudioCapture();
        } else {
            L.info(TAG, "onH5AudioRecordStop->but mPauseAudio is false");
        }
    }

    @IASlot
    public void onHeadsetPlug(HeadsetPlugEvent event) {
        if (mMediaClient.getAudioPipeline() == null) {
            L.error(TAG, "onHeadsetPlug, mMediaClient or its audioStream is null.");
            return;
        }
        L.info(TAG, "onHeadsetPlug:" + event.connected);
        // Ear return is shown only when a headset is connected and monitoring is enabled in
        // MusicConfig.
        boolean showReturn = event.connected && MusicConfig.getInstance().isMonitor();
        ArkUtils.send(new EarReturnChangedEvent(showReturn));
        mMediaClient.getAudioPipeline().onHeadSetConnected(event.connected);
        // Chooses the stored voice-change setting for the headset state; onAudioData reads it for
        // every captured buffer.
        if (event.connected) {
            LiveProperties.changeAudio.set(LiveSPConfig.getAudioChangeWithHeadSet());
        } else {
            LiveProperties.changeAudio.set(LiveSPConfig.getAudioChange());
        }
    }

    @Override
    public void onHuyaQualityInfo(int avg, int min, boolean isBelowStandard, int standardProp) {
        // Average quality is sent as one event, while the minimum, below-standard flag and
        // standard value go through a separate call.
        ArkUtils.send(new HuyaQualityEvent(avg));
        ArkUtils.call(new HuyaQualityStandardEvent(min, isBelowStandard, standardProp));
    }

    @IASlot
    public void onLiveMeetingNotify(LiveMeetingSyncEvent event) {
        if (event == null) {
            return;
        }
        // Turns the seats into mix output items and pushes a new cloud mix only when that list
        // differs from the current one.
        List<MultiPkOutputItem> outputItems = MultiPkCloudMixHelper.handleLiveMeetingSeats(event.seats);
        L.info(TAG, "onLiveMeetingNotify, outputItems=%s", outputItems.toString());
        if (!MultiPkOutputItem.isListEquals(mMultiPkOutputItems, outputItems)) {
            CrashSafeListUtil.clear(mMultiPkOutputItems);
            CrashSafeListUtil.addAll(mMultiPkOutputItems, outputItems, false);
            MultiPkCloudMixHelper.modifyCloudMix(mMediaClient, mMultiPkOutputItems);
        }

        if (mAudioLinkPlayer != null) {
            // Maps each seat's uid to its "stream_name" context value; null seats and uid 0 are
            // skipped, and a null context gives an empty string, so seats with uids 7 and 0 give
            // the map {7: name of 7}.
            Map<Long, String> uids = new HashMap<>(event.seats.size());
            for (MeetingSeat seat : event.seats) {
                if (seat == null) {
                    continue;
                }
                if (seat.lUid != 0L) {
                    MapUtils2.put(uids, seat.lUid, (seat.mpContext == null ? "" : MapUtils2.get(seat.mpContext, "stream_name", "")));
                }
            }
            mAudioLinkPlayer.onLiveMeetingNotify(uids);
            // Only a change between no linked users and some linked users calls updateLinkState,
            // so a second non-empty update makes no call.
            if (uids.size() > 0 && !mVoiceLinking) {
                mVoiceLinking = true;
                updateLinkState(true);
            } else if (uids.size() == 0 && mVoiceLinking) {
                mVoiceLinking = false;
                updateLinkState(false);
            }
        }
    }

    @IASlot(executorID = 1)
    public void onPauseMusic(PauseMusic event) {
        if (mMusicTrack != null) {
            mMusicTrack.pausePlayback();
        }
    }

    @IASlot(executorID = 2, mark = "remixVol")
    public void onRemixVol(PropertySet<Integer> remixVol) {
        L.info(TAG, "onRemixVol:%d,old %d", remixVol.newValue, remixVol.oldValue);
        if (!remixVol.newValue.equals(remixVol.oldValue)) {
            VoiceChatClient client = mMediaClient;
            if (client == null) {
                L.info(TAG, "onRemixVol client is null!");
                return;
            }
            AudioStreamManager audioStream = client.getAudioPipeline();
            if (audioStream == null) {
                L.info(TAG, "onRemixVol AudioStream is null!");
                return;
            }
            // Reads the property again rather than the event value; the mic gets whatever the
            // loopback leaves, so max 100 and remix 30 set mic 70 and loopback 30.
            int newValue = LiveProperties.remixVol.get();
            int micVol = LiveProperties.maxRemixVol.get() - newValue;
            L.info(TAG, "onRemixVol setMixVolume micVol %d,loopBackVol %d", micVol, newValue);
            audioStream.setMixVolume(micVol, newValue);
        }
    }

    @IASlot(executorID = 1)
    public void onResumeMusic(ResumeMusic event) {
        if (mMusicTrack != null) {
            mMusicTrack.resumePlayback();
        }
    }

    @Override
    public void onRtmpQualityInfo(int cacheDuration, int uploadKB, int uploadStatus, int netQuaLevel) {
        ArkUtils.send(new RtmpCallback.RtmpUploadInfo(cacheDuration, uploadKB, uploadStatus, netQuaLevel));
    }

    @IASlot
    public void onSetAudioPitchParam(AudioPitchParamEvent audioPitch) {
        if (mMediaClient.getAudioPipeline() == null) {
            L.error(TAG, "onSetAudioPitchParam, mMediaClient or its audioStream is null.");
            return;
        }
        L.info(TAG, "onSetAudioPitchParam " + audioPitch.value);
        // Pitch is shifted up by 12 before being sent, so -12 gives 0 and 0 gives 12;
        // applyAudioKitSettings uses the same offset.
        mMediaClient.getAudioPipeline().setMuteMode(audioPitch.value + 12);
    }

    @IASlot(executorID = 1)
    public void onSetMusicVol(MusicVolumeChange volChanged) {
        if (mMediaClient.getAudioPipeline() != null && volChanged != null) {
            AudioStreamManager audioPipeline = mMediaClient.getAudioPipeline();
            // Applies the product of the two volumes over 100, so 60 and 50 give 30 on the music
            // key.
            audioPipeline.setMusicVolume(IAudioCapture.getAudioDataKey("music_","MusicFlg"),(volChanged.musicVol * volChanged.secondVol) / 100);
        }
    }

    @IASlot
    public void onSetRenderCaptureOn(EarReturnChangedEvent earReturnChangedEvent) {
        if (mMediaClient.getAudioPipeline() == null) {
            L.error(TAG, "onSetRenderCaptureOn, mMediaClient or its audioStream is null.");
            return;
        }
        // Disabling only turns render capture off and leaves render running.
        if (earReturnChangedEvent.enabled) { //耳返通道建立时要先开启渲染
            mMediaClient.getAudioPipeline().startRender();
        }
        L.info(TAG, "onSetRenderCaptureOn");
        mMediaClient.getAudioPipeline().setRenderCaptureOn(earReturnChangedEvent.enabled);
    }

    @IASlot
    public void onSetVoiceChangeGender(AudioGenderConfig audioGenderConfig) {
        if (mMediaClient.getAudioPipeline() == null) {
            L.error(TAG, "onSetVoiceChangeGender, mMediaClient or its audioStream is null.");
            return;
        }

        L.info(TAG, "onSetVoiceChangeGender");
        // Applies the event's gender value directly to the pipeline.
        mMediaClient.getAudioPipeline().setAudioKitGender(audioGenderConfig.gender);
    }

    @IASlot(executorID = 1)
    public void onStartMusic(StartMusic event) {
        // Events without music or listener are ignored, so a track is never created for them.
        if (event == null || event.music == null || event.listener == null) {
            return;
        }
        if (mMusicTrack == null) {
            // The callback is set only when the track is created and then reused; mixed frames go
            // to the atmosphere key and plain frames to the music key.
            mMusicTrack = new MusicTrack(new MusicTrack.Callback() {
                @Override
                public int writeMixedFrame(ByteBuffer buffer, int bufSize, int sampleRate, int format, int instanceId, boolean flush) {
                    // A flush clears data queued on the atmosphere key before the new buffer is
                    // sent.
                    if (flush && mMediaClient.getAudioPipeline() != null) {
                        mMediaClient.getAudioPipeline().clearMusic(IAudioCapture.getAudioDataKey("bgm_","AtmosphereFlg"));
                    }
                    return mMediaClient.getAudioPipeline().sendBuffer(IAudioCapture.getAudioDataKey("bgm_","AtmosphereFlg"),buffer,bufSize,sampleRate,format,instanceId);
                }

                @Override
                public int writeFrame(ByteBuffer buffer, int bufSize, int sampleRate, int format, int instanceId, boolean flush) {
                    // A flush clears data queued on the music key before the new buffer is sent.
                    if (flush) {
                        stopMusicCapture();
                    }
                    return mMediaClient.getAudioPipeline().sendBuffer(IAudioCapture.getAudioDataKey("music_","MusicFlg"),buffer,bufSize,sampleRate,format,instanceId);
                }

                public void stopMusicCapture() {
                    AudioStreamManager audioPipeline = mMediaClient.getAudioPipeline();
                    audioPipeline.clearMusic(IAudioCapture.getAudioDataKey("music_","MusicFlg"));
                }
            });
        }
        // The listener is swapped on every event, so progress goes to the latest requester, and
        // the track plays the file path that MusicUtil resolves.
        mMusicTrack.setListener(event.listener);
        mMusicTrack.play(MusicUtil.getMusicFilePath(event.music));
    }

    @IASlot
    public void onStopLive(StopLiveEvent stopLive) {
        L.info(TAG, "onStopLive");
        // Stopping the live stream only stops the push and music; the client stays usable for
        // another start.
        closeStream();
    }

    @IASlot(executorID = 1)
    public void onStopMusic(StopMusic event) {
        if (mMusicTrack != null) {
            // Keeps the track instance so a later StartMusic reuses it.
            mMusicTrack.stop();
        }
    }

    @IASlot(executorID = 1)
    public void onStopPKMode(StopPkModeEvent event) {
        // Sends the current seat list to the cloud mix again without changing it.
        MultiPkCloudMixHelper.modifyCloudMix(mMediaClient, mMultiPkOutputItems);
    }


    @IASlot
    public void onSwitchAudioChangePlusType(AudioChangeHolder audioChangePlusType) {
        if (mMediaClient.getAudioPipeline() == null) {
            L.error(TAG, "onSwitchAudioChangePlusType, mMediaClient or its audioStream is null.");
            return;
        }
        L.info(TAG, "onSwitchAudioChangePlusType " + audioChangePlusType.changePlusType);
        mMediaClient.getAudioPipeline().setChangePlusType(audioChangePlusType.changePlusType);
    }

    @IASlot
    public void onSwitchAudioReverbType(ReverbTypeChangedEvent audioReverbType) {
        if (mMediaClient.getAudioPipeline() == null) {
            L.error(TAG, "onSwitchAudioReverbType, mMediaClient or its audioStream is null.");
            return;
        }
        L.info(TAG, "onSwitchAudioReverbType " + audioReverbType.reverbType);
        mMediaClient.getAudioPipeline().setReverbType(audioReverbType.reverbType);
    }

    @IASlot
    public void onSwitchMicRemix(MicRemixResult micRemixResult) {
        VoiceChatClient client = mMediaClient;
        L.info("MIC_SWITCH", "onSwitchMicRemix，mediaClient null=" + (client == null));
        if (client == null) return;
        // Passes the remix flag, version and result data to the client unchanged.
        client.switchMicRemix(micRemixResult.micRemix, micRemixResult.remixVersion, micRemixResult.resultData);
    }

    @IASlot
    public void onSwitchMuteMode(MusicMuteModeEvent muteMode) {
        if (mMediaClient.getAudioPipeline() == null) {
            L.error(TAG, "onSwitchMuteMode, mMediaClient or its audioStream is null.");
            return;
        }
        L.info(TAG, "onSwitchMuteMode " + muteMode.enabled);
        // Turns mute mode on the pipeline on or off from the event.
        mMediaClient.getAudioPipeline().setMuteEnabled(muteMode.enabled);
    }

    @IASlot(executorID = 1)
    public void onUserAvatarEvent(UserAvatarEvent onUserAvatarEvent) {
        // Both the bitmap and the video stream must exist; the avatar is turned into a frame
        // bitmap and set as the video stream's default frame.
        if (onUserAvatarEvent.bitmap == null) {
            L.error(TAG, "onUserAvatarEvent, user avatar is null");
            return;
        }
        if (mMediaClient.getVideoStream() == null) {
            L.error(TAG, "onUserAvatarEvent, videoStream is null.");
            return;
        }
        L.info(TAG, "onUserAvatarEvent");
        mMediaClient.getVideoStream().changeDefaultBitmap(LiveEncodeConfigs.createFrameBitmap(onUserAvatarEvent.bitmap));
    }

    @Override
    public void onVpLinkError() {
        // No Used
    }

    @Override
    public void onVpLinkSuccess() {
        // No Used
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        L.info(TAG, "surfaceCreated");
        // When the flag property is set, the surface is applied by the delayed task in
        // surfaceChanged.
        if (!MediaLiveProperties.getFlagProperty().get()) {
            mMediaClient.setSurface(holder.getSurface());
        }
    }

    @Override
    public void onPublishSuccess() {
        // No Used
    }

    @Override
    public void onStickerEventCallback(String routerPath, String ext,
                                       int eventType, Map<String, String> extraData) {
        // No used
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        L.info(TAG, "surfaceDestroyed");
        // Pending delayed surface tasks are removed before the surface is released, so a queued
        // task cannot set a destroyed surface later.
        ArkValue.gMainHandler.removeCallbacksAndMessages(mSurfaceTaskToken);
        mMediaClient.releaseSurface();
        // Logs the current call stack so the caller that destroyed the surface can be seen.
        L.info(TAG, Log.getStackTraceString(new Throwable()));
    }

    /**
     * 绑定预览 surface view
     */
    public void bindSurfaceView(@NonNull SurfaceView surfaceView, boolean switchScreen) {
        // Restarts the stream with a fresh watermark config and then rebuilds upload and
        // video-encode configs, so the new preview gets current encode settings.
        PublishConfig config = LiveEncodeConfigs.buildWatermarkConfig(contextRef.get());
        mMediaClient.restartStream(config);

        Surface surface = surfaceView.getHolder().getSurface();
        // The surface and the view size are applied only when the holder's surface exists and is
        // valid; otherwise the preview is left unbound.
        if (surface != null && surface.isValid()) {
            mMediaClient.setSurface(surface);
            mMediaClient.setVideoResolution(surfaceView.getWidth(), surfaceView.getHeight());
        } else {
            L.info(TAG, "changeRate: surface no valid");
        }

        LiveUploadConfig uploadConfig = LiveEncodeConfigs.buildEncodeConfig();
        mMediaClient.updateUploadConfig(uploadConfig);

        VideoEncodeConfig encodeConfig = LiveEncodeConfigs.buildVideoEncodeConfig();
        mMediaClient.startVideoEncode(encodeConfig);
        // Sends the current seat list again after the restart.
        MultiPkCloudMixHelper.modifyCloudMix(mMediaClient, mMultiPkOutputItems);
    }

    public final void closeStream() {
        // Lighter than stopMedia: it stops and drops the music track, clears the playback cloud
        // task, stops the push and releases the atmosphere player, but keeps the client and the
        // linked-audio player.
        L.info(TAG, "closeStream");
        if (mMusicTrack != null) {
            mMusicTrack.stop();
            mMusicTrack = null;
        }
        mMediaClient.modifyCloudStreamTask(StreamNames.getPlaybackStreamName(), null);
        mMediaClient.stopPushMedia();
        if (mAtmospherePlayer != null) {
            mAtmospherePlayer.release();
            mAtmospherePlayer = null;
        }
    }

    @IASlot(executorID = 1)
    public void setSpeakerVol(SpeakerVolumeChange volChanged) {
        // Null events are ignored, and the volume value is passed through unscaled.
        if (mMediaClient.getAudioPipeline() != null && volChanged != null) {
            mMediaClient.getAudioPipeline().setSpeakerVolume(volChanged.volume);
        }
    }

    @Override
    public void onUploadVideo(long pts) {
        //不处理
    }

    public void handlePushTimeOut(int type) {
        // A push timeout restarts media only while the voice timeout property is enabled.
        if (PkVoiceProperties.voicePushTimeOutProperty.get()) {
            restartMedia();
        }
    }

    public void handleTotalPushTimeOut() {
        // The final timeout stops media without restarting it, and only while the same property is
        // enabled.
        if (PkVoiceProperties.voicePushTimeOutProperty.get()) {
            stopMedia();
        }
    }

    /**
     * Updates the verify uid, then stops and starts again on the same client instance, so a new
     * upload and a new start result follow.
     */
    public void restartMedia() {
        HYVerifyHelper.updateUid(UserApi.getUserId());
        stopMedia();
        startMedia();
    }

    public void setAudioFocusEnabled(boolean enable, boolean apply) {
        // Passes both flags to the client.
        if (mMediaClient == null) {
            return;
        }
        mMediaClient.setAudioFocusOnStart(enable, apply);
    }

    @Override
    public void onFaceGestureResult(boolean b, int i, int i1) {

    }

    @Override
    public void onCartoonResult(boolean done) {

    }

    @Override
    public void onCloudStreamTaskRes(String s, Map<String, String> map) {

    }

    @Override
    public void onCloudStreamTaskResFail(String s, int i, int i1, Map<String, String> map, String s1) {

    }

    /**
     * Reapplies the stored voice-change type, reverb, pitch and ear return to the current
     * pipeline; it returns early when there is no pipeline.
     */
    public final void applyAudioKitSettings() {
        if (mMediaClient.getAudioPipeline() == null) {
            L.error(TAG, "setAudioKitType, mMediaClient or its audioStream is null.");
            return;
        }
        int audioChangeType = MusicConfig.getAudioChangeType();
        mMediaClient.getAudioPipeline().setChangePlusType(IAudioCapture.ChangePlusType.valueOf(audioChangeType));
        int soundEffect = MusicConfig.getInstance().getSoundEffect();
        mMediaClient.getAudioPipeline().setReverbType(IAudioCapture.ReverbType.valueOf(soundEffect));
        mMediaClient.getAudioPipeline().setMuteMode(MusicConfig.getMusicPitch() + 12);
        // Ear return turns on only when monitoring is enabled and a headset is connected;
        // otherwise it is set off.
        boolean isOpenReturn = false;
        if (MusicConfig.getInstance().isMonitor()) {
            isOpenReturn = HeadSetUtils.isHeadSetConnected();
        }
        mMediaClient.getAudioPipeline().setRenderCaptureOn(isOpenReturn);
    }

    public final void startAudioLink(int audioBitrate) {
        // Creates a new player using the stored link volume and registers this object to receive
        // its decoded audio.
        mAudioLinkPlayer = new AudioLinkPlayer(LinkProperties.audioLinkVolume.get(), this);
        mAudioLinkPlayer.setRoomId(String.valueOf(ChannelInfoCache.roomId.get()));
        // Pull mode is used when either opus encoding or pull mode is enabled.
        mAudioLinkPlayer.setPullMode(MediaLiveProperties.opusEncodeEnabled.get() || MediaLiveProperties.pullModeEnabled.get());
        mAudioLinkPlayer.startMultiPlayer(LoginApi.getUid(), audioBitrate);
    }

    public void stopAudioLink() {
        // Stops the player but keeps the reference, so onLiveMeetingNotify still forwards seats to
        // it until a new player replaces it.
        if (mAudioLinkPlayer != null) {
            mAudioLinkPlayer.stopMultiPlayer();
        }
    }

    /**
     * Holds the manager weakly, so the tracker singleton does not keep it reachable; callbacks do
     * nothing once the manager has been collected.
     */
    public static class PushTimeOutListenerHandler implements PushTimeOutListener {

        public final WeakReference<MediaManager> managerRef;

        public PushTimeOutListenerHandler(MediaManager controlCenter) {
            managerRef = new WeakReference<>(controlCenter);
        }

        @Override
        public void onPushTimeOut(int type) {
            // Logs the push type with the current stack before forwarding to handlePushTimeOut.
            L.info(TAG, "onPushTimeOut pushType：" + type + "。" + Log.getStackTraceString(new Throwable()));
            MediaManager controlCenter = managerRef.get();
            if (controlCenter != null) {
                controlCenter.handlePushTimeOut(type);
            }
        }

        @Override
        public void onPushTimeOutFinish() {
            // Logs the current stack before forwarding the final timeout to
            // handleTotalPushTimeOut.
            L.info(TAG, "onTotalPushTimeOut:" + Log.getStackTraceString(new Throwable()));
            MediaManager controlCenter = managerRef.get();
            if (controlCenter != null) {
                controlCenter.handleTotalPushTimeOut();
            }
        }
    }
}
