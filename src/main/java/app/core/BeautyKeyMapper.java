/*
 * Translates between the snake_case beauty keys held by LiveBeautyKey and camelCase beauty names,
 * in both directions. keyToBeautyName unwraps a key object and defers to the switch in
 * rawKeyToBeautyName. beautyNameToKey walks a chain of exact, case-sensitive string checks and
 * asks LBKeyManager.INSTANCE.fromValue for the matching raw key. The two tables are kept by hand
 * as mirror images, so adding or renaming an entry means editing both methods.
 */
package app.core;

import com.dallevex.live.beauty.base.bean.LBKeyManager;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

public class BeautyKeyMapper {

    /**
     * Returns null for a null key object, and otherwise whatever the raw mapping gives for its
     * getKey string.
     */
    public static String keyToBeautyName(LiveBeautyKey liveBeautyKey) {
        if (liveBeautyKey == null) {
            return null;
        }
        return rawKeyToBeautyName(liveBeautyKey.getKey());
    }

    public static String rawKeyToBeautyName(String key) {
        // This check is needed because a switch on a null String throws NullPointerException.
        if (key == null) {
            return null;
        }
        switch (key) {
            // The thin_face_* shape keys map to names with a "tf" prefix, e.g.
            // "thin_face_round_face" becomes "tfRoundFace".
            case "thin_face_normal":
                return "tfNormal";
            case "thin_face_natural":
                return "tfNatural";
            case "thin_face_round_face":
                return "tfRoundFace";
            case "thin_face_long_face":
                return "tfLongFace";
            case "thin_face_oval_face":
                return "tfOvalFace";
            case "thin_face_ori_face":
                return "tfOriFace";
            // The reserve_1 name is "tfReserveFace1", while 2 to 5 use "tfReserved...".
            case "thin_face_reserve_1":
                return "tfReserveFace1";
            case "thin_face_reserve_2":
                return "tfReservedFace2";
            case "thin_face_reserve_3":
                return "tfReservedFace3";
            case "thin_face_reserve_4":
                return "tfReservedFace4";
            case "thin_face_reserve_5":
                return "tfReservedFace5";
            // Some keys pass through unchanged ("white", "dermabrasion", "decree", "shrinking");
            // the rest drop underscores and capitalise the following letter, e.g. "big_eye"
            // becomes "bigEye".
            case "white":
                return "white";
            case "dermabrasion":
                return "dermabrasion";
            case "big_eye":
                return "bigEye";
            case "thin_face":
                return "thinFace";
            case "shaved_face":
                return "shavedFace";
            case "small_face":
                return "smallFace";
            case "face_chin":
                return "faceChin";
            case "thin_nose":
                return "thinNose";
            case "bright_eye":
                return "brightEye";
            // This is not plain camelCase: "eye_distance" shortens to "eyeDisc", so the reverse
            // table must match "eyeDisc".
            case "eye_distance":
                return "eyeDisc";
            case "eye_angle":
                return "eyeAngle";
            case "month_frame":
                return "monthFrame";
            case "long_nose":
                return "longNose";
            case "hair_line":
                return "hairLine";
            // "cheekbone" has no underscore but still gains a capital, becoming "cheekBone".
            case "cheekbone":
                return "cheekBone";
            case "black_eye":
                return "blackEye";
            case "decree":
                return "decree";
            case "shrinking":
                return "shrinking";
            // The version suffix is kept as "V2", so "long_nose_v2" and "long_nose" stay distinct
            // names.
            case "long_nose_v2":
                return "longNoseV2";
            case "thin_body":
                return "thinBody";
            case "lower_jaw_bone":
               return "lowerJawBone";
            // This key is renamed rather than converted: "sharpness_intensity_v2" becomes
            // "clarityV2".
            case "sharpness_intensity_v2":
               return "clarityV2";
            case "exposure_compensation":
                return "exposureCompensation";
            // Any key not listed, including one in different letter case, gives null, so callers
            // must handle a missing name.
            default:
                return null;
        }
    }

    public static LiveBeautyKey beautyNameToKey(String beautyName) {
        // An empty name returns null at once; a null name also ends at null, since every check
        // calls equals on a literal and so never fails on null.
        if ("".equals(beautyName)) {
            return null;
        }
        // Each match returns whatever fromValue gives for the raw key; each name appears in only
        // one check, so the order of the checks does not change results.
        if ("tfNormal".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("thin_face_normal");
        }
        if ("tfNatural".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("thin_face_natural");
        }
        if ("tfRoundFace".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("thin_face_round_face");
        }
        if ("tfLongFace".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("thin_face_long_face");
        }
        if ("tfOvalFace".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("thin_face_oval_face");
        }
        if ("tfOriFace".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("thin_face_ori_face");
        }
        // Accepts "tfReserveFace1", which rawKeyToBeautyName produces, as well as "tfReservedFace1".
        if ("tfReserveFace1".equals(beautyName) || "tfReservedFace1".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("thin_face_reserve_1");
        }
        if ("tfReservedFace2".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("thin_face_reserve_2");
        }
        if ("tfReservedFace3".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("thin_face_reserve_3");
        }
        if ("tfReservedFace4".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("thin_face_reserve_4");
        }
        if ("tfReservedFace5".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("thin_face_reserve_5");
        }
        if ("white".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("white");
        }
        if ("dermabrasion".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("dermabrasion");
        }
        // From here the names are the camelCase forms produced by rawKeyToBeautyName, e.g.
        // "bigEye" maps back to "big_eye".
        if ("bigEye".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("big_eye");
        }
        if ("thinFace".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("thin_face");
        }
        if ("shavedFace".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("shaved_face");
        }
        if ("smallFace".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("small_face");
        }
        if ("faceChin".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("face_chin");
        }
        if ("thinNose".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("thin_nose");
        }
        if ("brightEye".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("bright_eye");
        }
        // This must mirror the abbreviated forward name, so "eyeDisc" maps back to "eye_distance".
        if ("eyeDisc".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("eye_distance");
        }
        if ("eyeAngle".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("eye_angle");
        }
        if ("monthFrame".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("month_frame");
        }
        if ("longNose".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("long_nose");
        }
        if ("hairLine".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("hair_line");
        }
        // "cheekBone" maps to the underscore-free key "cheekbone".
        if ("cheekBone".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("cheekbone");
        }
        if ("blackEye".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("black_eye");
        }
        if ("decree".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("decree");
        }
        if ("shrinking".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("shrinking");
        }
        if ("longNoseV2".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("long_nose_v2");
        }
        if ("thinBody".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("thin_body");
        }
        if ("lowerJawBone".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("lower_jaw_bone");
        }
        // "clarityV2" maps back to "sharpness_intensity_v2", undoing the rename in the forward
        // table.
        if ("clarityV2".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("sharpness_intensity_v2");
        }
        if ("exposureCompensation".equals(beautyName)) {
            return LBKeyManager.INSTANCE.fromValue("exposure_compensation");
        }
        // Unknown names, and names that differ only in letter case, reach this null.
        return null;
    }

}
