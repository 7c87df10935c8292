/*
 * Translates a numeric ordinal into a beauty key name through a fixed when table with no shared
 * state. Most names match keys registered in LBKeyManager's init block. "reset", "face_none",
 * "thin_face_back" and "filter_none" are not registered there, so LBKeyManager.fromValue returns
 * null for them.
 */
package com.dallevex.live.beauty.base.bean

object KeyOrdinalMap {
    /**
     * Returns the name for ordinals 0 through 37; for example, 12 gives "thin_face" and 37 gives
     * "thin_face_ori_face". Any other value, such as -1 or 38, falls to the else branch and yields
     * an empty string, which LBKeyManager.fromValue and getEffectPath treat as no key and answer
     * with null.
     */
    fun fromOrdinal(int: Int): String {
        return when (int) {
            0 -> {
                "reset"
            }
            1 -> {
                "face_none"
            }
            2 -> {
                "thin_face_back"
            }
            3 -> {
                "thin_face_normal"
            }
            4 -> {
                "thin_face_natural"
            }
            5 -> {
                "thin_face_round_face"
            }
            6 -> {
                "thin_face_long_face"
            }
            7 -> {
                "thin_face_oval_face"
            }
            // Ordinal 8 names the key that LBKeyManager leaves out of onlyBeautyValues, and lists
            // elsewhere only when exposure compensation is supported.
            8 -> {
                "exposure_compensation"
            }
            9 -> {
                "white"
            }
            10 -> {
                "dermabrasion"
            }
            11 -> {
                "big_eye"
            }
            12 -> {
                "thin_face"
            }
            13 -> {
                "shaved_face"
            }
            14 -> {
                "small_face"
            }
            15 -> {
                "face_chin"
            }
            16 -> {
                "thin_nose"
            }
            17 -> {
                "bright_eye"
            }
            18 -> {
                "eye_distance"
            }
            19 -> {
                "eye_angle"
            }
            20 -> {
                "month_frame"
            }
            21 -> {
                "long_nose"
            }
            22 -> {
                "hair_line"
            }
            23 -> {
                "cheekbone"
            }
            24 -> {
                "black_eye"
            }
            25 -> {
                "decree"
            }
            26 -> {
                "shrinking"
            }
            27 -> {
                "long_nose_v2"
            }
            28 -> {
                "thin_body"
            }
            29 -> {
                "lower_jaw_bone"
            }
            30 -> {
                "sharpness_intensity_v2"
            }
            31 -> {
                "filter_none"
            }
            // Ordinals 32 to 36 name the five reserve sub-keys that LBKeyManager registers under
            // the "thin_face" parent.
            32 -> {
                "thin_face_reserve_1"
            }
            33 -> {
                "thin_face_reserve_2"
            }
            34 -> {
                "thin_face_reserve_3"
            }
            35 -> {
                "thin_face_reserve_4"
            }
            36 -> {
                "thin_face_reserve_5"
            }
            37 -> {
                "thin_face_ori_face"
            }
            else -> ""
        }
    }
}
