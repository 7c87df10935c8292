/*
 * Holds the live module's shared settings as static observable properties from the asignal
 * library. Keyed properties resolve through the library's onConfigGetImpl hook, and several
 * override it to derive their value from other properties, device capabilities or the build's
 * AppFeature flags. Others override get or set to load from and write to LiveSPConfig. Some
 * properties depend on each other: enableH265 reads enableHardEncode, enableHardEncode reads
 * mainModuleName, and changeAudio updates accessibilityAudio from accessibilityVol. Static fields
 * initialize in declaration order, so a field that reads another at construction needs that one
 * declared above it.
 */
package com.dallevex.liveconfig.api;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.LongProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.live.common.base.feature.AppFeature;

import java.util.Map;

import app.core.LiveDefinitionStore;
import app.core.LivePropertyHelper;
import app.core.MapUtils2;

public class LiveProperties {

    /**
     * Log tag used by the L.info calls in the H.265, aiMatch and skinSegment overrides.
     */
    public static final String TAG = "LiveProperties";

    /**
     * Values for changeAudio; with AUDIO_CLOSE, accessibilityAudio becomes 0 because it is
     * changeAudio times the accessibility volume fraction.
     */
    public static final float AUDIO_OPEN = 1.0f;
    public static final float AUDIO_CLOSE = 0.0f;

    /**
     * Marks passed to the constructors of changeAudio, openPrivacy, openPrivacyForcibly,
     * enableAudioFocus, hasAccessibility, onCover and liveStartFinish; MarkRemixVol holds the same
     * text as the literal given to remixVol.
     */
    public static final String MarkOpenAudio = "changeAudio";
    public static final String MarkOpenPrivacy = "openPrivacy";
    public static final String MarkOpenPrivacyForcibly = "openPrivacyForcibly";
    public static final String MarkEnableAudioFocus = "enableAudioFocus";
    public static final String MarkHasAccessibility = "hasAccessibility";
    public static final String MarkOnCover = "onCover";
    public static final String MarkLiveStartFinish = "liveStartFinish";
    public static final String MarkRemixVol = "remixVol";

    //Main Module
    public static final String MAIN_MODULE_LIVE = "live";
    /**
     * Possible values of mainModuleName; enableHardEncode compares against the two SDK names.
     */
    public static final String MAIN_MODULE_GAME_LIVE = "GameLive";
    public static final String MAIN_MODULE_VOICECHAT_SDK = "VoiceChatSdk";
    public static final String MAIN_MODULE_AUDIENCE_SDK = "AudienceSdk";
    /**
     * Defaults to the live module name; enableHardEncode's config hook reads it each time it runs,
     * so it must already hold the SDK module name when that hook runs for the SDK override to
     * apply.
     */
    public static final Property<String> mainModuleName = new Property<String>(MAIN_MODULE_LIVE);

    //若enableHardEncode控制是否支持硬编, AudienceSdk、VoiceChatSdk要硬编 在属性这里设置一下
    public static final BooleanProperty enableHardEncode = new BooleanProperty(true, "enableHardEncode") {
        // In the AudienceSdk or VoiceChatSdk module the config map is ignored and hard encoding is
        // reported on; any other module, including the default live, falls back to the library's
        // normal resolution of the enableHardEncode key.
        @Override
        public Boolean onConfigGetImpl(Map<String, String> value, long utc, boolean isDefault) {
            if (MAIN_MODULE_AUDIENCE_SDK.equals(mainModuleName.get()) || MAIN_MODULE_VOICECHAT_SDK.equals(mainModuleName.get())) {
                return true;
            }
            return super.onConfigGetImpl(value, utc, isDefault);
        }
    };

    public static final Property<String> extActivityVersion = new Property<String>("");

    public static final Property<Boolean> enableAutoFullSreenSupport = new Property<Boolean>(true);

    public static final IntegerProperty sreenScaleType = new IntegerProperty(0, "sreenScaleType");

    public static final BooleanProperty enableResAdapter = new BooleanProperty(false, "enableResAdapter");

