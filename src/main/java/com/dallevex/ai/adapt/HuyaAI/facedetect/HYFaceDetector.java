/*
 * Adapts a native human-action detector to the IFaceDetect interface: it creates one native
 * instance lazily, loads sub-models into it, runs detection on raw frames and turns the native
 * result into an HYDetectInfo for a listener. The native instance is created on the first
 * addSubModel call, using a create-time bitmask built from the logging state and the detect mode,
 * and later calls reuse it until destroy. updateDetectConfig folds the enabled functions into a
 * per-frame bitmask that detect passes to the native call. detect stores the native result in
 * mDetectAction, and buildDetectResult converts whatever result the last successful detect left
 * there. The expected order is init, then the addSubModel calls, then updateDetectConfig and
 * setDetectParam, then detect followed by buildDetectResult for each frame.
 */
package com.dallevex.ai.adapt.HuyaAI.facedetect;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.HYHumanActionNative;
import com.dallevex.ai.adapt.DetectInfo.HYBlendShape;
import com.dallevex.ai.adapt.DetectInfo.HYBodyInfo;
import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFace106;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceMesh;
import com.dallevex.ai.adapt.DetectInfo.HYPoint2f;
import com.dallevex.ai.adapt.DetectInfo.HYPoint3f;
import com.dallevex.ai.adapt.DetectInfo.HYRect;
import com.dallevex.ai.adapt.DetectInfo.HYSegmentInfo;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.face.IFaceDetect;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;
import com.dallevex.ai.adapt.utils.LogUtils;
import com.dallevex.ai.model.HYHumanAction;
import com.dallevex.ai.model.HYPoint;

import java.io.File;

import org.json.JSONObject;

public class HYFaceDetector extends IFaceDetect {
    /**
     * Create-time bitmask handed to createInstance. The logging and detect-mode bits are OR-ed in
     * just before the first create, so changing this value after HYFaceInited is true has no
     * effect until destroy and a new create.
     */
    public int mHumanActionCreateConfig = 6296385;

    /**
     * Per-frame bitmask of enabled detect functions, passed to every humanActionDetect call.
     * updateDetectConfig rebuilds it bit by bit, and destroy leaves it as it is.
     */
    public long mHumanActionDetectConfig = 0L;

    /**
     * Native detector wrapper. Either addSubModel method creates it lazily, and destroy or init
     * set it back to null.
     */
    public HYHumanActionNative mHYHumanDetect;

    /**
     * Result of the last detect call that reached the native detector. buildDetectResult converts
     * it, and it stays unchanged when detect returns early.
     */
    public HYHumanAction mDetectAction;

    /**
     * Becomes true only when createInstance succeeds. While it is false, setDetectParam and detect
     * skip their native calls.
     */
    public boolean HYFaceInited = false;

    /**
     * Only setPresetParam writes this flag, and nothing in this class sets it back to false.
     */
    public boolean mFace106OldModel = false;

    /**
     * Stores the context that later calls use for getAssets and createInstance. It drops the
     * references to any native wrapper and stored result without calling destroyInstance, so it
     * belongs before any model is loaded.
     */
    @Override
    public void init(Context context) {
        mContext = context;
        mHYHumanDetect = null;
        mDetectAction = null;
    }

    /**
     * Only the FACE106 model preset with a value below 0.5 has an effect. For example, 0.0 or 0.4
     * set the flag, while 0.5, 1.0 or any other parameter type change nothing.
     */
    @Override
    public void setPresetParam(HYPresetParamType paramType, float value) {
        if (paramType == HYPresetParamType.HY_PRESET_PARAM_FACE106_MODEL && value < 0.5) {
            mFace106OldModel = true;
        }
    }

