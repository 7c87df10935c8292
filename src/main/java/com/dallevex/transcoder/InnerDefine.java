/*
 * Shared constants for the transcoder: event codes read by HYCTranscoder.onTranscodeEvent, string
 * keys and value sets for encoder attributes, and two ready-made HYCAttributes presets. The preset
 * builders fill keys from AttrUtil with values from BitrateMode, Profile, Level and Preset.
 */
package com.dallevex.transcoder;

public class InnerDefine {
    /**
     * Codes native code passes as eventType. HYCTranscoder maps 0, 1 and 2 to onTranscodeError,
     * onTranscodeProgress and onTranscodeCompleted.
     */
    public static class  TCEventType{
        public static final int TCEVENT_ERROR = 0;
        public static final int TCEVENT_PROGRESS = 1;
        public static final int TCEVENT_COMPLETED = 2;
    }

    /**
     * Values are stored in HYCAttributes under these exact strings, so editing a string changes
     * the key the attribute is stored under. Every key here carries the attr_uint32_ prefix, and
     * the presets set them with setInt.
     */
    public static class AttrUtil {
        public final static String INT_KBPS = "attr_uint32_bitrate";
        public final static String INT_AVGRATE = "attr_uint32_avgRate";
        public final static String INT_FPS = "attr_uint32_fps";
        public final static String INT_KEYFRAMEINTERVAL = "attr_uint32_keyFrameInterval";
        public final static String INT_WIDTH = "attr_uint32_width";
        public final static String INT_HEIGHT = "attr_uint32_height";
        public final static String INT_ENCODESCENARIO = "attr_uint32_scenario";
        public final static String INT_COLORFORMAT = "attr_uint32_picFormat";

        public final static String INT_INPUTCOUNT = "attr_uint32_inputCount";
        public final static String INT_OUTPUTCOUNT = "attr_uint32_outputCount";
        public final static String INT_KEYFRAMECOUNT = "attr_uint32_keyFrameCount";
        public final static String INT_MAXDELAY = "attr_uint32_maxDelay";
        public final static String INT_AVGDELAY = "attr_uint32_avgDelay";
        public final static String INT_ENC_DELAY = "attr_uint32_framedelay";

        public final static String INT_RATECTRLMODE = "attr_uint32_rcMode";
        public final static String INT_PROFILE = "attr_uint32_profile";
        public final static String INT_LEVEL = "attr_uint32_level";
        public final static String INT_PRESET = "attr_uint32_preset";
        public final static String INT_STATINTERVAL = "attr_uint32_statInerval";
        public final static String INT_FORCEKEYFRAME = "attr_uint32_forceKeyFrame";
        public final static String INT_NUMOFBFRAME = "attr_uint32_numOfBFrame";
        public final static String INT_THREADS = "attr_uint32_threads";
        public final static String INT_REFS = "attr_uint32_refs";
        public final static String INT_LOOKAHEAD = "attr_uint32_lookahead";
        public final static String INT_DUMP = "attr_uint32_enableDump";
        public final static String INT_ANNEXB = "attr_uint32_enableAnnexb";

        /**
         * Sets nine keys: key frame interval 5, rate control VBR (2), profile HIGH422 (4), level
         * 3.1 (31) and preset SUPER_FAST (1). It also sets zero B-frames, zero references, zero
         * lookahead and 2 threads. Width, height, frame rate and bitrate are left unset.
         */
        public static HYCAttributes defaultAttributes() {
            HYCAttributes attr = new HYCAttributes();

            attr.setInt(INT_KEYFRAMEINTERVAL, 5); //关键帧间隔
            attr.setInt(INT_RATECTRLMODE, BitrateMode.BITRATEMODE_VBR); //码率控制
            attr.setInt(INT_PROFILE, Profile.HIGH422);
            attr.setInt(INT_LEVEL, Level.LEVEL_31);
            attr.setInt(INT_PRESET, Preset.SUPER_FAST); //superfast
            attr.setInt(INT_NUMOFBFRAME, 0); //B帧数
            attr.setInt(INT_THREADS, 2); //编码线程数
            attr.setInt(INT_REFS, 0); //参考帧数
            attr.setInt(INT_LOOKAHEAD, 0); //frame delay

            return attr;
        }