    public static final BooleanProperty liveAudioHardEncode = new BooleanProperty(true, "liveAudioHardEncode");

    public static final BooleanProperty liveAudioLcaac = new BooleanProperty(false, "liveAudioLcaac");

    //默认的直播清晰度
    public static final IntegerProperty defaultLiveDefinition = new IntegerProperty(4, "defaultLiveDefinition") {
        // Resolves the value as usual and copies it into LiveDefinitionStore.defaultDefinition
        // before returning, so readers of that store see each resolved definition; the declared
        // fallback is 4.
        @Override
        public Integer onConfigGetImpl(Map<String, String> value, long utc, boolean isDefault) {
            Integer definition = super.onConfigGetImpl(value, utc, isDefault);
            LiveDefinitionStore.defaultDefinition = definition;
            return definition;
        }
    };


    public static final Property<Long> mediaStartTime = new Property<Long>(0L);


    /**
     * The result is the AND of three checks: the config string under this property's mark parsed
     * with Boolean.parseBoolean, the SDK's HEVC encode support and the current enableHardEncode
     * value. parseBoolean is true only for "true" in any letter case, so "TRUE" with support and
     * hard encoding gives true, while "1" or "yes" gives false.
     */
    public static final Property<Boolean> enableH265 = new Property<Boolean>(false, "", "enableH265") {
        @Override
        public Boolean onConfigGetImpl(Map<String, String> value, long utc, boolean isDefault) {
            boolean bEnableH265 = false;

            // The empty default means a missing key reads as empty, so the flag keeps its false
            // start value.
            String strValue = MapUtils2.get(value, mDynamicMark, "");
            if (!TextUtils.isEmpty(strValue)) {
                bEnableH265 = Boolean.parseBoolean(strValue);
            }

            boolean bHysdkEnableH265 = LivePropertyHelper.isHevcEncodeSupported();
            // Reads enableHardEncode at the moment this hook runs, so H.265 is enabled only
            // together with hard encoding, and in the SDK modules it follows enableHardEncode's
            // forced true.
            boolean bEnableHardEncode = enableHardEncode.get();
            L.info(TAG, "onConfigGetImpl: bEnableH265:" + bEnableH265 + " bHysdkEnableH265:" + bHysdkEnableH265 + " bEnableHardEncode:" + bEnableHardEncode);
            return bEnableH265 && bHysdkEnableH265 && bEnableHardEncode;
        }
    };

    public static final BooleanProperty enableH265toH264IfPk = new BooleanProperty(false, "enableH265toH264IfPk");

    public static final StringProperty HYCEncoderConfig = new StringProperty("", "HYCEncoderConfig");


    public static final Property<String> liveStreamName = new Property<String>("");
    public static final Property<String> srcStreamName = new Property<String>("");
    public static final Property<Integer> lastVideoBitrateInbps = new Property<Integer>(0);
    public static final Property<String> virtual3DStreamName = new Property<String>("");

    public static final IntegerProperty forceSetLiveDefinition = new IntegerProperty(-1, "forceSetLiveDefinition");
    public static final StringProperty forceSetLiveDefinitionKey = new StringProperty("", "forceSetLiveDefinitionKey");


    public static final BooleanProperty enabledSuperHDLiveMode = new BooleanProperty(false, "enabledSuperHDLiveMode");

    public static final BooleanProperty enablePushSwitch = new BooleanProperty(true, "enablePushSwitch");

    public static final BooleanProperty enableTouchFocus = new BooleanProperty(false, "enableTouchFocus");

    public static final BooleanProperty syncFaceDetect = new BooleanProperty(false, "syncFaceDetect");

