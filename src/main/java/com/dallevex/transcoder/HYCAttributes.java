/*
 * Stores codec settings and statistics as a map from string keys to boxed numbers. Chainable
 * setters put values in, and typed getters read them back, returning zero when a key is absent. A
 * value must be read with the getter that matches its setter, because each getter casts to one box
 * type. clone builds a separate map holding the same entries, and update copies another instance's
 * entries over this one's.
 */
package com.dallevex.transcoder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HYCAttributes {

    /**
     * Keys are plain strings, so the map also accepts keys not listed here. The uint32 in a name
     * is not enforced, and setInt stores any signed int, negatives included.
     */
    public static final String KEY_INT_BITRATEINKBPS  = "attr_uint32_bitrate";  //比特率
    public static final String KEY_INT_PROFILE = "attr_uint32_profile";//编码profile
    public static final String KEY_INT_LEVEL = "attr_uint32_level"; //编码level
    public static final String KEY_INT_FPS    = "attr_uint32_fps"; //帧率
    public static final String KEY_INT_WIDTH  = "attr_uint32_width"; //宽度
    public static final String KEY_INT_HEIGHT  = "attr_uint32_height"; //高度
    public static final String KEY_INT_FORCEKEYFRAME = "attr_uint32_forceKeyFrame";//强制关键帧
    public static final String KEY_INT_RATECTRLMODE  = "attr_uint32_rcMode"; //码率控制策略
    public static final String KEY_INT_KEYFRAMECOUNT  = "attr_uint32_keyFrameCount"; //关键帧个数
    public static final String KEY_INT_NUMOFBFRAME = "attr_uint32_numOfBFrame";//B帧个数
    public static final String KEY_INT_AVGDELAY = "attr_uint32_avgDelay";
    public static final String KEY_INT_MAXDELAY = "attr_uint32_maxDelay" ;
    public static final String KEY_INT_AVGRATE = "attr_uint32_avgRate";
    public static final String KEY_INT_ENC_DELAY = "attr_uint32_framedelay";
    public static final String KEY_INT_DUMP = "attr_uint32_enableDump";
    public static final String KEY_INT_TCCOPY = "attr_uint32_tcCopy";
    public static final String KEY_INT_TCPRIORITY = "attr_uint32_tcPriority";

    /**
     * This field is public and mutable, so callers can put values of any type into it without
     * going through the setters.
     */
    public Map<String, Object> mAttrMap = new HashMap<>();

    public HYCAttributes setInt(String key, int value){
        mAttrMap.put(key, value);
        return this;
    }
    public HYCAttributes setLong(String key, long value){
        mAttrMap.put(key, value);
        return this;
    }
    public HYCAttributes setFloat(String key, float value){
        mAttrMap.put(key, value);
        return this;
    }
    /**
     * HashMap.keySet is a live view: removing a key through it removes that entry from the map.
     */
    public Set<String> keys(){
        return mAttrMap.keySet();
    }
    public int getInt(String key){
        // A key holding a Long or Float throws ClassCastException here; for example,
        // setLong(KEY_INT_FPS, 30L) followed by getInt(KEY_INT_FPS) fails. A missing key returns
        // 0.
        Integer val = (Integer) mAttrMap.get(key);
        if (val != null){
            return val.intValue();
        }
        return 0;
    }
    public long getLong(String key){
        Long val = (Long) mAttrMap.get(key);
        if (val != null){
            return val.longValue();
        }
        return 0;
    }
    public float getFloat(String key){
        Float val = (Float) mAttrMap.get(key);
        if (val != null){
            return val.floatValue();
        }
        return 0.0f;
    }
    @Override
    public HYCAttributes clone(){
        HYCAttributes o = new HYCAttributes();
        // The copy gets its own HashMap, so later puts on either object don't reach the other.
        // Boxed numbers are immutable, so sharing them doesn't link the two copies.
        o.mAttrMap.putAll( this.mAttrMap);
        return o;
    }
    public int update(HYCAttributes o){
        // Entries from o replace entries here with the same key, and keys found only in this map
        // stay. The return value is 0 in every case.
        this.mAttrMap.putAll(o.mAttrMap);
        return 0;
    }
    @Override
    public String toString() {
        return "HYCodecAttributes{" +
                "mAttrMap=" + mAttrMap +
                '}';
    }
}
