/*
 * Holds the state of a live broadcast session as private instance fields with getters and setters,
 * plus four static properties shared by every instance. Setters do no validation and no
 * synchronization, so whatever they receive, including null strings, is stored as is and returned
 * by the matching getter. Many fields can only be read, or only written, through this class, so
 * the accessors present decide what callers can change or observe.
 */
package app.core;

import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;
import com.duowan.live.one.library.media.manager.LivingParams;

public class LiveSettings {

    /**
     * Static and shared by all instances, starting at 0L. It is separate from the instance liveId
     * field, which setLiveId updates without touching this property.
     */
    public static final Property<Long> liveIdProperty = new Property<>(0L);
    /**
     * Static and starting at 0L; nothing in this class writes it.
     */
    public static final Property<Long> lastLiveIdProperty = new Property<>(0L);
    /**
     * 开播请求失败时重试的次数
     */
    public static final IntegerProperty beginLiveMaxRetryCount = new IntegerProperty(12, "beginLiveMaxRetryCount");
    /**
     * Starts as an empty string under the key liveBannerExtId, shared by all instances.
     */
    public static final StringProperty liveBannerExtId = new StringProperty("", "liveBannerExtId");

    /**
     * Fields from anchorId through started all have getters, but only frameIndex, liveId,
     * livingParams and qualityLevel among them have setters here. The rest keep their initializers
     * within this class: for example codecId stays -1, status 1 and timeout 20000.
     */
    private long anchorId;
    private long bitrateSeq;
    private long channelId;
    private int codecId = -1;
    private int frameIndex;
    private long huyaSeq;
    private long liveId;
    private LivingParams livingParams;
    private long presenterUid;
    private int qualityLevel = 100;
    private int segmentIndex;
    private String serverName = "";
    private long sessionId;
    private long sessionTime;
    private int status = 1;
    private String streamName = "";
    private String streamUrl = "";
    private long timeout = 20000;
    private boolean dualStream;
    private boolean living;
    private boolean muted;
    private boolean paused;
    private boolean previewing;
    private boolean pushing;
    private boolean screenOn;
    private boolean started;
    /**
     * From anchorSeq through networkType, most fields have setters but no getters in this class.
     * Among them, only gameId, topic, password and tackOverSessionId can also be read back here.
     */
    private long anchorSeq;
    private boolean autoRetry;
    private int bufferIndex;
    private long cachedTime;
    private String codecName;
    private boolean forbidH264;
    private int frameRateIndex;
    private boolean lowPerformance;
    private boolean lowZoom;
    private boolean lrSourceStopped;
    private int priority;
    private int resolutionIndex;
    /**
     * Set only from outside. Nothing here compares it with beginLiveMaxRetryCount or increments
     * it.
     */
    private int retryCount;
    private long sequence;
    private String streamTag;
    private long timestamp;
    private int appId;
    private boolean praiseOn;
    private boolean landscape;
    private boolean voiceChat;
    private int gameId;
    private int labelType;
    /**
     * Starts empty rather than null, but setTopic accepts null, so getTopic can return null
     * afterwards.
     */
    private String topic = "";
    private int channelType;
    private boolean own;
    /**
     * Starts empty. setPassword(null) stores null, which a caller testing only for an empty string
     * would not treat as empty.
     */
    private String password = "";
    private boolean previewMode;
    private boolean prepareMode;
    private String gameName = "";
    private long tackOverSessionId;
    private boolean isGame;
    private boolean dulCamera;
    private boolean virtualDriverAppleOpen;
    private boolean use240Face;
    private int networkType;

    public long getAnchorId() {
        return anchorId;
    }

    public long getBitrateSeq() {
        return bitrateSeq;
    }

    public long getChannelId() {
        return channelId;
    }

    public int getCodecId() {
        return codecId;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public long getHuyaSeq() {
        return huyaSeq;
    }

    /**
     * Returns the instance field, not the static liveIdProperty.
     */
    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public LivingParams getLivingParams() {
        return livingParams;
    }

    public long getPresenterUid() {
        return presenterUid;
    }

    public int getQualityLevel() {
        return qualityLevel;
    }

    /**
     * No range check: any int, including a negative one, replaces the default 100.
     */
    public void setQualityLevel(int qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public String getServerName() {
        return serverName;
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getSessionTime() {
        return sessionTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStreamName() {
        return streamName;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public long getTimeout() {
        return timeout;
    }

    public boolean isDualStream() {
        return dualStream;
    }

    public boolean isLiving() {
        return living;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public boolean isPushing() {
        return pushing;
    }

    public boolean isScreenOn() {
        return screenOn;
    }

    public boolean isStarted() {
        return started;
    }

    public void setAnchorSeq(long anchorSeq) {
        this.anchorSeq = anchorSeq;
    }

    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    public void setBufferIndex(int bufferIndex) {
        this.bufferIndex = bufferIndex;
    }

    public void setCachedTime(long cachedTime) {
        this.cachedTime = cachedTime;
    }

    public void setCodecName(String codecName) {
        this.codecName = codecName;
    }

    public void setForbidH264(boolean forbidH264) {
        this.forbidH264 = forbidH264;
    }

    public void setFrameRateIndex(int frameRateIndex) {
        this.frameRateIndex = frameRateIndex;
    }

    public void setLowPerformance(boolean lowPerformance) {
        this.lowPerformance = lowPerformance;
    }

    public void setLowZoom(boolean lowZoom) {
        this.lowZoom = lowZoom;
    }

    public void setLrSourceStopped(boolean lrSourceStopped) {
        this.lrSourceStopped = lrSourceStopped;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setResolutionIndex(int resolutionIndex) {
        this.resolutionIndex = resolutionIndex;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public void setStreamTag(String streamTag) {
        this.streamTag = streamTag;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setPraiseOn(boolean praiseOn) {
        this.praiseOn = praiseOn;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setVoiceChat(boolean voiceChat) {
        this.voiceChat = voiceChat;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    /**
     * Stores the reference itself, so later changes to that LivingParams object are visible
     * through getLivingParams.
     */
    public void setLivingParams(LivingParams livingParams) {
        this.livingParams = livingParams;
    }

    public int getGameId() {
        return gameId;
    }

    /**
     * 直播标题
     */
    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setOwn(boolean own) {
        this.own = own;
    }

    /**
     * 房间密码，空为不加密
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }

    public void setPrepareMode(boolean prepareMode) {
        this.prepareMode = prepareMode;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * An ordinary instance field starting at 0, readable and writable through the pair below.
     */
    private int frameConfig;

    public int getFrameConfig() {
        return frameConfig;
    }

    public void setFrameConfig(int frameConfig) {
        this.frameConfig = frameConfig;
    }

    /**
     * Stays 0 until setTackOverSessionId is called.
     */
    public long getTackOverSessionId() {
        return tackOverSessionId;
    }

    public void setTackOverSessionId(long tackOverSessionId) {
        this.tackOverSessionId = tackOverSessionId;
    }

    /**
     * Writes the isGame field, which no getter in this class exposes.
     */
    public void setIsGame(boolean isGame) {
        this.isGame = isGame;
    }

    public void setDulCamera(boolean dulCamera) {
        this.dulCamera = dulCamera;
    }

    public void setVirtualDriverAppleOpen(boolean virtualDriverAppleOpen) {
        this.virtualDriverAppleOpen = virtualDriverAppleOpen;
    }

    public void setUse240Face(boolean use240Face) {
        this.use240Face = use240Face;
    }

    /**
     * Stores any int as given, without checking it against known network types.
     */
    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
