/*
 * Abstract front end over the per-function detectors. A DetectProvider given at init creates each
 * function's IHYDetector. Frames go in through processDetect, and results come out through
 * getDetectInfo into a caller-supplied HYDetectInfo. Model loading and removal, parameters, mode
 * and release are declared here for subclasses, together with one-shot execute methods that return
 * their own result objects instead of filling the shared one.
 */
package com.dallevex.ai.adapt.HuyaAI.hyai_api;

import android.content.Context;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.DetectInfo.HYSegmentInfo;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative.DataFormatType;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative.DetectFunction;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative.HYDetectMode;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative.HYMinigameMotion;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative.HYResultCode;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative.HYSpeech2FaceModelType;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;

import org.json.JSONObject;

public abstract class IHYDetectorManager {
    /**
     * Starts false and nothing here sets it, so subclasses are left to track initialisation.
     */
    public boolean isInited = false;

    public Context mContext;

    public HYDetectMode mDetectMode = HYDetectMode.HY_DETECT_MODE_VIDEO;

    /**
     * Uses the same bit-per-ordinal layout as the mask in IHYDetector.
     */
    public long mDetectConfigIdentity;

    public DetectProvider mDetectProvider;

    /**
     * Callback that supplies a detector for each function; it has the same signature as
     * IHYDetectorCreator.createDetector.
     */
    public interface DetectProvider {
        IHYDetector createDetector(DetectFunction detectFunction);
    }

    /**
     * Face count limit, 5 unless a subclass changes it.
     */
    public int mMaxFaceNum = 5;
    public int mImageWidth;
    public int mImageHeight;

    public abstract void init(Context context, DetectProvider detectProvider);

    public abstract void processDetect(byte[] bData, int width, int height, int rotateType, int nBufferWidth, DataFormatType detectDataFormatType );
    public abstract void resetDetect();
    public abstract void getDetectInfo(HYDetectInfo detectInfo);
    public abstract void setDetectParam(HYDetectParamType detectParamType, float fValue);
    public abstract void setPresetParam(HYPresetParamType presetParamType, float fValue);
    /**
     * No-op default for string presets; subclasses override it only when needed.
     */
    public void setPresetParam(HYPresetParamType presetParamType, String strValue) {}
    public abstract void setEnableLogs(boolean bValue);
    public abstract void releaseDetect();
    public abstract void setDetectMode(HYDetectMode detectMode);
    /**
     * One overload loads a model from a path and a JSON config, either from assets or from files;
     * the other takes only the function.
     */
    public abstract HYResultCode updateDetectConfigure(DetectFunction detectFunction, String strModelPath, JSONObject jsonObject, boolean bFromAssets);
    public abstract HYResultCode updateDetectConfigure(DetectFunction detectFunction);
    public abstract HYResultCode removeSubModelAndConfigFunc(DetectFunction detectFunction);

    public abstract HYSegmentInfo executeSegmentForSplitScreen(byte[] bData, int nWidth, int nHeight, int nRotateType, DataFormatType detectDataFormatType, boolean bFromVideo);
    public abstract HYDetectInfo executeFaceMapDetectWithFaceData(HYFaceInfo[] faceInfos, int nBufferWidth, int nBufferHeight);
    public abstract HYDetectInfo executeCartoonProcess(HYFaceInfo faceInfo, byte[] bData, int width, int height, int rotateType, DataFormatType detectDataFormatType );
    public abstract HYDetectInfo executeFaceGesture(HYFaceInfo faceInfo, byte[] bData, int width, int height, int rotateType, DataFormatType detectDataFormatType, HYMinigameMotion hy_minigame_motion );
    public abstract HYDetectInfo executeFaceAnimation(HYFaceInfo faceInfo, byte[] bData, int width, int height, int rotateType, DataFormatType detectDataFormatType );
    public abstract HYDetectInfo executeFaceSegment(HYFaceInfo faceInfo, byte[] bData, int width, int height, int rotateType, DataFormatType detectDataFormatType );

    /**
     * Works on PCM audio bytes rather than an image frame, with the model type chosen by the
     * caller.
     */
    public abstract HYDetectInfo executeSpeechDrivenFaceAnimation(byte[] pcmData, boolean bSlice, int timeOffset, int samplerate, HYSpeech2FaceModelType modelType);
}
