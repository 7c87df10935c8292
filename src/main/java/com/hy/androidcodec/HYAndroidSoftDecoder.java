/*
 * Wraps a native decoder from the native_decoder library, which is loaded when the class is first
 * initialized. The constructor calls createDecoder, open passes a buffer to openNativeDecoder and
 * then allocates frame, decode hands each input to decodeNative, and close or reset shut the
 * native decoder down. setFrameData copies image properties into frame and does nothing until open
 * has created it.
 */
package com.hy.androidcodec;

import app.core.DecodedFrame;

public class HYAndroidSoftDecoder {

    static {
        System.loadLibrary("native_decoder");
    }

    private static final String LOG_TAG = "HYAndroidSoftDecoder";

    public DecodedFrame frame;

    public HYAndroidSoftDecoder(final int type){
        createDecoder(type);
    }

    public void open(byte[] buffer, int lenght){
        openNativeDecoder(buffer, lenght);
        frame = new DecodedFrame();
    }

    /**
     * After closing, a null buffer leaves the decoder closed; otherwise the decoder is recreated
     * with the new type and opened on the whole buffer, which also replaces frame.
     */
    public void reset(final int type, byte[] buffer) {
        closeDecoder();
        if(buffer == null) {
            return;
        }
        createDecoder(type);
        open(buffer, buffer.length);
    }

    public int decode(byte[] data, int offset, long timeInMicroseconds) {
        return decodeNative(data, offset, timeInMicroseconds);
    }

    public void setFrameData(int width, int height, int rotation, int rgblen, int[] roundl, int[] roundr, byte[] rgbbuf){
        if(frame != null){
            frame.setWidth(width);
            frame.setHeight(height);
            frame.setRotation(rotation);
            frame.setRgbLength(rgblen);
            frame.setRoundLeft(roundl);
            frame.setRoundRight(roundr);
            frame.setRgbBuffer(rgbbuf);
        }
    }

    public void release() {
    }

    /**
     * Only enable set to true reaches native code; false makes no call.
     */
    public static void setDebugLogging(boolean enable) {
        if (enable) {
            setNativeLogDebug(0);
        }
    }

    public static native void setNativeLogDebug(int debug);

    /**
     * Frees all resources assosicated with the codec.
     */
    public int close(){
        return closeDecoder();
    }

    public native void openNativeDecoder(byte[] buffer, int lenght);

    public native int decodeNative(byte[] data, int offset, long timeInMicroseconds);

    public native int closeDecoder();

    public native boolean createDecoder(int type);

}
