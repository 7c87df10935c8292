package com.dallevex.ai.adapt;

import android.content.Context;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.DetectInfo.HYSegmentInfo;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;
import com.dallevex.ai.adapt.utils.LogUtils;

/**
 * Public facade. Every call forwards to a DetectorProvider created from the given context.
 */
public class HYDetectTools {
    public DetectorProvider mDetectorProvider;

    /**
     * The constructor of {@link HYDetectTools}.
     * @param context Application context .
     */
    public HYDetectTools(Context context) {
        // Created eagerly, so the detector manager exists as soon as this object is built.
        mDetectorProvider = new DetectorProvider(context);
    }

    /**
     * Add detect option from a config file.
     * @param uri of the config file .
     * @param isAssetUri load file from asset or not .
     * @return the result code of add detect option .
     */
    public HYDetectCommonNative.HYResultCode addDetectOptionFromConfig(String uri, boolean isAssetUri) {
        // Config-file variant of addDetectOption. Its result code reports whether the options were
        // added.
        return mDetectorProvider.addDetectOptionFromConfig(uri, isAssetUri);
    }

    /**
     * Add detect option to detect tool.
     * @param func detect function.
     * @param sdkType detect algorithm sdk type .
     * @return the result code of add detect option .
     */
    public HYDetectCommonNative.HYResultCode addDetectOption(HYDetectCommonNative.DetectFunction func,
                                                             HYDetectCommonNative.SDKType sdkType) {
        // Each function must be added before the execute calls return results for it.
        return mDetectorProvider.addDetectOption(func, sdkType);
    }

    /**
     * Set the sdk license path for authentication.
     * @param sdkType detect algorithm sdk type
     * @param uri of the license file .
     * @param isAssetUri load file from asset or not .
     */
    public void setLicensePath(HYDetectCommonNative.SDKType sdkType, String uri, boolean isAssetUri) {
        // The license is looked up per SDK type, so each SDK used needs its own path.
        mDetectorProvider.setLicensePath(sdkType, uri, isAssetUri);
    }

    /**
     * Remove detect option.
     * @param detectFunction detect function.
     * @return the result code of remove detect option .
     */
    public HYDetectCommonNative.HYResultCode removeDetectOption(HYDetectCommonNative.DetectFunction detectFunction) {
        return mDetectorProvider.removeDetectOption(detectFunction);
    }

    /**
     * To detect image information
     * @param imgData input image data.
     * @param imageWidth image width .
     * @param imageHeight image height .
     * @param imageStride image stride .
     * @param clockwiseAngle image rotate angle(clockwise direction) .
     * @param dataFormatType pixel format .
     * @return detect info .
     */
    public HYDetectInfo executeDetectOnPixelData(byte[] imgData, int imageWidth, int imageHeight, int imageStride,
                                                 int clockwiseAngle, HYDetectCommonNative.DataFormatType dataFormatType) {
        // Runs all added detect options on one frame. The angle is clockwise, and the stride is
        // passed separately from the width.
        return mDetectorProvider.executeDetectOnPixelData(imgData, imageWidth, imageHeight,
                imageStride, clockwiseAngle, dataFormatType);
    }

    /**
     * To detect face animation.
     * @param faceInfo input face detect info .
     * @param imgData input image data .
     * @param imageWidth image width .
     * @param imageHeight image height .
     * @param clockwiseAngle image rotate angle(clockwise direction) .
     * @param dataFormatType pixel format .
     * @return detect info .
     */
    public HYDetectInfo executeFaceAnimation(HYFaceInfo faceInfo, byte[] imgData, int imageWidth,
                                             int imageHeight, int clockwiseAngle, HYDetectCommonNative.DataFormatType dataFormatType) {
        return mDetectorProvider.executeFaceAnimation(faceInfo, imgData, imageWidth, imageHeight, clockwiseAngle,
                dataFormatType);
    }

    /**
     * To process a image with cartoon effect.
     * @param faceInfo input face detect info .
     * @param imgData input image data.
     * @param imageWidth image width .
     * @param imageHeight image height .
     * @param clockwiseAngle image rotate angle(clockwise direction) .
     * @param dataFormatType pixel format .
     * @return detect info .
     */
    public HYDetectInfo executeCartoonProcess(HYFaceInfo faceInfo, byte[] imgData, int imageWidth,
                                              int imageHeight, int clockwiseAngle, HYDetectCommonNative.DataFormatType dataFormatType) {
        return mDetectorProvider.executeCartoonProcess(faceInfo, imgData, imageWidth, imageHeight, clockwiseAngle,
                dataFormatType);
    }

