/*
 * Lazy singleton that answers whether a key string is one of the 34 BeautyKeyConstants values it
 * registers. getInstance reads the holder class's static field, so the private constructor runs
 * once, on first access, under the JVM's class-initialisation lock. After that, isSupport rejects
 * null or empty input and otherwise checks HashSet membership, which is exact and case-sensitive.
 */
package com.dallevex.mint.filter.api.beatuty.config;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class BeautyKeyManager {

    /**
     * Public and mutable, so anything a caller adds or removes changes every later isSupport
     * answer.
     */
    public Set<String> keys;

    public static BeautyKeyManager getInstance() {
        return BeautyKeyManager.SingletonHolder.INSTANCE;
    }

    /**
     * Example: "white" returns true, "White" returns false, and both null and "" return false
     * before the set is touched.
     */
    public boolean isSupport(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return keys.contains(key);
    }

    /**
     * The constructor is private, so only SingletonHolder creates the instance.
     */
    private BeautyKeyManager() {
        keys = new HashSet<>();
        keys.add(BeautyKeyConstants.THIN_FACE_NORMAL);
        keys.add(BeautyKeyConstants.THIN_FACE_NATURAL);
        keys.add(BeautyKeyConstants.THIN_FACE_ROUND_FACE);
        keys.add(BeautyKeyConstants.THIN_FACE_LONG_FACE);
        keys.add(BeautyKeyConstants.THIN_FACE_OVAL_FACE);
        keys.add(BeautyKeyConstants.EXPOSURE_COMPENSATION);
        keys.add(BeautyKeyConstants.WHITE);
        keys.add(BeautyKeyConstants.DERMADRASION);
        keys.add(BeautyKeyConstants.BIG_EYE);
        keys.add(BeautyKeyConstants.THIN_FACE);
        keys.add(BeautyKeyConstants.SHAVED_FACE);
        keys.add(BeautyKeyConstants.SMALL_FACE);
        keys.add(BeautyKeyConstants.FACE_CHIN);
        keys.add(BeautyKeyConstants.THIN_NOSE);
        keys.add(BeautyKeyConstants.BRIGHT_EYE);
        keys.add(BeautyKeyConstants.EYE_DISTANCE);
        keys.add(BeautyKeyConstants.EYE_ANGLE);
        keys.add(BeautyKeyConstants.MONTH_FRAME);
        keys.add(BeautyKeyConstants.LONG_NOSE);
        keys.add(BeautyKeyConstants.HAIR_LINE);
        keys.add(BeautyKeyConstants.CHEEKBONE);
        keys.add(BeautyKeyConstants.BLACK_EYE);
        keys.add(BeautyKeyConstants.DECREE);
        keys.add(BeautyKeyConstants.SHRINKING);
        keys.add(BeautyKeyConstants.LONG_NOSE_V2);
        keys.add(BeautyKeyConstants.THIN_BODY);
        keys.add(BeautyKeyConstants.LOWER_JAW_BONE);
        keys.add(BeautyKeyConstants.SHARPNESS_INTENSITY_V2);
        keys.add(BeautyKeyConstants.THIN_FACE_RESERVE_1);
        keys.add(BeautyKeyConstants.THIN_FACE_RESERVE_2);
        keys.add(BeautyKeyConstants.THIN_FACE_RESERVE_3);
        keys.add(BeautyKeyConstants.THIN_FACE_RESERVE_4);
        keys.add(BeautyKeyConstants.THIN_FACE_RESERVE_5);
        // Final add, bringing the set to 34 entries, one for each constant in BeautyKeyConstants.
        keys.add(BeautyKeyConstants.THIN_FACE_ORI_FACE);

    }

    /**
     * The holder is public, so INSTANCE can also be read directly; either path triggers the same
     * one-time initialisation.
     */
    public static class SingletonHolder {
        public static final BeautyKeyManager INSTANCE = new BeautyKeyManager();
    }
}
