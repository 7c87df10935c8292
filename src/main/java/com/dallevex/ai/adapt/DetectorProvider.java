/*
 * Adapts the IDetectTool contract onto a DetectorManager: each override forwards its arguments
 * unchanged and returns the manager's result. The constructor gives the manager two factories
 * defined in this class. One yields an HYAITracker as the detector manager, and the other maps
 * each DetectFunction to a new concrete detector. These factories decide which classes run, while
 * the manager decides when to call them. Field initializers run before the constructor body, so
 * both factories exist when the manager is built.
 */
package com.dallevex.ai.adapt;

import android.content.Context;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.DetectInfo.HYSegmentInfo;
import com.dallevex.ai.adapt.HuyaAI.bodysegment.HYBodySegDetector;
import com.dallevex.ai.adapt.HuyaAI.cartoon.HYCartoonDetector;
import com.dallevex.ai.adapt.HuyaAI.faceanimation.HYFaceAnimationDetector;
import com.dallevex.ai.adapt.HuyaAI.facedetect.HYFaceDetector;
import com.dallevex.ai.adapt.HuyaAI.facegesture.HYFaceGestureDetector;
import com.dallevex.ai.adapt.HuyaAI.facemap.HYFaceMapDetector;
import com.dallevex.ai.adapt.HuyaAI.facesegment.HYFaceSegDetector;
import com.dallevex.ai.adapt.HuyaAI.gesturedetect.HYGestureDetector;
import com.dallevex.ai.adapt.HuyaAI.hairsegment.HYHairSegDetector;
import com.dallevex.ai.adapt.HuyaAI.hand3d.HYHand3DDetector;
import com.dallevex.ai.adapt.HuyaAI.handsegment.HYHandSegDetector;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.IHYDetector;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.IHYDetectorManager;
import com.dallevex.ai.adapt.HuyaAI.hyailib.HYAITracker;
import com.dallevex.ai.adapt.HuyaAI.skinsegment.HYSkinSegDetector;
import com.dallevex.ai.adapt.HuyaAI.speechface.HYSpeechFaceDetector;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;

/**
 * 简介：图像算法检测工具
 */
public class DetectorProvider extends IDetectTool {
    /**
     * Set once in the constructor and never reassigned here. Every public method dereferences it.
     */
    public DetectorManager mDetectorManager;

    /**
     * Each call creates a new HYAITracker; this class caches no instance.
     */
    public IDetectTool.DetectorProvider mDetectProvider = new IDetectTool.DetectorProvider() {
        @Override
        public IHYDetectorManager createHYDetector() {
            return new HYAITracker();
        }
    };

    /**
     * Each call creates a new detector, so two requests for the same function get separate
     * objects.
     */
    public IHYDetectorManager.DetectProvider mHYDetectorProvider = new IHYDetectorManager.DetectProvider() {
        @Override
        public IHYDetector createDetector(HYDetectCommonNative.DetectFunction function) {
            // Switching on a null enum throws NullPointerException before any case is tried.
            switch (function) {
                case FACE_106_DETECT:
                    return new HYFaceDetector();
                case HAND_DETECT:
                    return new HYGestureDetector();
                case BODY_SEGMENT_DETECT:
                    return new HYBodySegDetector();
                case HAND_SEGMENT_DETECT:
                    return new HYHandSegDetector();
                case HAIR_SEGMENT_DETECT:
                    return new HYHairSegDetector();
                case FACE_SEGMENT_DETECT:
                    return new HYFaceSegDetector();
                case CARTOON_STYLE_PROCESS:
                    return new HYCartoonDetector();
                case FACE_ANIMATION_DETECT:
                    return new HYFaceAnimationDetector();
                case FACE_GESTURE_DETECT:
                    return new HYFaceGestureDetector();
                case FACEMAP_DETECT:
                    return new HYFaceMapDetector();
                case SPEECH_TO_FACE:
                    return new HYSpeechFaceDetector();
                case HAND_3D_SKELETON_DETECT:
                    return new HYHand3DDetector();
                case SKIN_SEGMENT_DETECT:
                    return new HYSkinSegDetector();
                // Any DetectFunction constant not listed above yields null, which the manager
                // receives as is.
                default:
                    return null;
            }
        }
    };

    /**
     * ctx goes straight to the manager; this class keeps no reference to it.
     */
    public DetectorProvider(Context ctx) {
        mDetectorManager = new DetectorManager(ctx, mDetectProvider, mHYDetectorProvider);
    }

    /**
     * isAssetUri tells the manager whether uri names an APK asset; the result code is returned
     * unchanged.
     */
    @Override
    public HYDetectCommonNative.HYResultCode addDetectOptionFromConfig(String uri, boolean isAssetUri) {
        return mDetectorManager.addDetectOptionFromConfig(uri, isAssetUri);
    }

    @Override
    public HYDetectCommonNative.HYResultCode addDetectOption(HYDetectCommonNative.DetectFunction func,
                                                             HYDetectCommonNative.SDKType sdkType) {
        return mDetectorManager.addDetectOption(func, sdkType);
    }

