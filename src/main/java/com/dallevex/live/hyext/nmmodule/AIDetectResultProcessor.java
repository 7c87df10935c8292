/*
 * Turns face detection results from IReactAIService into a JS event that is sent only when face
 * presence flips. onCreate registers this object as a detection callback and onDestroy unregisters
 * it. Between those calls, onFaceDetectResult compares each result with the stored faceData and
 * dispatches FACE_DETECT_CHANGE_MSG on a change. Results are ignored while isEnable is false.
 */
package com.dallevex.live.hyext.nmmodule;

import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;
import com.dallevex.live.rnai.api.IReactAIService;
import com.dallevex.mint.aidetect.api.facedetect.STFaceData;

import app.core.ServiceCenter;

/**
 * AI识别结果处理器
 */
public class AIDetectResultProcessor extends BaseProcessor implements IReactAIService.AIDetectResult {

    /**
     * Last accepted result; a face counts as present only when both this object and its points are
     * non-null.
     */
    public STFaceData faceData;

    /**
     * 构造函数
     *
     * @param reactContext         ReactApplicationContext
     * @param lifecycleOwner       LifecycleOwner
     * @param processorInfProvider IProcessorInfoProvider
     */
    public AIDetectResultProcessor(ReactApplicationContext reactContext,
                                   LifecycleOwner lifecycleOwner,
                                   IProcessorInfoProvider processorInfProvider) {
        super(reactContext, lifecycleOwner, processorInfProvider);
    }

    /**
     * Sends the event with a payload of the form {hasFace: true|false}.
     */
    public void dispatchFaceDetectChange(boolean hasFace) {
        WritableMap params = Arguments.createMap();
        params.putBoolean("hasFace", hasFace);
        dispatchJSEvent(NMExtAIModule.FACE_DETECT_CHANGE_MSG, params);
    }

    /**
     * Uses the same presence test that onFaceDetectResult applies to the old value.
     */
    public boolean hasFace() {
        return faceData != null && faceData.points != null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Without the AI service no results ever arrive, so faceData stays null.
        IReactAIService reactAIService = ServiceCenter.getInstance().getService(IReactAIService.class);
        if (reactAIService != null) {
            reactAIService.addAIDetectResultCallback(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IReactAIService reactAIService = ServiceCenter.getInstance().getService(IReactAIService.class);
        if (reactAIService != null) {
            reactAIService.removeAIDetectResultCallback(this);
        }
    }

    @Override
    public void onFaceDetectResult(final STFaceData stFaceData) {
        // While disabled, faceData is not updated either, so after re-enabling, the first result
        // is compared with the value stored before disabling.
        if (!isEnable) {
            return;
        }
        boolean oldHasFace = faceData != null && faceData.points != null;
        boolean newHasFace = stFaceData != null && stFaceData.points != null;
        // For example, a stored result with null points followed by one with points dispatches
        // true, while a run of frames that all contain faces dispatches nothing.
        if (oldHasFace != newHasFace) {
            dispatchFaceDetectChange(newHasFace);
        }
        // Stored even when presence did not change, keeping the latest points.
        faceData = stFaceData;
    }

    @Override
    public void onFaceGestureDetectResult(boolean hasGestrue, final int gestrueType, final int rotation) {
    }

    @Override
    public void onGestureDetectResult(String gesture) {
    }
}
