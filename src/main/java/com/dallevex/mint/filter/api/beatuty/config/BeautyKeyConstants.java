/*
 * String names for beauty parameters, each mostly the snake_case form of its constant name. The
 * exception is DERMADRASION, whose value is "dermabrasion". BeautyKeyManager builds its supported
 * set from these, and lookups go by the string value, not the constant name.
 */
package com.dallevex.mint.filter.api.beatuty.config;

/**
 * Interface fields are implicitly public static final compile-time constants, so callers inline
 * the strings and must be recompiled when a value changes.
 */
public interface BeautyKeyConstants {

    // 脸型-标准
    String THIN_FACE_NORMAL = "thin_face_normal";

    // 脸型-自然
    String THIN_FACE_NATURAL = "thin_face_natural";

    // 脸型-圆脸
    String THIN_FACE_ROUND_FACE = "thin_face_round_face";

    // 脸型-长脸
    String THIN_FACE_LONG_FACE = "thin_face_long_face";

    // 脸型-鹅蛋脸
    String THIN_FACE_OVAL_FACE = "thin_face_oval_face";

    // 曝光强度
    String EXPOSURE_COMPENSATION = "exposure_compensation";//曝光强度

    // 美白强度
    String WHITE = "white";

    // 磨皮强度
    String DERMADRASION = "dermabrasion";

    // 大眼
    String BIG_EYE = "big_eye";

    // 瘦脸强度
    String THIN_FACE = "thin_face";

    // 削脸
    String SHAVED_FACE = "shaved_face";

    // 小脸
    String SMALL_FACE = "small_face";

    // 瘦下巴
    String FACE_CHIN = "face_chin";

    // 细鼻
    String THIN_NOSE = "thin_nose";

    // 亮眼
    String BRIGHT_EYE = "bright_eye";

    // 瞳距
    String EYE_DISTANCE = "eye_distance";

    // 眼睛角度
    String EYE_ANGLE = "eye_angle";

    /**
     * Registered in BeautyKeyManager like the commented keys, so isSupport("month_frame") returns
     * true.
     */
    String MONTH_FRAME = "month_frame";

    // 长鼻
    String LONG_NOSE = "long_nose";

    // 发际线
    String HAIR_LINE = "hair_line";

    // 颧骨
    String CHEEKBONE = "cheekbone";

    // 黑眼圈
    String BLACK_EYE = "black_eye";

    // 去法令纹
    String DECREE = "decree";

    // 人中收缩
    String SHRINKING = "shrinking";

    // 长鼻v2
    String LONG_NOSE_V2 = "long_nose_v2";

    // 瘦身
    String THIN_BODY = "thin_body";

    // 下颚骨
    String LOWER_JAW_BONE = "lower_jaw_bone";

    // 清晰度V2
    String SHARPNESS_INTENSITY_V2  = "sharpness_intensity_v2";

    /**
     * Declared after the other face keys, and also added last in BeautyKeyManager's constructor;
     * HashSet order does not depend on this.
     */
    String THIN_FACE_ORI_FACE = "thin_face_ori_face";

    // 预留字段
    String THIN_FACE_RESERVE_1 = "thin_face_reserve_1";
    /**
     * All five reserve keys are registered, so isSupport already accepts them even though nothing
     * here gives them a meaning.
     */
    String THIN_FACE_RESERVE_2 = "thin_face_reserve_2";
    String THIN_FACE_RESERVE_3 = "thin_face_reserve_3";
    String THIN_FACE_RESERVE_4 = "thin_face_reserve_4";
    String THIN_FACE_RESERVE_5 = "thin_face_reserve_5";

}
