package com.dallevex.ai.adapt.utils;

import java.io.File;

/**
 * Model file names of the HYAI detectors (relative to the model folder or the assets) and a file
 * check.
 */
public class FileUtils {
    public static final String HY_106_FACE_MODEL_PATH = "hyai_mobile_sdk_face106_v2.0.model";
    public static final String HY_106_FACE_MODEL_PATH_OLD = "hyai_mobile_sdk_face106_v1.0.model";
    public static final String HY_EXTRA_FACE_MODEL_PATH = "hyai_mobile_sdk_face_extra.model";
    public static final String HY_GESTURE_MODEL_PATH = "hyai_mobile_sdk_handgesture2d_v1.2.model";
    public static final String HY_PUPIL_MODEL_MODEL_PATH = "hyai_mobile_sdk_pupil.model";
    public static final String HY_BODY_SEGMENT_MODEL_PATH = "hyai_mobile_sdk_segment_body.model";
    public static final String HY_FACE_MAP_MODEL_PATH = "hyai_mobile_sdk_facemap.model";
    public static final String HY_HAIR_SEGMENT_MODEL_PATH = "hyai_mobile_sdk_segment_hair.model";
    public static final String HY_HAND_SEGMENT_MODEL_PATH = "hyai_mobile_sdk_segment_hand.model";
    public static final String HY_FACE_SEGMENT_MODEL_PATH = "hyai_mobile_sdk_segment_face.model";
    public static final String HY_FACE_ANIMATION_MODEL_PATH = "hyai_mobile_sdk_face_animation.model";
    public static final String HY_FACE_GESTURE_MODEL_PATH = "hyai_mobile_sdk_face_gesture.model";
    public static final String HY_TONGUE_STATE_MODEL_PATH = "hyai_mobile_sdk_tongue.model";
    public static final String HY_SPEECH_DRIVER_FACE_MODEL_PATH = "s2f.bin";
    public static final String HY_HAND_3D_SKELETON_MODEL_PATH = "hyai_mobile_sdk_hand3d.model";
    public static final String HY_BODY_KEYPOINTS_MODEL_PATH = "hyai_mobile_sdk_body_keypoints.model";
    public static final String HY_CARTOON_STYLE_MODEL_PATH = "hyai_mobile_sdk_cartoon.model";
    public static final String HY_FACE_GAZE_MODEL_PATH = "hyai_mobile_sdk_face_gaze.model";
    public static final String HY_FORHEAD_MODEL_PATH = "hyai_mobile_sdk_forhead.model";

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }
}
