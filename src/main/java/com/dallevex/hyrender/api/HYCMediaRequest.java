/*
 * Carries one request as a MediaRequestId plus a free-form map of attributes keyed by strings, the
 * ATTR_* constants being the keys defined here. Callers fill the map with set and read it back
 * through the typed get helpers, which fall back to a default instead of throwing. The id can be
 * given as the enum or as an int that is turned into the enum by position.
 */
package com.dallevex.hyrender.api;

import java.util.HashMap;
import java.util.Map;

public class HYCMediaRequest {

    /**
     * Mutable and shared with callers; values of any type may be stored, and a key written twice
     * keeps only the last value.
     */
    public final Map<String, Object> content = new HashMap<>();

    public MediaRequestId requestId;

    public HYCMediaRequest(MediaRequestId requestId) {
        setRequestId(requestId);
    }

    public HYCMediaRequest(int requestId) {
        setRequestId(requestId);
    }

    public MediaRequestId gRequestId() {
        return requestId;
    }

    /**
     * Returns the default both when the key is absent or mapped to null and when the stored object
     * is not an instance of cls, so a type mismatch is silent.
     */
    public <T> T get(String key, T def, Class<T> cls) {
        Object obj = content.get(key);
        if (obj != null && cls.isInstance(obj)) {
            return cls.cast(obj);
        }
        return def;
    }

    public int getInt(String key, int def) {
        return get(key, def, Integer.class);
    }

    /**
     * Matching is by boxed class, so a value stored as an Integer under this key does not count as
     * a Long here and the default comes back.
     */
    public long getLong(String key, long def) {
        return get(key, def, Long.class);
    }


    public int getRequestId() {
        return requestId.value;
    }

    public void set(String key, Object value) {
        content.put(key, value);
    }

    public void setRequestId(MediaRequestId requestId) {
        this.requestId = requestId;
    }

    public void setRequestId(int requestId) {
        // Indexes values() by ordinal, which only works because each constant's value equals its
        // position, for example 3 gives MEDIA_REQ_REPORT_DECODE_STATICS; a number outside 0 to 9
        // throws ArrayIndexOutOfBoundsException.
        this.requestId = MediaRequestId.values()[requestId];
    }

    @Override
    public String toString() {
        return "HYCMediaRequest{" +
                "requestId=" + requestId +
                ", content=" + content +
                '}';
    }

    public static final String ATTR_INT_DECODER_FLAG = "attr_int_decoder_flag";
    public static final String ATTR_INT_DECODER_IS_FULL = "attr_int_decoder_is_full";
    public static final String ATTR_UINT32_API_VERSION = "attr_uint32_api_version";
    public static final String ATTR_UINT32_FPS = "attr_uint32_fps";
    public static final String ATTR_OBJECT_DIMENSIONS = "attr_object_dimensions";
    public static final String ATTR_UINT32_DECODED_FPS = "attr_uint32_decoded_fps";
    public static final String ATTR_UINT32_AUTO_SWITCH_STATUS = "attr_uint32_auto_switch_status";
    public static final String ATTR_UINT32_MICROCHIPS = "attr_uint32_microchips";
    public static final String ATTR_OBJECT_RENDER_NOTIFY_LIST = "attr_object_render_notify_list";
    public static final String ATTR_OBJECT_FIELDS = "attr_object_fields";
    public static final String ATTR_UINT64_STREAMID = "attr_uint64_streamid";
    public static final String ATTR_STR_ENHANCE_FEATURES = "attr_str_enhance_features";
    public static final String ATTR_INT_ENHANCE_LESS30COUNT = "attr_int_enhance_less30count";
    public static final String ATTR_INT_ENHANCE_LESS150COUNT = "attr_int_enhance_less150count";
    public static final String ATTR_INT_ENHANCE_LESS200COUNT = "attr_int_enhance_less200count";
    public static final String ATTR_INT_ENHANCE_LARGE200COUNT = "attr_int_enhance_large200count";
    public static final String ATTR_INT_ENHANCE_TOTAL_COUNT = "attr_int_enhance_total_count";

    public enum MediaRequestId {
        MEDIA_REQ_UNDEFINE(0),
        MEDIA_REQ_AUTO_SWITCH(1),
        MEDIA_REQ_RENDER_NOTIFY(2),
        MEDIA_REQ_REPORT_RENDER_STATICS(3),
        MEDIA_REQ_REPORT_DECODE_STATICS(4),
        MEDIA_REQ_REPORT_DECODE_SLOW(5),
        MEDIA_REQ_REPORT_ENHANCE_STATICS(6),
        MEDIA_REQ_GET_SCREEN_BRIGHTNESS(7),
        MEDIA_REQ_GET_TICK_COUNT(8),
        MEDIA_REQ_DECODER_STATUS_NOTIFY(9);

        /**
         * The numeric code also returned by HYCMediaRequest.getRequestId; it runs 0 to 9 in
         * declaration order.
         */
        public final int value;
        MediaRequestId(int value) {this.value = value;}
        public int getValue() {return value;}
    }

}
