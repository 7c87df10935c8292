/*
 * Defines the contract for a detector manager: init with a context and provider, set the mode and
 * parameters, query, start or invoke named functions, feed frames through detectFrame, and
 * destroy. It also carries public state shared with implementations: a native handle, the context,
 * the frame width and height, and a detect mode.
 */
package com.dallevex.hyai_api;

import android.content.Context;

import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;

import org.json.JSONObject;

import support.DetectListener;

public abstract class IHYDetectorManager {

    public abstract void init(Context mContext, DetectProvider provider);

    public abstract void setDetectMode(HYDetectCommonNative.HYDetectMode mode);
    public abstract void setParam(HYDetectParamType type, float value);
    public abstract void setPresetParam(HYPresetParamType type, float  value);
    public abstract HYDetectCommonNative.HYResultCode queryFunction(HYDetectCommonNative.DetectFunction type);
    public abstract HYDetectCommonNative.HYResultCode startFunction(HYDetectCommonNative.DetectFunction type);
    public abstract HYDetectCommonNative.HYResultCode invokeFunction(HYDetectCommonNative.DetectFunction functionType, String param, JSONObject jsonObject, boolean sync);
    /**
     * Receives raw image bytes together with their format, rotation and dimensions; how these are
     * interpreted is left to subclasses.
     */
    public abstract void detectFrame(byte[] imageData,int format, int rotate, int width, int height, HYDetectCommonNative.DataFormatType hyDataFormatType);
    public abstract void destroy();
    public abstract void setListener(DetectListener iNaDetectListener);

    public interface DetectProvider{

    }
    /**
     * Nothing in this class assigns it, so it stays 0 until an implementation sets it.
     */
    public long nativeHandle;
    public Context context;
    public int width;
    public int height;

    /**
     * Starts in video mode until setDetectMode or a subclass changes it.
     */
    public HYDetectCommonNative.HYDetectMode detectMode = HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO;

}
