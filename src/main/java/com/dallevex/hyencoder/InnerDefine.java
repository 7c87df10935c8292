/*
 * Shared constants for the native encoder: string attribute keys, two attribute presets built from
 * them, and integer codes for preset speed, profile, rate control mode and level. SoftwareEncoder
 * picks one preset by scenario, then sets size, format, bitrate, frame rate and scenario with the
 * same keys before handing the set to native code. The integer ranges are laid out so AVC and HEVC
 * profile and level values never collide.
 */
package com.dallevex.hyencoder;

public class InnerDefine {
    public static class AttrUtil {
        // codeId 200 is AVC, 201 is HEVC
        public static HYCAttributes defaultAttributes(int codeId) {

            // Baseline set: key-frame interval 3, variable bitrate, the super-fast preset, two
            // threads, and zero B-frames, refs, lookahead and negative feedback.
            HYCAttributes attributes = new HYCAttributes();

            attributes.setInt(INT_KEYFRAMEINTERVAL, 3);
            attributes.setInt(INT_RATECTRLMODE, BitrateMode.BITRATEMODE_VBR);

            // Any codeId other than 200 or 201 gets no profile or level entry at all.
            if (codeId == 200) {
                attributes.setInt(INT_PROFILE, Profile.AVC_HIGH422);
                attributes.setInt(INT_LEVEL, Level.LEVEL_31);
            } else if (codeId == 201) {
                attributes.setInt(INT_PROFILE, Profile.HEVC_MAIN);
                attributes.setInt(INT_LEVEL, Level.HEVC_MAIN_LEVEL_41);
            }

            attributes.setInt(INT_PRESET, Preset.SUPER_FAST);
            attributes.setInt(INT_NUMOFBFRAME, 0);
            attributes.setInt(INT_THREADS, 2);
            attributes.setInt(INT_REFS, 0);
            attributes.setInt(INT_LOOKAHEAD, 0);
            attributes.setInt(INT_NEGATIVEFEEDBACK, 0);


            return attributes;
        }

        /**
         * Same keys as defaultAttributes, but with constant bitrate, the ultra-fast preset, AVC
         * baseline instead of high 4:2:2, and HEVC level 4.0 instead of 4.1.
         */
        public static HYCAttributes lowDelayAttributes(int codeId) {
            HYCAttributes attributes = new HYCAttributes();

            attributes.setInt(INT_KEYFRAMEINTERVAL, 3);
            attributes.setInt(INT_RATECTRLMODE, BitrateMode.BITRATEMODE_CBR);

            if (codeId == 200) {
                attributes.setInt(INT_PROFILE, Profile.AVC_BASELINE);
                attributes.setInt(INT_LEVEL, Level.LEVEL_31);
            } else if (codeId == 201) {
                attributes.setInt(INT_PROFILE, Profile.HEVC_MAIN);
                attributes.setInt(INT_LEVEL, Level.HEVC_MAIN_LEVEL_40);
            }

            attributes.setInt(INT_PRESET, Preset.ULTRA_FAST);
            attributes.setInt(INT_NUMOFBFRAME, 0);
            attributes.setInt(INT_THREADS, 2);
            attributes.setInt(INT_REFS, 0);
            attributes.setInt(INT_LOOKAHEAD, 0);
            attributes.setInt(INT_NEGATIVEFEEDBACK, 0);


            return attributes;
        }


        /**
         * Keys are passed as is to HYCAttributes. The prefix tells the value type: uint32 for
         * setInt, and string for the two keys at the end. Changing a spelling changes the key
         * itself.
         */
        public static final String INT_WIDTH = "attr_uint32_width";
        public static final String INT_HEIGHT = "attr_uint32_height";
        public static final String INT_FPS = "attr_uint32_fps";
        public static final String INT_COLORFORMAT = "attr_uint32_picFormat";
        public static final String INT_KEYFRAMEINTERVAL = "attr_uint32_keyFrameInterval";
        /**
         * The key text reads statInerval, so code should use this constant rather than a retyped
         * string.
         */
        public static final String INT_STATINTERVAL = "attr_uint32_statInerval";

        public static final String INT_LEVEL = "attr_uint32_level";
        public static final String INT_PRESET = "attr_uint32_preset";
        public static final String INT_PROFILE = "attr_uint32_profile";
        public static final String INT_ENCODESCENARIO = "attr_uint32_scenario";
        public static final String INT_ANNEXB = "attr_uint32_enableAnnexb";
        /**
         * SoftwareEncoder stores cfg.mBitrateInKBps under this key as given, with no unit
         * conversion.
         */
        public static final String INT_KBPS = "attr_uint32_bitrate";
        public static final String INT_ENDOFSTREAM = "attr_uint32_endOfInputStream";

