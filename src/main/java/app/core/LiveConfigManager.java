/*
 * Holds the current live session's settings behind one process-wide instance and exposes them
 * through lock-guarded getters and setters. Getters fall back to fixed defaults when no settings
 * are installed, and setters do nothing, so values written before swapSettings installs settings
 * are lost. Stream parameters live in LivingParams, reached through the settings, and calls that
 * touch them also check that it is present. A few volatile flags sit outside the lock and are
 * written directly by their setters. swapSettings replaces the whole settings object at once and
 * keeps recent settings objects in a small cache keyed by presenter uid.
 */
package app.core;

import android.util.LruCache;

import com.duowan.auk.util.L;
import com.duowan.live.one.library.media.manager.LivingParams;
import com.duowan.live.one.library.media.manager.ResolutionParam;
import com.dallevex.liveconfig.api.LiveProperties;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class LiveConfigManager {
    /**
     * Guards settings, pending and initialized. Each accessor that reads settings takes the lock
     * for that call, so it never sees settings swapped partway through.
     */
    final public Object lock = new Object();
    /**
     * Installed and replaced by swapSettings; while it is null, getters return their defaults and
     * setters do nothing.
     */
    public volatile LiveSettings settings;

    public boolean initialized;
    public boolean pending = false;

    /**
     * Holds at most 5 settings objects keyed by presenter uid. Android's LruCache drops the least
     * recently used entry once a sixth is added, and a later settings object with the same uid
     * replaces the earlier one.
     */
    public LruCache<Long, LiveSettings> paramCache = new LruCache<Long, LiveSettings>(5);

    public LiveConfigManager() {
        new AtomicInteger(0);
    }

    /**
     * The holder class is initialized on first access, which the JVM does once under its own lock,
     * so all callers share one instance.
     */
    public static LiveConfigManager getInstance() {
        return LiveConfigManager.InstanceHolder.instance;
    }

    public boolean isConfigured() {
        synchronized (lock) {
            return settings != null;
        }
    }

    public boolean isStreaming() {
        // Status 2 counts as streaming. With no settings getStatus gives 1, so this is false.
        return getStatus() == 2;
    }

    public boolean isStarted() {
        synchronized (lock) {
            return settings != null && settings.isStarted();
        }
    }

    public long getLiveId() {
        synchronized (lock) {
            // Returns -1 rather than 0 when unconfigured, unlike most getters here.
            return settings == null ? -1 : settings.getLiveId();
        }
    }

    /** Session id of the room being taken over (0 = none). */
    public long getTakeoverSessionId() {
        synchronized (lock) {
            return settings == null ? 0 : settings.getTackOverSessionId();
        }
    }

    public int getGameId() {
        synchronized (lock) {
            return settings == null ? 0 : settings.getGameId();
        }
    }

    /** Room password of the live (the creator's password). */
    public String getPassword() {
        synchronized (lock) {
            return settings == null ? "" : settings.getPassword();
        }
    }

    /** Title of the live (the creator's topic). */
    public String getLiveTitle() {
        synchronized (lock) {
            return settings == null ? "" : settings.getTopic();
        }
    }

    /** Frame config of the current settings, carried into the next settings by ConfigHelper. */
    public int getFrameConfig() {
        synchronized (lock) {
            return settings == null ? 0 : settings.getFrameConfig();
        }
    }

    /**
     * Whether returning to the living page restarts a live that is not running. Nothing in the
     * app turns it on, so it stays off (a guess).
     */
    public volatile boolean autoStartLive;

    public boolean isAutoStartLive() {
        return autoStartLive;
    }

    /**
     * Whether the media SDK's push acknowledgements are ignored. Off: a failed ack falls back from
     * H.265 or asks to end the live (a guess: nothing in the app sets it).
     */
    public volatile boolean skipPushAck;

    public boolean isSkipPushAck() {
        return skipPushAck;
    }

    public void setLiveId(long liveId) {
        // Logs before taking the lock, so the id is logged even when there are no settings to
        // store it in.
        L.info("LiveConfigManger", "setLiveId:" + liveId);
        synchronized (lock) {
            if (settings != null) {
                // Dropped when no settings are installed; the value is not kept for later.
                settings.setLiveId(liveId);
            }
        }
    }

    public void setSequence(long sequence) {
        synchronized (lock) {
            if (settings != null) {
                settings.setSequence(sequence);
            }
        }
    }

    public long getTimeout() {
        synchronized (lock) {
            return settings != null ? settings.getTimeout() : 20000;
        }
    }

    public long getChannelId() {
        synchronized (lock) {
            return settings != null ? settings.getChannelId() : 0L;
        }
    }

    public long getAnchorId() {
        synchronized (lock) {
            return settings != null ? settings.getAnchorId() : 0L;
        }
    }

    /**
     * Whether the anchor streams in low latency mode (latency model 1).
     */
    public boolean isLowLatencyMode() {
        // Reads a global property rather than the settings, so it needs no lock and answers the
        // same whether or not settings are installed.
        return LiveProperties.sLatencyModel.get() == 1;
    }

    public boolean isPending() {
        // Reads under the same lock that the writer takes.
        synchronized (lock) {
            return pending;
        }
    }

    public void setPending(boolean pending) {
        synchronized (lock) {
            this.pending = pending;
        }
    }

    public long getSessionId() {
        synchronized (lock) {
            return settings != null ? settings.getSessionId() : 0L;
        }
    }

    public long getBitrateSeq() {
        synchronized (lock) {
            return settings != null ? settings.getBitrateSeq() : 0L;
        }
    }

    public int getDefinition3() {
        synchronized (lock) {
            // Needs both settings and their LivingParams; if either is missing the result is 0.
            // The other getters ending in 3 follow the same pattern with their own defaults: -1
            // for sizes, 300 for bitrate, 15 for frame rate and 1 for resolution.
            return settings != null && settings.getLivingParams() != null ? settings.getLivingParams().getDefinition() : 0;
        }
    }

    public int getCodecId() {
        synchronized (lock) {
            return settings != null ? settings.getCodecId() : -1;
        }
    }

    public void setCodecName(final String name) {
        synchronized (lock) {
            if (settings != null) {
                settings.setCodecName(name);
            }
        }
    }

    public boolean isRtmpPush2() {
        synchronized (lock) {
            return settings != null && settings.getLivingParams() != null && settings.getLivingParams().isRtmpPush();
        }
    }

    public int getVideoWidth3() {
        synchronized (lock) {
            return settings != null && settings.getLivingParams() != null ? settings.getLivingParams().getVideoWidth() : -1;
        }
    }

    public int getVideoHeight3() {
        synchronized (lock) {
            return settings != null && settings.getLivingParams() != null ? settings.getLivingParams().getVideoHeight() : -1;
        }
    }

    public int getEncodeWidth3() {
        synchronized (lock) {
            return settings != null && settings.getLivingParams() != null ? settings.getLivingParams().getEncodeWidth() : -1;
        }
    }

    public int getEncodeHeight3() {
        synchronized (lock) {
            return settings != null && settings.getLivingParams() != null ? settings.getLivingParams().getEncodeHeight() : -1;
        }
    }

    public long getVideoBitrate3() {
        synchronized (lock) {
            return settings != null && settings.getLivingParams() != null ? settings.getLivingParams().getVideoBitrate() : 300L;
        }
    }

    public int getQualityLevel() {
        synchronized (lock) {
            return settings != null ? settings.getQualityLevel() : 100;
        }
    }

    /**
     * The anchor's own sound volume (0 to 200, twice the volume panel's slider) that getQualityLevel reads.
     */
    public void setQualityLevel(int level) {
        synchronized (lock) {
            if (settings != null) {
                settings.setQualityLevel(level);
            }
        }
    }

    public int getVideoFrameRate3() {
        synchronized (lock) {
            return settings != null && settings.getLivingParams() != null ? settings.getLivingParams().getVideoFrameRate() : 15;
        }
    }

    /**
     * The virtual driver's Apple-face switch as the config last gave it
     * (VirtualProperties.virtualDriverAppleOpen).
     */
    public volatile boolean virtualDriverAppleOpen;

    public void setFlagQ(boolean open) {
        // Written without the lock; volatile makes the new value visible to other threads that
        // read the field.
        virtualDriverAppleOpen = open;
    }

    /**
     * Whether a guess round runs in this live (GuessManager sets it; nothing reads it yet).
     */
    public volatile boolean guessing;

    public void setGuessing(boolean guessing) {
        this.guessing = guessing;
    }

    /**
     * Whether the server gave this live several streams (BeginLiveRsp.iIsMultiStream > 0).
     */
    public volatile boolean multiStream;

    public void setFlagP(boolean open) {
        // Like setFlagQ, this writes a volatile field without taking the lock, and no getter for
        // it is defined in this class.
        multiStream = open;
    }

    /**
     * Whether the anchor's own sound is on (the volume panel's sound slider above 0), read as
     * isRecording. Starts on, as the microphone does (a guess: nothing else sets it).
     */
    public volatile boolean recording = true;

    public void setFlagO(boolean open) {
        // The only setter for recording in this class; isRecording returns it as set, starting
        // from true.
        recording = open;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setAutoRetry(boolean enabled) {
        synchronized (lock) {
            if (settings != null) {
                settings.setAutoRetry(enabled);
            }
        }
    }

    public long getHuyaSeq() {
        synchronized (lock) {
            return settings != null ? settings.getHuyaSeq() : 0L;
        }
    }

    public void setHuyaSeq(long sequence) {
        synchronized (lock) {
            if (settings != null) {
                LivingParams params = settings.getLivingParams();
                if (params != null) {
                    params.setlHuyaSeq(sequence);
                }
            }
        }
    }

    public boolean isPreviewing() {
        synchronized (lock) {
            return settings != null && settings.isPreviewing();
        }
    }

    public boolean isScreenOn() {
        synchronized (lock) {
            return settings != null && settings.isScreenOn();
        }
    }

    public boolean isLiving() {
        synchronized (lock) {
            return settings != null && settings.isLiving();
        }
    }

    public boolean isLiveState() {
        // Same test as isStreaming.
        return getStatus() == 2;
    }

    public boolean isFrontCamera() {
        synchronized (lock) {
            // Only FACING_FRONT counts as front; missing settings or params read as not front.
            return settings != null && settings.getLivingParams() != null && settings.getLivingParams().getCameraType() == LivingParams.CameraType.FACING_FRONT;
        }
    }

    public String getServerName() {
        synchronized (lock) {
            return settings != null ? settings.getServerName() : "";
        }
    }

    public long getPresenterUid() {
        synchronized (lock) {
            return settings != null ? settings.getPresenterUid() : 0L;
        }
    }

    public String getStreamName() {
        synchronized (lock) {
            return settings != null ? settings.getStreamName() : "";
        }
    }

    public void setStreamName(String streamName) {
        synchronized (lock) {
            if (settings != null && settings.getLivingParams() != null) {
                // Needs LivingParams as well as settings, and with either missing the name is
                // dropped. getStreamName reads it back through the settings rather than through
                // the params.
                settings.getLivingParams().setSStreamName(streamName);
            }
        }
    }

    public void setUpStreamAddress(String upStreamAddress) {
        synchronized (lock) {
            if (settings != null && settings.getLivingParams() != null) {
                settings.getLivingParams().setsUpStreamAddress(upStreamAddress);
            }
        }
    }

    public String getUpStreamAddress() {
        synchronized (lock) {
            return settings != null && settings.getLivingParams() != null ? settings.getLivingParams().getsUpStreamAddress() : "";
        }
    }

    public void setRtmpUrl(String rtmpUrl) {
        synchronized (lock) {
            if (settings != null && settings.getLivingParams() != null) {
                settings.getLivingParams().setSRtmpUrl(rtmpUrl);
            }
        }
    }

    public String getStreamUrl() {
        synchronized (lock) {
            return settings != null ? settings.getStreamUrl() : "";
        }
    }

    public boolean isPaused() {
        synchronized (lock) {
            return settings != null && settings.isPaused();
        }
    }

    public void setMirror(boolean isMirror) {
        synchronized (lock) {
            if (settings != null && settings.getLivingParams() != null) {
                settings.getLivingParams().setIsMirror(isMirror);
            }
        }
    }

    /**
     * True exactly when the LivingParams-based getters and setters here take effect, rather than
     * falling back to defaults or dropping the write.
     */
    public boolean hasParams() {
        synchronized (lock) {
            return settings != null && settings.getLivingParams() != null;
        }
    }

    public int getStreamType() {
        synchronized (lock) {
            return settings != null && settings.getLivingParams() != null ? settings.getLivingParams().getIStreamType() : 5;
        }
    }

    public void setStreamType(int streamType) {
        synchronized (lock) {
            if (settings != null && settings.getLivingParams() != null) {
                settings.getLivingParams().setIStreamType(streamType);
            }
        }
    }

    public void setMpMultiStream(Map<Long, Long> mpMultiStream) {
        synchronized (lock) {
            if (settings != null && settings.getLivingParams() != null) {
                settings.getLivingParams().setMpMultiStream(mpMultiStream);
            }
        }
    }

    public void touchTimestamp() {
        synchronized (lock) {
            if (settings != null) {
                settings.setTimestamp(System.currentTimeMillis());
            }
        }
    }

    public void setAdditionParam(String additionParam) {
        synchronized (lock) {
            if (settings != null && settings.getLivingParams() != null) {
                settings.getLivingParams().setSAdditionParam(additionParam);
            }
        }
    }

    public String getAdditionParam() {
        synchronized (lock) {
            return settings != null && settings.getLivingParams() != null ? settings.getLivingParams().getSAdditionParam() : "";
        }
    }

    public boolean isPushing() {
        synchronized (lock) {
            return settings != null && settings.isPushing();
        }
    }

    public void setStreamTag(String streamTag) {
        synchronized (lock) {
            if (settings != null) {
                settings.setStreamTag(streamTag);
            }
        }
    }

    public boolean isInitialized() {
        synchronized (lock) {
            // initialized is public, but these accessors take the lock, so reads and writes
            // through them are ordered with settings changes.
            return this.initialized;
        }
    }

    public void setInitialized(boolean initialized) {
        synchronized (lock) {
            this.initialized = initialized;
        }
    }

    public long getSessionTime() {
        synchronized (lock) {
            return settings != null ? settings.getSessionTime() : 0L;
        }
    }

    public void setMultiStreamFlag(long flag) {
        synchronized (lock) {
            if (settings != null && settings.getLivingParams() != null) {
                settings.getLivingParams().setLMultiStreamFlag(flag);
            }
        }
    }

    public void setRetryCount(int count) {
        synchronized (lock) {
            if (settings != null) {
                settings.setRetryCount(count);
            }
        }
    }

    public boolean isLandscape() {
        synchronized (lock) {
            // Missing settings or params read as portrait, which then decides how getMaxEncodeSide
            // and getMinEncodeSide pick a side.
            return settings != null && settings.getLivingParams() != null && settings.getLivingParams().getLandscape();
        }
    }

    public void setResolutionIndex(int resolutionIndex) {
        synchronized (lock) {
            if (settings != null) {
                settings.setResolutionIndex(resolutionIndex);
            }
        }
    }

    public int getResolution3() {
        synchronized (lock) {
            return settings != null && settings.getLivingParams() != null ? settings.getLivingParams().getResolution() : 1;
        }
    }

    public String getDefinitionName() {
        synchronized (lock) {
            // The fallback name is a fixed literal, used when there are no settings or params.
            return settings != null && settings.getLivingParams() != null ? settings.getLivingParams().getName() : "\u6807\u6e05";
        }
    }

    public void setBufferIndex(int bufferIndex) {
        synchronized (lock) {
            if (settings != null) {
                settings.setBufferIndex(bufferIndex);
            }
        }
    }

    public boolean isMuted() {
        synchronized (lock) {
            return settings != null ? settings.isMuted() : false;
        }
    }

    /**
     * Copies the definition, sizes, frame rate, the three bitrates, name, tips and auto-rate flag
     * from the resolution into the current LivingParams in place, all under one lock hold so no
     * locked reader sees a half-applied change. Returns that same params object, or null with
     * nothing changed when settings or params are missing. The resolution is read only when params
     * exist, so a null one throws only in that case.
     */
    public LivingParams applyResolution(ResolutionParam resolution) {
        synchronized (lock) {
            LivingParams livingParam = null;
            if (settings != null && settings.getLivingParams() != null) {
                livingParam = settings.getLivingParams();
                livingParam.setDefinition(resolution.getDefinition());
                livingParam.setResolution(resolution.getResolution());
                livingParam.setVideoWidth(resolution.getVideoWidth());
                livingParam.setVideoHeight(resolution.getVideoHeight());
                livingParam.setEncodeWidth(resolution.getEncodeWidth());
                livingParam.setEncodeHeight(resolution.getEncodeHeight());
                livingParam.setVideoFrameRate(resolution.getVideoFrameRate());
                livingParam.setVideoBitrate(resolution.getVideoBitrate());
                livingParam.setMaxVideoBitrate(resolution.getMaxVideoBitrate());
                livingParam.setMinVideoBitrate(resolution.getMinVideoBitrate());
                livingParam.setName(resolution.getResolutionName());
                livingParam.setTips(resolution.getTips());
                livingParam.setAutoRate(resolution.isAutoRate());

            }
            return livingParam;
        }
    }

    public void ignoreFlag(boolean ignore) {
    }

    public void setCachedTime(long cachedTime) {
        synchronized (lock) {
            if (settings != null) {
                settings.setCachedTime(cachedTime);
            }
        }
    }

    public void setPriority(int priority) {
        synchronized (lock) {
            if (settings != null) {
                settings.setPriority(priority);
            }
        }
    }

    public void setFrameRateIndex(int frameRatdIndex) {
        synchronized (lock) {
            if (settings != null) {
                settings.setFrameRateIndex(frameRatdIndex);
            }
        }
    }


    public int getFrameIndex() {
        synchronized (lock) {
            return settings != null ? settings.getFrameIndex() : 0;
        }
    }

    public int getSegmentIndex() {
        synchronized (lock) {
            return settings != null ? settings.getSegmentIndex() : 0;
        }
    }

    public void setVSwitchStreamUrl(ArrayList<String> vSwitchStreamUrl) {
        synchronized (lock) {
            if (settings != null && settings.getLivingParams() != null)
                settings.getLivingParams().setVSwitchStreamUrl(vSwitchStreamUrl);
        }
    }

    public void setAnchorSeq(long anchorSeq) {
        synchronized (lock) {
            if (settings != null)
                settings.setAnchorSeq(anchorSeq);
        }
    }

    public boolean isEnableHardware2() {
        synchronized (lock) {
            return settings != null && settings.getLivingParams() != null && settings.getLivingParams().isEnableHardware();
        }
    }

    public void setLowPerformance(boolean isLowPerformance) {
        synchronized (lock) {
            if (settings != null) {
                settings.setLowPerformance(isLowPerformance);
            }
        }
    }

    public void setLowZoom(boolean isLowZoom) {
        synchronized (lock) {
            if (settings != null) {
                settings.setLowZoom(isLowZoom);
            }
        }
    }

    public void setLrSourceStopped(boolean isLrSourceStopped) {
        synchronized (lock) {
            if (settings != null) {
                settings.setLrSourceStopped(isLrSourceStopped);
            }
        }
    }

    public void setForbidH264(boolean isForbidH264) {
        synchronized (lock) {
            if (settings != null) {
                settings.setForbidH264(isForbidH264);
            }
        }
    }

    public boolean isMirror2() {
        synchronized (lock) {
            return settings != null && settings.getLivingParams() != null && settings.getLivingParams().isMirror();
        }
    }

    public static class InstanceHolder {
        public static LiveConfigManager instance = new LiveConfigManager();
    }

    public int getMaxEncodeSide() {
        int maxSide = 0;
        // Landscape gives the smaller encode side and portrait the larger: 1280 by 720 gives 720
        // in landscape and 1280 in portrait. With no params both sides are -1, so the result is
        // -1. Each getter takes the lock on its own, so the three reads are not one snapshot.
        if (isLandscape()) {
            maxSide = Math.min(getEncodeWidth3(), getEncodeHeight3());
        } else {
            maxSide = Math.max(getEncodeWidth3(), getEncodeHeight3());
        }
        return maxSide;
    }

    public int getMinEncodeSide() {
        int minSide = 0;
        // The mirror of getMaxEncodeSide: 1280 by 720 gives 1280 in landscape and 720 in portrait.
        if (isLandscape()) {
            minSide = Math.max(getEncodeWidth3(), getEncodeHeight3());
        } else {
            minSide = Math.min(getEncodeWidth3(), getEncodeHeight3());
        }
        return minSide;
    }

    public LiveSettings swapSettings(LiveSettings settings) {
        synchronized (lock) {
            if (settings != null) {
                // A null argument is not cached but still clears the current settings, leaving the
                // manager unconfigured.
                paramCache.put(settings.getPresenterUid(), settings);
            }
            // The previous settings go back to the caller and are no longer reachable through the
            // settings field, though they may remain in paramCache.
            LiveSettings old = this.settings;
            if (this.settings != null) {
                this.settings = null;
            }
            this.settings = settings;
            return old;
        }
    }

    public final int getStatus() {
        synchronized (lock) {
            // 1 stands for no settings; isStreaming and isLiveState treat only 2 as live.
            return settings != null ? settings.getStatus() : 1;
        }
    }

    public boolean isDualStream() {
        synchronized (lock) {
            return settings != null && settings.isDualStream();
        }
    }

    public LivingParams getLivingParams() {
        synchronized (lock) {
            LivingParams livingParams = null;
            if (settings != null) {
                // Null when unconfigured or when the settings have no params, so callers must
                // check before use.
                livingParams = settings.getLivingParams();
            }
            return livingParams;

        }
    }
}
