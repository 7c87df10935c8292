/*
 * Holds the process-wide link-mic and PK settings as static Property objects that callers read
 * with get() and change with set(). Size and bitrate values come from raw config strings such as
 * anchorLinkBitrate or starShowPhoneLinkSize. Paired Property subclasses override get() to pick
 * one field of such a string through getSplitInt, and fall back to their own default when that
 * field reads as -1. multiLinkDownBitrates instead parses its config map in onConfigGetImpl.
 * Several flags override set() to log, and the PK melee flags drive each other: linkPkMelee resets
 * isStartPkMelee, which stamps pkMeleeStartTime when it turns on.
 */
package com.dallevex.live.link.common.data;

import android.graphics.Point;
import android.os.SystemClock;
import android.text.TextUtils;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;
import com.duowan.auk.util.L;

import java.util.Map;

import app.core.MapUtils2;
import app.core.ParseUtil;
import app.core.SafeArrays;

/**
 * Every member is static, so all callers in the process share one set of values and there is no
 * per-instance state.
 */
public class LinkProperties {

    /**
     * 主播连麦视频模式
     * */
    public static final int ANCHOR_VIDEO_LINK = 1;
    /**
     * 观众连麦视频模式
     * */
    public static final int AUDIENCE_VIDEO_LINK = 0;
    /**
     * 观众连麦音频模式
     * */
    public static final int AUDIENCE_AUDIO_LINK = -1;

    /**
     * Defaults for starShowPCHighLinkWidth and starShowPCHighLinkHeight, giving 480x544 when
     * starShowPCHightLinkSize yields no usable fields.
     */
    public static final        int HD_PC_LINK_HEIGHT                = 544;
    public static final        int HD_PC_LINK_WIDTH                 = 480;

    /**
     * Fallbacks for the three huyaLink bitrate properties; because max is defined as the real
     * value, an unconfigured setup reads min 300, real 500, max 500.
     */
    public static final        int DEFAULT_HUYA_LINK_REAL_BITRATE   = 500;
    public static final        int DEFAULT_HUYA_LINK_MIN_BITRATE    = 300;
    public static final        int DEFAULT_HUYA_LINK_MAX_BITRATE    = DEFAULT_HUYA_LINK_REAL_BITRATE;
    /**
     * 512x288 seeds anchorLinkWidth/anchorLinkHeight and the initAnchorLink fallbacks; 320x352 is
     * the starShow PC low fallback size.
     */
    public static final        int DEFAULT_PC_LINK_HEIGHT           = 352;
    public static final        int DEFAULT_LINK_HEIGHT              = 288;
    public static final        int DEFAULT_PC_LINK_WIDTH            = 320;
    public static final        int DEFAULT_LINK_WIDTH               = 512;

    public static final  int DEFAULT_STAT_SHOW_LINK_HEIGHT = 640;
    public static final  int DEFAULT_STAT_SHOW_LINK_WIDTH  = 352;
    public static final int DEFAULT_ANCHOR_LINK_FRAME_RATE = 16;
    /**
     * Starting value of linkBitrateMode.
     */
    public static final int DEFAULT_LINK_BITRATE_MODE = 2;

    /**
     * Returned by multiLinkDownBitrate for an index past the array end, and passed to
     * ParseUtil.toInt as the fallback for list entries in multiLinkDownBitrates.
     */
    public static final int    MULTI_LINK_DEFAULT_DOWN_BITRATE = 500;
    public static final int    MULTI_LINK_DEFAULT_DOWN_FPS     = 16;

    /**
     * Indexes into multiLinkDownBitrates; with the default array {500,800,1200} they select 500,
     * 800 and 1200.
     */
    public static final int                    MULTI_LINK_LOW                         = 0;
    public static final int                    MULTI_LINK_MIDDLE                         = 1;
    public static final int                    MULTI_LINK_HIGH                         = 2;


    public static final String  APM_FEAT_PK = "PK";
    public static final String  APM_SUB_FEAT_CJLD = "CJLD";

