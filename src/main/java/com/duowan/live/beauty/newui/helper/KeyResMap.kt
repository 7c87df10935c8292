/*
 * Maps beauty item keys to Android resource ids through two when tables, one for display names and
 * one for icons, which list the same 27 keys. Names are resolved to text through the global app
 * context, while icons are returned as raw ids. A key missing from a table yields "" or 0, so a
 * new key needs an entry in both tables.
 */
package com.duowan.live.beauty.newui.helper

import com.duowan.ark.ArkValue

object KeyResMap {

    fun faceName(key: String): String {
         // Unknown keys fall to 0, which acts as the "no entry" marker checked below.
         val strRes = when (key) {
            "decree" -> 2131822611
            "cheekbone" -> 2131822610
            "bright_eye" -> 2131822609
            "big_eye" -> 2131822607
            "black_eye" -> 2131822608
            "eye_distance" -> 2131822613
            "eye_angle" -> 2131822612
            "face_chin" -> 2131822614
            "exposure_compensation" -> 2131822615
            "lower_jaw_bone" -> 2131822618
            "dermabrasion" -> 2131822616
            "hair_line" -> 2131822617
            "month_frame" -> 2131822619
            "long_nose_v2" -> 2131822622
            "shrinking" -> 2131822625
            "shaved_face" -> 2131822624
            "sharpness_intensity_v2" -> 2131822623
            "small_face" -> 2131822626
            "thin_body" -> 2131822627
            "thin_face" -> 2131822628
            "thin_face_ori_face" -> 2131822631
            "thin_face_oval_face" -> 2131822632
            "thin_face_round_face" -> 2131822633
            "thin_face_long_face" -> 2131822629
            "thin_face_natural" -> 2131822630
            "thin_nose" -> 2131822634
            "white" -> 2131822635
            else -> 0
        }
        // Returning "" here avoids calling getString(0), which would throw
        // Resources.NotFoundException.
        if (strRes == 0) {
            return ""
        } else {
            // Resolved through the global context, so the text follows that context's current
            // locale.
            return ArkValue.gContext.getString(strRes)
        }
    }

    fun faceIconRes(key: String): Int {
        // Unknown keys return 0, so callers must treat 0 as "no icon".
        return when (key) {
            "decree" -> 2131233255
            "cheekbone" -> 2131233250
            "bright_eye" -> 2131233247
            "big_eye" -> 2131233243
            "black_eye" -> 2131233245
            "eye_distance" -> 2131233258
            "eye_angle" -> 2131233257
            "face_chin" -> 2131233261
            "exposure_compensation" -> 2131233267
            "lower_jaw_bone" -> 2131233303
            "dermabrasion" -> 2131233270
            "hair_line" -> 2131233272
            "month_frame" -> 2131233305
            "long_nose_v2" -> 2131233310
            "shrinking" -> 2131233320
            "shaved_face" -> 2131233318
            "sharpness_intensity_v2" -> 2131233316
            "small_face" -> 2131233322
            "thin_body" -> 2131233327
            "thin_face" -> 2131233329
            "thin_face_ori_face" -> 2131233339
            "thin_face_oval_face" -> 2131233341
            "thin_face_round_face" -> 2131233343
            "thin_face_long_face" -> 2131233335
            "thin_face_natural" -> 2131233337
            "thin_nose" -> 2131233332
            "white" -> 2131233346
            else -> 0
        }
    }

}