    @Override
    public HYDetectCommonNative.HYResultCode removeDetectOption(HYDetectCommonNative.DetectFunction detectFunction) {
        return mDetectorManager.removeDetectOption(detectFunction);
    }

    @Override
    public void setLicensePath(HYDetectCommonNative.SDKType sdkType, String uri, boolean isAssetUri) {
        mDetectorManager.setLicensePath(sdkType, uri, isAssetUri);
    }

    /**
     * No null or size checks happen here; imgData, stride and angle reach the manager exactly as
     * given.
     */
    @Override
    public HYDetectInfo executeDetectOnPixelData(byte[] imgData, int imageWidth, int imageHeight, int imageStride,
                                                 int clockwiseAngle, HYDetectCommonNative.DataFormatType dataFormatType) {
        return mDetectorManager.executeDetectOnPixelData(imgData, imageWidth, imageHeight,
            imageStride, clockwiseAngle, dataFormatType);
    }

    /**
     * The face-based calls take an HYFaceInfo along with the usual frame fields and forward both
     * untouched.
     */
    @Override
    public HYDetectInfo executeFaceAnimation(HYFaceInfo faceInfo, byte[] data, int width,
                                             int height, int angle, HYDetectCommonNative.DataFormatType format) {
        return mDetectorManager.executeFaceAnimation(faceInfo, data, width, height, angle,
            format);
    }

    @Override
    public HYDetectInfo executeCartoonProcess(HYFaceInfo faceInfo, byte[] data, int width,
                                              int height, int angle, HYDetectCommonNative.DataFormatType format) {
        return mDetectorManager.executeCartoonProcess(faceInfo, data, width, height, angle,
            format);
    }

    @Override
    public HYDetectInfo executeFaceSegment(HYFaceInfo faceInfo, byte[] data, int width,
                                           int height, int angle, HYDetectCommonNative.DataFormatType format) {
        return mDetectorManager.executeFaceSegment(faceInfo, data, width, height, angle,
            format);
    }

    /**
     * Same forwarding as the other face calls, with the HYMinigameMotion passed last.
     */
    @Override
    public HYDetectInfo executeFaceGesture(HYFaceInfo face, byte[] imgData, int imgWidth
        , int imgHeight, int clockwiseAngle, HYDetectCommonNative.DataFormatType dataFormatType,
        HYDetectCommonNative.HYMinigameMotion motion) {
        return mDetectorManager.executeFaceGesture(face, imgData, imgWidth, imgHeight,
            clockwiseAngle, dataFormatType, motion);
    }

    /**
     * Unlike executeDetectOnPixelData, this takes no stride and returns HYSegmentInfo instead of
     * HYDetectInfo.
     */
    @Override
    public HYSegmentInfo executeSegmentForSplitScreen(byte[] imgData, int imgWidth, int imgHeight,
                                                      int clockwiseAngle, HYDetectCommonNative.DataFormatType dataFormatType, boolean isStandard) {
        return mDetectorManager.executeSegmentForSplitScreen(imgData, imgWidth, imgHeight,
            clockwiseAngle, dataFormatType, isStandard);
    }

    /**
     * No pixel buffer is passed here, only the faces plus the image width and height.
     */
    @Override
    public HYDetectInfo executeFaceMapWithFaceData(HYFaceInfo[] faceInfos, int imgWidth,
                                                   int imgHeight) {
        return mDetectorManager.executeFaceMapWithFaceData(faceInfos, imgWidth, imgHeight);
    }

    /**
     * Raw sample bytes with their rate and channel count; isLast marks the final chunk of the
     * speech.
     */
    @Override
    public HYDetectInfo executeSpeechDrivenFaceAnimation(byte[] samples, boolean isLast
        , int rate, int channel, HYDetectCommonNative.HYSpeech2FaceModelType type) {
        return mDetectorManager.executeSpeechDrivenFaceAnimation(samples, isLast, rate, channel, type);
    }

    /**
     * Mode, reset and destroy keep no state here, so how later calls behave after
     * destroyDetectTools depends entirely on the manager.
     */
    @Override
    public void setDetectMode(HYDetectCommonNative.HYDetectMode mode) {
        mDetectorManager.setDetectMode(mode);
    }

    @Override
    public void resetDetectTools() {
        mDetectorManager.resetDetectTools();
    }

    @Override
    public void destroyDetectTools() {
        mDetectorManager.destroyDetectTools();
    }

    /**
     * The two setPresetParam overloads let one HYPresetParamType take either a number or a string,
     * and both reach the manager unchanged.
     */
    @Override
    public void setPresetParam(HYPresetParamType type, float value) {
        mDetectorManager.setPresetParam(type, value);
    }

    @Override
    public void setPresetParam(HYPresetParamType type, String value) {
        mDetectorManager.setPresetParam(type, value);
    }

    @Override
    public void setDetectParam(HYDetectParamType type, float value) {
        mDetectorManager.setDetectParam(type, value);
    }

    /**
     * Only the manager's logging is switched here; HYDetectTools.setEnableLogs also toggles
     * LogUtils before calling this.
     */
    @Override
    public void setEnableLogs(boolean enable) {
        mDetectorManager.setEnableLogs(enable);
    }
}