    /**
     * Encode-size fallbacks for the starShow encode width/height properties below, one pair each
     * for phone, PC low and PC high.
     */
    public static final  int PHONE_LINK_ENCODE_WIDTH = 704;
    public static final  int PHONE_LINK_ENCODE_HEIGHT = 640;

    public static final  int PC_LOW_LINK_ENCODE_WIDTH = 640;
    public static final  int PC_LOW_LINK_ENCODE_HEIGHT = 352;

    public static final  int PC_HIGH_LINK_ENCODE_WIDTH = 960;
    public static final  int PC_HIGH_LINK_ENCODE_HEIGHT = 544;

    /**
     * Values for linkMicEncodeSize, which starts at linkMicEncodeSize16_9.
     */
    public static final int linkMicEncodeSize16_9 = 1;
    public static final int linkMicEncodeSize9_8  = 2;

    /**
     * Passed as the mark argument when the matching properties below are built, e.g.
     * MarkAnchorLinkWidth for anchorLinkWidth and markIsMultiLink for isMultiLink.
     */
    public static final  String MarkEnableAnchorLink = "enableAnchorLink";
    public static final  String MarkVideoLinkType    = "videoLinkType";
    public static final  String MarkAnchorLinkWidth  = "anchorLinkWidth";
    public static final  String MarkAnchorLinkHeight = "anchorLinkHeight";
    public static final  String MarkHasLinkMicPrivilege = "hasLinkMicPrivilege";
    public static final  String MarkVoiceLinking     = "voiceLinking";
    public static final  String markIsMultiLink      = "markIsMultiLink";
    public static final  String markOpenStarShowPK   = "markOpenStarShowPK";

    /**
     * Plain stored value with no link to anchorLinkSize; starts at 288, and anchorLinkWidth
     * further down starts at 512. The helper methods read both through get().
     */
    public static       Property<Integer> anchorLinkHeight = new Property<>(DEFAULT_LINK_HEIGHT, MarkAnchorLinkHeight);

    /**
     * 获取 上传流的宽
     * @param originSize  true   直接返回 anchorLinkWidth
     *                    false   按 isMaxOrNot 取宽高中的值
     *
     * @param isMaxOrNot true 拿大值
     *                   false 拿小值
     *
     */
    public static int linkUploadWidth(boolean originSize, boolean isMaxOrNot) {
        // Pair with linkUploadHeight using the same two flags to get a width/height of matching
        // orientation.
        return anchorLinkWidth(originSize, isMaxOrNot);
    }

    /**
     * 获取 上传流的高度
     * @param originSize  true   直接返回 anchorLinkHeight
     *                    false   按 isMaxOrNot 取宽高中的值
     *
     * @param isMaxOrNot true 拿小值
     *                   false 拿大值
     *
     */
    public static int linkUploadHeight(boolean originSize, boolean isMaxOrNot) {
        return anchorLinkHeight(originSize, isMaxOrNot);
    }

    /**
     * With originSize false this picks the shorter side when isMaxOrNot is true and the longer
     * when false, the mirror of anchorLinkWidth. With 512 and 288 stored, true gives width 512 and
     * height 288, while false gives width 288 and height 512.
     */
    public static int anchorLinkHeight(boolean originSize, boolean isMaxOrNot) {
        if (originSize) {
            return anchorLinkHeight.get();
        }
        return isMaxOrNot ? Math.min(anchorLinkWidth.get(), anchorLinkHeight.get())
                : Math.max(anchorLinkWidth.get(), anchorLinkHeight.get());
    }

    /**
     * With originSize true the stored width is returned as is, even when it is shorter than the
     * stored height.
     */
    public static int anchorLinkWidth(boolean originSize, boolean isMaxOrNot) {
        if (originSize) {
            return anchorLinkWidth.get();
        }
        return isMaxOrNot ? Math.max(anchorLinkWidth.get(), anchorLinkHeight.get())
                : Math.min(anchorLinkWidth.get(), anchorLinkHeight.get());
    }

    public static       Property<Integer> anchorLinkWidth = new Property<>(DEFAULT_LINK_WIDTH, MarkAnchorLinkWidth);

