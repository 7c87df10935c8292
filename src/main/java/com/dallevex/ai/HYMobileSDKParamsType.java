package com.dallevex.ai;

/**
 * 人体和人脸检测运行时参数，用于 {@link HYHumanActionNative#setParam(int, float)}
 */
public class HYMobileSDKParamsType {

    /**
     * 可检测的人脸个数
     */
    public static final int HYAI_MOBILE_SDK_PARAM_FACELIMIT = 1;

    /**
     * 闭眼检测阀值
     */
    public static final int HYAI_MOBILE_SDK_PARAM_FACEACTION_EYE_THRESHOLD = 2;

    /**
     * 张口检测阀值
     */
    public static final int HYAI_MOBILE_SDK_PARAM_FACEACTION_MOUTH_THRESHOLD = 3;

    /**
     * 点头、摇头检测阀值
     */
    public static final int HYAI_MOBILE_SDK_PARAM_FACEACTION_HEAD_THRESHOLD = 4;

    /**
     * 人脸检测平滑阀值
     */
    public static final int HYAI_MOBILE_SDK_PARAM_FACE_DETECT_SMOOTH_THRESHOLD = 5;

    /**
     * Face Extra Smooth
     */
    public static final int HYAI_MOBILE_SDK_PARAM_FACE_EXTRA_SMOOTH_THRESHOLD = 6;

    /**
     * 人脸检测帧间隔
     */
    public static final int HYAI_MOBILE_SDK_PARAM_FACE_DETECT_INTERVAL = 7;

    /**
     * 人脸检测初始帧数
     */
    public static final int HYAI_MOBILE_SDK_PARAM_FACE_DETECT_INITNUM = 8;

    /**
     * 人脸检测阀值
     */
    public static final int HYAI_MOBILE_SDK_PARAM_FACE_DETECT_THRESHOLD = 9;

    /**
     * 人体检测帧间隔
     */
    public static final int HYAI_MOBILE_SDK_PARAM_BODY_DETECT_INTERVAL = 11;

    /**
     * 人体检测类型
     */
    public static final int HYAI_MOBILE_SDK_PARAM_BODY_DETECT_TYPE = 10;

    /**
     * 人体裁剪类型
     */
    public static final int HYAI_MOBILE_SDK_PARAM_BODY_CLIP_TYPE = 14;

    /**
     * 人脸检测类型
     */
    public static final int HYAI_MOBILE_SDK_PARAM_FACE_DETECT_TYPE = 12;

    /**
     * 人脸分割帧间隔
     */
    public static final int HYAI_MOBILE_SDK_PARAM_FACE_SEG_INTERVAL = 13;

    /**
     * 人脸分割个数
     */
    public static final int HYAI_MOBILE_SDK_PARAM_FACESEG_LIMIT = 15;

    /**
     * face 106 分数偏移
     */
    public static final int HYAI_MOBILE_SDK_PARAM_FACE106_SCORE_OFFSET = 16;

    /**
     * 跳帧模式
     */
    public static final int HYAI_MOBILE_SDK_PARAM_SKIP_FRAME = 17;
}
