/*
 * Enumerates every beauty effect key as a constant paired with a string value: a reset key,
 * face-contour presets, adjustable beauty and shape parameters, a sharpness key and colour
 * filters. Lookups run by ordinal, with WHITE as the fallback, or by the stored string.
 * onlyBeautyValues picks an adjustable subset by ordinal ranges, so it depends on the exact
 * declaration order.
 */
package com.duowan.live.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public enum LiveBeautyKey {
    RESET("reset"),  //无效果

    /**
     * 轮廓类除了none的效果
     */
    FACE_NONE("face_none"),     //轮廓-none
    THIN_FACE_BACK("thin_face_back"),   //轮廓-素描
    THIN_FACE_NORMAL("thin_face_normal"),   //轮廓-漫画
    THIN_FACE_NATURAL("thin_face_natural"),  //自然
    THIN_FACE_ROUND_FACE("thin_face_round_face"),   //圆脸
    THIN_FACE_LONG_FACE("thin_face_long_face"),  //长脸
    THIN_FACE_OVAL_FACE("thin_face_oval_face"),  //鹅蛋脸

    // 美颜美型效果
    EXPOSURE_COMPENSATION("exposure_compensation"),  // 曝光
    WHITE("white"), // 美白
    DERMADRASION("dermabrasion"), // 磨皮
    BIG_EYE("big_eye"), // 大眼
    THIN_FACE("thin_face"), // 瘦脸
    SHAVED_FACE("shaved_face"), // 削脸
    SMALL_FACE("small_face"), //小脸
    FACE_CHIN("face_chin"), //下巴
    THIN_NOSE("thin_nose"), //鼻子横向调整
    BRIGHT_EYE("bright_eye"), //亮眼
    EYE_DISTANCE("eye_distance"), //眼距
    EYE_ANGLE("eye_angle"), //眼角
    MONTH_FRAME("month_frame"), //嘴型
    LONG_NOSE("long_nose"), //鼻子纵向调整
    HAIR_LINE("hair_line"), //发际线
    CHEEKBONE("cheekbone"), //颧骨
    BLACK_EYE("black_eye"), //黑眼圈
    DECREE("decree"), //法令纹
    SHRINKING("shrinking"), //缩人
    LONG_NOSE_V2("long_nose_v2"), //长鼻-v2
    THIN_BODY("thin_body"), //瘦身
    LOWER_JAW_BONE("lower_jaw_bone"), //下颚骨

    //清晰度/锐化强度
    SHARPNESS_INTENSITY("sharpness_intensity"),


    //滤镜
    FILTER_NONE("filter_none"),  //滤镜-none
    NATURAL("natural"),  //自然
    SUMMER("summer"),  //夏日
    SWEETNESS("sweetness"),  //甜美
    FRESH("fresh"),  //清新
    DAWN("dawn"),  //晨曦
    GLAMOROUS("glamorous"),  //魅惑
    WARM_SUN("warm_sum"),  //暖阳
    PORTRAIT("portrait"),  //人像
    NIGHT_VIEW("night_view"),  //夜景
    CITY("city"),  //都市
    RURAL("rural"),  //乡村

    /**
     * 大食家环节滤镜
     */
    WILD_FOOD("wild_food"),
    WILD_FOOD_1("wild_food_1"),
    DELICIOUS("delicious"),
    DELICIOUS_1("delicious_1"),
    DELICIOUS_2("delicious_2"),
    APPETITE("appetite"),
    APPETITE_1("appetite_1"),
    APPETITE_2("appetite_2"),
    SWEETS("weets"),
    SWEETS_1("weets_1");


    /**
     * 按序号取key，越界时返回 WHITE
     */
    public static LiveBeautyKey fromOrdinal(int ordinal) {
        // For example, an ordinal of -1 or one equal to values().length falls through to WHITE
        // rather than throwing.
        LiveBeautyKey[] values = values();
        if (ordinal >= 0 && ordinal < values.length) {
            return LiveBeautyKey.values()[ordinal];
        }
        return WHITE;
    }

    public static LiveBeautyKey fromValue(String value) {
        // Null or empty input returns null without scanning.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        final LiveBeautyKey[] keys = values();
        // A linear, case-sensitive exact match on the stored value string; anything unknown
        // returns null.
        for (LiveBeautyKey key : keys) {
            if (key.value().equals(value)) {
                return key;
            }
        }
        return null;
    }

    public static LiveBeautyKey[] onlyBeautyValues(boolean showThinBodyEffect) {
        final LiveBeautyKey[] values = values();
        List<LiveBeautyKey> resultList = new ArrayList<>();
        // Runs from WHITE up to but not including FILTER_NONE, so EXPOSURE_COMPENSATION, declared
        // just before WHITE, is left out, while SHARPNESS_INTENSITY is kept.
        for (int i = WHITE.ordinal(); i < FILTER_NONE.ordinal(); i++) {
            // With the flag false, only THIN_BODY is dropped, giving 25 keys in total instead of
            // 26.
            if (!showThinBodyEffect && i == THIN_BODY.ordinal()) {
                continue;
            } else {
                resultList.add(values[i]);
            }
        }
        // Then appends the four contour presets from natural through oval face, after the beauty
        // keys.
        for (int i = THIN_FACE_NATURAL.ordinal(); i <= THIN_FACE_OVAL_FACE.ordinal(); i++) {
            resultList.add(values[i]);
        }

        return resultList.toArray(new LiveBeautyKey[resultList.size()]);
    }

    LiveBeautyKey(String value) {
        this.value = value;
    }
    public String value;

    /**
     * Each enum constant is a single shared instance, so a path set here is seen by every holder
     * of that key.
     */
    public String effectPath;
    public String getEffectPath() {
        return effectPath;
    }

    public void setEffectPath(String effectPath) {
        this.effectPath = effectPath;
    }

    public String value() {
        return value;
    }
}