    /**
     * Loads one model file from the APK assets; moduleName alone picks the asset. It returns false
     * when the native instance cannot be created or when the native loader returns a nonzero code.
     */
    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction func, String moduleName) {
        // The wrapper is built on the first model load rather than in init, so init plus this call
        // are both needed before detect can do anything.
        if (mHYHumanDetect == null) {
            mHYHumanDetect = new HYHumanActionNative();
        }
        AssetManager mgr = mContext.getAssets();
        // The create bits are applied only before the first successful createInstance; once
        // HYFaceInited is true, later calls go straight to loading. Because the bits are OR-ed in,
        // a retry after a failed create in the same detect mode adds the same bits again and
        // leaves the value unchanged.
        if (!HYFaceInited && mHYHumanDetect != null) {
            if (LogUtils.isLoggable()) {
                // The extra create bit is added only while logging is enabled at the moment of the
                // first create.
                this.mHumanActionCreateConfig = this.mHumanActionCreateConfig | 0x10000000;
            }
            // mDetectMode is inherited state. A null mode, or any mode other than image or video,
            // leaves both mode bits clear.
            if (mDetectMode != null) {
                switch (mDetectMode) {
                    case HY_DETECT_MODE_IMAGE:
                        this.mHumanActionCreateConfig = this.mHumanActionCreateConfig | 0x40000;
                        break;
                    case HY_DETECT_MODE_VIDEO:
                        this.mHumanActionCreateConfig = this.mHumanActionCreateConfig | 0x20000;
                        break;
                    default:
                        break;
                }
            }
            // createInstance must succeed before any model can be added, and its result alone
            // decides HYFaceInited.
            HYFaceInited = mHYHumanDetect.createInstance(mContext, mHumanActionCreateConfig);
        }
        // At this point HYFaceInited is false, so this returns false.
        if (!HYFaceInited) {
            return HYFaceInited;
        }
        // The native loader signals success with 0, and any other code is reported to the caller
        // as false.
        if (mHYHumanDetect.addSubModelFromAssetFile(moduleName, mgr) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction func, String assetsPath, JSONObject modelConfig, boolean enable) {
        String moduleName = "";
        if (enable) {
            if (mHYHumanDetect == null) {
                mHYHumanDetect = new HYHumanActionNative();
            }
            if (!HYFaceInited && mHYHumanDetect != null) {
                if (LogUtils.isLoggable()) {
                    this.mHumanActionCreateConfig = this.mHumanActionCreateConfig | 0x10000000;
                }
                switch (mDetectMode) {
                case HY_DETECT_MODE_IMAGE:
                    this.mHumanActionCreateConfig = this.mHumanActionCreateConfig | 0x40000;
                    break;
                case HY_DETECT_MODE_VIDEO:
                    this.mHumanActionCreateConfig = this.mHumanActionCreateConfig | 0x20000;
                    break;
                default: break;
                }
                HYFaceInited = mHYHumanDetect.createInstance(mContext, mHumanActionCreateConfig);
            }
            if (!HYFaceInited) {
                return HYFaceInited;
            }
            // Each function reads its own JSON key. optString returns an empty string for a
            // missing key, so the path then ends in the separator. A func outside these seven
            // leaves moduleName as it was initialised.
            if (func == HYDetectCommonNative.DetectFunction.FACE_106_DETECT) {
                String faceModule = modelConfig.optString("face_106");
                moduleName = assetsPath + File.separator + faceModule;
            } else if (func == HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT) {
                String extraFaceModule = modelConfig.optString("face_extra");
                moduleName = assetsPath + File.separator + extraFaceModule;
            } else if (func == HYDetectCommonNative.DetectFunction.BODY_KEYPOINTS_DETECT) {
                String bodyKeyPoints = modelConfig.optString("body_keypoints");
                moduleName = assetsPath + File.separator + bodyKeyPoints;
            } else if (func == HYDetectCommonNative.DetectFunction.TONGUE_STATE_DETECT) {
                String tongueState = modelConfig.optString("tongue_state");
                moduleName = assetsPath + File.separator + tongueState;
            } else if (func == HYDetectCommonNative.DetectFunction.FACE_3D_MESH_DETECT) {
                String face3d = modelConfig.optString("face_3d");
                moduleName = assetsPath + File.separator + face3d;
            } else if (func == HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT) {
                String segFace = modelConfig.optString("seg_face");
                moduleName = assetsPath + File.separator + segFace;
            } else if (func == HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT) {
                String faceAnimation = modelConfig.optString("face_animation");
                moduleName = assetsPath + File.separator + faceAnimation;
            }
            // This branch hands the native loader the context's AssetManager, so the joined path
            // is looked up inside the APK assets.
            if (mHYHumanDetect.addSubModelFromAssetFile(moduleName, mContext.getAssets()) != 0) {
                return false;
            }
        } else {
            // With enable false, the instance is still created here, so disabling a function at
            // configuration time does not skip native setup.
            if (mHYHumanDetect == null) {
                mHYHumanDetect = new HYHumanActionNative();
            }
            if (!HYFaceInited && mHYHumanDetect != null) {
                if (LogUtils.isLoggable()) {
                    this.mHumanActionCreateConfig = this.mHumanActionCreateConfig | 0x10000000;
                }
                switch (mDetectMode) {
                case HY_DETECT_MODE_IMAGE:
                    this.mHumanActionCreateConfig = this.mHumanActionCreateConfig | 0x40000;
                    break;
                case HY_DETECT_MODE_VIDEO:
                    this.mHumanActionCreateConfig = this.mHumanActionCreateConfig | 0x20000;
                    break;
                default: break;
                }
                HYFaceInited = mHYHumanDetect.createInstance(mContext, mHumanActionCreateConfig);
            }
            if (!HYFaceInited) {
                return HYFaceInited;
            }
            if (func == HYDetectCommonNative.DetectFunction.FACE_106_DETECT) {
                String faceModule = modelConfig.optString("face_106");
                moduleName = assetsPath + File.separator + faceModule;
            } else if (func == HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT) {
                String extraFaceModule = modelConfig.optString("face_extra");
                moduleName = assetsPath + File.separator + extraFaceModule;
            } else if (func == HYDetectCommonNative.DetectFunction.BODY_KEYPOINTS_DETECT) {
                String bodyKeyPoints = modelConfig.optString("body_keypoints");
                moduleName = assetsPath + File.separator + bodyKeyPoints;
            } else if (func == HYDetectCommonNative.DetectFunction.TONGUE_STATE_DETECT) {
                String tongueState = modelConfig.optString("tongue_state");
                moduleName = assetsPath + File.separator + tongueState;
            } else if (func == HYDetectCommonNative.DetectFunction.FACE_3D_MESH_DETECT) {
                String face3d = modelConfig.optString("face_3d");
                moduleName = assetsPath + File.separator + face3d;
            } else if (func == HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT) {
                String segFace = modelConfig.optString("seg_face");
                moduleName = assetsPath + File.separator + segFace;
            } else if (func == HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT) {
                String faceAnimation = modelConfig.optString("face_animation");
                moduleName = assetsPath + File.separator + faceAnimation;
            }
            // Here the joined path goes to addSubModel without an AssetManager; a nonzero return
            // code is reported as false.
            if (mHYHumanDetect.addSubModel(moduleName) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction func) {
        return true;
    }

    /**
     * Forwards four parameter types to the native setParam under fixed keys, but only after
     * createInstance has succeeded. Calls made earlier are dropped, not queued, so they must be
     * repeated once the models are loaded.
     */
    @Override
    public void setDetectParam(HYDetectParamType paramType, float value) {
        switch (paramType) {
        case HY_DETECT_PARAM_FACELIMIT:
            // Integer parameters must be at least 1, and the float is truncated by the cast: 2.7
            // sends 2, while 0.9 is ignored.
            if (HYFaceInited && mHYHumanDetect != null && value >= 1) {
                mHYHumanDetect.setParam(1, (int)value);
            }
            break;
        case HY_DETECT_FACE_DETECT_THRESHOLD:
            // This value must lie in the 0 to 1 range.
            if (HYFaceInited && mHYHumanDetect != null && value >= 0 && value <= 1) {
                mHYHumanDetect.setParam(9, value);
            }
            break;
        case HY_DETECT_FACE_SEG_INTERVAL:
            // Same rule as the face limit: values below 1 are dropped and others are truncated,
            // e.g. 3.5 sends 3.
            if (HYFaceInited && mHYHumanDetect != null && value >= 1) {
                mHYHumanDetect.setParam(13, (int)value);
            }
            break;
        case HY_DETECT_FACE_SEG_LIMIT:
            // Same rule again: values below 1 are dropped and others are truncated before going to
            // the native call.
            if (HYFaceInited && mHYHumanDetect != null && value >= 1) {
                mHYHumanDetect.setParam(15, (int)value);
            }
            break;
        default:
            break;
        }
    }

    /**
     * ORs the given bits into the detect config. It does nothing while no native wrapper exists,
     * so an updateDetectConfig call before the first addSubModel leaves the config unchanged.
     */
    private void setEnableConfig(long config) {
        if (mHYHumanDetect != null) {
            this.mHumanActionDetectConfig = config | this.mHumanActionDetectConfig;
        }
    }

    /**
     * Clears the given bits, e.g. a config of 9 (1 | 8) with bit 1 cleared becomes 8. Like
     * setEnableConfig, it does nothing without a wrapper.
     */
    private void setDisableConfig(long config) {
        if (mHYHumanDetect != null) {
            this.mHumanActionDetectConfig = this.mHumanActionDetectConfig & (~config);
        }
    }

    /**
     * Sets or clears the bit of each of seven functions from IsEnabled, so those bits match the
     * current enable state whatever earlier calls did, and any other bits keep their value. For
     * example, with only FACE_106 and FACE_3D_MESH enabled, a config of 0 becomes 1 | 8 = 9. It
     * must run after enable changes, because detect reads only mHumanActionDetectConfig.
     */
    @Override
    public void updateDetectConfig() {
        // Each function maps to one bit of the native detect config
        if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_106_DETECT)) {
            setEnableConfig(1L);
        } else {
            setDisableConfig(1L);
        }
        if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT)) {
            setEnableConfig(16777216L);
        } else {
            setDisableConfig(16777216L);
        }
        if (IsEnabled(HYDetectCommonNative.DetectFunction.BODY_KEYPOINTS_DETECT)) {
            setEnableConfig(134217728L);
        } else {
            setDisableConfig(134217728L);
        }
        if (IsEnabled(HYDetectCommonNative.DetectFunction.TONGUE_STATE_DETECT)) {
            setEnableConfig(2097152L);
        } else {
            setDisableConfig(2097152L);
        }
        if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_3D_MESH_DETECT)) {
            setEnableConfig(8L);
        } else {
            setDisableConfig(8L);
        }
        if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT)) {
            setEnableConfig(256L);
        } else {
            setDisableConfig(256L);
        }
        if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT)) {
            setEnableConfig(4194304L);
        } else {
            setDisableConfig(4194304L);
        }
    }

    /**
     * Copies mDetectAction into the result and then hands the result to mListener. With no stored
     * result, only hFaces is cleared before the listener runs. Sections it does not reach are left
     * untouched, so the caller's result keeps its old values there: the body fields when body
     * detection is off, and hFace3DMesh when the 3D count is 0.
     */
    @Override
    public void buildDetectResult(HYDetectInfo result) {
        int bodyCount;
        if (mDetectAction != null) {
            int faceCount = this.mDetectAction.faceCount;
            result.hFaceCount = faceCount;
            result.hFace106ModelType = mDetectAction.face106ModelType;
            result.hFaceLostType = mDetectAction.faceLostType;
            // A face count of 0 or less sets hFaces to null further down instead of an empty
            // array.
            if (faceCount > 0) {
                result.hFaces = new HYFaceInfo[faceCount];
                if (result.hFaces.length == 0) {
                    result.hFaces = new HYFaceInfo[faceCount];
                }
                for (int i = 0; i < faceCount; i++) {
                    HYFaceInfo hFaceInfo = new HYFaceInfo();
                    HYPoint[] point2f = mDetectAction.faces[i].face106.getPointsArray();
                    // arrayx holds the 106 points interleaved as x,y, 212 floats in all, with
                    // point j at indices 2j and 2j+1. arrayy holds one visibility value per point.
                    float[] arrayx = new float[106*2];
                    float[] arrayy = new float[106];
                    float[] arraytonguez = new float[3];
                    for(int j = 0; j< 106; j++) {
                        arrayx[j*2] = point2f[j].getX();
                        arrayx[j*2+1] = point2f[j].getY();
                        arrayy[j] = mDetectAction.faces[i].face106.getVisibilityArray()[j];
                    }
                    // Copies the first three tongue-state values for this face. They are stored
                    // even when tongue detection is disabled.
                    for(int j = 0; j< 3; j++) {
                        arraytonguez[j] = mDetectAction.faces[i].tongueState[j];
                    }
                    HYPoint2f[] point = new HYPoint2f[106];
                    for(int j =0 ; j < 106; j++) {
                        HYPoint2f hPoint2f = new HYPoint2f();
                        hPoint2f.setX(arrayx[j*2]);
                        hPoint2f.setY(arrayx[j*2+1]);
                        point[j] = hPoint2f;
                    }
                    // The face rect is converted once for each edge; the four edges become an
                    // HYRect in left, top, right, bottom order.
                    float left = mDetectAction.faces[i].face106.getRect().convertToRect().left;
                    float top = mDetectAction.faces[i].face106.getRect().convertToRect().top;
                    float right = mDetectAction.faces[i].face106.getRect().convertToRect().right;
                    float bottom = mDetectAction.faces[i].face106.getRect().convertToRect().bottom;
                    HYRect rect = new HYRect(left, top, right, bottom);
                    float Yaw = this.mDetectAction.faces[i].face106.getYaw();
                    float Pitch = this.mDetectAction.faces[i].face106.getPitch();
                    float Roll = this.mDetectAction.faces[i].face106.getRoll();
                    LogUtils.d("Yaw  : %f", Yaw);
                    LogUtils.d("Pitch: %f", Pitch);
                    LogUtils.d("Roll : %f", Roll);

                    float hConfig = this.mDetectAction.faces[i].face106.getScore();
                    // The eye distance is the straight-line distance between points 74 and 77. For
                    // example, (100,200) and (160,280) give sqrt(60² + 80²) = 100.
                    float eyeL_X = arrayx[74*2];
                    float eyeL_Y = arrayx[74*2 + 1];
                    float eyeR_X = arrayx[77*2];
                    float eyeR_Y = arrayx[77*2 +1];
                    float eyeDistance = (float) Math.sqrt((eyeL_X - eyeR_X) * (eyeL_X - eyeR_X) + (eyeL_Y - eyeR_Y) * (eyeL_Y - eyeR_Y));
                    // i is passed as the face index, so it matches this face's slot in
                    // result.hFaces.
                    HYFace106 face106 = new HYFace106(rect, point, Yaw, Pitch, Roll, i, arrayy, hConfig, eyeDistance);
                    HYPoint2f[] faceExtraFacePoints = null;
                    // The 134 extra points are copied only when FACE_EXTRA is enabled and the
                    // native array is non-empty; otherwise faceExtraFacePoints stays null.
                    if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT)) {
                        if (this.mDetectAction.faces[i].extraFacePoints.length > 0) {
                            faceExtraFacePoints = new HYPoint2f[134];
                            float[] extraFaceArrayxt = new float[134*2];
                            HYPoint[] point3fs = this.mDetectAction.faces[i].extraFacePoints;
                            if (point3fs != null && point3fs.length != 0) {
                                for (int j = 0; j< 134; j++) {
                                    extraFaceArrayxt[j*2] = point3fs[j].getX();
                                    extraFaceArrayxt[j*2+1] = point3fs[j].getY();
                                }
                                for(int j =0 ; j < 134; j++) {
                                    HYPoint2f hPoint2f = new HYPoint2f();
                                    hPoint2f.setX(extraFaceArrayxt[j*2]);
                                    hPoint2f.setY(extraFaceArrayxt[j*2+1]);
                                    faceExtraFacePoints[j] = hPoint2f;
                                }
                            } else {
                                faceExtraFacePoints = null;
                            }
                        }
                    }

                    HYPoint2f[] eyeContour = null;
                    HYPoint2f[] eyeCenter = null;
                    // Pupil data is built when either side reports points. Each side's array is
                    // read as 19 contour points at 0..18 plus a center at 19. eyeContour therefore
                    // holds the left contour at 0..18 and the right at 19..37, and eyeCenter holds
                    // left then right. A missing side is filled with (-1, -1) so both arrays are
                    // complete, and when neither count is above 0 both stay null.
                    if (this.mDetectAction.faces[i].leftPupilPointsCount > 0 || this.mDetectAction.faces[i].rightPupilPointsCount > 0) {
                        HYPoint[]  leftEyeballContour = this.mDetectAction.faces[i].leftPupilPoints;
                        HYPoint[] rightEyeballContour = this.mDetectAction.faces[i].rightPupilPoints;
                        eyeCenter = new HYPoint2f[2];
                        eyeContour = new HYPoint2f[38];
                        if (leftEyeballContour != null) {
                            HYPoint2f leftEyeballCenter = new HYPoint2f();
                            leftEyeballCenter.setX(leftEyeballContour[19].getX());
                            leftEyeballCenter.setY(leftEyeballContour[19].getY());
                            eyeCenter[0] = leftEyeballCenter;

                            for (int idx = 0; idx < 19; idx++) {
                                HYPoint2f eyeballContour = new HYPoint2f();
                                eyeballContour.setX(leftEyeballContour[idx].getX());
                                eyeballContour.setY(leftEyeballContour[idx].getY());
                                eyeContour[idx] = eyeballContour;
                            }
                        } else {
                            HYPoint2f leftEyeballCenter = new HYPoint2f();
                            leftEyeballCenter.setX(-1.0f);
                            leftEyeballCenter.setY(-1.0f);
                            eyeCenter[0] = leftEyeballCenter;

                            for (int idx = 0; idx < 19; idx++) {
                                HYPoint2f eyeballContour = new HYPoint2f();
                                eyeballContour.setX(-1.0f);
                                eyeballContour.setY(-1.0f);
                                eyeContour[idx] = eyeballContour;
                            }
                        }
                        if (rightEyeballContour != null) {
                            HYPoint2f rightEyeballCenter = new HYPoint2f();
                            rightEyeballCenter.setX(rightEyeballContour[19].getX());
                            rightEyeballCenter.setY(rightEyeballContour[19].getY());
                            eyeCenter[1] = rightEyeballCenter;

                            for (int idx = 0; idx < 19; idx++) {
                                HYPoint2f eyeballContour = new HYPoint2f();
                                eyeballContour.setX(rightEyeballContour[idx].getX());
                                eyeballContour.setY(rightEyeballContour[idx].getY());
                                eyeContour[idx + 19] = eyeballContour;
                            }
                        } else {
                            HYPoint2f rightEyeballCenter = new HYPoint2f();
                            rightEyeballCenter.setX(-1.0f);
                            rightEyeballCenter.setY(-1.0f);
                            eyeCenter[1] = rightEyeballCenter;

                            for (int idx = 0; idx < 19; idx++) {
                                HYPoint2f eyeballContour = new HYPoint2f();
                                eyeballContour.setX(-1.0f);
                                eyeballContour.setY(-1.0f);
                                eyeContour[idx + 19] = eyeballContour;
                            }
                        }
                    }
                    HYSegmentInfo segmentInfo = null;
                    // The mask is read from the first face on every pass, and result.hFaceSegImage
                    // is a single field. Each pass rebuilds it from faces[0] and overwrites it,
                    // and it stays null when the function is disabled or that face has no mask.
                    if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT) && this.mDetectAction.faces[0].faceSegMask != null) {
                        segmentInfo = new HYSegmentInfo();
                        segmentInfo.hWidth = this.mDetectAction.faces[0].faceSegMask.mask.width;
                        segmentInfo.hHeight = this.mDetectAction.faces[0].faceSegMask.mask.height;
                        segmentInfo.hPixelFormat = this.mDetectAction.faces[0].faceSegMask.mask.pixelFormat;
                        segmentInfo.hImageData = this.mDetectAction.faces[0].faceSegMask.mask.imageData;
                        segmentInfo.hROIRect = new HYRect(this.mDetectAction.faces[0].faceSegMask.warpRect[0].getX(), this.mDetectAction.faces[0].faceSegMask.warpRect[0].getY(), this.mDetectAction.faces[0].faceSegMask.warpRect[2].getX(), this.mDetectAction.faces[0].faceSegMask.warpRect[2].getY());        //感兴趣区域
                        // hConers stores the four warpRect corners as x,y pairs in corner order 0
                        // to 3, while hROIRect spans from corner 0 to corner 2.
                        segmentInfo.hConers = new float[8];
                        segmentInfo.hConers[0] = this.mDetectAction.faces[0].faceSegMask.warpRect[0].getX();
                        segmentInfo.hConers[1] = this.mDetectAction.faces[0].faceSegMask.warpRect[0].getY();
                        segmentInfo.hConers[2] = this.mDetectAction.faces[0].faceSegMask.warpRect[1].getX();
                        segmentInfo.hConers[3] = this.mDetectAction.faces[0].faceSegMask.warpRect[1].getY();
                        segmentInfo.hConers[4] = this.mDetectAction.faces[0].faceSegMask.warpRect[2].getX();
                        segmentInfo.hConers[5] = this.mDetectAction.faces[0].faceSegMask.warpRect[2].getY();
                        segmentInfo.hConers[6] = this.mDetectAction.faces[0].faceSegMask.warpRect[3].getX();
                        segmentInfo.hConers[7] = this.mDetectAction.faces[0].faceSegMask.warpRect[3].getY();
                    }
                    // The blend shape is null when animation is disabled. When animation is
                    // enabled but bsInfo is null, it is an empty HYBlendShape. Otherwise the
                    // weights, pose and transform arrays are copied at the native lengths, and
                    // blendShapeCount is the length of blendShapeLocation.
                    HYBlendShape hBlendShape = new HYBlendShape();
                    if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT)) {
                        if (this.mDetectAction.faces[i].bsInfo != null) {
                            hBlendShape.blendShapeCount = this.mDetectAction.faces[i].bsInfo.blendShapeLocation.length;
                            hBlendShape.blendShapeWeight = new float[hBlendShape.blendShapeCount];
                            for (int idx = 0; idx < hBlendShape.blendShapeCount; idx++) {
                                hBlendShape.blendShapeWeight[idx] = this.mDetectAction.faces[i].bsInfo.blendShapeLocation[idx];
                            }
                            hBlendShape.blendShapePose = new float[this.mDetectAction.faces[i].bsInfo.blendShapePose.length];
                            for (int idx = 0; idx < this.mDetectAction.faces[i].bsInfo.blendShapePose.length; idx++) {
                                hBlendShape.blendShapePose[idx] = this.mDetectAction.faces[i].bsInfo.blendShapePose[idx];
                            }
                            hBlendShape.blendShapeTransMatrix = new float[this.mDetectAction.faces[i].bsInfo.blendShapeTransMatrix.length];
                            for (int idx = 0; idx < this.mDetectAction.faces[i].bsInfo.blendShapeTransMatrix.length; idx++) {
                                hBlendShape.blendShapeTransMatrix[idx] = this.mDetectAction.faces[i].bsInfo.blendShapeTransMatrix[idx];
                            }
                        }
                    } else {
                        hBlendShape = null;
                    }
                    hFaceInfo.hFace106Array = face106;
                    hFaceInfo.hFaceExtraFacePoints = faceExtraFacePoints;
                    hFaceInfo.hEyeBallContourPoints = eyeContour;
                    hFaceInfo.hEyeBallCenterPoints = eyeCenter;
                    hFaceInfo.hTongueState = arraytonguez;
                    result.hFaceSegImage = segmentInfo;
                    hFaceInfo.hFaceAnimationBlendShape = hBlendShape;
                    result.hFaces[i] = hFaceInfo;
                }
            } else {
                result.hFaces = null;
            }
            // The 3D mesh count comes from face3dCount and does not depend on faceCount.
            int face3DCount = this.mDetectAction.face3dCount;
            result.hFace3DCount = this.mDetectAction.face3dCount;
            if (face3DCount > 0) {
                result.hFace3DMesh = new HYFaceMesh[face3DCount];
                if (result.hFace3DMesh.length == 0) {
                    result.hFace3DMesh = new HYFaceMesh[face3DCount];
                }
                for (int i = 0; i < face3DCount; i++) {
                    HYFaceMesh hFaceMesh = new HYFaceMesh();
                    // When FACE_3D_MESH is disabled, each slot gets an empty HYFaceMesh rather
                    // than null. When it is enabled, a null native entry gives a null slot.
                    if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_3D_MESH_DETECT)) {
                        if (this.mDetectAction.face3D[i] != null) {
                            int vertexCount = this.mDetectAction.face3D[i].pointsCount;
                            hFaceMesh.hVertexCount = vertexCount;
                            // Each of the four matrices is copied as 16 floats only when the
                            // native one is present; an absent matrix leaves the mesh field at its
                            // default.
                            if (this.mDetectAction.face3D[i].affineM != null) {
                                hFaceMesh.hFaceTransM = new float[16];
                                for (int j = 0; j < hFaceMesh.hFaceTransM.length; j++) {
                                    hFaceMesh.hFaceTransM[j] = this.mDetectAction.face3D[i].affineM[j];
                                }
                            }
                            if (this.mDetectAction.face3D[i].projM != null) {
                                hFaceMesh.hProjectM = new float[16];
                                for (int j = 0; j < hFaceMesh.hProjectM.length; j++) {
                                    hFaceMesh.hProjectM[j] = this.mDetectAction.face3D[i].projM[j];
                                }
                            }
                            if (this.mDetectAction.face3D[i].viewM != null) {
                                hFaceMesh.hViewM = new float[16];
                                for (int j = 0; j < hFaceMesh.hViewM.length; j++) {
                                    hFaceMesh.hViewM[j] = this.mDetectAction.face3D[i].viewM[j];
                                }
                            }
                            if (this.mDetectAction.face3D[i].alignM != null) {
                                hFaceMesh.hAlignM = new float[16];
                                for (int j = 0; j < hFaceMesh.hAlignM.length; j++) {
                                    hFaceMesh.hAlignM[j] = this.mDetectAction.face3D[i].alignM[j];
                                }
                            }
                            // vertices is a flat x,y,z list, so vertex j uses indices 3j to 3j+2;
                            // for example, vertex 2 reads 6, 7 and 8.
                            hFaceMesh.hVertexs = new HYPoint3f[vertexCount];
                            for (int j = 0; j < vertexCount; j++) {
                                HYPoint3f hPoint3f = new HYPoint3f();
                                hPoint3f.x = this.mDetectAction.face3D[i].vertices[j * 3];
                                hPoint3f.y = this.mDetectAction.face3D[i].vertices[j * 3 + 1];
                                hPoint3f.z = this.mDetectAction.face3D[i].vertices[j * 3 + 2];
                                hFaceMesh.hVertexs[j] = hPoint3f;
                            }
                            // Texture coordinates are flat u,v pairs, one per vertex, so vertex j
                            // reads indices 2j and 2j+1.
                            hFaceMesh.hTextureCoords = new HYPoint2f[vertexCount];
                            for (int j = 0; j < vertexCount; j++) {
                                HYPoint2f hPoint2f = new HYPoint2f();
                                hPoint2f.x = this.mDetectAction.face3D[i].textureCoordinates[j * 2];
                                hPoint2f.y = this.mDetectAction.face3D[i].textureCoordinates[j * 2 + 1];
                                hFaceMesh.hTextureCoords[j] = hPoint2f;
                            }
                            hFaceMesh.hTriangleCount = this.mDetectAction.face3D[i].triangleCount;
                            // triangleIndices are taken three at a time, and each triple is stored
                            // in an HYPoint3f as x, y and z.
                            hFaceMesh.hTriangleIndices = new HYPoint3f[hFaceMesh.hTriangleCount];
                            for (int j = 0; j < hFaceMesh.hTriangleCount; j++) {
                                HYPoint3f hPoint3f = new HYPoint3f();
                                hPoint3f.x = this.mDetectAction.face3D[i].triangleIndices[j * 3];
                                hPoint3f.y = this.mDetectAction.face3D[i].triangleIndices[j * 3 + 1];
                                hPoint3f.z = this.mDetectAction.face3D[i].triangleIndices[j * 3 + 2];
                                hFaceMesh.hTriangleIndices[j] = hPoint3f;
                            }
                        } else {
                            hFaceMesh = null;
                        }
                    }
                    result.hFace3DMesh[i] = hFaceMesh;
                }
            }

            // Body data is written only when body keypoints are enabled. Each body gets its
            // keypoints with one score each, plus its rect.
            if (IsEnabled(HYDetectCommonNative.DetectFunction.BODY_KEYPOINTS_DETECT)) {
                bodyCount = this.mDetectAction.bodyCount;
                result.hBodyCount = bodyCount;
                if (bodyCount > 0) {
                    result.hBody = new HYBodyInfo[bodyCount];
                    for (int i = 0; i < bodyCount; i++) {
                        HYBodyInfo body = new HYBodyInfo();
                        int keyPointsCount = this.mDetectAction.bodys[i].keyPointsCount;
                        body.hkeyPointsCount = keyPointsCount;
                        body.hBodyKeyPoints = new HYPoint2f[keyPointsCount];
                        body.hKeyPointsScore = new float[keyPointsCount];
                        for(int j = 0; j < keyPointsCount; j++) {
                            HYPoint2f hPoint2f = new HYPoint2f();
                            hPoint2f.x = this.mDetectAction.bodys[i].keyPoints[j].getX();
                            hPoint2f.y = this.mDetectAction.bodys[i].keyPoints[j].getY();
                            body.hBodyKeyPoints[j] = hPoint2f;
                            body.hKeyPointsScore[j] = mDetectAction.bodys[i].keyPointsScore[j];
                        }
                        float left = mDetectAction.bodys[i].getRect().convertToRect().left;
                        float top = mDetectAction.bodys[i].getRect().convertToRect().top;
                        float right = mDetectAction.bodys[i].getRect().convertToRect().right;
                        float bottom = mDetectAction.bodys[i].getRect().convertToRect().bottom;
                        body.hBodyRect  = new HYRect(left, top, right, bottom);

                        // bodyAction values 1 to 3 pass through, and anything else is reported as
                        // 0, e.g. 5 becomes 0.
                        if (mDetectAction.bodys[i].bodyAction == 1) {
                            body.hBodyAction = 1;
                        } else if (mDetectAction.bodys[i].bodyAction == 2) {
                            body.hBodyAction = 2;
                        } else if (mDetectAction.bodys[i].bodyAction == 3) {
                            body.hBodyAction = 3;
                        } else {
                            body.hBodyAction = 0;
                        }

                        result.hBody[i] = body;
                    }
                }
            }
        } else {
            result.hFaces = null;
        }
        // The listener is notified in every case, including when there is no stored result.
        if (null != mListener) {
            mListener.onFaceDetectResult(result);
        }
    }

    /**
     * Maps the frame format to a native code and runs detection with the current detect config,
     * storing the result for buildDetectResult. With null data or no created instance, it returns
     * without touching mDetectAction, so the previous result stays.
     */
    @Override
    public void detect(byte[] data, int width, int height, int pitch, HYDetectCommonNative.DataFormatType formatType) {
        if (data == null) {
            return;
        }
        if (HYFaceInited && mHYHumanDetect != null) {
            // native image format codes
            int imageFormat;
            // Formats not listed here fall through to code 2.
            switch (formatType) {
            case FORMAT_GRAY8:
                imageFormat = 9;
                break;
            case FORMAT_YUV420P:
                imageFormat = 8;
                break;
            case FORMAT_BGRA8888:
                imageFormat = 1;
                break;
            case FORMAT_BGR888:
                imageFormat = 7;
                break;
            case FORMAT_RGBA8888:
                imageFormat = 0;
                break;
            case FORMAT_RGB888:
                imageFormat = 5;
                break;
            default:
                imageFormat = 2;
                break;
            }
            // This native overload takes the pitch before the width and height.
            mDetectAction = mHYHumanDetect.humanActionDetect(data, imageFormat, this.mHumanActionDetectConfig, pitch, width, height);
        }
    }

    /**
     * Does the same as the first detect but also passes a rotation. It uses the same format
     * mapping, and the early returns keep the previous result in the same way.
     */
    @Override
    public void detect(byte[] data, int width, int height, int pitch, int rotate, HYDetectCommonNative.DataFormatType formatType) {
        if (data == null) {
            return;
        }
        if (HYFaceInited && mHYHumanDetect != null) {
            // native image format codes
            int imageFormat;
            switch (formatType) {
                case FORMAT_GRAY8:
                    imageFormat = 9;
                    break;
                case FORMAT_YUV420P:
                    imageFormat = 8;
                    break;
                case FORMAT_BGRA8888:
                    imageFormat = 1;
                    break;
                case FORMAT_BGR888:
                    imageFormat = 7;
                    break;
                case FORMAT_RGBA8888:
                    imageFormat = 0;
                    break;
                case FORMAT_RGB888:
                    imageFormat = 5;
                    break;
                default:
                    imageFormat = 2;
                    break;
            }
            // This native overload takes rotate first, then the width and height, with the pitch
            // last, which is a different order from the overload above.
            mDetectAction = mHYHumanDetect.humanActionDetect(data, imageFormat, this.mHumanActionDetectConfig, rotate, width, height, pitch);
        }
    }

    /**
     * Forwards to the native reset whenever a wrapper exists, without checking HYFaceInited. It
     * keeps the loaded state, the config bits and the stored result held by this class.
     */
    @Override
    public void reset() {
        if (mHYHumanDetect != null) {
            mHYHumanDetect.reset();
        }
    }

    @Override
    public void destroy() {
        // After destroy, the next addSubModel call recreates the native instance.
        // mHumanActionCreateConfig drops its detect mode bits, so the mode is applied again
        // then.
        if (mHYHumanDetect != null) {
            mHYHumanDetect.destroyInstance();
            mHYHumanDetect = null;
            HYFaceInited = false;
            // Only the two mode bits are cleared; the logging bit and the other starting bits stay
            // set, and mHumanActionDetectConfig is kept.
            this.mHumanActionCreateConfig = this.mHumanActionCreateConfig & ~(0x40000 | 0x20000);
            // Clearing the stored result makes buildDetectResult report no faces until a new
            // instance runs detect.
            mDetectAction = null;
        }
    }
}