    /**
     * Raw config read by initAnchorLinkWidth (field 0) and initAnchorLinkHeight (field 1).
     */
    public static final StringProperty anchorLinkSize        = new StringProperty("", "anchorLinkSize", true);

    /**
     * Raw config holding three bitrate fields: index 0 is read by huyaLinkMinBitrate, 1 by
     * huyaLinkRealBitrate and 2 by huyaLinkMaxBitrate.
     */
    public static final StringProperty anchorLinkBitrate     = new StringProperty("", "anchorLinkBitrate", true);

    /**
     * Raw starShow size configs; each is read by a width property at field 0 and a height property
     * at field 1.
     */
    public static final StringProperty starShowPhoneLinkSize     = new StringProperty("", "starShowPhoneLinkSize", true);

    public static final StringProperty starShowPCLowLinkSize     = new StringProperty("", "starShowPCLowLinkSize", true);

    public static final StringProperty starShowPCHightLinkSize   = new StringProperty("", "starShowPCHightLinkSize", true);

    /**
     * Raw starShow encode-size configs, read the same way: field 0 as width, field 1 as height.
     */
    public static final StringProperty starShowPhoneLinkEncodeSize     = new StringProperty("", "starShowPhoneLinkEncodeSize", true);

    public static final StringProperty starShowPCLowLinkEncodeSize     = new StringProperty("", "starShowPCLowLinkEncodeSize", true);

    public static final StringProperty starShowPCHightLinkEncodeSize   = new StringProperty("", "starShowPCHightLinkEncodeSize", true);

    /**
     * get() never calls super.get(), so a value passed to set() is not what this returns. Each
     * read re-derives it from field 1 of anchorLinkBitrate, and -1 yields 500.
     */
    public static final Property<Integer>  huyaLinkRealBitrate   = new Property<Integer>(DEFAULT_HUYA_LINK_REAL_BITRATE) {
        @Override
        public synchronized Integer get() {
            Integer realBitrate = anchorLinkBitrate.getSplitInt(1);
            if (realBitrate == -1) {
                return mDefaultValue;
            }
            return realBitrate;
        }
    };

    /**
     * Field 0 of anchorLinkBitrate, with 300 when it reads as -1.
     */
    public static final Property<Integer>  huyaLinkMinBitrate   = new Property<Integer>(DEFAULT_HUYA_LINK_MIN_BITRATE) {
        @Override
        public synchronized Integer get() {
            Integer realBitrate = anchorLinkBitrate.getSplitInt(0);
            if (realBitrate == -1) {
                return mDefaultValue;
            }
            return realBitrate;
        }
    };

    /**
     * Field 2 of anchorLinkBitrate, with DEFAULT_HUYA_LINK_MAX_BITRATE (500) when it reads as -1.
     */
    public static final Property<Integer>  huyaLinkMaxBitrate   = new Property<Integer>(DEFAULT_HUYA_LINK_MAX_BITRATE) {
        @Override
        public synchronized Integer get() {
            Integer realBitrate = anchorLinkBitrate.getSplitInt(2);
            if (realBitrate == -1) {
                return mDefaultValue;
            }
            return realBitrate;
        }
    };

    /**
     * Defaults to 16 frames per second.
     */
    public static final IntegerProperty anchorLinkFrameRate  = new IntegerProperty(DEFAULT_ANCHOR_LINK_FRAME_RATE, "anchorLinkFrameRate");

    public static final StringProperty anchorLinkFramePolicy = new StringProperty("", "anchorLinkFramePolicy");

    public static final IntegerProperty linkBitrateMode  = new IntegerProperty(DEFAULT_LINK_BITRATE_MODE, "linkBitrateMode");

    /**
     * Starts true. set() logs under "anchor_link" only when the new value differs from the current
     * one, and always delegates and returns super.set's result.
     */
    public static final Property<Boolean> isMultiLink = new Property<Boolean>(true, markIsMultiLink) {
        @Override
        public boolean set(Boolean value) {
            if (super.get() != value) {
                L.info("anchor_link", "isMultiLink set " + value);
            }
            return super.set(value);
        }
    };

