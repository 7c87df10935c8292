/*
 * Adapts a live-stream player service to the ILiveStrategy interface by forwarding each control
 * call to the module from
 * ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule(), almost always
 * addressed with stream id 0L. Events flow back the other way: one adapter, stateListener, is
 * registered with that module and fans each player event out to one of ten listener collections
 * held here. Callers add and remove listeners through the register and unregister pairs. prepare
 * (run by the constructor) attaches the adapter and releasePlayer detaches it, so player events
 * reach listeners only between those two calls.
 */
package app.core;

import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.hyplayer.api.event.CaptureFrameEvent;
import com.duowan.kiwi.hyplayer.api.event.IAudioDataCallback;
import com.duowan.kiwi.hyplayer.api.event.IAudioFreqDataCallback;
import com.duowan.kiwi.hyplayer.api.event.ICaptureCallback;
import com.duowan.kiwi.hyplayer.api.live.ILiveDecodeListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveHttpStatusListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveInterfaceListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveMetaInfoListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveMosaicListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveObParamListener;
import com.duowan.kiwi.hyplayer.api.live.ILivePlayStatusListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveSeiDataListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveVolumeListener;
import com.duowan.kiwi.hyplayer.api.strategy.ILiveStrategy;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.ILivePlayerStateChangedListener;
import com.dallevex.sdk.api.HYConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class LivePlayerStrategy extends BasePlayerStrategy implements ILiveStrategy {

    /**
     * Set through setRenderer; release calls its release only if it is non-null at that moment,
     * and never clears the field afterwards.
     */
    public VrStyleController renderer;
    /**
     * The CopyOnWriteArraySet collections ignore duplicate adds and iterate over a snapshot, so
     * dispatch needs no lock and a listener may register or unregister during a callback without
     * breaking the loop in progress.
     */
    public final Set<ILivePlayStatusListener> playStatusListeners = new CopyOnWriteArraySet<>();
    /**
     * The ArrayList collections carry no locking of their own; every register, unregister and
     * dispatch synchronizes on the list object itself. Because the lock is held while callbacks
     * run, a slow listener delays registration on other threads, and a listener that changes the
     * same list from inside its callback would make the running for-each fail.
     */
    public final List<IPauseResumeListener> pauseResumeListeners = new ArrayList<>();
    public final List<ILiveVolumeListener> volumeListeners = new ArrayList<>();
    public final List<ILiveSeiDataListener> seiDataListeners = new ArrayList();
    public final Set<ILiveMetaInfoListener> metaInfoListeners = new CopyOnWriteArraySet<>();
    public final Set<ILiveHttpStatusListener> httpStatusListeners = new CopyOnWriteArraySet<>();
    public final Set<ILiveDecodeListener> decodeListeners = new CopyOnWriteArraySet<>();
    public final List<ILiveInterfaceListener> interfaceListeners = new ArrayList<>();
    public final List<ILiveObParamListener> obParamListeners = new ArrayList<>();
    public final List<ILiveMosaicListener> mosaicListeners = new ArrayList<>();

    /**
     * Field initializers, including stateListener, run before this body, so prepare attaches a
     * non-null adapter.
     */
    public LivePlayerStrategy() {
        prepare();
    }

    @Override
    public View getVideoView() {
        return ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().getVideoView(0L);
    }

    @Override
    public void addLivePlayerStateChangedListener(long streamId) {
        // Registers the same shared adapter under the given stream id in addition to the 0L
        // registration made by prepare; releasePlayer only removes the 0L registration.
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().addLivePlayerStateChangedListener(streamId, stateListener);
    }

    @Override
    public void attachVideoPlayer(int scaleMode) {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().attachVideoPlayer(0L, scaleMode);
    }

    @Override
    public void prepare() {
        // Registers under stream id 0L, the same id releasePlayer uses when it removes the
        // adapter, which keeps the two calls symmetric.
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().addLivePlayerStateChangedListener(0L, stateListener);
    }

    @Override
    public void captureFrame(final ICaptureCallback callback) {
        // The base capture runs first; the module capture then delivers its bitmap asynchronously
        // through the lambda below.
        super.captureFrame(callback);
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().captureFrame(0L, bitmap -> {
            // With a null callback the captured frame is dropped and no CaptureFrameEvent is
            // posted; otherwise the event is sent only after the callback has returned.
            if (callback != null) {
                callback.callbackFrame(bitmap);
                ArkUtils.send(new CaptureFrameEvent());
            }
        });
    }

    @Override
    public void createPlayer(boolean needVrVideo, long streamId, boolean enableCollectDebugInfo) {
        // The stream id is passed as its own argument while the module call is still keyed by 0L.
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().createPlayer(0L, needVrVideo, streamId, enableCollectDebugInfo);
    }

    @Override
    public void createVideoView(Context context, ViewGroup videoLayout) {
        // Base view setup runs before the module builds its video player inside the given layout.
        super.createVideoView(context, videoLayout);
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().createVideoPlayer(0L, context, videoLayout, 0);
    }

    @Override
    public void destroyVideoView(ViewGroup videoLayout) {
        // Reference comparison: the base cleanup runs only for the layout last stored through
        // createVideoView or updateVideoLayout, while the module is always told to destroy its
        // view in the passed layout.
        if (videoLayout == this.videoLayout) {
            super.destroyVideoView(videoLayout);
        }
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().destroyVideoView(0L, videoLayout);
    }

    @Override
    public void detachVideoPlayer() {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().detachVideoPlayer(0L);
    }

    @Override
    public void releasePlayer() {
        // Undoes prepare. Listener collections are left intact, so re-registering the adapter
        // later restores dispatch to the same listeners.
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().removeLivePlayerStateChangedListener(0L, stateListener);
    }

    @Override
    public ILivePlayerStateChangedListener getListener() {
        return stateListener;
    }

    @Override
    public long getRenderPts() {
        return ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().getRenderPts(0L);
    }

    @Override
    public int[] getVideoSize() {
        return ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().getVideoSize(0L);
    }

    @Override
    public boolean isAudioPlaying() {
        return ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().isAudioPlaying(0L);
    }

    @Override
    public boolean isPaused() {
        return ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().isPaused(0L);
    }

    @Override
    public boolean isPlayStatusInitialized() {
        return ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().isPlayStatusInitialized(0L);
    }

    @Override
    public boolean isPlaying() {
        return ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().isVideoPlaying(0L);
    }

    @Override
    public void onVideoViewCreated() {
        super.onVideoViewCreated();
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().onPlayerCreated(0L);
    }

    @Override
    public void pausePlay() {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().pausePlay(0L);
    }

    /**
     * Does nothing for live playback.
     */
    @Override
    public void refresh() {
    }

    @Override
    public int[] getVideoSize(long streamId) {
        return ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().getVideoSize(streamId);
    }

    @Override
    public void pausePlay(boolean stopAudio) {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().pausePlay(0L, stopAudio);
    }

    @Override
    public void resumePlay(boolean playAudioDirectly) {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().resumePlay(0L, playAudioDirectly);
    }

    @Override
    public void startPlay(long streamId, StreamConfig streamConfig) {
        // Unlike startPlay(StreamConfig), this overload addresses the module by the caller's
        // stream id instead of 0L.
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().startPlay(streamId, streamConfig);
    }

    /**
     * Only stores the reference; nothing is attached to the player here.
     */
    public void setRenderer(VrStyleController renderer) {
        this.renderer = renderer;
    }

    @Override
    public void registerDecodeListener(ILiveDecodeListener listener) {
        CollectionUtils.add(decodeListeners, listener);
    }

    @Override
    public void registerHttpStatusListener(ILiveHttpStatusListener listener) {
        CollectionUtils.add(httpStatusListeners, listener);
    }

    @Override
    public void registerInterfaceListener(ILiveInterfaceListener listener) {
        // Holding the lock across both the contains check and the add makes the pair atomic, so
        // two threads cannot both add the same listener. The same pattern guards each ArrayList
        // register method below.
        synchronized (interfaceListeners) {
            if (!ListUtils.contains(interfaceListeners, listener)) {
                ListUtils.add(interfaceListeners, listener);
            }
        }
    }

    @Override
    public void registerMetaInfoListener(ILiveMetaInfoListener listener) {
        CollectionUtils.add(metaInfoListeners, listener);
    }

    @Override
    public void registerMosaicListener(ILiveMosaicListener listener) {
        synchronized (mosaicListeners) {
            if (!ListUtils.contains(mosaicListeners, listener)) {
                ListUtils.add(mosaicListeners, listener);
            }
        }
    }

    @Override
    public void registerObParamListener(ILiveObParamListener listener) {
        synchronized (obParamListeners) {
            if (!ListUtils.contains(obParamListeners, listener)) {
                ListUtils.add(obParamListeners, listener);
            }
        }
    }

    @Override
    public void registerPauseResumeListener(IPauseResumeListener listener) {
        synchronized (pauseResumeListeners) {
            if (!ListUtils.contains(pauseResumeListeners, listener)) {
                ListUtils.add(pauseResumeListeners, listener);
            }
        }
    }

    @Override
    public void registerPlayStatusListener(ILivePlayStatusListener listener) {
        CollectionUtils.add(playStatusListeners, listener);
    }

    @Override
    public void registerSeiDataListener(ILiveSeiDataListener listener) {
        synchronized (seiDataListeners) {
            if (!ListUtils.contains(seiDataListeners, listener)) {
                ListUtils.add(seiDataListeners, listener);
            }
        }
    }

    @Override
    public void registerVolumeListener(ILiveVolumeListener listener) {
        synchronized (volumeListeners) {
            if (!ListUtils.contains(volumeListeners, listener)) {
                ListUtils.add(volumeListeners, listener);
            }
        }
    }

    @Override
    public void release() {
        // Base cleanup runs first, then the module video player for 0L, then the renderer.
        super.release();
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().releaseVideoPlayer(0L);
        // Reading the field once means the null check and the call act on the same object even if
        // setRenderer runs concurrently.
        VrStyleController vrStyleController = renderer;
        if (vrStyleController != null) {
            vrStyleController.release();
        }
    }

    @Override
    public void resizePlayer(int width, int height) {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().resizePlayerContainer(0L, width, height);
    }

    @Override
    public void resumePlay() {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().resumePlay(0L);
    }

    @Override
    public void setLivePlayerConfigList(List<StreamConfig> list) {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().setLivePlayerConfigList(0L, list);
    }

    @Override
    public void setMute(boolean mute) {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().setMute(0L, mute);
    }

    /**
     * The argument is ignored; live playback has no audio mode to switch here.
     */
    @Override
    public void setAudioMode(boolean sharePlayerMod) {
    }

    @Override
    public void startFreqAudioData(final IAudioFreqDataCallback callback) {
        // The method reference binds the callback now, so the null check must come first. With a
        // null callback nothing is started and the problem is reported through
        // ArkUtils.crashIfDebug instead.
        if (callback != null) {
            ServiceCenter2.getService(ILivePlayerComponent.class).startFreqAudioData(callback::onAudioFreqData);
        } else {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("startFreqAudioData must assign a IAudioFreqDataCallback"));
        }
    }

    @Override
    public void startPlay(StreamConfig streamConfig) {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().startPlay(0L, streamConfig);
    }

    @Override
    public void startRecordAudioData(final IAudioDataCallback callback) {
        if (callback != null) {
            // Same guard as startFreqAudioData: audio recording starts only with a non-null
            // callback, which is bound here through its callbackAudioData method.
            ServiceCenter2.getService(ILivePlayerComponent.class).startPlaybackAudioRecord(callback::callbackAudioData);
        } else {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("startRecordAudioData must assign a IAudioDataCallback"));
        }
    }

    @Override
    public void stopFreqAudioData() {
        ServiceCenter2.getService(ILivePlayerComponent.class).stopFreqAudioData();
    }

    @Override
    public void stopPlay() {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().stopPlay(0L);
    }

    @Override
    public void stopPlayFlac() {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().stopPlayFlac(0L);
    }

    @Override
    public void stopRecordAudioData() {
        ServiceCenter2.getService(ILivePlayerComponent.class).stopPlaybackAudioRecord();
    }

    @Override
    public boolean switchDecoder(boolean useHardDecoder) {
        return ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().switchDecoder(0L, useHardDecoder);
    }

    @Override
    public void switchHandsetSpeaker(boolean speaker) {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().switchHandsetSpeaker(0L, speaker);
    }

    @Override
    public void switchScaleMode(int scaleMode) {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().switchScaleMode(0L, scaleMode);
    }

    @Override
    public void unregisterDecodeListener(ILiveDecodeListener listener) {
        CollectionUtils.remove(decodeListeners, listener);
    }

    @Override
    public void unregisterHttpStatusListener(ILiveHttpStatusListener listener) {
        CollectionUtils.remove(httpStatusListeners, listener);
    }

    @Override
    public void unregisterInterfaceListener(ILiveInterfaceListener listener) {
        synchronized (interfaceListeners) {
            ListUtils.remove(interfaceListeners, listener);
        }
    }

    @Override
    public void unregisterMetaInfoListener(ILiveMetaInfoListener listener) {
        CollectionUtils.remove(metaInfoListeners, listener);
    }

    @Override
    public void unregisterMosaicListener(ILiveMosaicListener listener) {
        synchronized (mosaicListeners) {
            ListUtils.remove(mosaicListeners, listener);
        }
    }

    @Override
    public void unregisterObParamListener(ILiveObParamListener listener) {
        synchronized (obParamListeners) {
            ListUtils.remove(obParamListeners, listener);
        }
    }

    @Override
    public void unregisterPauseResumeListener(IPauseResumeListener listener) {
        synchronized (pauseResumeListeners) {
            ListUtils.remove(pauseResumeListeners, listener);
        }
    }

    @Override
    public void unregisterPlayStatusListener(ILivePlayStatusListener listener) {
        CollectionUtils.remove(playStatusListeners, listener);
    }

    @Override
    public void unregisterSeiDataListener(ILiveSeiDataListener listener) {
        synchronized (seiDataListeners) {
            ListUtils.remove(seiDataListeners, listener);
        }
    }

    @Override
    public void unregisterVolumeListener(ILiveVolumeListener listener) {
        synchronized (volumeListeners) {
            ListUtils.remove(volumeListeners, listener);
        }
    }

    @Override
    public void updatePlayerConfig(int bufferMode, int bufferTime) {
        // Builds an integer-keyed map for the module: bufferTime goes under key 106 and bufferMode
        // under key 202. For example bufferMode 1 and bufferTime 3000 yield {106=3000, 202=1}.
        Map<Integer, Integer> param = new HashMap<>();
        MapUtils.put(param, 106, bufferTime);
        MapUtils.put(param, 202, bufferMode);
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().updateLivePlayerConfig(0L, param);
    }

    @Override
    public void updateToken(String token, boolean unused) {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().updateToken(0L, token, unused);
    }

    @Override
    public void updateVideoLayout(ViewGroup videoLayout) {
        // Only stores the layout; it becomes the reference destroyVideoView compares against, so
        // call this before destroying a layout that was not created through createVideoView.
        this.videoLayout = videoLayout;
    }

    // Forwards player callbacks to the registered listeners.
    public ILivePlayerStateChangedListener stateListener = new LivePlayerStateAdapter() {

        // Decoder events go to decodeListeners, which is a copy-on-write set, so these loops run
        // without a lock.
        @Override
        public void onAudioStateChanged(long streamId, boolean audioHardDecodeMode, boolean audioVendor, boolean didHardDecode) {
            for (ILiveDecodeListener statusListener : decodeListeners) {
                statusListener.onDecoderSwitched(streamId, audioHardDecodeMode, audioVendor, didHardDecode);
            }
        }

        @Override
        public boolean onInterceptPlayback(long streamId) {
            // Returns true as soon as one interface listener's forceHardDecoder returns true, and
            // false when the list is empty or none does.
            synchronized (interfaceListeners) {
                boolean force = false;
                for (ILiveInterfaceListener interfaceListener : interfaceListeners) {
                    // The assignment inside the condition records the answer and stops the loop.
                    // With listeners A (false), B (true) and C, the result is true and C is never
                    // asked.
                    if (force = interfaceListener.forceHardDecoder()) break;
                }
                return force;
            }
        }

        @Override
        public void getMosaicImageData(long streamId, int index) {
            // Each mosaic listener receives the stream id and index unchanged, in registration
            // order.
            synchronized (mosaicListeners) {
                for (ILiveMosaicListener listener : mosaicListeners) {
                    listener.getMosaicImageData(streamId,index);
                }
            }
        }

        @Override
        public void onDecodeResult(long streamId, int resultCode, int decodeType) {
            // The stream id is dropped here; meta-info listeners receive only the result code and
            // decode type.
            for (ILiveMetaInfoListener listener : metaInfoListeners) {
                listener.onMetaInfo(resultCode, decodeType);
            }
        }

        @Override
        public void onFlvOverHttpStatus(long streamId, int downKBytes, int netType, int sdkCode) {
            // HTTP and stream-switch events all fan out through httpStatusListeners, unlocked
            // because it is a copy-on-write set.
            for (ILiveHttpStatusListener statusListener : httpStatusListeners) {
                statusListener.onFlvOverHttpStatus(streamId, downKBytes, netType, sdkCode);
            }
        }

        @Override
        public void onHevcDecodeError(long streamId) {
            for (ILiveDecodeListener statusListener : decodeListeners) {
                statusListener.onHevcDecodeError(streamId);
            }
        }

        @Override
        public void onMixAudioVolume(long streamId, Map<Long, Integer> volumes) {
            // The volume map is passed without the stream id, and every listener receives the same
            // map instance.
            synchronized (volumeListeners) {
                for (ILiveVolumeListener volumeListener : volumeListeners) {
                    volumeListener.onMixAudioVolume(volumes);
                }
            }
        }

        @Override
        public void onPlayBegin(long streamId) {
            // Play-status events go to every listener in playStatusListeners, with the stream id
            // passed through.
            for (ILivePlayStatusListener statusListener : playStatusListeners) {
                statusListener.onPlayBegin(streamId);
            }
        }

        @Override
        public void onPlayEnd(long streamId) {
            for (ILivePlayStatusListener statusListener : playStatusListeners) {
                statusListener.onPlayEnd(streamId);
            }
        }

        @Override
        public void onPlayLoading(long streamId) {
            for (ILivePlayStatusListener statusListener : playStatusListeners) {
				statusListener.onPlayLoading(streamId);
            }
        }

        @Override
        public void onPlayParamChanged(int chunkSize, int maxBuffer, HYConstant.CODEC_MIME_TYPE codecMimeType, HYConstant.STREAM_MODE_TYPE streamModeType, HYConstant.ON_PLAY_PARAM_REASON onPlayParamReason, boolean update, String actualToken) {
            for (ILiveMetaInfoListener listener : metaInfoListeners) {
                // Each enum is converted to its int through getType, so all three must be non-null
                // or this loop throws before any listener is called.
                listener.onPlayParam(chunkSize, maxBuffer, codecMimeType.getType(), streamModeType.getType(), onPlayParamReason.getType(), update, actualToken);
            }
        }

        @Override
        public void onPlayerPaused(long streamId) {
            // Pause and resume events share pauseResumeListeners and are dispatched under its
            // lock.
            synchronized (pauseResumeListeners) {
                for (IPauseResumeListener listener : pauseResumeListeners) {
                    listener.onPaused(streamId);
                }
            }
        }

        @Override
        public void onPlayerStopped(long streamId) {
            // A stop of the player is reported to volume listeners as the end of the audio stream.
            synchronized (volumeListeners) {
                for (ILiveVolumeListener volumeListener : volumeListeners) {
                    volumeListener.onAudioStreamStop();
                }
            }
        }

        @Override
        public void onResume(long streamId) {
            synchronized (pauseResumeListeners) {
                for (IPauseResumeListener listener : pauseResumeListeners) {
                    listener.onResume(streamId);
                }
            }
        }

        @Override
        public void onSeiDataReceived(long streamId, byte[] data) {
            // Raw SEI bytes go to onSeiDataEx, while decoded frame data (onVideoFrameData below)
            // goes to onSeiData on the same listeners.
            synchronized (seiDataListeners) {
                for (ILiveSeiDataListener listener : seiDataListeners) {
                    listener.onSeiDataEx(data);
                }
            }
        }

        @Override
        public void onStartAutoStreamSwitch(long streamId, int onStartSwitchReason, int srcStreamType) {
            for (ILiveHttpStatusListener statusListener : httpStatusListeners) {
                statusListener.onStartAutoStreamSwitch(streamId, onStartSwitchReason, srcStreamType);
            }
        }

        @Override
        public void onStreamReady(long streamId) {
            // Stream readiness is reported to interface listeners as onPlayerCreated.
            synchronized (interfaceListeners) {
                for (ILiveInterfaceListener interfaceListener : interfaceListeners) {
                    interfaceListener.onPlayerCreated();
                }
            }
        }

        @Override
        public void onSwitchStreamMode(long streamId, int OnSwitchStreamMode) {
            for (ILiveHttpStatusListener statusListener : httpStatusListeners) {
                statusListener.onSwitchStreamMode(streamId, OnSwitchStreamMode);
            }
        }

        @Override
        public void onSwitchStreamResult(long streamId, StreamConfig streamCmd, boolean isPlaySwitch, boolean isBitrateSwitch, boolean isM3U8BitrateSwitch, int OnSwitchStreamMode) {
            for (ILiveHttpStatusListener statusListener : httpStatusListeners) {
                statusListener.onSwitchStreamResult(streamId, streamCmd, isPlaySwitch, isBitrateSwitch, isM3U8BitrateSwitch, OnSwitchStreamMode);
            }
        }

        @Override
        public void onTieStreamResult(long streamId, int streamType, int bitrate) {
            for (ILiveHttpStatusListener statusListener : httpStatusListeners) {
                statusListener.onTieStreamResult(streamId, streamType, bitrate);
            }
        }

        @Override
        public void onTimestampUpdate(long streamId, long timestampMs, int alpha) {
            synchronized (volumeListeners) {
                // The local variable shadows the field but refers to the same list, which is the
                // one locked above.
                List<ILiveVolumeListener> volumeListeners = LivePlayerStrategy.this.volumeListeners;
                for (ILiveVolumeListener volumeListener : volumeListeners) {
                    volumeListener.onAudioRenderVolume(timestampMs, alpha);
                }
            }
        }

        @Override
        public void onVideoDecodeSlowNotify(long streamId, int onVideoDecodeSlowNotify) {
            for (ILiveDecodeListener statusListener : decodeListeners) {
                statusListener.onVideoDecodeSlowNotify(streamId, onVideoDecodeSlowNotify);
            }
        }

        @Override
        public void onVideoFirstFrame(long streamId) {
            // The first video frame is reported to volume listeners as the arrival of the audio
            // stream.
            synchronized (volumeListeners) {
                for (ILiveVolumeListener volumeListener : volumeListeners) {
                    volumeListener.onAudioStreamArrive();
                }
            }
        }

        @Override
        public void onVideoFrameData(long streamId, byte[] datas, int width, int height, int datasFormat, int timeStamp) {
            // The frame buffer, size, format and timestamp are handed over unchanged, in
            // registration order.
            synchronized (seiDataListeners) {
                for (ILiveSeiDataListener listener : seiDataListeners) {
                    listener.onSeiData(datas, width, height, datasFormat, timeStamp);
                }
            }
        }

        @Override
        public void onVideoSizeChanged(long streamId, int width, int height) {
            // Size changes fan out to meta-info listeners, keeping the stream id, unlike
            // onDecodeResult.
            for (ILiveMetaInfoListener listener : metaInfoListeners) {
                listener.onSizeChanged(streamId, width, height);
            }
        }

        @Override
        public Surface onSurfaceRequested(long streamId) {
            synchronized (interfaceListeners) {
                Surface interfaceListener = null;
                // Asks interface listeners in registration order and returns the first non-null
                // surface; null when the list is empty or every listener returns null.
                for (ILiveInterfaceListener iLiveInterfaceListener : interfaceListeners) {
                    if ((interfaceListener = iLiveInterfaceListener.createSurface()) != null)
                        break;
                }
                return interfaceListener;
            }
        }

        @Override
        public void onViewTransformChanged(long streamId, float scaleX, float scaleY, float rotateDegree) {
            // Transform values go to obParamListeners under its lock, without the stream id.
            synchronized (obParamListeners) {
                for (ILiveObParamListener listener : obParamListeners) {
                    listener.onTransform(scaleX, scaleY, rotateDegree);
                }
            }
        }
    };
}