    public static final Property<Boolean> huwaiPortraitPreviewCache = new Property<Boolean>(false);
    /**
     * After normal resolution the value is also written into huwaiPortraitPreviewCache, a keyless
     * Property, so readers of the cache see each resolved value.
     */
    public static final BooleanProperty huwaiPortraitPreview = new BooleanProperty(false, "huwaiPortraitPreview") {
        @Override
        public Boolean onConfigGetImpl(Map<String, String> value, long utc, boolean isDefault) {
            Boolean newValue = super.onConfigGetImpl(value, utc, isDefault);
            huwaiPortraitPreviewCache.set(newValue);
            return newValue;
        }
    };


    public static final Property<String> leafProcessorStreamName = new Property<String>("");
    public static final Property<String> pkLeafStreamName = new Property<String>("");
    public static final Property<String> leafProcessorTaskName = new Property<String>("");
    public static final Property<String> cloudGameStreamName = new Property<String>("");
    public static final Property<String> cloudGameMixStreamName = new Property<String>("");

    public static final Property<String> leafLuaProcessStreamName = new Property<String>("");
    public static final Property<String> leafEnvParam = new Property<String>("test");
    /**
     * Starts true on debuggable or snapshot builds and false otherwise; the condition is evaluated
     * once, when this class initializes.
     */
    public static final Property<Boolean> verifyLeafData = new Property<Boolean>(ArkValue.debuggable() || ArkValue.gIsSnapshot);


    /**
     * Each set first recomputes accessibilityAudio as the new factor times accessibilityVol
     * percent, then stores the factor. With accessibilityVol at its default 120, setting 0.5 makes
     * accessibilityAudio 0.5 * 1.2 = 0.6. Changing accessibilityVol alone does not refresh
     * accessibilityAudio here; only the next changeAudio set does.
     */
    public static final Property<Float> changeAudio = new Property<Float>(AUDIO_OPEN, MarkOpenAudio) {
        @Override
        public boolean set(Float aFloat) {
            //控制无障碍音量
            accessibilityAudio.set(aFloat * (accessibilityVol.get() / 100.0f));
            return super.set(aFloat);
        }
    };
    public static final Property<Boolean> openPrivacyForcibly = new Property<Boolean>(false, MarkOpenPrivacyForcibly);
    public static final Property<Boolean> openPrivacy = new Property<Boolean>(false, MarkOpenPrivacy);
    public static final Property<Boolean> onCover = new Property<Boolean>(false, MarkOnCover);
    /**
     * The initial value is read from LiveSPConfig once, when this class initializes.
     */
    public static final Property<Boolean> enableAudioFocus = new Property<Boolean>(LiveSPConfig.getEnableAudioFocus(), MarkEnableAudioFocus);

    /**
     * The config key uses underscores, pc_ping_switch, unlike the field name.
     */
    public static final BooleanProperty pcPingSwitch = new BooleanProperty(true, "pc_ping_switch");

    public static final Property<String> whiteBoardStreamName = new Property<String>("") {
        @Override
        public boolean set(String aBoolean) {
            return super.set(aBoolean);
        }
    };


    public static final BooleanProperty enableBeautyResearch = new BooleanProperty(false, "enableBeautyResearch");


    public static final StringProperty beautyResearchHDDownloadUrl = new StringProperty("", "beautyResearchHdDownloadUrl");

    public static final StringProperty beautyResearchDownloadUrl = new StringProperty("", "beautyResearchDownloadUrl");

    public static final BooleanProperty enableBeautyConfig = new BooleanProperty(false, "enableBeautyConfig");

    public static final StringProperty beautyConfigHDDownloadUrl = new StringProperty("", "beautyConfigHDDownloadUrl");


    public static final BooleanProperty enableAsyncEncode = new BooleanProperty(false, "enableAsyncEncode");


    public static final BooleanProperty enableChannelGameType = new BooleanProperty(false, "enableChannelGameType");

    public static final BooleanProperty enableAiGesture = new BooleanProperty(false, "enableAiGesture");


    public static final BooleanProperty enableMultiLive = new BooleanProperty(true, "enableMultiLive");

    public static final BooleanProperty enableAutoClarity = new BooleanProperty(false, "enableAutoClarity");

    public static IntegerProperty sLatencyModel = new IntegerProperty(-1, "latencyModel");