    /**
     * Default array is {500,800,1200}; the map key comes from mDynamicMark.
     */
    public static final Property<int[]> multiLinkDownBitrates   = new Property<int[]>(new int[]{500,800,1200}, "", "multiLinkDownBitrates") {
        @Override
        public int[] onConfigGetImpl(Map<String, String> map, long newVersion, boolean force) {
            // A missing key yields "" and goes straight to the default.
            String value = MapUtils2.get(map, mDynamicMark, "");
            String[] multiLinkDownBitrateSplit;

            // 配置为以 | 分隔的码率列表
            if (!TextUtils.isEmpty(value)) {

                // String.split drops trailing empty strings, so "800|1200|" yields two entries and
                // a value of only "|" yields none. The length check then sends that case to the
                // default.
                multiLinkDownBitrateSplit = value.split("\\|");
                if (multiLinkDownBitrateSplit.length > 0) {
                    int[] ret = new int[multiLinkDownBitrateSplit.length];

                    for (int i = 0; i < multiLinkDownBitrateSplit.length; i++) {
                        // Empty middle entries are skipped and keep 0 from the new array. For
                        // "600||1000" the result is {600,0,1000}, and non-empty entries are parsed
                        // with 500 as ParseUtil.toInt's fallback.
                        if (!TextUtils.isEmpty(SafeArrays.getString(multiLinkDownBitrateSplit, i, ""))){
                            SafeArrays.setInt(ret, i, ParseUtil.toInt(SafeArrays.getString(multiLinkDownBitrateSplit, i, ""), MULTI_LINK_DEFAULT_DOWN_BITRATE));
                        }
                    }
                    return ret;
                }
            }

            // The default array object itself is returned, not a copy.
            return mDefaultValue;
        }
    };

    /**
     * Starts at DEFAULT_ANCHOR_LINK_FRAME_RATE, which has the same value (16) as
     * MULTI_LINK_DEFAULT_DOWN_FPS.
     */
    public static final IntegerProperty multiLinkDownFps    = new IntegerProperty(DEFAULT_ANCHOR_LINK_FRAME_RATE, "multiLinkDownFps");

    public static final BooleanProperty linkVideoHardDecode  = new BooleanProperty(false, "linkVideoHardDecode");

    /** 连麦硬解上一次的开关状态 */
    public static final Property<Boolean> lastLinkVideoHardDecode = new Property<>(false);


    public static final BooleanProperty linkVideoHardEncode  = new BooleanProperty(false, "linkVideoHardEncode");

    public static final Property<Boolean> linkAudioHardEncode = new Property<>(false);

    /**
     * 是否开启高音质
     */
    public static final BooleanProperty enableLinkHighAudio  = new BooleanProperty(false, "enableLinkHighAudio");

    public static final String                MarkLinkPkMelee     = "linkPkMelee";

    /**
     * Starts at AUDIENCE_VIDEO_LINK (0); compare against the three link-mode constants at the top.
     */
    public static final Property<Integer>     videoLinkType      = new Property<>(AUDIENCE_VIDEO_LINK, MarkVideoLinkType);

    public static final Property<Boolean>     enableAnchorLink = new Property<>(false, MarkEnableAnchorLink);

    public static final Property<Boolean>           hasLinkMicPrivilege                = new Property<>(false,MarkHasLinkMicPrivilege);

    /**
     * Each get() re-derives this from field 0 of anchorLinkSize, falling back to 512. It does not
     * read or update anchorLinkWidth.
     */
    public static Property<Integer> initAnchorLinkWidth  = new Property<Integer>(DEFAULT_LINK_WIDTH) {

        @Override
        public synchronized Integer get() {

            Integer byConfig = anchorLinkSize.getSplitInt(0);

            if(byConfig == -1) {
                return mDefaultValue;
            }

            return byConfig;
        }
    };

    /**
     * Field 1 of anchorLinkSize, falling back to 288.
     */
    public static Property<Integer> initAnchorLinkHeight = new Property<Integer>(DEFAULT_LINK_HEIGHT) {

        @Override
        public synchronized Integer get() {

            Integer byConfig = anchorLinkSize.getSplitInt(1);

            if(byConfig == -1){
                return mDefaultValue;
            }

            return byConfig;
        }
    };

