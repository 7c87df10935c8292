/*
 * Contract that lets the React side reach detection and effect features. It creates the extension
 * registration module and the face processor, takes face, gesture and combined results, and
 * manages effects, Lua effect ids and downloadable resources. Results are handed on to
 * AIDetectResult listeners registered with addAIDetectResultCallback and dropped with
 * removeAIDetectResultCallback. Methods that take a Promise report their outcome through it rather
 * than a return value.
 */
package com.dallevex.live.rnai.api;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.dallevex.mint.aidetect.api.facedetect.STFaceData;

import java.util.List;
import java.util.Set;

/**
 * 此文件用于AI和脚本交互
 */
public interface IReactAIService {

    IHYExtReg createHYExtReg(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager);

    IFaceDetectProcessor createFaceDetectProcessor(ReactApplicationContext reactContext);

    void onFaceResult(STFaceData data);

    void onGestureResult(String gestureHex);

    void onFaceGestureResult(boolean isOpenFace, int modesize, int face);

    void removeReactAIWidget();

    void addEffect(Promise promise, String effectId, String effectName, boolean isUsing);

    void removeEffect(Promise promise, String effectId);

    interface AIDetectResult {
        void onFaceDetectResult(STFaceData stFaceData);

        void onGestureDetectResult(String gestureJson);

        void onFaceGestureDetectResult(boolean isOpenFaceDetected, int gestureType, int gestureIndex);
    }

    void addAIDetectResultCallback(AIDetectResult aiDetectResult);

    void removeAIDetectResultCallback(AIDetectResult aiDetectResult);

    /**
     * Returned as a Set, so each effect id appears at most once.
     */
    Set<String> getLuaAiEffect();

    void addLuaAiEffect(List<String> laList);

    void removeLuaAiEffect(List<String> laList);

    void downloadBatchRes(final ReactContext reactContext, final Promise promise, final String url, final String resName, final boolean isEncrypt, int pathType, String js, String version);

    /**
     * isEncrypt is a boxed Boolean here, so callers may pass null, unlike the primitive flag in
     * downloadBatchRes.
     */
    void downloadBatchSharedRes(final ReactContext reactContext, final Promise promise, final String url, final String resName, final Boolean isEncrypt, String version);

    void isResExists(Promise promise, String fileName, String version, Boolean isShareRes, int pathType, String resName);

    void removeRes(Promise promise, String fileName);

    String getRnSharePath();

    ExtDeviceEffect getExtDeviceEffect();
}
