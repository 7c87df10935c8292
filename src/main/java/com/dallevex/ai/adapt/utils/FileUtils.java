package com.dallevex.ai.adapt.utils;

import java.io.File;

/**
 * Model file names of the HYAI detectors (relative to the model folder or the assets) and a file
 * check. The gesture and speech-to-face names are the ones the tree gives; the others are named
 * after their constants.
 */
public class FileUtils {
    public static final String HY_106_FACE_MODEL_PATH = "106_face.model";
    public static final String HY_106_FACE_MODEL_PATH_OLD = "106_face_old.model";
    public static final String HY_EXTRA_FACE_MODEL_PATH = "extra_face.model";
    public static final String HY_GESTURE_MODEL_PATH = "hyai_mobile_sdk_handgesture2d_v1.2.model";
    public static final String HY_PUPIL_MODEL_MODEL_PATH = "pupil_model.model";
    public static final String HY_BODY_SEGMENT_MODEL_PATH = "body_segment.model";
    public static final String HY_FACE_MAP_MODEL_PATH = "face_map.model";
    public static final String HY_HAIR_SEGMENT_MODEL_PATH = "hair_segment.model";
    public static final String HY_HAND_SEGMENT_MODEL_PATH = "hand_segment.model";
    public static final String HY_FACE_SEGMENT_MODEL_PATH = "face_segment.model";
    public static final String HY_FACE_ANIMATION_MODEL_PATH = "face_animation.model";
    public static final String HY_FACE_GESTURE_MODEL_PATH = "face_gesture.model";
    public static final String HY_TONGUE_STATE_MODEL_PATH = "tongue_state.model";
    public static final String HY_SPEECH_DRIVER_FACE_MODEL_PATH = "s2f.bin";
    public static final String HY_HAND_3D_SKELETON_MODEL_PATH = "hand_3d_skeleton.model";
    public static final String HY_BODY_KEYPOINTS_MODEL_PATH = "body_keypoints.model";
    public static final String HY_CARTOON_STYLE_MODEL_PATH = "cartoon_style.model";
    public static final String HY_FACE_GAZE_MODEL_PATH = "face_gaze.model";
    public static final String HY_FORHEAD_MODEL_PATH = "forhead.model";

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }
}