    //----------------- starShow -----------------------------
    static public Property<Integer> starShowPCLowLinkWidth  = new Property<Integer>(DEFAULT_PC_LINK_WIDTH) {
        // Field 0 of starShowPCLowLinkSize, falling back to 320.
        @Override
        public synchronized Integer get() {
            Integer byConfig = starShowPCLowLinkSize.getSplitInt(0);
            if (byConfig == -1){
                return mDefaultValue;
            }
            return byConfig;
        }
    };

    /**
     * Field 1 of starShowPCLowLinkSize, falling back to 352.
     */
    static public Property<Integer> starShowPCLowLinkHeight = new Property<Integer>(DEFAULT_PC_LINK_HEIGHT) {

        @Override
        public synchronized Integer get() {
            Integer byConfig = starShowPCLowLinkSize.getSplitInt(1);
            if (byConfig == -1){
                return mDefaultValue;
            }
            return byConfig;
        }
    };

    /**
     * Field 0 of starShowPCHightLinkSize, falling back to 480.
     */
    static public Property<Integer> starShowPCHighLinkWidth = new Property<Integer>(HD_PC_LINK_WIDTH) {
        @Override
        public synchronized Integer get() {
            Integer byConfig = starShowPCHightLinkSize.getSplitInt(0);
            if (byConfig == -1){
                return mDefaultValue;
            }
            return byConfig;
        }
    };

    /**
     * Field 1 of starShowPCHightLinkSize, falling back to 544.
     */
    static public Property<Integer> starShowPCHighLinkHeight = new Property<Integer>(HD_PC_LINK_HEIGHT) {
        @Override
        public synchronized Integer get() {
            Integer byConfig = starShowPCHightLinkSize.getSplitInt(1);
            if (byConfig == -1){
                return mDefaultValue;
            }
            return byConfig;
        }
    };

    /**
     * Field 0 of starShowPhoneLinkSize; the fallback constant holds 352, which matches
     * DEFAULT_STAT_SHOW_LINK_WIDTH.
     */
    static public Property<Integer> starShowPhoneLinkWidth = new Property<Integer>(DEFAULT_PC_LINK_HEIGHT) {
        @Override
        public synchronized Integer get() {
            Integer byConfig = starShowPhoneLinkSize.getSplitInt(0);
            if (byConfig == -1){
                return mDefaultValue;
            }
            return byConfig;
        }
    };

    /**
     * Field 1 of starShowPhoneLinkSize, falling back to 640.
     */
    static public Property<Integer> starShowPhoneLinkHeight = new Property<Integer>(DEFAULT_STAT_SHOW_LINK_HEIGHT) {
        @Override
        public synchronized Integer get() {
            Integer byConfig = starShowPhoneLinkSize.getSplitInt(1);
            if (byConfig == -1){
                return mDefaultValue;
            }
            return byConfig;
        }
    };


    /**
     * Phone encode width and height come from fields 0 and 1 of starShowPhoneLinkEncodeSize,
     * falling back to 704 and 640.
     */
    static public Property<Integer> starShowPhoneLinkEncodeWidth = new Property<Integer>(PHONE_LINK_ENCODE_WIDTH) {
        @Override
        public synchronized Integer get() {
            Integer byConfig = starShowPhoneLinkEncodeSize.getSplitInt(0);
            if (byConfig == -1){
                return mDefaultValue;
            }
            return byConfig;
        }
    };

    static public Property<Integer> starShowPhoneLinkEncodeHeight = new Property<Integer>(PHONE_LINK_ENCODE_HEIGHT) {
        @Override
        public synchronized Integer get() {
            Integer byConfig = starShowPhoneLinkEncodeSize.getSplitInt(1);
            if (byConfig == -1){
                return mDefaultValue;
            }
            return byConfig;
        }
    };


    /**
     * PC low encode size comes from starShowPCLowLinkEncodeSize, falling back to 640x352.
     */
    static public Property<Integer> starShowPCLowLinkEncodeWidth = new Property<Integer>(PC_LOW_LINK_ENCODE_WIDTH) {
        @Override
        public synchronized Integer get() {
            Integer byConfig = starShowPCLowLinkEncodeSize.getSplitInt(0);
            if (byConfig == -1){
                return mDefaultValue;
            }
            return byConfig;
        }
    };

