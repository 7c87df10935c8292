package com.dallevex.hyencoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * String-keyed bag of encoder options; the key prefix such as uint32 or string names the type the
 * value should be stored as.
 */
public class HYCAttributes {
    public static final String KEY_INT_MAX_WIDTH  = "attr_uint32_maxWidth";  // The maximum supported width of the encoder.
    public static final String KEY_INT_MAX_HEIGHT = "attr_uint32_maxHeight"; // The maximum supported height of the encoder.
    public static final String KEY_INT_MIN_WIDTH  = "attr_uint32_minWidth";  // The minimum supported width of the encoder.
    public static final String KEY_INT_MIN_HEIGHT = "attr_uint32_minHeight"; // The minimum supported height of the encoder.

    public static final String KEY_INT_AVGDELAY = "attr_uint32_avgDelay"; // (out)Average delay.
    public static final String KEY_INT_MAXDELAY = "attr_uint32_maxDelay"; // (out)Maximum delay.
    public static final String KEY_INT_AVGRATE = "attr_uint32_avgRate";  // (out)Average rate of encode.
    public static final String KEY_INT_ENC_DELAY = "attr_uint32_framedelay";  // (out)encode delay.
    public static final String KEY_INT_NUMOFBFRAME = "attr_uint32_numOfBFrame";  // Set the number of B frames to be encoded.
    public static final String KEY_INT_PROFILE = "attr_uint32_profile";   // Set codec profile.
    public static final String KEY_INT_KEYFRAMEINTERVAL = "attr_uint32_keyFrameInterval";  // The frame interval between two consecutive I frames.
    public static final String KEY_INT_FORCEKEYFRAME = "attr_uint32_forceKeyFrame";  // Force to generate a key frame.
    public static final String KEY_INT_ENDOFSTREAM = "attr_uint32_endOfInputStream";  // No more frame, please flush buffers.
    public static final String KEY_INT_BITRATEINKBPS = "attr_uint32_bitrate";  // The target bitrate.
    public static final String KEY_INT_EXPECTED_LATENCY = "attr_uint32_latency";  // Expected latency in milli second.
    public static final String KEY_INT_RATECTRLMODE = "attr_uint32_rcMode";   // Set rate control mode for encoder.
    public static final String KEY_INT_LEVEL = "attr_uint32_level";  // Set codec level.
    public static final String KEY_INT_INIT_QP_I = "attr_uint32_qp_iFrame";
    public static final String KEY_INT_INIT_QP_P = "attr_uint32_qp_pFrame";
    public static final String KEY_INT_INIT_QP_B = "attr_uint32_qp_bFrame";
    public static final String KEY_INT_KEYFRAMECOUNT = "attr_uint32_keyFrameCount";
    public static final String KEY_INT_CQ_QUALITY = "attr_uint32_cq_quality";
    public static final String KEY_STR_CODECNAME = "attr_string_codecName";
    public static final String KEY_INT_DUMP = "attr_uint32_enableDump";
    public static final String KEY_STR_DUMPFILE = "attr_string_dumpFile";

    /**
     * Values are boxed Integer, Long or String; a getter for the wrong type throws
     * ClassCastException.
     */
    public Map<String, Object> mAttrMap;

    public HYCAttributes() {
        this.mAttrMap = new HashMap<String, Object>();
    }

    public int getInt(String key) {
        Integer value = (Integer)this.mAttrMap.get(key);
        if (value != null) {
            return value.intValue();
        } else {
            // -1 both for a missing key and for a stored -1, so callers cannot tell them apart
            // with this method.
            return -1;
        }
    }

    public long getLong(String key) {
        Long value = (Long)this.mAttrMap.get(key);
        if (value != null) {
            return value.longValue();
        } else {
            // Same -1 sentinel as getInt; a value stored with setInt under this key throws
            // ClassCastException here.
            return -1;
        }
    }

    public String getString(String key) {
        String value = (String) this.mAttrMap.get(key);
        if (value != null) {
            return value;
        } else {
            return null;
        }
    }

    public Set<String> keys() {
        // The live key set of the map, so removing from it removes attributes.
        return this.mAttrMap.keySet();
    }

    public HYCAttributes setInt(String key, int value) {
        this.mAttrMap.put(key, value);
        return this;
    }

    public HYCAttributes setLong(String key, long value) {
        this.mAttrMap.put(key, value);
        return this;
    }

    public HYCAttributes setString(String key, String value) {
        this.mAttrMap.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return "HYCodecAttributes{" +
                "mAttrMap=" + mAttrMap +
                '}';
    }

    public int update(HYCAttributes sourceAttrs) {
        // Source entries overwrite existing ones with the same key; always returns 0.
        this.mAttrMap.putAll(sourceAttrs.mAttrMap);
        return 0;
    }

    /**
     * Copies only keys not already present, so values set here take priority over the source.
     */
    public int updateIfAbsent(HYCAttributes sourceAttrs) {
        Iterator<Map.Entry<String, Object>> iter = sourceAttrs.mAttrMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = iter.next();
            // containsKey is used, so a key present with a null value is kept and not overwritten.
            if (this.mAttrMap.containsKey(entry.getKey()) == false) {
                this.mAttrMap.put(entry.getKey(), entry.getValue());
            }
        }
        return 0;
    }

    /**
     * Shallow copy: a new map, but the value objects are shared.
     */
    @Override
    public HYCAttributes clone() {
        HYCAttributes attrs = new HYCAttributes();
        attrs.mAttrMap.putAll(this.mAttrMap);
        return attrs;
    }
}