        public static final String INT_RATECTRLMODE = "attr_uint32_rcMode";
        public static final String INT_QUALITY = "attr_uint32_cq_quality";
        public static final String INT_NUMOFBFRAME = "attr_uint32_numOfBFrame";
        public static final String INT_DUMP = "attr_uint32_enableDump";

        public static final String INT_FORCEKEYFRAME = "attr_uint32_forceKeyFrame";
        public static final String INT_THREADS = "attr_uint32_threads";
        public static final String INT_REFS = "attr_uint32_refs";
        public static final String INT_LOOKAHEAD = "attr_uint32_lookahead";
        public static final String INT_NEGATIVEFEEDBACK = "attr_uint32_negativeFeedback";
        public static final String INT_INPUTCOUNT = "attr_uint32_inputCount";
        public static final String INT_OUTPUTCOUNT = "attr_uint32_outputCount";
        public static final String INT_KEYFRAMECOUNT = "attr_uint32_keyFrameCount";
        /**
         * Constant names and key texts differ here: INT_ENC_DELAY maps to framedelay and
         * INT_EXPECT_DELAY maps to latency.
         */
        public static final String INT_ENC_DELAY = "attr_uint32_framedelay";
        public static final String INT_AVGDELAY = "attr_uint32_avgDelay";
        public static final String INT_MAXDELAY = "attr_uint32_maxDelay";
        public static final String INT_AVGRATE = "attr_uint32_avgRate";
        public static final String INT_EXPECT_DELAY = "attr_uint32_latency";

        /**
         * Initial quantizer keys: one base value and one for each of the I, P and B frame types.
         */
        public static final String INT_INIT_QP_BASE = "attr_uint32_qp_base";
        public static final String INT_INIT_I_QP = "attr_uint32_qp_iFrame";
        public static final String INT_INIT_P_QP = "attr_uint32_qp_pFrame";
        public static final String INT_INIT_B_QP = "attr_uint32_qp_bFrame";


        public static final String STRING_DUMP_NAME = "attr_string_dumpFile";
        public static final String STRING_CODECNAME = "attr_string_codecName";
    }

    /**
     * Speed presets run from 0, the fastest, to 9, the slowest; 10 is a separate default value
     * outside that scale.
     */
    public static class Preset {
        public static final int ULTRA_FAST = 0;//超快
        /**
         * defaultAttributes uses 1 and lowDelayAttributes uses 0.
         */
        public static final int SUPER_FAST = 1;
        public static final int VERY_FAST = 2;//非常快
        public static final int FASTER = 3;
        public static final int FAST = 4;//快
        public static final int MEDIUM = 5;//中
        public static final int SLOW = 6;//慢
        public static final int SLOWER = 7;
        public static final int VERYSLOW = 8;
        public static final int PLACEBO = 9;
        public static final int DEFAULT = 10;
    }

    /**
     * AVC profiles use 0 to 5 and HEVC profiles use 10 to 14, so one field can hold either codec's
     * profile; 1000 and 1001 sit above both ranges.
     */
    public static class Profile {
        //AVC
        public static final int AVC_BASELINE = 0;
        public static final int AVC_MAIN = 1;
        public static final int AVC_HIGH = 2;
        public static final int AVC_HIGH10 = 3;
        public static final int AVC_HIGH422 = 4;
        public static final int AVC_HIGH444 = 5;

        //HEVC
        public static final int HEVC_MAIN = 10;
        public static final int HEVC_MAIN10 = 11;
        public static final int HEVC_MAIN_STILL = 12;
        public static final int HEVC_MAIN10_HDR10 = 13;
        public static final int HEVC_MAIN10_HDR10_PLUS = 14;


        /**
         * ATUO keeps this spelling. Its value 1000 matches Level.LEVEL_AUTO, and NONE's 1001
         * matches LEVEL_NONE.
         */
        public static final int ATUO = 1000;
        public static final int NONE = 1001;
    }

    /**
     * Rate control modes stored under INT_RATECTRLMODE: 2 is chosen by defaultAttributes and 3 by
     * lowDelayAttributes.
     */
    public static class BitrateMode {
        public static final int BITRATEMODE_NONE = 0x0; //no rate control
        public static final int BITRATEMODE_QP = 0x1; // qp mode
        public static final int BITRATEMODE_VBR = 0x2; // variable bitrate
        public static final int BITRATEMODE_CBR = 0x3; // constant bitrate
    }

