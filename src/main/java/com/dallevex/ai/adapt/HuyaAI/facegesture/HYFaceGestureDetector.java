/*
 * Checks each frame for one requested facial or hand motion using the native driver. detect packs
 * 106 face landmarks, 134 extra points and two eye centers into a flat array. It then adds pose, a
 * face rectangle, tongue state, visibility values and an integer motion code, and calls runDriver.
 * The JSON reply is reduced to the "DetectionMotion" flag kept in fGestureResult, which
 * buildDetectResult copies into the shared HYDetectInfo. A model must be added after init through
 * addSubModelFromAssets or addSubModelConfig before detect calls the driver; removeSubModel and
 * destroy unload it.
 */
package com.dallevex.ai.adapt.HuyaAI.facegesture;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.DetectInfo.HYPoint2f;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.facegesture.IHYFaceGesture;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;
import com.dallevex.ai.adapt.utils.LogUtils;
import com.dallevex.ai.huyadriver.HYDEulerAngle;
import com.dallevex.ai.huyadriver.HYDHuyaDriverNative;
import com.dallevex.ai.huyadriver.HYDImage;
import com.dallevex.ai.huyadriver.HYDInitParam;
import com.dallevex.ai.huyadriver.HYDInitParamAsset;
import com.dallevex.ai.huyadriver.HYDRect;

import org.json.JSONException;
import org.json.JSONObject;

public class HYFaceGestureDetector extends IHYFaceGesture {
    /**
     * Null until a model is added, and null again after init or destroy; detect skips the driver
     * while it is null.
     */
    public HYDHuyaDriverNative hydHuyaDriverNative;
    // whether the requested motion was detected
    public boolean fGestureResult = false;

    /**
     * Holds the motion code from the last detect. A motion not listed in the switch keeps the
     * previous code, or 0 before any match.
     */
    public int mParamType;

    @Override
    public void init(Context context) {
        // mContext is needed later by the asset-based model loads.
        mContext = context;
        hydHuyaDriverNative = null;
        fGestureResult = false;
    }