    public static final IntegerProperty GameMinPushFps = new IntegerProperty(20, "gameMinPushFps");
    public static final Property<Boolean> isLivePreviewMode = new Property<Boolean>(false);
    /**
     * 游戏是否启用vr播放的硬解码
     */
    public static final BooleanProperty vrPlayHardDecode = new BooleanProperty(false, "vrPlayerHardDecode");

    /**
     * 移除水印
     */
    public static final BooleanProperty disableWatermark = new BooleanProperty(false, "disableWatermark");

    /**
     * 加密权限，默认关闭
     */
    public static final BooleanProperty encryptionPower = new BooleanProperty(false, "encryptionPower");
    /**
     * 房间加密权限，默认关闭
     */
    public static final BooleanProperty roomEncryptionPower = new BooleanProperty(false, "roomEncryptionPower");

    public static final BooleanProperty enableAiSegment = new BooleanProperty(false, "enableAiSegment");

    public static final BooleanProperty enableAiExpression = new BooleanProperty(false, "enableAiExpression");

    public static final BooleanProperty enableOldBeauty = new BooleanProperty(false, "enableOldBeauty");

    public static final Property<Boolean> outGoToLive = new Property<Boolean>(false);

    /**
     * 72 * 60 * 60 * 1000 = 259,200,000, which is 72 hours when read as milliseconds; it seeds the
     * default of newBeautyTipShowTime.
     */
    public static Long sNewBeautyTipTime = 72 * 60 * 60 * 1000L;
    public static final LongProperty newBeautyTipShowTime = new LongProperty(sNewBeautyTipTime, "newBeautyTipShowTime");
    public static final BooleanProperty isShowNewBeautyTip = new BooleanProperty(false, "isShowNewBeautyTip");

    public static final BooleanProperty enableHWCameraKit = new BooleanProperty(false, "enableHWCameraKit");

    public static final BooleanProperty enableOppoCamera = new BooleanProperty(false, "enableOppoCamera");

    public static final BooleanProperty enableHwHdr = new BooleanProperty(false, "enableHwHdr");

    /**
     * Defaults for the three limits below: 90,000 and 30,000, that is 90 s and 30 s when read as
     * milliseconds. Reassigning these statics after class initialization does not change the
     * defaults already passed to the LongProperty constructors.
     */
    public static Long sMaxBeginLiveTime = 90 * 1000L;
    public static Long sMaxPushTime = 30 * 1000L;
    public static Long sMaxPcCastTime = 30 * 1000L;

    public static final LongProperty maxBeginLiveTime = new LongProperty(sMaxBeginLiveTime, "maxBeginLiveTime");
    public static final LongProperty maxPushTime = new LongProperty(sMaxPushTime, "maxPushTime");
    public static final LongProperty maxPcCastTime = new LongProperty(sMaxPcCastTime, "maxPcCastTime");

    /**
     * The default is a JSON object string with a single entry.
     */
    public static StringProperty liveGameTypePolicy = new StringProperty("{\"2633\":\"-1\"}", "liveGameTypePolicy");

    public static final Property<Boolean> hasAiTitle = new Property<Boolean>(false);

    /**
     * The config key is supportSwitchResolution, shorter than the field name.
     */
    public static BooleanProperty supportSwitchResolutionInPKLink = new BooleanProperty(true, "supportSwitchResolution");

    public static final Property<Integer> cpuScore = new Property<Integer>(0);
    public static final Property<Integer> gpuScore = new Property<Integer>(0);

    public static final Property<Integer> modelLevel = new Property<Integer>(3) {
        // Stays false until the first get loads the stored level or a set supplies one.
        public boolean isInit = false;

        // The value is loaded lazily from LiveSPConfig on the first get, so the stored value
        // replaces the default 3. get and set are both synchronized, so a set racing the first
        // get is not overwritten by the stored value.
        @Override
        public synchronized Integer get() {
            if (!isInit) {
                isInit = true;
                mValue = LiveSPConfig.getModelLevel();
            }
            return super.get();
        }

        @Override
        public synchronized boolean set(Integer i) {
            // Every set writes the level to LiveSPConfig, even when it is unchanged, and that is
            // where the first get of this property loads from.
            LiveSPConfig.setModelLevel(i);
            isInit = true;
            return super.set(i);
        }
    };