    static public Property<Integer> starShowPCLowLinkEncodeHeight = new Property<Integer>(PC_LOW_LINK_ENCODE_HEIGHT) {
        @Override
        public synchronized Integer get() {
            Integer byConfig = starShowPCLowLinkEncodeSize.getSplitInt(1);
            if (byConfig == -1){
                return mDefaultValue;
            }
            return byConfig;
        }
    };


    /**
     * PC high encode size comes from starShowPCHightLinkEncodeSize, falling back to 960x544.
     */
    static public Property<Integer> starShowPCHeightLinkEncodeWidth = new Property<Integer>(PC_HIGH_LINK_ENCODE_WIDTH) {
        @Override
        public synchronized Integer get() {
            Integer byConfig = starShowPCHightLinkEncodeSize.getSplitInt(0);
            if (byConfig == -1){
                return mDefaultValue;
            }
            return byConfig;
        }
    };

    static public Property<Integer> starShowPCHeightLinkEncodeHeight = new Property<Integer>(PC_HIGH_LINK_ENCODE_HEIGHT) {
        @Override
        public synchronized Integer get() {
            Integer byConfig = starShowPCHightLinkEncodeSize.getSplitInt(1);
            if (byConfig == -1){
                return mDefaultValue;
            }
            return byConfig;
        }
    };


    /**
     * starShowEncodeWidth and starShowEncodeHeight are plain stored values not tied to any config
     * string. They start at the phone encode size 704x640.
     */
    static public Property<Integer> starShowEncodeWidth             = new Property<>(PHONE_LINK_ENCODE_WIDTH);

    static public Property<Integer> starShowEncodeHeight             = new Property<>(PHONE_LINK_ENCODE_HEIGHT);
    //----------------- starShow -----------------------------

    public static final Property<Point> screenSize       = new Property<>(new Point(0, 0));

    /**
     * Starts at linkMicEncodeSize16_9 (1).
     */
    public static final              Property<Integer> linkMicEncodeSize        = new Property<>(linkMicEncodeSize16_9);

    public static final              Property<Boolean>           enableStarShowPk             = new Property<>(false);

    public static final              Property<Boolean>           enableMultiPk             = new Property<>(false);
    
    /**
     * Logs under "starshow_pk" on every set, even when the value is unchanged, unlike isMultiLink.
     */
    public static final              Property<Boolean>           openStarShowPk             = new Property<Boolean>(false, markOpenStarShowPK) {
        @Override
        public boolean set(Boolean value) {
            L.info("starshow_pk", "openStarShowPk set " + value);
            return super.set(value);
        }
    };

    /**
     * Logs every set under "starshow_pk" before storing.
     */
    public static final              Property<Boolean>           starShowPkReadyStatus             = new Property<Boolean>(false) {
        @Override
        public boolean set(Boolean value) {
            L.info("starshow_pk", "starShowPkReadyStatus set " + value);
            return super.set(value);
        }
    };

    public static final Property<Boolean> starShowLinkIsOwnerInvite = new Property<>(true);


    public static final Property<Boolean> pkCloudMix = new Property<>(false);

    public static final Property<Boolean> enablePcLink = new Property<>(true);

    public static final Property<String> localMixPkStreamName = new Property<>("");

    /** 是否重新切回推流 */
    public static final Property<Boolean> ReSwitchToHYPush = new Property<>(false);

    /**
     * Starts enabled.
     */
    public static final BooleanProperty enableSecondCloudMix  = new BooleanProperty(true, "enableSecondCloudMix");

    /**
     * 其它端开启本地混音
     */
    public static final Property<Boolean> otherLocalMix  = new Property<Boolean>(false) {
        // Logs every set, tagged with this class's simple name, then stores the value.
        @Override
        public boolean set(Boolean value) {
            L.info(LinkProperties.class.getSimpleName(), "otherLocalMix set "+value);
            return super.set(value);
        }
    };

