/*
 * Turns the channel's stored beauty settings into report events and into the float values applied
 * per beauty key. getBeautyKeyName maps each internal key string to the label used in reports.
 * reportStyleLeft builds a JSON event from the stored percentages using those labels, so any key
 * without a label is left out of the event. getFilterDisplayName builds a filter label from a
 * filter bean and an index. getBeautyData reads the same stored percentages, converts each one
 * through BeautyConfigManager into a float, and falls back to default floats when beauty is off or
 * a key has no config.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyStyleInfo;
import com.dallevex.live.beauty.base.bean.LBKeyManager;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BeautyDataSupport {

    /**
     * 获得美颜key的上报名字
     */
    public static String getBeautyKeyName(LiveBeautyKey key) {
        // A key with no matching case keeps the empty string; reportStyleLeft treats an empty name
        // as "skip this key", so a key only reaches reports once it has a case here.
        String name = "";
        switch (key.getKey()) {
            case "white":
                name = "whitening";
                break;
            case "dermabrasion":
                name = "microdermabrasionr";
                break;
            case "thin_face":
                name = "face lifting";
                break;
            case "big_eye":
                name = "big eyes";
                break;
            case "thin_nose":
                name = "thin nose";
                break;
            case "shaved_face":
                name = "shaved face";
                break;
            case "small_face":
                name = "small face";
                break;
            case "bright_eye":
                name = "bright eyes";
                break;
            case "long_nose":
            // Both long-nose variants share one label, so if both are in the map given to
            // reportStyleLeft, whichever entry is written second overwrites the first in the JSON.
            case "long_nose_v2":
                name = "proboscis";
                break;
            case "eye_distance":
                name = "eye distance";
                break;
            case "eye_angle":
                name = "eye corner";
                break;
            case "month_frame":
                name = "mouth type";
                break;
            case "face_chin":
                name = "chin";
                break;
            case "face_none":
                name = "no beauty";
                break;
            case "hair_line":
                name = "hairline";
                break;
            case "exposure_compensation":
                name = "fill light";
                break;
            case "cheekbone":
                name = "thin cheekbones";
                break;
            case "thin_body":
                name = "slimming";
                break;
            case "black_eye":
                name = "darkcircles";
                break;
            case "decree":
                name = "decree";
                break;
            case "lower_jaw_bone":
                name = "mandibularangle";
                break;
            case "thin_face_natural":
                name = "naturallythinface";
                break;
            case "thin_face_round_face":
                name = "roundfaceexclusive";
                break;
            case "thin_face_long_face":
                name = "longfaceexclusive";
                break;
            case "thin_face_oval_face":
                name = "sunflowerfaceexclusive";
                break;
            case "thin_face_ori_face":
                name = "yuanshengthinface";
                break;
            case "thin_face_reserve_1":
                name = "tf_reserveFace_1";
                break;
            case "thin_face_reserve_2":
                name = "tf_reserveFace_2";
                break;
            case "thin_face_reserve_3":
                name = "tf_reserveFace_3";
                break;
            case "thin_face_reserve_4":
                name = "tf_reserveFace_4";
                break;
            case "thin_face_reserve_5":
                name = "tf_reserveFace_5";
                break;
            case "sharpness_intensity_v2":
                name = "sharpness";
                break;
            case "shrinking":
                name = "shrinking";
                break;
            default:
                break;

        }
        return name;
    }

    /**
     * 获得滤镜的名字
     */
    public static String getFilterDisplayName(LiveBeautyFilterConfigBean bean, int active) {
        // A null bean yields the empty string.
        String name = "";
        if (bean != null) {
            if (bean.getId().equals("filter_none")) {
                // The "no filter" entry joins a localized resource string with the literal id, and
                // the active index is not used.
                name = ArkValue.gContext.getResources().getString(R.string.filter_none_query) + "filter_none" ;
            } else {
                // Other filters append the index, e.g. filter name "Soft" with active 1 gives
                // "Soft_1".
                name = bean.getFilterName() + "_" + active;
            }
        }
        return name;
    }

    /**
     * 风格美颜离开上报
     *
     * @param styleInfo 风格
     */
    public static void reportStyleLeft(BeautyStyleInfo styleInfo) {
        if (styleInfo == null) {
            return;
        }
        // One reported value per key; a later put for the same key replaces the earlier one.
        Map<LiveBeautyKey, Integer> map = new HashMap<>();
        ArrayList<LiveBeautyKey> keys = LBKeyManager.INSTANCE.getAllFaceList(true);
        for (LiveBeautyKey key : keys) {
            // Keys without a config entry are not reported at all.
            if (!BeautyConfigManager.getInstance().hasKeyConfig(key)) {
                continue;
            }
            int value = ChannelBeautyConfig.getBeautyPercent(key.getKey());
            if (BeautyConfigManager.getInstance().isBeautyEnabled(key.getKey())) {
                // For enabled keys the stored percent is shifted down by 50, e.g. 70 becomes
                // 70*100/100-50 = 20 and 30 becomes -20; disabled keys keep the raw percent.
                value = value * 100 / 100 - 50;
            }
            map.put(key, value);
        }
        // The selected thin-face variant is added separately with its raw, unshifted percent,
        // replacing any value the loop stored for the same key.
        LiveBeautyKey thinFaceKey = ChannelBeautyConfig.getThinFaceKey();
        if (thinFaceKey != null && BeautyConfigManager.getInstance().hasKeyConfig(thinFaceKey)) {
            map.put(thinFaceKey, ChannelBeautyConfig.getBeautyPercent(thinFaceKey));
        }
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<LiveBeautyKey, Integer> entry : map.entrySet()) {
                LiveBeautyKey key = entry.getKey();
                int value = entry.getValue();
                String name = getBeautyKeyName(key);
                if (!StringUtils.isNullOrEmpty(name)) {
                    jsonObject.put(name, value);
                }
            }
            // game_name is only added when the holder's value is non-zero.
            if (MagicsStateHolder.getInstance().getValue() != 0L) {
                jsonObject.put("game_name", MagicsStateHolder.getInstance().getValue());
            }
            // Sent as the string "1" or "0", not as a boolean.
            jsonObject.put("isnew", ChannelBeautyConfig.isNewVersion() ? "1" : "0");
            jsonObject.put("stylename", null != styleInfo ? styleInfo.getStyleName() : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatReporter2.event("usr/click/beauty-style/left", "用户/点击/美颜-风格/离开", "", jsonObject.toString());
        L.info("BeautyDataSupport","reportStyleLeft jsonObject:" + jsonObject.toString());
    }

    /**
     * get beauty data
     *
     * @param isForced whether to treat beauty as enabled
     * @return data map
     */
    public static Map<LiveBeautyKey, Float> getBeautyData(boolean isForced) {
        // isForced overrides the channel beauty switch and is also passed on to
        // getBeautyPercentWithFallback for each key.
        boolean isBeautyOpen = ChannelBeautyConfig.isBeauty();
        if (isForced) {
            isBeautyOpen = true;
        }
        float keyValue = 0f;
        Map<LiveBeautyKey, Float> map = new HashMap<>();
        ArrayList<LiveBeautyKey> keys = LBKeyManager.INSTANCE.getAllFaceList(false);
        if (isBeautyOpen) {
            for (LiveBeautyKey key : keys) {
                // Configured keys turn their stored percent into a float through
                // getBeautyFloatByName; keys without a config get the default float.
                if (BeautyConfigManager.getInstance().hasKeyConfig(key)) {
                    int progress = ChannelBeautyConfig.getBeautyPercentWithFallback(key.getKey(), isForced);
                    keyValue = BeautyConfigManager.getInstance()
                            .getBeautyFloatByName(key.getKey(), progress);
                } else {
                    keyValue = BeautyConfigManager.getInstance().getDefaultFloatByName(key.getKey());
                }
                map.put(key, keyValue);
            }
            // 如果瘦脸能力存在的话
            if (BeautyFeatures.isThinFaceSupported()) {
                LiveBeautyKey key = ChannelBeautyConfig.getThinFaceKey();
                int progress = ChannelBeautyConfig.getBeautyPercentWithFallback(key.getKey(), isForced);
                keyValue = BeautyConfigManager.getInstance().getBeautyFloatByName(key.getKey(), progress);
                map.put(LBKeyManager.INSTANCE.fromValue("thin_face"), keyValue);
            }
        } else {
            // When beauty is off, every key gets its default float and no stored percent is read.
            for (LiveBeautyKey key : keys) {
                keyValue = BeautyConfigManager.getInstance()
                        .getDefaultFloatByName(key.getKey());
                map.put(key, keyValue);
            }
        }

        L.info("BeautyDataSupport", "getBeautyData: " + map.toString());
        return map;
    }

}