    @Override
    public void detect(HYFaceInfo faceInfo, byte[] data, int w, int h, int strideWidth, HYDetectCommonNative.DataFormatType format, HYDetectCommonNative.HYMinigameMotion motionType) {
        int nColor = 0;
        // A disabled function or a null faceInfo resets the result to false.
        if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_GESTURE_DETECT) && null != faceInfo) {
            HYPoint2f[] landmarks = faceInfo.getFace106Info().hFacePoints;
            HYPoint2f[] extrLandmarks = faceInfo.hFaceExtraFacePoints;
            HYPoint2f[] eyeCenters = faceInfo.hEyeBallCenterPoints;
            // The tongue state and visibility arrays go to the driver unchanged and are not
            // null-checked here.
            float[] tongueState = faceInfo.hTongueState;
            float[] visibilityPoints = faceInfo.getFace106Info().hVisibilityPoints;

            // 484 floats: indices 0 to 211 hold the 106 points as x,y pairs, and 212 to 479 hold
            // the 134 extra points, with extra point i at 212+2i. Indices 480 to 483 hold the two
            // eye centers or zeros. If either landmark array is null, this stays null, no driver
            // call is made and fGestureResult keeps its last value.
            float[] renailianDetectInfo = null;
            if(landmarks != null && extrLandmarks != null) {
                renailianDetectInfo = new float [106*2 + 134*2 + 4];
                for(int i=0;i<106;i++) {
                    renailianDetectInfo[2*i] = landmarks[i].getX();
                    renailianDetectInfo[2*i + 1] = landmarks[i].getY();
                }
                for(int i=0;i<134;i++) {
                    renailianDetectInfo[2*i + 106*2 ] = extrLandmarks[i].getX();
                    renailianDetectInfo[2*i + 106*2 + 1 ] = extrLandmarks[i].getY();
                }
                // Only entries 0 and 1 are read, so the array needs at least two points.
                if(eyeCenters != null) {
                    renailianDetectInfo[2*106 + 2*134 ] = eyeCenters[0].getX();
                    renailianDetectInfo[2*106 + 2*134 + 1] = eyeCenters[0].getY();
                    renailianDetectInfo[2*106 + 2*134 + 2] = eyeCenters[1].getX();
                    renailianDetectInfo[2*106 + 2*134 + 3] = eyeCenters[1].getY();
                }
                else {
                    renailianDetectInfo[2*106 + 2*134 ] = 0.0f;
                    renailianDetectInfo[2*106 + 2*134 + 1] = 0.0f;
                    renailianDetectInfo[2*106 + 2*134 + 2] = 0.0f;
                    renailianDetectInfo[2*106 + 2*134 + 3] = 0.0f;
                }
            }
            // Pose is taken from hFace106Array and sent to the driver as is.
            HYDEulerAngle pose = new HYDEulerAngle();
            pose.Pitch = faceInfo.hFace106Array.hPitch;
            pose.Roll = faceInfo.hFace106Array.hRoll;
            pose.Yaw = faceInfo.hFace106Array.hYaw;

            // The rectangle corners are truncated to int, and the cast applies to roi_right before
            // the subtraction. Left 10.7 and right 110.2 give x 10 and width 110 - 10 = 100.
            float roi_left = faceInfo.hFace106Array.getFaceRect().hLeft;
            float roi_top =  faceInfo.hFace106Array.getFaceRect().hTop;
            float roi_right = faceInfo.hFace106Array.getFaceRect().hRight;
            float roi_bottom = faceInfo.hFace106Array.getFaceRect().hBottom;
            HYDRect face_rect = new HYDRect();
            face_rect.x = (int) roi_left;
            face_rect.y = (int) roi_top;
            face_rect.w = (int) roi_right - face_rect.x;
            face_rect.h = (int) roi_bottom - face_rect.y;

            HYDImage image = new HYDImage();
            image.bData = data;
            image.nWidth = w;
            image.nHeight = h;
            image.nRotateType = strideWidth;
            // NV21 unless the format says otherwise
            image.nColor = 5;

            // Each motion enum maps to a fixed code from 0 to 31, following the order of the
            // cases, and the code is passed as the last runDriver argument.
            switch (motionType){
                case HYMM_Blink:
                    mParamType = 0;
                    break;
                case HYMM_TongueOut:
                    mParamType = 1;
                    break;
                case HYMM_Kiss:
                    mParamType = 2;
                    break;
                case HYMM_rage:
                    mParamType = 3;
                    break;
                case HYMM_RollWhiteEye:
                    mParamType = 4;
                    break;
                case HYMM_Smile:
                    mParamType = 5;
                    break;
                case HYMM_Dull:
                    mParamType = 6;
                    break;
                case HYMM_Laugh:
                    mParamType = 7;
                    break;
                case HYMM_RightChin:
                    mParamType = 8;
                    break;
                case HYMM_LeftChin:
                    mParamType = 9;
                    break;
                case HYMM_BothChin:
                    mParamType = 10;
                    break;
                case HYMM_RightFist:
                    mParamType = 11;
                    break;
                case HYMM_LeftFist:
                    mParamType = 12;
                    break;
                case HYMM_BothFist:
                    mParamType = 13;
                    break;
                case HYMM_RightHorn:
                    mParamType = 14;
                    break;
                case HYMM_LeftHorn:
                    mParamType = 15;
                    break;
                case HYMM_BothHorn:
                    mParamType = 16;
                    break;
                case HYMM_RightHeadV:
                    mParamType = 17;
                    break;
                case HYMM_LeftHeadV:
                    mParamType = 18;
                    break;
                case HYMM_TopHeadV:
                    mParamType = 19;
                    break;
                case HYMM_RightEyeV:
                    mParamType = 20;
                    break;
                case HYMM_LeftEyeV:
                    mParamType = 21;
                    break;
                case HYMM_BothEyeV:
                    mParamType = 22;
                    break;
                case HYMM_RightCatpad:
                    mParamType = 23;
                    break;
                case HYMM_LeftCatpad:
                    mParamType = 24;
                    break;
                case HYMM_BothCatpad:
                    mParamType = 25;
                    break;
                case HYMM_RightFaceOk:
                    mParamType = 26;
                    break;
                case HYMM_LeftFaceOk:
                    mParamType = 27;
                    break;
                case HYMM_BothFaceOk:
                    mParamType = 28;
                    break;
                case HYMM_RightHeadOk:
                    mParamType = 29;
                    break;
                case HYMM_LeftHeadOk:
                    mParamType = 30;
                    break;
                case HYMM_BothHeadOk:
                    mParamType = 31;
                    break;
                default:
                    break;
            }



            // Maps the frame format to the driver's integer color code. GRAY8 takes nColor's
            // initial 0, and an unlisted format keeps the default 5.
            switch (format){
                case FORMAT_GRAY8:
                    image.nColor = nColor;
                    break;
                case FORMAT_YUV420P:
                    nColor = 6;
                    image.nColor = nColor;
                    break;
                case FORMAT_NV21:
                    nColor = 5;
                    image.nColor = nColor;
                    break;
                case FORMAT_BGRA8888:
                    nColor = 4;
                    image.nColor = nColor;
                    break;
                case FORMAT_BGR888:
                    nColor = 3;
                    image.nColor = nColor;
                    break;
                case FORMAT_RGBA8888:
                    nColor = 2;
                    image.nColor = nColor;
                    break;
                case FORMAT_RGB888:
                    nColor = 1;
                    image.nColor = nColor;
                    break;
                default:
                    break;
            }

            String status = null;
            // The driver call needs both the packed points and a loaded model.
            if(renailianDetectInfo != null && hydHuyaDriverNative != null) {
                // driver type 12: face gesture
                status = hydHuyaDriverNative.runDriver(12, image, renailianDetectInfo, pose, visibilityPoints, tongueState, face_rect, mParamType);
                // A null reply leaves fGestureResult at the previous frame's value.
                if (status != null) {
                    boolean isDetection = false;
                    try {
                        JSONObject jsStatus = new JSONObject(status);
                        // A missing "data" object, or a missing or non-boolean DetectionMotion
                        // key, throws JSONException, and the catch counts that as not detected.
                        JSONObject jsData = jsStatus.getJSONObject("data");
                        if(jsData != null) {
                            isDetection = jsData.getBoolean("DetectionMotion");
                        }
                    } catch (JSONException e) {
                        isDetection = false;
                    }
                    fGestureResult = isDetection;
                }
                // Logs the flag after every driver call, including a stale one when status was
                // null.
                LogUtils.d("人脸姿态匹配" + fGestureResult);
            }
        } else {
            fGestureResult = false;
        }
    }

    @Override
    public void buildDetectResult(HYDetectInfo sdi) {
        // Copies the flag as the latest detect left it.
        sdi.hFaceGestureResult = fGestureResult;
    }

    @Override
    public void updateDetectConfig() {
    }

    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction dFunction, String modelPath) {
        // mContext must already be set by init. An existing wrapper is reused rather than
        // replaced.
        AssetManager assetManager = mContext.getAssets();
        if (hydHuyaDriverNative == null) {
            hydHuyaDriverNative = new HYDHuyaDriverNative();
        }
        boolean initRet = false;
        if (null != hydHuyaDriverNative) {
            HYDInitParamAsset initParam = new HYDInitParamAsset();
            initParam.objAssetManager = assetManager;
            initParam.strAssetModelPath = modelPath;
            //Face gesture need ALL point.
            initParam.intModuleConfig = 1;
            initRet = hydHuyaDriverNative.initDriverAsset(12, initParam);
        }
        return initRet;
    }

    @Override
    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction dFunction, String modelPath, JSONObject modelConfig, boolean isAbsolute) {
        boolean initRet = false;
        // With isAbsolute true, the path is loaded through the asset manager like
        // addSubModelFromAssets; with false, modelPath goes to initDriver. Both branches use
        // module config 1, matching the 484-float layout detect always builds.
        if (isAbsolute) {
            AssetManager assetManager = mContext.getAssets();
            if (hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }
            if (null != hydHuyaDriverNative) {
                HYDInitParamAsset initParam = new HYDInitParamAsset();
                initParam.objAssetManager = assetManager;
                initParam.strAssetModelPath = modelPath;
                //Face gesture need ALL point.
                initParam.intModuleConfig = 1;
                initRet = hydHuyaDriverNative.initDriverAsset(12, initParam);
            }
        } else {
            if (hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }
            if (null != hydHuyaDriverNative) {
                HYDInitParam initParam = new HYDInitParam();
                initParam.strModelPath = modelPath;
                //Face gesture need ALL point.
                initParam.intModuleConfig = 1;
                initRet = hydHuyaDriverNative.initDriver(12, initParam);
            }
        }
        return initRet;
    }

    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction dFunction) {
        boolean ret = false;
        // Returns false when no wrapper exists. After an unload the wrapper is kept, so a later
        // add reuses it.
        if(hydHuyaDriverNative != null){
            ret = hydHuyaDriverNative.uninitDriver(12);
        }
        return ret;
    }

    @Override
    public void setPresetParam(HYPresetParamType paramType, float fParam) {
    }

    @Override
    public void setDetectParam(HYDetectParamType paramType, float fParam) {

    }

    @Override
    public void destroy() {
        // Unloads the driver only when the function is enabled, but always clears the reference,
        // so a later add creates a new wrapper.
        if (hydHuyaDriverNative != null) {
            if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_GESTURE_DETECT)) {
                hydHuyaDriverNative.uninitDriver(12);
            }
            hydHuyaDriverNative = null;
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public void detect(byte[] bImageData, int imageWidth, int imageHeight, int flip_flag, HYDetectCommonNative.DataFormatType dataFormatType) {

    }

    @Override
    public void detect(byte[] bImageData, int imageWidth, int imageHeight, int stride_width, int total_width, HYDetectCommonNative.DataFormatType dataFormatType) {

    }
}
