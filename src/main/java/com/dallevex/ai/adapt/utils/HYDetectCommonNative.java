/*
 * Gathers the option sets used by the detection code as nested enums: detection functions, SDK
 * kinds, pixel formats, video or image mode, rotation, model choices, motions and result codes.
 * Only the result-code enum carries data, a fixed int per constant. The others are plain lists,
 * where each constant's position fixes its ordinal().
 */
package com.dallevex.ai.adapt.utils;

public class HYDetectCommonNative {

    /**
     * Inserting or reordering constants here shifts the ordinal() of every later constant, so any
     * code that relies on positions would see different numbers.
     */
    public static enum DetectFunction {
        FACE_106_DETECT,
        HAND_DETECT,
        FACE_EXTRA_DETECT,
        PUPIL_DETECT,
        BODY_SEGMENT_DETECT,
        FACEMAP_DETECT,
        HAIR_SEGMENT_DETECT,
        FACE_SEGMENT_DETECT,
        FACE_STYLE_DETECT,
        FACE_3D_MESH_DETECT,
        SPEECH_TO_FACE,
        FACE_ANIMATION_DETECT,
        HAND_3D_SKELETON_DETECT,
        BODY_KEYPOINTS_DETECT,
        HAND_SEGMENT_DETECT,
        CARTOON_STYLE_PROCESS,
        DISNEY_STYLE_PROCESS,
        DISNEY_BAREHEAD_PROCESS,
        FACE_GAZE_DETECT,
        FORHEAD_DETECT,
        FACE_GESTURE_DETECT,
        TONGUE_STATE_DETECT,
        SKIN_SEGMENT_DETECT,
    }

    public static enum SDKType {
        ST_DETECTOR,
        HYAI_DETECTOR,
        YTAI_DETECTOR
    }

    public static enum DataFormatType {
        FORMAT_GRAY8,
        FORMAT_YUV420P,
        FORMAT_NV12,
        FORMAT_NV21,
        FORMAT_BGRA8888,
        FORMAT_BGR888,
        FORMAT_RGBA8888,
        FORMAT_RGB888,
    }

    public enum HYDetectMode {
        HY_DETECT_MODE_VIDEO,
        HY_DETECT_MODE_IMAGE
    }

    /**
     * Ordinal times 90 gives the degree count in each name; for example,
     * HY_CLOCKWISE_ROTATE_TYPE_180 has ordinal 2.
     */
    public enum HYRotateType {
        HY_CLOCKWISE_ROTATE_TYPE_0,
        HY_CLOCKWISE_ROTATE_TYPE_90,
        HY_CLOCKWISE_ROTATE_TYPE_180,
        HY_CLOCKWISE_ROTATE_TYPE_270
    }

    public enum HYSpeech2FaceModelType {
        HY_SPEECH2FACE_MODEL_ID0,
        HY_SPEECH2FACE_MODEL_ID1,
        HY_SPEECH2FACE_MODEL_ID2
    }

    public enum HYMinigameMotion {
        HYMM_Blink,
        HYMM_TongueOut,
        HYMM_Kiss,
        HYMM_rage,
        HYMM_RollWhiteEye,
        HYMM_Smile,
        HYMM_Dull,
        HYMM_Laugh,
        HYMM_RightChin,
        HYMM_LeftChin,
        HYMM_BothChin,
        HYMM_RightFist,
        HYMM_LeftFist,
        HYMM_BothFist,
        HYMM_RightHorn,
        HYMM_LeftHorn,
        HYMM_BothHorn,
        HYMM_RightHeadV,
        HYMM_LeftHeadV,
        HYMM_TopHeadV,
        HYMM_RightEyeV,
        HYMM_LeftEyeV,
        HYMM_BothEyeV,
        HYMM_RightCatpad,
        HYMM_LeftCatpad,
        HYMM_BothCatpad,
        HYMM_RightFaceOk,
        HYMM_LeftFaceOk,
        HYMM_BothFaceOk,
        HYMM_RightHeadOk,
        HYMM_LeftHeadOk,
        HYMM_BothHeadOk
    }

    /**
     * Success is 0 and each failure is a distinct negative number. The code is not the ordinal:
     * HY_E_FUNC_NOT_EXIST has ordinal 1 but resultCode -1, so turning an int back into a constant
     * means comparing resultCode.
     */
    public enum HYResultCode {
        HY_OK(0),
        HY_E_FUNC_NOT_EXIST(-1),
        HY_E_ADD_SUB_MODEL_FAILED(-2),
        HY_E_ADD_FUNC_FAILED(-3),
        HY_E_SDK_TYPE_NOT_EXIST(-4),
        HY_E_CURRENT_MAP_OPTION_NOT_EXIST_THIS_FUNC(-5),
        HY_E_REMOVE_SUB_MODEL_FAILED(-6),
        HY_E_FILE_NOT_FOUND(-7),
        HY_E_INIT_FAILED(-8),
        HY_E_THIRD_PARTY_LICENSE_ACTIVE_FAILED(-9),
        HY_E_CONFIG_FILE_ERROR(-10),
        HY_E_MODEL_MD5_ERROR(-11);

        public final int resultCode;

        HYResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        /**
         * Returns the same value as the public final field resultCode.
         */
        public int getResultCode() {
            return resultCode;
        }
    }
}