    /**
     * To segment faces of a image.
     * @param faceInfo input face detect info .
     * @param imgData input image data.
     * @param imageWidth image width .
     * @param imageHeight image height .
     * @param clockwiseAngle image rotate angle(clockwise direction) .
     * @param dataFormatType pixel format .
     * @return detect info .
     */
    public HYDetectInfo executeFaceSegment(HYFaceInfo faceInfo, byte[] imgData, int imageWidth,
                                           int imageHeight, int clockwiseAngle, HYDetectCommonNative.DataFormatType dataFormatType) {
        return mDetectorProvider.executeFaceSegment(faceInfo, imgData, imageWidth, imageHeight, clockwiseAngle,
                dataFormatType);
    }

    /**
     * To segment a image for split screen.
     * @param imgData input image data.
     * @param imgWidth image width .
     * @param imgHeight image height .
     * @param clockwiseAngle image rotate angle(clockwise direction) .
     * @param dataFormatType pixel format .
     * @param isStandard standard mode or not.
     * @return segment info .
     */
    public HYSegmentInfo executeSegmentForSplitScreen(byte[] imgData, int imgWidth, int imgHeight,
                                                      int clockwiseAngle, HYDetectCommonNative.DataFormatType dataFormatType, boolean isStandard) {
        return mDetectorProvider.executeSegmentForSplitScreen(imgData, imgWidth, imgHeight, clockwiseAngle,
                dataFormatType, isStandard);
    }

    /**
     * To run face map with detected face data.
     * @param faces many faces .
     * @param width image width .
     * @param height image height .
     * @return detect info .
     */
    public HYDetectInfo executeFaceMapWithFaceData(HYFaceInfo[] faces, int width, int height) {
        // Works only on face data that was already detected. No image bytes are needed here.
        return mDetectorProvider.executeFaceMapWithFaceData(faces, width, height);
    }

    /**
     * To get face animation from speech.
     * @param samples speech samples .
     * @param isEOS last speech segments or not .
     * @param sampleRate speech sample rate .
     * @param channels speech channels .
     * @param modelType speech2face model type.
     * @return detect info .
     */
    public HYDetectInfo executeSpeechDrivenFaceAnimation(byte[] samples, boolean isEOS, int sampleRate,
                                                         int channels, HYDetectCommonNative.HYSpeech2FaceModelType modelType) {
        // Pass isEOS as true on the last chunk so the stream can be finished.
        return mDetectorProvider.executeSpeechDrivenFaceAnimation(samples, isEOS, sampleRate, channels, modelType);
    }

    /**
     * To detect face gestures for a minigame.
     * @param face face detect info .
     * @param imgData input image data.
     * @param imgWidth image width .
     * @param imgHeight image height .
     * @param clockwiseAngle image rotate angle(clockwise direction) .
     * @param dataFormatType pixel format .
     * @param motion minigame motion .
     * @return detect info .
     */
    public HYDetectInfo executeFaceGesture(HYFaceInfo face, byte[] imgData, int imgWidth, int imgHeight
            , int clockwiseAngle, HYDetectCommonNative.DataFormatType dataFormatType,
            HYDetectCommonNative.HYMinigameMotion motion) {
        return mDetectorProvider.executeFaceGesture(face, imgData, imgWidth, imgHeight,
                clockwiseAngle, dataFormatType, motion);
    }

    /**
     * Set detect function extra params.
     * @param type {@link HYPresetParamType}
     * @param param params value
     */
    public void setPresetParam(HYPresetParamType type, float param) {
        mDetectorProvider.setPresetParam(type, param);
    }

    /**
     * Set detect function extra params.
     * @param type {@link HYPresetParamType}
     * @param param params value
     */
    public void setPresetParam(HYPresetParamType type, String param) {
        mDetectorProvider.setPresetParam(type, param);
    }

    /**
     * Set detect function params.
     * @param type {@link HYDetectParamType}
     * @param value params value
     */
    public void setDetectParam(HYDetectParamType type, float value) {
        mDetectorProvider.setDetectParam(type, value);
    }

    /**
     * Set detect function mode to image mode or video mode.
     * @param mode {@link HYDetectCommonNative.HYDetectMode}
     */
    public void setDetectMode(HYDetectCommonNative.HYDetectMode mode) {
        mDetectorProvider.setDetectMode(mode);
    }

    /**
     * Reset detect tool.
     */
    public void resetDetectTools() {
        // Resets detector state, for example between unrelated streams, while keeping the added
        // options.
        mDetectorProvider.resetDetectTools();
    }

    /**
     * Destroy detect tool.
     */
    public void destroyDetectTools() {
        // Releases the detectors. This object should not be used for detection afterwards without
        // adding options again.
        mDetectorProvider.destroyDetectTools();
    }

    /**
     * Enable or disable detect tool logs.
     * @param enable open log or close log.
     */
    public void setEnableLogs(boolean enable) {
        // The logging flag is set in LogUtils first, then forwarded, so any logs written during
        // the forwarded call already follow the new setting.
        LogUtils.setIsLoggable(enable);
        mDetectorProvider.setEnableLogs(enable);
    }
}
