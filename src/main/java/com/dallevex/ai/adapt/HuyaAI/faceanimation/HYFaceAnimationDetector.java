/*
 * Runs the native face-animation driver on one frame and keeps its JSON reply. detect packs the
 * face landmarks into a flat float array, whose layout depends on mFaceAnimationLandmarkType, adds
 * head pose and an image description, and calls runDriver. The reply string becomes the
 * blend-shape output, with pitch, yaw and roll parsed from its "data" object. A model must be
 * added through addSubModelFromAssets or addSubModelConfig after init before detect reaches the
 * driver. buildDetectResult hands the latest result to the shared HYDetectInfo, and removeSubModel
 * or destroy unload the driver.
 */
package com.dallevex.ai.adapt.HuyaAI.faceanimation;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceAnimation;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.DetectInfo.HYPoint2f;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.faceanimation.IHYFaceAnimation;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;
import com.dallevex.ai.adapt.utils.LogUtils;
import com.dallevex.ai.huyadriver.HYDEulerAngle;
import com.dallevex.ai.huyadriver.HYDHuyaDriverNative;
import com.dallevex.ai.huyadriver.HYDImage;
import com.dallevex.ai.huyadriver.HYDInitParam;
import com.dallevex.ai.huyadriver.HYDInitParamAsset;

import org.json.JSONException;
import org.json.JSONObject;

public class HYFaceAnimationDetector extends IHYFaceAnimation {
    /**
     * Created on the first model add and set to null by init and destroy; while it is null, detect
     * skips the driver call and leaves mFaceAnimation unchanged.
     */
    public HYDHuyaDriverNative hydHuyaDriverNative;
    //表情基输出
    public HYFaceAnimation mFaceAnimation;
    /**
     * 0 selects the 106-point layout and module config 0, and 1 selects 106 points plus 134 extra
     * points with eye centers and module config 1. Any other value leaves detectInfo null, so
     * detect never calls the driver. It is set through setPresetParam and read both when the model
     * is added and on every detect.
     */
    public int mFaceAnimationLandmarkType = 0;

    @Override
    public void init(Context context) {
        // Clears the driver reference, so a model must be added again after init before detect can
        // run.
        mContext = context;
        hydHuyaDriverNative = null;
        mFaceAnimation = null;
    }