    /**
     * pk 开始后的统计上报时间
     * default 40000ms
     */
    public static final IntegerProperty pkStartStatReportTime     = new IntegerProperty(40000, "pkStartStatReportTime");

    /**
     * pkAutoRejectTime starts at 55000 and the mobile-invite variant below at 20000.
     */
    public static final IntegerProperty pkAutoRejectTime  = new IntegerProperty(55000, "pkAutoRejectTime");

    public static final IntegerProperty pkAutoRejectTimeForMobileInvite  = new IntegerProperty(20000, "pkAutoRejectTimeForMobileInvite");

    public static final BooleanProperty linkLog  = new BooleanProperty(true, "linkLog");

    /**
     * 静默匹配开关
     */
    public static final BooleanProperty enableSilentMatch  = new BooleanProperty(true, "enableSilentMatch");


    /**
     * Maps a MULTI_LINK_* index to a configured down bitrate. The range check only guards the
     * upper end.
     */
    public static int multiLinkDownBitrate(int bitrateType) {
        if (bitrateType >= LinkProperties.multiLinkDownBitrates.get().length){
            L.error("Link", "bitrateType is invalid.");
            return LinkProperties.MULTI_LINK_DEFAULT_DOWN_BITRATE;

        }else{
            // With the default array, MULTI_LINK_MIDDLE (1) gives 800, while an index of 3 takes
            // the branch above and returns 500.
            return SafeArrays.getInt(LinkProperties.multiLinkDownBitrates.get(), bitrateType, 0);
        }
    }


    public static final String                MarkPkMeleeStartTime   = "pkMeleeStartTime";
    /**
     * Holds a SystemClock.elapsedRealtime() reading, which counts time since boot and is not
     * wall-clock time. It stays 0 until a melee first starts.
     */
    public static Property<Long> pkMeleeStartTime                   = new Property<>(0L, MarkPkMeleeStartTime);

    /**
     * Its mark text is the same string as MarkIsStartPkMelee, declared further down.
     */
    public static Property<Boolean> isStartPkMelee = new Property<Boolean>(false, "isStartPkMelee") {
        @Override
        public boolean set(Boolean value) {
            if (super.get() != value) {
                // Only a change to true stamps the start time. The stamp is written before
                // super.set, so anything reacting to this flag already sees the new start time,
                // and setting true again while already true keeps the old stamp.
                if(value) pkMeleeStartTime.set(SystemClock.elapsedRealtime());
            }
            return super.set(value);
        }
    };

    public static final String                MarkIsStartPkMelee   = "isStartPkMelee";

    public static final String                MarkPkMeleeCountDownTime   = "pkMeleeCountDownTime";

    /**
     * Starts at 0 and is stored under MarkPkMeleeCountDownTime.
     */
    public static Property<Integer> pkMeleeCountDownTime        = new Property<>(0, MarkPkMeleeCountDownTime);

    /**
     * A bare static field rather than a Property, so changing it fires no property update.
     */
    public static                                  int                   PkMeleeTimeLimit = 0;

    /**
     * Logs only on a real change, but resets isStartPkMelee on every call.
     */
    public static Property<Boolean> linkPkMelee               = new Property<Boolean>(false, MarkLinkPkMelee) {
        @Override
        public boolean set(Boolean value) {
            if (super.get() != value) {
                L.info("linkPkMelee", "linkPkMelee set "+value);
            }
            // Runs on every set, true or false, so each call ends a running melee. The next
            // isStartPkMelee.set(true) then records a fresh pkMeleeStartTime.
            isStartPkMelee.set(false);
            return super.set(value);
        }
    };

    /**
     * Logs under "LinkContext" only when the value changes, and always stores through super.set.
     */
    public static final Property<Boolean>           isVoiceLinking                = new Property<Boolean>(false, MarkVoiceLinking) {
        @Override
        public boolean set(Boolean value) {
            if (super.get() != value) {
                L.info("LinkContext", "VoiceLinking set "+value);
            }
            return super.set(value);
        }
    };

    /** 音量增益 */
    public static final IntegerProperty audioLinkVolume = new IntegerProperty(10, "audioLinkVolume");
}
