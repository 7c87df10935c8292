/*
 * Holds layout column counts, flags and asset paths for beauty effects. initThinFaceEffectPath
 * stores thin-face effect paths in the shared LBKeyManager.INSTANCE under keys such as
 * thin_face_natural. Its boolean argument picks one of two path sets, and later getEffectPath
 * lookups return whatever the most recent call stored.
 */
package com.duowan.live.beauty.data;

import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.dallevex.live.beauty.base.bean.LBKeyManager;

public class Constants {

    public static final int LAND_COLUMNS_COUNT = 2;
    public static final int PORT_COLUMNS_COUNT = 5;

    public static final int OUTDOOR = 1;

    public static final String HD_EFFECT = "filter/beautyFace_withBigEyes";
    /**
     * 使用这个文件作为普清效果
     */
    public static final String NORMAL_EFFECT = "filter/beautyFace_live";

    public static final String HD_THIN_FACE_OVAL_FACE = "beauty/thin_face_oval_face";
    public static final String HD_THIN_FACE_LONG_FACE = "beauty/thin_face_long_face";
    public static final String HD_THIN_FACE_ROUND_FACE = "beauty/thin_face_round_face";

    public static final String BEAUTY_THIN_FACE_CONFIG = "thin_face_config";

    public static final int FACESCORE = 0;

    /**
     * 初始化美颜素材地址，根据不同的类型设置不同的素材
     * @param isSupportHuyaThinFaceEffect support huya thin face effect
     */
    public static void initThinFaceEffectPath(boolean isSupportHuyaThinFaceEffect) {
        // TextUtils.isEmpty is true for null or an empty string, so thin_face_normal gets
        // NORMAL_EFFECT only when no path is registered yet. A path set earlier, whether by this
        // method or elsewhere, is kept.
        if (TextUtils.isEmpty(LBKeyManager.INSTANCE.getEffectPath("thin_face_normal"))) {
            LBKeyManager.INSTANCE.setEffectPath("thin_face_normal", Constants.NORMAL_EFFECT);
        }
        // Both branches overwrite the same four keys with different paths. Only this branch sets
        // thin_face_ori_face, so after a call with false that key keeps whatever value it already
        // had.
        if (isSupportHuyaThinFaceEffect) {
            L.info(BEAUTY_THIN_FACE_CONFIG, "use huya face config");
            LBKeyManager.INSTANCE.setEffectPath("thin_face_natural", Constants.HUYA_THIN_FACE_NATURAL_FACE);
            LBKeyManager.INSTANCE.setEffectPath("thin_face_round_face", Constants.HUYA_THIN_FACE_ROUND_FACE);
            LBKeyManager.INSTANCE.setEffectPath("thin_face_long_face", Constants.HUYA_THIN_FACE_LONG_FACE);
            LBKeyManager.INSTANCE.setEffectPath("thin_face_oval_face", Constants.HUYA_THIN_FACE_OVAL_FACE);
            LBKeyManager.INSTANCE.setEffectPath("thin_face_ori_face", Constants.HUYA_THIN_FACE_ORI_FACE);
        } else {
            L.info(BEAUTY_THIN_FACE_CONFIG, "use st face config");
            // No HD_ natural-face path is defined, so thin_face_natural maps to HD_EFFECT here.
            LBKeyManager.INSTANCE.setEffectPath("thin_face_natural", Constants.HD_EFFECT);
            LBKeyManager.INSTANCE.setEffectPath("thin_face_round_face", Constants.HD_THIN_FACE_ROUND_FACE);
            LBKeyManager.INSTANCE.setEffectPath("thin_face_long_face", Constants.HD_THIN_FACE_LONG_FACE);
            LBKeyManager.INSTANCE.setEffectPath("thin_face_oval_face", Constants.HD_THIN_FACE_OVAL_FACE);
        }
    }

    /**
     * These are compile-time constants, so they can be read in initThinFaceEffectPath above even
     * though they are declared after it.
     */
    public static final String HUYA_THIN_FACE_ROUND_FACE = "beauty/huya/thin_face_round_face";

    public static final String HUYA_THIN_FACE_LONG_FACE = "beauty/huya/thin_face_long_face";

    public static final String HUYA_THIN_FACE_OVAL_FACE = "beauty/huya/thin_face_oval_face";

    public static final String HUYA_THIN_FACE_NATURAL_FACE = "beauty/huya/thin_face_natural_face";

    public static final String HUYA_THIN_FACE_ORI_FACE = "beauty/huya/thin_face_ori_face";
}