    @Override
    public void detect(HYFaceInfo faceInfo, byte[] data, int w, int h, int strideWidth, HYDetectCommonNative.DataFormatType format) {
        int nColor = 0;
        // When the function is disabled or faceInfo is null, the else branch drops the previous
        // result instead of keeping it.
        if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT) && null != faceInfo) {
            HYPoint2f[] landmarks = faceInfo.getFace106Info().hFacePoints;
            HYPoint2f[] extrLandmarks = faceInfo.hFaceExtraFacePoints;
            HYPoint2f[] eyeCenters = faceInfo.hEyeBallCenterPoints;
            float[] visibilityPoints = faceInfo.getFace106Info().hVisibilityPoints;
            float[] detectInfo = null;
            // Layout 0 is 216 floats, with point i at indices 2i and 2i+1 (point 3 at 6 and 7).
            // The landmark array must therefore hold at least 106 entries.
            if(mFaceAnimationLandmarkType == 0) {
                if (landmarks != null) {
                    // 106 points followed by 4 zero values
                    detectInfo = new float[106 * 2 + 4];
                    for (int i = 0; i < 106; i++) {
                        detectInfo[2 * i] = landmarks[i].getX();
                        detectInfo[2 * i + 1] = landmarks[i].getY();
                    }
                    detectInfo[2 * 106] = 0.0f;
                    detectInfo[2 * 106 + 1] = 0.0f;
                    detectInfo[2 * 106 + 2] = 0.0f;
                    detectInfo[2 * 106 + 3] = 0.0f;
                }
            }else if(mFaceAnimationLandmarkType == 1) {
                // Layout 1 is 484 floats: the 106 points fill indices 0 to 211 and extra point i
                // goes to 212+2i and 213+2i, so extra point 133 lands at 478 and 479. Indices 480
                // to 483 hold the eye centers or zeros. If either landmark array is null,
                // detectInfo stays null.
                if (landmarks != null && extrLandmarks != null) {
                    detectInfo = new float[106 * 2 + 134 * 2 + 4];
                    for (int i = 0; i < 106; i++) {
                        detectInfo[2 * i] = landmarks[i].getX();
                        detectInfo[2 * i + 1] = landmarks[i].getY();
                    }
                    for (int i = 0; i < 134; i++) {
                        detectInfo[2 * i + 106 * 2] = extrLandmarks[i].getX();
                        detectInfo[2 * i + 106 * 2 + 1] = extrLandmarks[i].getY();
                    }
                    // Only entries 0 and 1 are read, so a non-null eye-center array needs at least
                    // two points.
                    if(eyeCenters != null) {
                        detectInfo[2 * 106 + 2 * 134 ] = eyeCenters[0].getX();
                        detectInfo[2 * 106 + 2 * 134 + 1] = eyeCenters[0].getY();
                        detectInfo[2 * 106 + 2 * 134 + 2] = eyeCenters[1].getX();
                        detectInfo[2 * 106 + 2 * 134 + 3] = eyeCenters[1].getY();
                    }
                    else {
                        detectInfo[2 * 106 + 2 * 134 ] = 0.0f;
                        detectInfo[2 * 106 + 2 * 134 + 1] = 0.0f;
                        detectInfo[2 * 106 + 2 * 134 + 2] = 0.0f;
                        detectInfo[2 * 106 + 2 * 134 + 3] = 0.0f;
                    }
                }
            }

            // Pose is read from hFace106Array rather than getFace106Info() and goes to the driver
            // unchanged.
            HYDEulerAngle pose = new HYDEulerAngle();
            pose.Pitch = faceInfo.hFace106Array.hPitch;
            pose.Roll = faceInfo.hFace106Array.hRoll;
            pose.Yaw = faceInfo.hFace106Array.hYaw;

            HYDImage image = new HYDImage();
            image.bData = data;
            image.nWidth = w;
            image.nHeight = h;
            image.nRotateType = strideWidth;
            // NV21 unless the format says otherwise
            image.nColor = 5;
            // Maps the frame format to the integer color code the driver reads. GRAY8 takes
            // nColor's initial 0, and any format not listed keeps the default of 5 set above.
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

            // The angles stay 0 unless the JSON "data" object supplies them.
            float fPitch = 0.0f;
            float fYaw = 0.0f;
            float fRoll = 0.0f;
            String status = null;
            // Without a landmark array or a loaded model there is no driver call, and
            // mFaceAnimation keeps whatever an earlier frame stored.
            if(detectInfo != null && hydHuyaDriverNative != null) {
                // driver type 5: face animation
                status = hydHuyaDriverNative.runDriver(5, image, detectInfo, pose, visibilityPoints);
                if (status != null) {
                    try {
                        // getJSONObject and getDouble throw JSONException when a key is missing or
                        // the value is not numeric, and the catch below absorbs it.
                        JSONObject jsStatus = new JSONObject(status);
                        JSONObject jsData = jsStatus.getJSONObject("data");
                        if(jsData != null) {
                            fPitch = (float) jsData.getDouble("pitch");
                            fYaw = (float) jsData.getDouble("yaw");
                            fRoll = (float) jsData.getDouble("roll");
                        }
                    } catch (JSONException e) {
                        // angles read before the failure are kept, the rest stay 0
                    }
                    // The whole raw JSON string is stored as hBlendShapesJson; only the three
                    // angles are parsed out of it here.
                    mFaceAnimation = new HYFaceAnimation();
                    mFaceAnimation.hBlendShapesJson = status;
                    mFaceAnimation.hPitch = fPitch;
                    mFaceAnimation.hYaw = fYaw;
                    mFaceAnimation.hRoll = fRoll;
                }
                // Logs after every driver call, including when status is null.
                LogUtils.d("表情基" + status);
            }
        } else {
            mFaceAnimation = null;
        }
    }

    @Override
    public void buildDetectResult(HYDetectInfo sdi) {
        // Copies the reference, so the caller sees null, a fresh result or a stale one, depending
        // on what the last detect did.
        sdi.hFaceAnimations = mFaceAnimation;
    }

    @Override
    public void updateDetectConfig() {
    }

    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction dFunction, String modelPath) {
        // mContext comes from init, so init must run before this method. An existing wrapper is
        // reused, so repeated adds go to the same native object.
        AssetManager assetManager = mContext.getAssets();
        if (hydHuyaDriverNative == null) {
            hydHuyaDriverNative = new HYDHuyaDriverNative();
        }
        boolean initRet = false;
        if (null != hydHuyaDriverNative) {
            HYDInitParamAsset initParam = new HYDInitParamAsset();
            initParam.objAssetManager = assetManager;
            initParam.strAssetModelPath = modelPath;
            // The module config follows the landmark type as it is now. Changing the type
            // afterwards makes detect build a layout that no longer matches the config passed
            // here.
            if(mFaceAnimationLandmarkType == 1) {
                initParam.intModuleConfig = 1;
            }
            else {
                initParam.intModuleConfig = 0;
            }
            initRet = hydHuyaDriverNative.initDriverAsset(5, initParam);
        }
        return initRet;
    }

    @Override
    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction dFunction, String modelPath, JSONObject modelConfig, boolean isAbsolute) {
        boolean initRet = false;
        // With isAbsolute true, the path is loaded through the asset manager exactly as in
        // addSubModelFromAssets. Otherwise it is handed as a plain path to initDriver.
        if (isAbsolute) {
            AssetManager assetManager = mContext.getAssets();
            if (hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }
            if (null != hydHuyaDriverNative) {
                HYDInitParamAsset initParam = new HYDInitParamAsset();
                initParam.objAssetManager = assetManager;
                initParam.strAssetModelPath = modelPath;
                if (mFaceAnimationLandmarkType == 1) {
                    initParam.intModuleConfig = 1;
                } else {
                    initParam.intModuleConfig = 0;
                }
                initRet = hydHuyaDriverNative.initDriverAsset(5, initParam);
            }
        } else {
            if (hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }
            if (null != hydHuyaDriverNative) {
                HYDInitParam initParam = new HYDInitParam();
                initParam.strModelPath = modelPath;
                if (mFaceAnimationLandmarkType == 1) {
                    initParam.intModuleConfig = 1;
                } else {
                    initParam.intModuleConfig = 0;
                }
                initRet = hydHuyaDriverNative.initDriver(5, initParam);
            }
        }
        return initRet;
    }

    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction dFunction) {
        boolean ret = false;
        // Returns false when no wrapper exists. The wrapper itself is kept, so a later add reuses
        // it.
        if(hydHuyaDriverNative != null){
            ret = hydHuyaDriverNative.uninitDriver(5);
        }
        return ret;
    }

    @Override
    public void setPresetParam(HYPresetParamType paramType, float fParam) {
        switch (paramType) {
            case HY_PRESET_PARAM_FACE_ANIMATION_LANDMARK_TYPE:
                // The float is truncated toward zero, so 1.0 and 1.9 both give 1.
                mFaceAnimationLandmarkType = (int) fParam;
                break;
            default:
                break;
        }
    }

    @Override
    public void setDetectParam(HYDetectParamType paramType, float fParam) {

    }

    @Override
    public void destroy() {
        // Unloads the driver only when the function is enabled, but drops the reference in every
        // case, so a later add creates a new wrapper.
        if (hydHuyaDriverNative != null) {
            if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT)) {
                hydHuyaDriverNative.uninitDriver(5);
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