    public static final IntegerProperty maxRemixVol = new IntegerProperty(110, "maxRemixVol");
    public static final IntegerProperty defRemixVol = new IntegerProperty(10, "defRemixVol");
    /**
     * Starts from defRemixVol's value, read once at class initialization. defRemixVol must stay
     * declared above this line, or its field would still be null here. Later changes to
     * defRemixVol do not move this value.
     */
    public static final Property<Integer> remixVol = new Property<>(defRemixVol.get(), "remixVol");
    /**
     * 是否开启了无障碍服务
     */
    public static final Property<Boolean> hasAccessibility = new Property<Boolean>(false, MarkHasAccessibility);

    public static BooleanProperty enableAccessibility = new BooleanProperty(false, "enableAccessibility") {
        // Forced to false without consulting the config when the build lacks accessibility
        // support; otherwise the config decides, with false as fallback.
        @Override
        public Boolean onConfigGetImpl(Map<String, String> value, long utc, boolean isDefault) {
            if (!AppFeature.supportAccessibility) {
                return false;
            }
            return super.onConfigGetImpl(value, utc, isDefault);
        }
    };

    public static BooleanProperty enableAccessibilityFocus = new BooleanProperty(true, "enableAccessibilityFocus");

    /**
     * The config key is audioEmptyTime, not the field name, so searches for the key must use that
     * text.
     */
    public static IntegerProperty audioEmptyNum = new IntegerProperty(4, "audioEmptyTime");
    public static BooleanProperty enableTaskRemoved = new BooleanProperty(true, "enableTaskRemoved");
    public static IntegerProperty accessibilityVol = new IntegerProperty(120, "accessibilityVol");
    /**
     * The initial value is changeAudio times accessibilityVol as a fraction: 1.0 * (120 / 100.0) =
     * 1.2 with the defaults. Both fields must stay declared above this one because static fields
     * initialize in order. changeAudio's set keeps this value updated afterwards.
     */
    public static final Property<Float> accessibilityAudio = new Property<Float>(changeAudio.get() * (accessibilityVol.get() / 100.0f));
    /**
     * Defaults to the build's AppFeature.onlyGame flag.
     */
    public static BooleanProperty onlyGame = new BooleanProperty(AppFeature.onlyGame, "onlyGame");

    public static final BooleanProperty usePower = new BooleanProperty(true, "usePower");
    public static final StringProperty powerConfig = new StringProperty("", "powerConfig");

    /**
     * A plain shared map that is null until other code assigns it, so readers must handle null.
     */
    public static Map<String, String> sMiscInfo = null;

    /**
     * The config key uses underscores, native_dump_config.
     */
    public static final StringProperty nativeDumpConfig = new StringProperty("", "native_dump_config");

    public static final BooleanProperty sreLiveOpen = new BooleanProperty(true, "sreLiveOpen");
    public static final IntegerProperty turboLiveOpen = new IntegerProperty(0, "turboLiveOpen");

    public static long sPts = 0;

    public static final BooleanProperty livePopupsPower = new BooleanProperty(false, "livePopupsPower");
    public static final IntegerProperty livePopupsTime = new IntegerProperty(10, "livePopupsTime");
    public static final StringProperty livePopupsTitle = new StringProperty("", "livePopupsTitle");
    public static final StringProperty livePopupsContent = new StringProperty("", "livePopupsContent");
    public static final StringProperty livePopupsPosTitle = new StringProperty("", "livePopupsPosTitle");
    public static final StringProperty livePopupsPosUrl = new StringProperty("", "livePopupsPosUrl");
    public static final StringProperty livePopupsNegTitle = new StringProperty("", "livePopupsNegTitle");
    public static final StringProperty livePopupsNegUrl = new StringProperty("", "livePopupsNegUrl");

