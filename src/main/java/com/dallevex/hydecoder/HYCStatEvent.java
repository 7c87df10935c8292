/*
 * Wraps a statistics event that lives in the hydecoder native library, holding its native handle
 * and forwarding typed key/value attributes to it. The constructor creates the native event.
 * Callers then set fields, pass the event to HYCodecCore.addStatEvent, which reads
 * getNativeHandle, and finally call destroy. After destroy the handle is 0, so any later call
 * passes 0 to native code.
 */
package com.dallevex.hydecoder;

public class HYCStatEvent {

    public HYCStatEvent(long hash, int lvl) {
        nativeHandle = createEvent_c(hash, lvl);
    }

    public void release() {
        release_c(nativeHandle);
    }

    public void destroy() {
        destroyEvent_c(nativeHandle);
        nativeHandle = 0;
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    /**
     * release() runs on the current handle before the new type is set, so changing the type is not
     * a plain field write like setEventId.
     */
    public void setEventType(int lvl) {
        release();
        setEventType_c(nativeHandle, lvl);
    }

    public void setEventId(long hash) {
        setEventId_c(nativeHandle, hash);
    }

    public void setInt32(String key, int value) {
        setInt32_c(nativeHandle, key, value);
    }

    public void setLong(String key,long value) {
        setLong_c(nativeHandle, key, value);
    }

    /**
     * Public and mutable; destroy resets it to 0, while release leaves it unchanged.
     */
    public long nativeHandle;

    private native long createEvent_c(long hash, int lvl);

    private native void destroyEvent_c(long handle);
    private native void setEventType_c(long handle, int value);
    private native void setEventId_c(long handle, long value);
    private native void setInt32_c(long handle, String key, int value);
    private native void setLong_c(long handle, String key, long value);
    private native void release_c(long handle);

    static {
        // Runs at class initialisation, before the constructor's first native call.
        System.loadLibrary("hydecoder");
    }

    /**
     * Key strings for setInt32 and setLong; streamId is the only one with uint64 in its name.
     */
    public static class AttributeKeys {
        public static String videoType = "attr_uint32_videotype";
        public static String hardware = "attr_uint32_hardware";
        public static String width = "attr_uint32_width";
        public static String height = "attr_uint32_height";
        public static String fps = "attr_uint32_fps";
        public static String refs = "attr_uint32_refs";
        public static String pts = "attr_uint32_pts";
        public static String timestamp = "attr_uint32_timestamp";
        public static String size = "attr_uint32_size";
        public static String frameType = "attr_uint32_frametype";
        public static String nalType = "attr_uint32_naltype";
        public static String status = "attr_uint32_status";
        public static String streamId = "attr_uint64_streamid";
        public static String openHdr = "attr_uint32_openHDR";
        public static String streamFormat = "attr_uint32_stream_format";
    }
}