        /**
         * Differs from defaultAttributes only in profile BASELINE (0) and preset ULTRA_FAST (0);
         * every other key gets the same value.
         */
        public static HYCAttributes lowDelayAttributes() {
            HYCAttributes attr = new HYCAttributes();

            attr.setInt(INT_KEYFRAMEINTERVAL, 5); //关键帧间隔
            attr.setInt(INT_RATECTRLMODE, BitrateMode.BITRATEMODE_VBR); //码率控制
            attr.setInt(INT_PROFILE, Profile.BASELINE);
            attr.setInt(INT_LEVEL, Level.LEVEL_31);
            attr.setInt(INT_PRESET, Preset.ULTRA_FAST); //ultrafast
            attr.setInt(INT_NUMOFBFRAME, 0); //B帧数
            attr.setInt(INT_THREADS, 2); //编码线程数
            attr.setInt(INT_REFS, 0); //参考帧数
            attr.setInt(INT_LOOKAHEAD, 0); //frame delay

            return attr;
        }
    }

    public static class BitrateMode
    {
        /* encoder */
        public static final int BITRATEMODE_NONE = 0;   /* 采用缺省基线部分的码控策略 */
        public static final int BITRATEMODE_QP = 1;     /* 采用CQP(Constant QP)码控 */
        public static final int BITRATEMODE_VBR = 2;    /* 采用VBR(Variable bit rate)码控 */
        public static final int BITRATEMODE_CBR = 3;    /* 采用CBR(Constant bit rate)码控 */
    }


    /**
     * Ordered from fastest (0) to slowest (9); DEFAULT is 10, outside that run.
     */
    public static class Preset
    {
        public static final int ULTRA_FAST  = 0;    /* attr_uint32_preset 的取值范围 */
        public static final int SUPER_FAST  = 1;
        public static final int VERY_FAST   = 2;
        public static final int FASTER      = 3;
        public static final int FAST        = 4;
        public static final int MEDIUM      = 5;
        public static final int SLOW        = 6;
        public static final int SLOWER      = 7;
        public static final int VERYSLOW    = 8;
        public static final int PLACEBO     = 9;
        public static final int DEFAULT     = 10;
    }

    /**
     * The named profiles take dense values 0 to 5, while ATUO and NONE sit at 1000 and 1001, apart
     * from that range.
     */
    public static class Profile
    {
        public static final int BASELINE =0;     //Baseline Profile
        public static final int MAIN     =1;
        public static final int HIGH     =2;
        public static final int HIGH10   =3;
        public static final int HIGH422  =4;
        public static final int HIGH444  =5;
        public static final int ATUO     =1000;
        public static final int NONE     =1001;


    }

    /**
     * Each value is the level number times ten, so level 3.1 is 31 and level 5.2 is 52. LEVEL_AUTO
     * and LEVEL_NONE use 1000 and 1001, as in Profile.
     */
    public static class Level
    {
        public static final int LEVEL_10    = 10;
        public static final int LEVEL_11    = 11;
        public static final int LEVEL_12    = 12;
        public static final int LEVEL_13    = 13;
        public static final int LEVEL_20    = 20;
        public static final int LEVEL_21    = 21;
        public static final int LEVEL_22    = 22;
        public static final int LEVEL_30    = 30;
        public static final int LEVEL_31    = 31;
        public static final int LEVEL_32    = 32;
        public static final int LEVEL_40    = 40;
        public static final int LEVEL_41    = 41;
        public static final int LEVEL_42    = 42;
        public static final int LEVEL_50    = 50;
        public static final int LEVEL_51    = 51;
        public static final int LEVEL_52    = 52;

        public static final int LEVEL_AUTO  = 1000;
        public static final int LEVEL_NONE  = 1001;
    }
}
