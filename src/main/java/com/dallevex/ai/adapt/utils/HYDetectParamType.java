/*
 * Lists the detection parameter kinds as a plain enum, where each constant's declaration position
 * fixes its ordinal().
 */
package com.dallevex.ai.adapt.utils;

public enum HYDetectParamType {
    HY_DETECT_PARAM_FACELIMIT,
    HY_DETECT_PARAM_3D_HAND_LIMIT,
    HY_DETECT_PARAM_3D_HAND_INTERVAL,
    HY_DETECT_FACE_DETECT_THRESHOLD,
    HY_DETECT_YT_FACE3D_PARAM_FACELIMIT,
    HY_DETECT_FACE_SEG_INTERVAL,
    HY_DETECT_FACE_SEG_LIMIT,
    HY_DETECT_GESTURE_HYNN,
    HY_DETECT_GESTURE_SKIP_FRAME
}