    public static final BooleanProperty intentNoCache = new BooleanProperty(true, "intentNoCache");

    /**
     * 是否启用BodySegment APU(AI加速）
     */
    public static final BooleanProperty enableBodySegApu = new BooleanProperty(false, "enableBodySegApu") {
        // Writes to LiveSPConfig only when the stored APU flag differs from the new value, then
        // updates the property itself, so both end up equal after each set.
        @Override
        public boolean set(Boolean aBoolean) {
            if (LiveSPConfig.getEnableApu() != aBoolean) {
                LiveSPConfig.setEnableAPU(aBoolean);
            }
            return super.set(aBoolean);
        }
    };

    public static final BooleanProperty ignoreFrameWhenOpenCamera = new BooleanProperty(true, "ignoreFrameWhenOpenCamera");

    public static int onlineUser = 0;

    public static final BooleanProperty enableHYNN = new BooleanProperty(true, "enableHYNN") {
        // Same write-only-on-change pattern as enableBodySegApu, against LiveSPConfig's HYNN flag.
        @Override
        public boolean set(Boolean aBoolean) {
            if (LiveSPConfig.getEnableHYNN() != aBoolean) {
                LiveSPConfig.setEnableHYNN(aBoolean);
            }
            return super.set(aBoolean);
        }
    };
    public static final StringProperty aiMatchFlag = new StringProperty("", "aiMatchFlag") {
        // Like modelLevel, the first get replaces the empty default with
        // LiveSPConfig.getAiMatchFlag(true). set turns this flag on, so that load does not
        // overwrite a value set before the first get.
        public boolean isInit = false;

        @Override
        public synchronized String get() {
            if (!isInit) {
                isInit = true;
                mValue = LiveSPConfig.getAiMatchFlag(true);
            }
            return super.get();
        }

        @Override
        public boolean set(String s) {
            // The stored flag is read with getAiMatchFlag(false) and rewritten only when it
            // differs. The stored string is the receiver of equals, so a null argument compares
            // unequal and is written.
            if (!LiveSPConfig.getAiMatchFlag(false).equals(s)) {
                L.info(TAG, "aiMatchFlag set str:" + s);
                LiveSPConfig.setAiMatchFlag(s);
            }
            isInit = true;
            return super.set(s);
        }
    };
    /**
     * Mirrors aiMatchFlag's lazy load and write-on-change logic, backed by the JSON entry in
     * LiveSPConfig instead.
     */
    public static final StringProperty aiMatchJson = new StringProperty("", "aiMatchJson") {
        public boolean isInit = false;

        @Override
        public synchronized String get() {
            if (!isInit) {
                isInit = true;
                mValue = LiveSPConfig.getAiMatchJson(true);
            }
            return super.get();
        }

        @Override
        public boolean set(String s) {
            if (!LiveSPConfig.getAiMatchJson(false).equals(s)) {
                L.info(TAG, "aiMatchFlag set str:" + s);
                LiveSPConfig.setAiMatchJson(s);
            }
            isInit = true;
            return super.set(s);
        }
    };


    public static final Property<Boolean> liveStartFinish = new Property<Boolean>(false, MarkLiveStartFinish);

    public static final BooleanProperty enableFaceAutoRate = new BooleanProperty(false, "enableFaceAutoRate");
    public static final BooleanProperty enableGameAutoRate = new BooleanProperty(false, "enableGameAutoRate");
    public static final BooleanProperty enableOutDoorAutoRate = new BooleanProperty(false, "enableOutDoorAutoRate");
    public static final BooleanProperty enableDefaultAutoRate = new BooleanProperty(false, "enableDefaultAutoRate");

    public static final BooleanProperty enableNoiseCheck = new BooleanProperty(true, "enableNoiseCheck");
    public static final LongProperty noiseCheckBeginTime = new LongProperty(30000L, "noiseCheckBeginTime");
    public static final StringProperty noiseCheckVal = new StringProperty("0.5", "noiseCheckVal");

