/*
 * Holds decoder options as a string-keyed map of boxed values, with typed getters and chainable
 * setters over one public HashMap. The constants follow a naming rule: KEY_INT strings contain
 * uint32, KEY_LONG strings contain uint64 and KEY_OBJ strings contain obj. Store each with the
 * matching setter so the matching getter can read it back. Two sets combine through update, which
 * overwrites, or updateIfAbsent, which only fills gaps; clone gives a separate map.
 */
package com.dallevex.hydecoder.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HYCAttributes {
    public static final String KEY_LONG_IN_UPDATE_UNIQUE_ID = "attr_uint64_uniqueID";
    public static final String KEY_INT_IN_ROTATE_ANGLE = "attr_uint32_rotateAngle";
    public static final String KEY_INT_OUT_WIDTH = "attr_uint32_out_width";
    public static final String KEY_INT_OUT_HEIGHT = "attr_uint32_out_height";
    public static final String KEY_INT_OUT_COLOR_TRANSFER = "attr_uint32_out_colorTransfer";
    public static final String KEY_INT_OUT_COLOR_STANDARD = "attr_uint32_out_colorStandard";
    public static final String KEY_INT_IN_ENABLE_DUMP = "attr_uint32_enableDump";

    public static final String KEY_INT_IN_COLOR_FORMAT = "attr_uint32_colorFormat";

    public static final String KEY_LONG_OUT_FRAME_DELAY = "attr_uint64_out_FrameDelay";
    public static final String KEY_LONG_OUT_AVG_DELAY = "attr_uint64_out_avgDelay";
    public static final String KEY_LONG_OUT_MAX_DELAY = "attr_uint64_out_maxDelay";
    public static final String KEY_INT_OUT_COLOR_FORMAT = "attr_uint32_out_colorFormat";

    //硬解超时检测时间（单位us）
    public static final String KEY_LONG_IN_DEQUEUE_TIMEOUT = "attr_uint64_dequeueTimeOutUs";

    //统计间隔
    public static final String KEY_INT_IN_STATISTIC_INTERVAL = "attr_uint32_logIntervalMs";
    //解码未动态库调参超时检测时间（单位ms)
    public static final String KEY_INT_IN_PARAMETERS_TIMEOUT = "attr_uint32_paramTimeOutMs";

    public static final String KEY_OBJ_IN_DUPLICATE_SURFACE = "attr_obj_duplicateSurface";

    public static final String KEY_OBJ_IN_MULTIPLE_SURFACE = "attr_obj_multipleSurface";

    public static final String KEY_INT_IN_DUPLICATE_MODE = "attr_uint32_duplicateMode";

    //变宽高时是否reset 1 reset，0 不reset
    public static final String KEY_INT_IN_RESET_IF_SIZE_CHANGED = "attr_uint32_resetIfSizeChanged";
    //启用动态帧丢帧功能
    public static final String KEY_INT_IN_ENABLE_FLUSH = "attr_uint32_enableFlush";

    //启用动态帧丢帧时，预解码缓存时间，当累积此时间缓存时，开始执行解码操作。
    public static final String KEY_LONG_IN_PREDRAIN_MAX_PTS = "attr_uint64_preDrainMaxPts";

    //启用动态帧丢帧时，最小保留帧时间，当累积此时间缓存时，开始执行渲染操作。
    public static final String KEY_LONG_IN_RENDER_MIN_PTS = "attr_uint64_renderMinPts";

    //丢帧策略，下一个为IFrame时自动清空queue，若下一个为IFrame时，缓存帧数大于该值自动清空queue。包含下一个I帧帧数
    public static final String KEY_INT_IN_DROP_FRAME_STRATEGY = "attr_uint32_dropFrameStrategy";
    //启用低延迟硬件解码
    public static final String KEY_INT_IN_LOW_DELAY_MODE = "attr_uint32_lowDelayMode";


    /**
     * Public so that update, updateIfAbsent and clone can read another instance's entries
     * directly; callers can also change it.
     */
    public Map<String, Object> mAttrMap;

    public HYCAttributes () {
        mAttrMap = new HashMap<>();
    }

    /**
     * A missing key yields 0, but a value stored as anything other than Integer, such as a Long
     * from setLong, makes the cast throw ClassCastException.
     */
    public int getInt(String key) {
        int ret = 0;
        Integer i = (Integer)mAttrMap.get(key);
        if (i != null) {
            ret = i;
        }
        return ret;
    }

    /**
     * Same contract for Long: a missing key gives 0, and an Integer stored by setInt under the key
     * throws ClassCastException instead of widening.
     */
    public long getLong(String key) {
        long ret = 0;
        Long l = (Long)mAttrMap.get(key);
        if (l != null) {
            ret = l;
        }
        return ret;
    }

    public Object getObject(String key) {
        return mAttrMap.get(key);
    }

    /**
     * Returns null for a missing key; a value that is not a String throws ClassCastException.
     */
    public String getString(String key) {
        String ret = null;
        String s = (String)mAttrMap.get(key);
        if (s != null) {
            ret = s;
        }
        return ret;
    }

    /**
     * HashMap.keySet is a live view, so removing a key from the returned set removes that
     * attribute.
     */
    public Set<String> keys() {
        return mAttrMap.keySet();
    }

    public HYCAttributes setInt(String key, int value) {
        mAttrMap.put(key, value);
        return this;
    }

    public HYCAttributes setLong(String key, long value) {
        mAttrMap.put(key, value);
        return this;
    }

    public HYCAttributes setObject(String key, Object value) {
        mAttrMap.put(key, value);
        return this;
    }

    public HYCAttributes setString(String key, String value) {
        mAttrMap.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return "HYCAttributes{" +
                "mAttrMap=" + mAttrMap +
                '}';
    }

    /**
     * Incoming entries win: {a=1} updated with {a=2, b=3} becomes {a=2, b=3}. Always returns 0.
     */
    public int update(HYCAttributes attributes) {
        mAttrMap.putAll(attributes.mAttrMap);
        return 0;
    }

    /**
     * Existing entries win: {a=1} merged with {a=2, b=3} becomes {a=1, b=3}. Always returns 0.
     */
    public int updateIfAbsent(HYCAttributes attributes) {
        for (Map.Entry<String, Object> entry : attributes.mAttrMap.entrySet()) {
            if (!mAttrMap.containsKey(entry.getKey())) {
                mAttrMap.put(entry.getKey(), entry.getValue());
            }
        }
        return 0;
    }

    /**
     * Copies the entries into a new map, so later puts on either side stay separate, but the value
     * objects themselves are shared.
     */
    @Override
    public HYCAttributes clone() {
        HYCAttributes attributes = new HYCAttributes();
        attributes.mAttrMap.putAll(this.mAttrMap);
        return attributes;
    }
}
