/*
 * Wraps a decoder in the hydecoder native library. The constructor creates the decoder for a codec
 * type, and openDecoder passes configuration data and allocates the frame holder. decodeFrame then
 * feeds encoded bytes with a timestamp, and close releases the decoder.
 */
package com.dallevex.hydecoder;

import app.core.DecodedFrame;

/**
 * 软解码实现
 */
public class HYAndroidSoftDecoder {


    public DecodedFrame frame;
    static{
        // Runs once when the class loads, so the native methods are bound before the constructor
        // calls createDecoder.
        System.loadLibrary("hydecoder");
    }

    public HYAndroidSoftDecoder(int codecType){
        createDecoder(codecType);
    }


    public int decodeFrame(byte[] dataBytes, int dataSize, long pts){
        int ret = decodeNative(dataBytes, dataSize, pts);
        return ret;
    }

    public DecodedFrame getFrame(){
        return frame;
    }

    public void openDecoder(byte[] configData, int size){
        openNativeDecoder(configData, size);
        frame = new DecodedFrame();
    }

    public int close() {
        return closeDecoder();
    }

    /**
     * Closes first, and with null config stays closed without recreating. Otherwise it recreates
     * the decoder for the new type and reopens it, which also replaces frame with a fresh object.
     */
    public void resetDecoder(int type, byte[] configData) {
        closeDecoder();
        if (configData == null) return;
        createDecoder(type);
        openDecoder(configData,configData.length);
    }

    public native boolean createDecoder(int codecType);

    public native int closeDecoder();

    public native int decodeNative(byte[] dataBytes, int dataSize, long pts);

    public native void openNativeDecoder(byte[] configData, int size);

    public   void release() {

    }

    public static native void setNativeLogDebug(int level);
}
