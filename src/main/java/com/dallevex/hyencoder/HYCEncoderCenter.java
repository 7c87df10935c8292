/*
 * Turns a JSON string of encoder settings into HYCConfiguration objects and hands them out by
 * device code and codec type. buildConfigs parses a top-level object whose keys are device codes
 * and whose values are arrays of setting objects. In each setting object, KEY_MIME picks codec
 * type 201 or 200, and buildHYCConfigure applies the other fields on top of the default
 * configuration. Results are kept in mMapConfigs on the shared instance from getInstance, and
 * getConfig reads them back, falling back to the default when nothing matches. buildConfigs must
 * run before getConfig can return anything but defaults, and each call replaces what an earlier
 * call stored.
 */
package com.dallevex.hyencoder;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HYCEncoderCenter {
    /**
     * Passed as the owner to HYCLog, which uses a String owner verbatim as the class label in each
     * message; the Android log tag itself is always HYCLog.tag().
     */
    public static final String TAG = "HYCEncoderParams";

    /**
     * The JSON must use the constant values, not the Java names; for example, the frame rate is
     * read from "KEY_FRAME_PER_SECOND". The INT and STR parts of the names match the int or String
     * cast that buildHYCConfigure applies to each value.
     */
    public static final String KEY_STR_MIME = "KEY_MIME";
    public static final String KEY_INT_WIDTH = "KEY_WIDTH";
    public static final String KEY_INT_HEIGHT = "KEY_HEIGHT";
    public static final String KEY_INT_FRAME_RATE = "KEY_FRAME_PER_SECOND";
    public static final String KEY_INT_BITRATE_KBPS = "KEY_BITRATE";
    public static final String KEY_FLOAT_BITRATE_RATIO = "KEY_BITRATE_RATIO";
    public static final String KEY_STR_PROFILE = "KEY_PROFILE";
    public static final String KEY_INT_LEVEL = "KEY_LEVEL";
    public static final String KEY_INT_B_FRAMES = "KEY_B_FRAMES";
    public static final String KEY_INT_I_FRAME_INTERVAL = "KEY_I_FRAME_INTERVAL";
    public static final String KEY_STR_BITRATE_MODE = "KEY_BITRATE_MODE";
    public static final String KEY_INT_LATENCY = "KEY_LATENCY";
    public static final String KEY_INT_QUALITY = "KEY_QUALITY";
    public static final String KEY_INT_QP_BASE = "KEY_BASE_QP";
    public static final String KEY_INT_QP_I_FRAME = "KEY_I_QP";
    public static final String KEY_INT_QP_P_FRAME = "KEY_P_QP";
    public static final String KEY_INT_QP_B_FRAME = "KEY_B_QP";
    public static final String KEY_STR_PRESET = "KEY_PRESET";
    public static final String KEY_INT_NUM_OF_THREADS = "KEY_NUM_OF_THREADS";
    public static final String KEY_STR_EXTRA_PARAMS = "KEY_EXTRA_PARAMS";

    /**
     * Created lazily by getInstance on its first call; later calls return the same object, so all
     * callers share one mMapConfigs.
     */
    public static HYCEncoderCenter mInstance;

    public static HYCEncoderCenter getInstance() {
        if (mInstance == null) {
            mInstance = new HYCEncoderCenter();
        }
        return mInstance;
    }

    /**
     * Returns true only when the whole string is processed without an exception. On failure it
     * logs and returns false, and the map keeps the device entries stored before the failure,
     * because it is cleared first and then filled one device at a time. Example:
     * {"dev1":[{"KEY_MIME":"h265","KEY_WIDTH":1280},{"KEY_MIME":"h264"}]} stores, under "dev1", a
     * 201 config with width 1280 and a 200 config with default values.
     */
    public boolean buildConfigs(String configStr) {
        try {
            if (mMapConfigs != null) {
                mMapConfigs.clear();
            }

            HYCLog.info(TAG, "buildConfig input:" + configStr);

            JSONObject jsonObject = new JSONObject(configStr);
            // build config map
            Iterator<String> firstKeys = jsonObject.keys();
            while (firstKeys.hasNext()) {
                String firstKey = String.valueOf(firstKeys.next());
                HashMap<Integer, HYCConfiguration> mapSecondConfigs = new HashMap<>();
                // getJSONArray throws when a device's value is not an array, which aborts the
                // whole build and makes the method return false.
                JSONArray firstValue = jsonObject.getJSONArray(firstKey);
                if (firstValue != null) {
                    for (int i=0; i<firstValue.length(); i++) {
                        JSONObject secondObject = firstValue.getJSONObject(i);
                        Iterator<String> secondKeys = secondObject.keys();
                        HashMap<String, Object> secondConfig = new HashMap<>();
                        // Only a MIME value equal to "h265", ignoring case, selects HEVC; any
                        // other value, or no KEY_MIME at all, yields the AVC type.
                        boolean bH265 = false;
                        while (secondKeys.hasNext()) {
                            String secondKey = String.valueOf(secondKeys.next());
                            Object secondValue = secondObject.get(secondKey);
                            // Every key is copied, KEY_MIME included; buildHYCConfigure skips keys
                            // it has no case for.
                            secondConfig.put(secondKey, secondValue);
                            if (secondKey.equals(KEY_STR_MIME)) {
                                if (secondValue.toString().equalsIgnoreCase("h265")) {
                                    bH265 = true;
                                }
                            }
                        }

                        // 201: HEVC encoder, 200: AVC encoder
                        int codecType;
                        if (bH265) {
                            codecType = 201;
                        } else {
                            codecType = 200;
                        }

                        // Keyed by codec type, so when one array holds two entries of the same
                        // type, the later entry replaces the earlier one.
                        mapSecondConfigs.put(codecType, buildHYCConfigure(codecType, secondConfig));
                    }
                }

                // An empty array stores an empty inner map, and getConfig then returns the default
                // for that device.
                mMapConfigs.put(firstKey, mapSecondConfigs);
            }
        } catch (Exception e) {
            HYCLog.error(TAG, "buildConfig error:" + Log.getStackTraceString(e));
            return false;
        }

        HYCLog.info(TAG, "buildConfig output configs:" + mMapConfigs);

        return true;
    }

    /**
     * Looks up the device code and then the codec type; a missing device or a missing codec type
     * gives defaultConfiguration(). A found config is the object held in the map, so changes a
     * caller makes to it are seen by later lookups.
     */
    public HYCConfiguration getConfig(String deviceCode, int codecType) {
        HYCLog.info(TAG, "getConfig key:" + deviceCode + " codecType:" + codecType);

        if (mMapConfigs != null) {
            HashMap<Integer, HYCConfiguration> collection = mMapConfigs.get(deviceCode);
            if (collection != null) {
                HYCConfiguration config = collection.get(codecType);
                if (config != null) {
                    return config;
                }
            }
        }
        return HYCConfiguration.defaultConfiguration();
    }

    /**
     * Maps a preset name, ignoring case, to an index from 0 for "ultrafast" to 9 for "placebo" in
     * the listed order; any other name gives 10. Example: "Medium" lowercases to "medium" and
     * returns 5.
     */
    private int getInnerPresent(String present) {
        switch (present.toLowerCase()) {
            case "ultrafast":
                return 0;
            case "superfast":
                return 1;
            case "veryfast":
                return 2;
            case "faster":
                return 3;
            case "fast":
                return 4;
            case "medium":
                return 5;
            case "slow":
                return 6;
            case "slower":
                return 7;
            case "veryslow":
                return 8;
            case "placebo":
                return 9;
            default:
                return 10;
        }
    }

    /**
     * Profile names are matched ignoring case. AVC (200) uses codes 0 to 5 and falls back to 1,
     * the same code as "main"; HEVC (201) uses 10 to 14 and falls back to 10, also its "main".
     * Example: "high10" gives 3 for 200 but is unknown for 201 and gives 10. Any other codec type
     * gives 1001 whatever the name.
     */
    private int getInnerProfile(int codecType, String profile) {
        if (codecType == 200) {
            if (profile.equalsIgnoreCase("baseline")) {
                return 0;
            } else if (profile.equalsIgnoreCase("main")) {
                return 1;
            } else if (profile.equalsIgnoreCase("high")) {
                return 2;
            } else if (profile.equalsIgnoreCase("high10")) {
                return 3;
            } else if (profile.equalsIgnoreCase("high422")) {
                return 4;
            } else if (profile.equalsIgnoreCase("high444")) {
                return 5;
            } else {
                return 1;
            }
        } else if (codecType == 201) {
            if (profile.equalsIgnoreCase("main")) {
                return 10;
            } else if (profile.equalsIgnoreCase("main10")) {
                return 11;
            } else if (profile.equalsIgnoreCase("main_still")) {
                return 12;
            } else if (profile.equalsIgnoreCase("main10_hdr10")) {
                return 13;
            } else if (profile.equalsIgnoreCase("main10_hdr10_plus")) {
                return 14;
            } else {
                return 10;
            }
        } else {
            return 1001;
        }
    }

    /**
     * Starts from the default configuration and overrides only the keys that are present and pass
     * their range checks. The casts assume the JSON value types: a double where an int is
     * expected throws ClassCastException. That exception
     * stops the loop, and the config filled so far is returned with no error flag.
     */
    private HYCConfiguration buildHYCConfigure(int codecType,  HashMap<String, Object> params) {
        // A key that passes its check overwrites one default value; with no recognised keys, the
        // result stays as defaultConfiguration() returned it.
        HYCConfiguration config = HYCConfiguration.defaultConfiguration();
        try {
            // 填充自定义配置

            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // params is a HashMap, so its iteration order is not the JSON order; when a value
                // throws, which keys were already applied depends on that order.
                switch (entry.getKey()) {
                    case KEY_INT_WIDTH:
                        if ((int)entry.getValue() > 0)
                            config.mWidth = (int)entry.getValue();
                        break;
                    case KEY_INT_HEIGHT:
                        if ((int)entry.getValue() > 0)
                            config.mHeight = (int)entry.getValue();
                        break;
                    case KEY_INT_BITRATE_KBPS:
                        if ((int)entry.getValue() > 0)
                            config.mBitrateInKBps = (int)entry.getValue();
                        break;
                    case KEY_FLOAT_BITRATE_RATIO:
                        // The bitrate ratio is accepted only in the range (0, 1]. A JSON value of
                        // 1 parses as an Integer, so it is read through Number.
                        if (Double.compare(((Number)entry.getValue()).doubleValue(), 0) > 0 &&
                                Double.compare(((Number)entry.getValue()).doubleValue(), 1) <= 0)
                            config.mBitrateRatio = ((Number)entry.getValue()).doubleValue();
                        break;
                    case KEY_INT_FRAME_RATE:
                        if ((int)entry.getValue() > 0)
                            config.mFps = (int)entry.getValue();
                        break;
                    case KEY_STR_PROFILE:
                        int profile = getInnerProfile(codecType, (String)entry.getValue());
                        // Each attribute is written by building a new HYCAttributes that holds one
                        // int and passing it to mAttrs.update.
                        config.mAttrs.update(new HYCAttributes().setInt("attr_uint32_profile", profile));
                        break;
                    case KEY_INT_LEVEL:
                        if (codecType == 200) {
                            // AVC levels are clamped to 10..52: for example, 60 becomes 52 and 5
                            // becomes 10.
                            int level = Math.max(Math.min((int)entry.getValue(), 52), 10);
                            config.mAttrs.update(new HYCAttributes().setInt("attr_uint32_level", level));
                        } else if (codecType == 201) {
                            // HEVC levels are stored with an offset of 100
                            int level = Math.max(Math.min((int)entry.getValue(), 162), 10);
                            // Example: 200 is clamped to 162 and stored as 262, while 93 is stored
                            // as 193.
                            config.mAttrs.update(new HYCAttributes().setInt("attr_uint32_level", 100 + level));
                        }
                        break;
                    case KEY_INT_B_FRAMES:
                        if ((int)entry.getValue() > 0)
                            config.mAttrs.update(new HYCAttributes().setInt("attr_uint32_numOfBFrame", (int)entry.getValue()));
                        break;
                    case KEY_INT_I_FRAME_INTERVAL:
                        if ((int)entry.getValue() > 0)
                            config.mAttrs.update(new HYCAttributes().setInt("attr_uint32_keyFrameInterval", (int)entry.getValue()));
                        break;
                    case KEY_STR_BITRATE_MODE:
                        // Compared ignoring case: "cq" stores rcMode 1, "cbr" stores 3, and any
                        // other string stores 2.
                        String mode = (String)entry.getValue();
                        if (mode != null) {
                            if (mode.equalsIgnoreCase("cq")) {
                                config.mAttrs.update(new HYCAttributes().setInt("attr_uint32_rcMode", 1));
                            } else if (mode.equalsIgnoreCase("cbr")) {
                                config.mAttrs.update(new HYCAttributes().setInt("attr_uint32_rcMode", 3));
                            } else {
                                config.mAttrs.update(new HYCAttributes().setInt("attr_uint32_rcMode", 2));
                            }
                        }
                        break;
                    case KEY_INT_LATENCY:
                        // Unlike the other integer keys, latency accepts 0; only negative values
                        // are skipped.
                        if ((int)entry.getValue() >= 0)
                            config.mAttrs.update(new HYCAttributes().setInt("attr_uint32_latency", (int)entry.getValue()));
                        break;
                    case KEY_INT_QUALITY:
                        if ((int)entry.getValue() > 0)
                            config.mAttrs.update(new HYCAttributes().setInt("attr_uint32_cq_quality", (int)entry.getValue()));
                        break;
                    case KEY_INT_QP_BASE:
                        if ((int)entry.getValue() > 0)
                            config.mAttrs.update(new HYCAttributes().setInt("attr_uint32_qp_base", (int)entry.getValue()));
                        break;
                    case KEY_INT_QP_I_FRAME:
                        if ((int)entry.getValue() > 0)
                            config.mAttrs.update(new HYCAttributes().setInt("attr_uint32_qp_iFrame", (int)entry.getValue()));
                        break;
                    case KEY_INT_QP_P_FRAME:
                        if ((int)entry.getValue() > 0)
                            config.mAttrs.update(new HYCAttributes().setInt("attr_uint32_qp_pFrame", (int)entry.getValue()));
                        break;
                    case KEY_INT_QP_B_FRAME:
                        if ((int)entry.getValue() > 0)
                            config.mAttrs.update(new HYCAttributes().setInt("attr_uint32_qp_bFrame", (int)entry.getValue()));
                        break;
                    case KEY_STR_PRESET:
                        String present = (String)entry.getValue();
                        if (present != null)
                            config.mAttrs.update(new HYCAttributes().setInt("attr_uint32_preset", getInnerPresent(present)));
                        break;
                    case KEY_INT_NUM_OF_THREADS:
                        if ((int)entry.getValue() > 0)
                            config.mAttrs.update(new HYCAttributes().setInt("attr_uint32_threads", (int)entry.getValue()));
                        break;
                    default:
                        break;
                }
            }

        } catch (Exception e) {
            HYCLog.error(TAG, "buildHYCConfigure error:" + Log.getStackTraceString(e));
        }

        return config;
    }

    /**
     * Maps device code to a map from codec type to configuration. In this class, only buildConfigs
     * writes it and getConfig reads it.
     */
    public HashMap<String, HashMap<Integer, HYCConfiguration>> mMapConfigs = new HashMap<>();
}