    public static final IntegerProperty maxFrameDelay = new IntegerProperty(200, "maxFrameDelay");

    public static final StringProperty interceptListenerExtUUID = new StringProperty("", "interceptListenerExtUUID");

    /**
     * Unlike the APU and HYNN flags, every set writes through to LiveSPConfig, even when the value
     * is unchanged.
     */
    public static final IntegerProperty face106Model = new IntegerProperty(1, "face106Model") {
        @Override
        public boolean set(Integer integer) {
            LiveSPConfig.setFace106Model(integer);
            return super.set(integer);
        }
    };

    /**
     * 200 * 1000 = 200,000.
     */
    public static final IntegerProperty delaySeiPeriod = new IntegerProperty(200 * 1000, "delaySeiPeriod");

    public static final Property<String> interactGameName = new Property<String>("");


    public static final BooleanProperty skinSegment = new BooleanProperty(false, "skinSegment") {
        public boolean isInit = false;

        // Loads from LiveSPConfig.getSkinSegment(true) on the first get only; until then mValue
        // keeps the false default.
        @Override
        public synchronized Boolean get() {
            if (!isInit) {
                isInit = true;
                mValue = LiveSPConfig.getSkinSegment(true);
            }
            return super.get();
        }

        @Override
        public boolean set(Boolean aBoolean) {
            // Compares against getSkinSegment(false), then logs and stores only on change, and
            // marks the property loaded so a later first get keeps this value.
            if (LiveSPConfig.getSkinSegment(false) != aBoolean) {
                L.info(TAG, "skinSegment set :" + aBoolean);
                LiveSPConfig.setSkinSegment(aBoolean);
            }
            isInit = true;
            return super.set(aBoolean);
        }
    };

    /**
     * Skips normal key parsing and treats the config entry as a device list. The result is true
     * when the entry contains brand, a space and model. For brand "Brand" and model "M1", an entry
     * "Brand M1;Other M2" yields true, and a missing entry yields false. The test is a substring
     * match, so "Brand M1" also matches an entry naming "Brand M10".
     */
    public static final BooleanProperty enableVFR = new BooleanProperty(false, "enableVFR") {
        @Override
        public Boolean onConfigGetImpl(Map<String, String> value, long utc, boolean isDefault) {
            String str = value.get(mDynamicMark);
            String modelName = SystemInfoUtils.getBrand() + " " + SystemInfoUtils.getModel();
            return (str != null) ? str.contains(modelName) : false;
        }
    };

    /**
     * Same device-list match as enableVFR, under the enablePortrait key.
     */
    public static final BooleanProperty enablePortrait = new BooleanProperty(false, "enablePortrait") {
        @Override
        public Boolean onConfigGetImpl(Map<String, String> value, long utc, boolean isDefault) {
            String str = value.get(mDynamicMark);
            String modelName = SystemInfoUtils.getBrand() + " " + SystemInfoUtils.getModel();
            return (str != null) ? str.contains(modelName) : false;
        }
    };

    public static final BooleanProperty enableNativeFaceU = new BooleanProperty(false, "enableNativeFaceU");

    public static final BooleanProperty enableAssistBubbleHide = new BooleanProperty(true, "enableAssistBubbleHide");

    /**
     * The config key is enablePortFullSurface, which differs from the field name.
     */
    public static final BooleanProperty enableSurfacePortFull = new BooleanProperty(true, "enablePortFullSurface");

    public static final BooleanProperty enableLandLeftNotch = new BooleanProperty(true, "enableLandLeftNotch");

    public static final IntegerProperty maxLeafRetryCount = new IntegerProperty(10, "maxLeafRetryCount");
    public static final IntegerProperty maxWhiteRetryCount = new IntegerProperty(10, "maxWhiteRetryCount");

    //是否启用金豆相关功能, 默认开启
    public static final Property<Boolean> enableGoldBean = new Property<Boolean>(true);

}