    /**
     * AVC levels are the level number times ten, so 3.1 is 31. HEVC main levels add
     * HEVC_LEVEL_BASE, so main 4.1 is 100 + 41 = 141. HEVC high levels add another 100 inside the
     * offset, so high 6.2 is 100 + 162 = 262.
     */
    public static class Level {

        /**
         * AVC_LEVEL_BASE is 0, so AVC values equal the bare level numbers.
         */
        public static final int AVC_LEVEL_BASE = 0;
        public static final int HEVC_LEVEL_BASE = 100;

        //AVC 1.0 - 5.2
        public static final int LEVEL_10 = 10;
        public static final int LEVEL_11 = 11;
        public static final int LEVEL_12 = 12;
        public static final int LEVEL_13 = 13;
        public static final int LEVEL_20 = 20;
        public static final int LEVEL_21 = 21;
        public static final int LEVEL_22 = 22;
        public static final int LEVEL_30 = 30;
        public static final int LEVEL_31 = 31;
        public static final int LEVEL_32 = 32;
        public static final int LEVEL_40 = 40;
        public static final int LEVEL_41 = 41;
        public static final int LEVEL_42 = 42;
        public static final int LEVEL_50 = 50;
        public static final int LEVEL_51 = 51;
        public static final int LEVEL_52 = 52;


        //HEVC Main 1.0 - 6.2
        public static final int HEVC_MAIN_LEVEL_10 = HEVC_LEVEL_BASE + 10;
        public static final int HEVC_MAIN_LEVEL_20 = HEVC_LEVEL_BASE + 20;
        public static final int HEVC_MAIN_LEVEL_21 = HEVC_LEVEL_BASE + 21;
        public static final int HEVC_MAIN_LEVEL_30 = HEVC_LEVEL_BASE + 30;
        public static final int HEVC_MAIN_LEVEL_31 = HEVC_LEVEL_BASE + 31;
        public static final int HEVC_MAIN_LEVEL_40 = HEVC_LEVEL_BASE + 40;
        public static final int HEVC_MAIN_LEVEL_41 = HEVC_LEVEL_BASE + 41;
        public static final int HEVC_MAIN_LEVEL_50 = HEVC_LEVEL_BASE + 50;
        public static final int HEVC_MAIN_LEVEL_51 = HEVC_LEVEL_BASE + 51;
        public static final int HEVC_MAIN_LEVEL_52 = HEVC_LEVEL_BASE + 52;
        public static final int HEVC_MAIN_LEVEL_60 = HEVC_LEVEL_BASE + 60;
        public static final int HEVC_MAIN_LEVEL_61 = HEVC_LEVEL_BASE + 61;
        public static final int HEVC_MAIN_LEVEL_62 = HEVC_LEVEL_BASE + 62;

        //HEVC High 1.0 - 6.2
        public static final int HEVC_HIGH_LEVEL_10 = HEVC_LEVEL_BASE + 110;
        public static final int HEVC_HIGH_LEVEL_20 = HEVC_LEVEL_BASE + 120;
        public static final int HEVC_HIGH_LEVEL_21 = HEVC_LEVEL_BASE + 121;
        public static final int HEVC_HIGH_LEVEL_30 = HEVC_LEVEL_BASE + 130;
        public static final int HEVC_HIGH_LEVEL_31 = HEVC_LEVEL_BASE + 131;
        public static final int HEVC_HIGH_LEVEL_40 = HEVC_LEVEL_BASE + 140;
        public static final int HEVC_HIGH_LEVEL_41 = HEVC_LEVEL_BASE + 141;
        public static final int HEVC_HIGH_LEVEL_50 = HEVC_LEVEL_BASE + 150;
        public static final int HEVC_HIGH_LEVEL_51 = HEVC_LEVEL_BASE + 151;
        public static final int HEVC_HIGH_LEVEL_52 = HEVC_LEVEL_BASE + 152;
        public static final int HEVC_HIGH_LEVEL_60 = HEVC_LEVEL_BASE + 160;
        public static final int HEVC_HIGH_LEVEL_61 = HEVC_LEVEL_BASE + 161;
        public static final int HEVC_HIGH_LEVEL_62 = HEVC_LEVEL_BASE + 162;

        /**
         * The auto and none codes lie above the largest level, 262, so they cannot be mistaken for
         * a real level.
         */
        public static final int LEVEL_AUTO = 1000;
        public static final int LEVEL_NONE = 1001;
    }
}
