/*
 * Mutable holder for one live stream's pull settings: audio, video and low-latency flags, stream
 * id and URL, stream type, mute, VR style and texture-view choice, plus start and retry status. It
 * also carries the SDK's HYLiveStreamConfig and HYPlayerConfig objects and a map of stream
 * messages. Getters return the stored references themselves, so changes made to a returned config
 * object change this holder too.
 */
package app.core;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;

import java.util.Map;

public class StreamConfig {
    public boolean hasAudio;
    public boolean hasVideo;
    public boolean lowLatency;
    public String streamId;
    public String streamUrl;
    public int streamType;
    /**
     * Start and retry status are kept with the configuration, but this class only stores them and
     * never changes them itself.
     */
    public boolean started = false;
    public int retryCount = 0;

    /**
     * Created eagerly, so getBitrate works on a fresh instance. setLiveStreamConfig replaces the
     * whole object rather than copying into it.
     */
    public HYLiveStreamConfig liveStreamConfig = new HYLiveStreamConfig();
    /**
     * Left null until setStreamMessageMap is called, so getStreamMessageMap can return null.
     */
    public Map<Integer, HYConstant.HyStreamMessage> streamMessageMap;
    /**
     * No setter replaces this object; callers change codec and other options through the instance
     * that getPlayerConfig returns.
     */
    public HYPlayerConfig playerConfig = new HYPlayerConfig();
    public HYConstant.PULL_STREAM_REASON pullReason = HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM;
    public boolean muted = false;

    public HYLiveStreamConfig getLiveStreamConfig() {
        return liveStreamConfig;
    }

    public int getStreamType() {
        return streamType;
    }

    public HYPlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public HYConstant.PULL_STREAM_REASON getPullReason() {
        return pullReason;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Map<Integer, HYConstant.HyStreamMessage> getStreamMessageMap() {
        return streamMessageMap;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Derived on each call from the player config's codec type rather than stored, so it follows
     * any later codec change made on that object.
     */
    public boolean isH265() {
        return playerConfig.getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265;
    }

    public boolean isLowLatency() {
        return lowLatency;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    // ── Setters ──

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setLowLatency(boolean lowLatency) {
        this.lowLatency = lowLatency;
    }

    public void setLiveStreamConfig(HYLiveStreamConfig liveStreamConfig) {
        this.liveStreamConfig = liveStreamConfig;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setPullReason(HYConstant.PULL_STREAM_REASON pullReason) {
        this.pullReason = pullReason;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public void setStreamMessageMap(Map<Integer, HYConstant.HyStreamMessage> streamMessageMap) {
        this.streamMessageMap = streamMessageMap;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * The VR style the player is created with, and whether it renders into a TextureView.
     */
    public int vrStyle;
    public boolean useTextureView;

    /**
     * The bitrate (coderate) the stream is pulled at.
     */
    public int getBitrate() {
        // Read live from liveStreamConfig on each call; after setLiveStreamConfig(null), this call
        // throws a NullPointerException.
        return liveStreamConfig.getCoderate();
    }

    public int getVrStyle() {
        return vrStyle;
    }

    public void setVrStyle(int vrStyle) {
        this.vrStyle = vrStyle;
    }

    public boolean isUseTextureView() {
        return useTextureView;
    }

    public void setUseTextureView(boolean useTextureView) {
        this.useTextureView = useTextureView;
    }
}
