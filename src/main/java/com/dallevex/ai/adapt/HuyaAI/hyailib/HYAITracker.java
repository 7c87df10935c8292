/*
 * Keeps one detector object per owning detection function and drives them as a group over camera
 * frames. Several functions do not get a detector of their own: face extra, tongue state, 3D mesh,
 * face segment, face animation and body keypoints are routed onto the 106-point face detector, and
 * the barehead process is routed onto the style-process detector. Callers store preset and detect
 * parameters first, then call updateDetectConfigure, which creates or reuses the detector, applies
 * the stored parameters, loads the sub model, sets the function's bit in mDetectConfigIdentity and
 * pushes that mask to every detector. processDetect stores the frame and hands it to each
 * detector, onFaceDetectResult relays face results to the face-dependent detectors, and
 * getDetectInfo gathers every detector's output into one HYDetectInfo. init must run before
 * anything else because it creates the maps that all other methods read.
 */
package com.dallevex.ai.adapt.HuyaAI.hyailib;

import android.content.Context;
import android.util.Log;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.DetectInfo.HYSegmentInfo;
import com.dallevex.ai.adapt.HuyaAI.bodysegment.HYBodySegDetector;
import com.dallevex.ai.adapt.HuyaAI.cartoon.HYCartoonDetector;
import com.dallevex.ai.adapt.HuyaAI.disney.HYDisneyDetector;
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
import com.dallevex.ai.adapt.HuyaAI.hyai_api.cartoon.IHYCartoon;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.disney.IHYDisney;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.face.IFaceDetect;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.faceanimation.IHYFaceAnimation;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.facegesture.IHYFaceGesture;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.facemap.IHYFaceMap;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.facesegment.IHYFaceSegment;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.gesture.IHYGesture;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.speech2face.IHYSpeechFace;
import com.dallevex.ai.adapt.HuyaAI.skinsegment.HYSkinSegDetector;
import com.dallevex.ai.adapt.HuyaAI.speechface.HYSpeechFaceDetector;
import com.dallevex.ai.adapt.utils.FileUtils;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;
import com.dallevex.ai.misc.L;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Also acts as the face detector's listener, so face results reach the face-dependent detectors
 * through onFaceDetectResult.
 */
public class HYAITracker extends IHYDetectorManager implements IFaceDetect.Listener {
    /**
     * Keyed by the resolved owning function, not the requested one, so all functions routed onto
     * the face detector share the single FACE_106_DETECT entry.
     */
    public HashMap<HYDetectCommonNative.DetectFunction, IHYDetector> mDetectorMap;
    /**
     * Detect parameters recorded by setDetectParam; besides being forwarded to the face detector
     * at once, only HY_DETECT_GESTURE_HYNN is read back here, when a hand detector is added.
     */
    public HashMap<HYDetectParamType, Float> mDetectParamMap;
    /**
     * Float presets recorded by setPresetParam; they are only stored there and reach a detector
     * when that detector's function is added.
     */
    public HashMap<HYPresetParamType, Float> mPresetParamMap;
    /**
     * String presets; only the segment DSP library entry is read, and only on the file-and-filter
     * path for body segmentation.
     */
    public HashMap<HYPresetParamType, String> mPresetParamStrMap;
    /**
     * Last frame given to processDetect, kept so onFaceDetectResult can pass it to the detectors
     * that need pixels; null until the first non-null frame arrives.
     */
    public byte[] mImageData;
    /**
     * Orientation of the stored frame, passed along with mImageData to the face-dependent
     * detectors.
     */
    public int mOrientation;
    public HYDetectCommonNative.DataFormatType mPixelFormat;

    public IHYDetectorManager.DetectProvider mDetectProvider;

    /**
     * Tests one bit of the enable mask, using the function's enum ordinal as the bit index; for
     * ordinal 3 and mask 0b1010, (10 >> 3) & 1 is 1, so the function counts as enabled.
     */
    private boolean IsEnabled(HYDetectCommonNative.DetectFunction func) {
        return ((mDetectConfigIdentity >> func.ordinal()) & 1) == 1;
    }

    /**
     * Adds a sub model from a caller-supplied file and JSON filter. It resolves the owning
     * detector, reuses it or creates it and stores it in mDetectorMap, copies the mode, and
     * initialises it only for owning functions. It then applies the stored presets that concern
     * the requested function and finally delegates to the detector with the original function.
     * Returns false when no detector class exists for the resolved function.
     */
    private boolean addSubModelConfig(HYDetectCommonNative.DetectFunction func, String configPath, JSONObject config, boolean isFilterSupport) {
        // Alias resolution: these six functions share the face detector's entry, so a second
        // detector is never created for them.
        HYDetectCommonNative.DetectFunction actualFunc = func;
        if (func == HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }
        if (func == HYDetectCommonNative.DetectFunction.TONGUE_STATE_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }
        if (func == HYDetectCommonNative.DetectFunction.FACE_3D_MESH_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }
        if (func == HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }
        if (func == HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }
        if (func == HYDetectCommonNative.DetectFunction.BODY_KEYPOINTS_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }

        // Barehead processing runs on the same detector as style processing; the preset branches
        // below tell the two modes apart.
        if (func == HYDetectCommonNative.DetectFunction.DISNEY_BAREHEAD_PROCESS) {
            actualFunc = HYDetectCommonNative.DetectFunction.DISNEY_STYLE_PROCESS;
        }


        // A detector created here is stored before any configuration, so a later failure in
        // addSubModelConfig still leaves it in the map.
        IHYDetector dector = null;
        if (mDetectorMap.get(actualFunc) != null) {
            dector = mDetectorMap.get(actualFunc);
        } else {
            dector = createDetector(actualFunc);
            if (dector != null) {
                mDetectorMap.put(actualFunc, dector);
            }
        }

        if (dector != null) {
            // A new or reused detector takes the manager's current mode, which keeps it in line
            // with the last setDetectMode call.
            dector.mDetectMode = mDetectMode;
            // Alias functions skip init, so adding one only registers a sub model on the face
            // detector; the face detector itself is initialised when FACE_106_DETECT is added.
            if (func != HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT
                    && func != HYDetectCommonNative.DetectFunction.TONGUE_STATE_DETECT
                    && func != HYDetectCommonNative.DetectFunction.FACE_3D_MESH_DETECT
                    && func != HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT
                    && func != HYDetectCommonNative.DetectFunction.BODY_KEYPOINTS_DETECT
                    && func != HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT) {
                dector.init(mContext);
            }
            // set preset param to detector
            if (func == HYDetectCommonNative.DetectFunction.CARTOON_STYLE_PROCESS && mPresetParamMap.size() > 0) {
                Float res = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_CARTOON_PROCESS_WITH_SEGMENT);
                dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_CARTOON_PROCESS_WITH_SEGMENT, res);
            }

            if (func == HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT && mPresetParamMap.size() > 0) {
                Float res = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_FACE_ANIMATION_LANDMARK_TYPE);
                dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_FACE_ANIMATION_LANDMARK_TYPE, res);
            }

            // FACE_SEGMENT_DETECT is in this list although its detector resolves to the face
            // detector, so that shared detector receives the segment extension preset too.
            if ((func == HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT
                    || func == HYDetectCommonNative.DetectFunction.BODY_SEGMENT_DETECT
                    || func == HYDetectCommonNative.DetectFunction.HAIR_SEGMENT_DETECT
                    || func == HYDetectCommonNative.DetectFunction.HAND_SEGMENT_DETECT) && mPresetParamMap.size() > 0) {
                Float res = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_SEGMENT_EX_DETECT);
                if (res != null) {
                    dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_SEGMENT_EX_DETECT, res);
                }
            }

            //设置body seg特殊参数
            if (func == HYDetectCommonNative.DetectFunction.BODY_SEGMENT_DETECT) {

                // Both body segmentation settings are optional and are forwarded only when they
                // are present in their maps.
                if (mPresetParamMap.size() > 0) {
                    Float is_apu = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_SEGMENT_IS_APU);
                    if (null != is_apu) {
                        dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_SEGMENT_IS_APU, is_apu);
                    }
                }
                if (mPresetParamStrMap.size() > 0) {
                    String dsp_library_path = mPresetParamStrMap.get(HYPresetParamType.HY_PRESET_PARAM_SEGMENT_DSP_LIBRARY);
                    if (null != dsp_library_path) {
                        dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_SEGMENT_DSP_LIBRARY, dsp_library_path);
                    }
                }

            }

            // Style mode always sets the barehead preset to 0, so the shared detector returns to
            // plain style mode even if barehead was set earlier.
            if (func == HYDetectCommonNative.DetectFunction.DISNEY_STYLE_PROCESS) {
                dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_DISNEY_IS_BAREHEAD, 0.0f);
                if (mPresetParamMap.size() > 0) {
                    Float temp = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_DISNEY_IS_GPU);
                    if (null != temp) {
                        dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_DISNEY_IS_GPU, temp.floatValue());
                    }
                }
            }

            // Barehead mode defaults to 1 and becomes 2 only when HY_PRESET_PARAM_DISNEY_IS_BEAUTY
            // is exactly 1.0; a stored 0.5 or a missing key leaves it at 1.
            if (func == HYDetectCommonNative.DetectFunction.DISNEY_BAREHEAD_PROCESS) {
                Float temp = 1.0f;
                if (mPresetParamMap.size() > 0) {

                    Float isUseSeg = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_DISNEY_IS_BEAUTY);
                    if (isUseSeg != null && isUseSeg.floatValue() == 1.0f) {
                        temp = 2.0f;
                    } else {
                        temp = 1.0f;
                    }
                }
                // Sent on every barehead add, even with no presets stored, so the shared detector
                // is always switched out of the 0 written by style mode.
                dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_DISNEY_IS_BAREHEAD, temp.floatValue());
                // The width, height and shift factors are each optional; a detector keeps whatever
                // value it already had for any factor that is absent.
                if (mPresetParamMap.size() > 0) {
                    Float temp1 = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_WIDTH_FACTOR);
                    if (temp1 != null) {
                        dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_WIDTH_FACTOR, temp1.floatValue());
                    }

                    Float temp2 = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_HEIGHT_FACTOR);
                    if (temp2 != null) {
                        dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_HEIGHT_FACTOR, temp2.floatValue());
                    }

                    Float temp3 = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_SHIFT_FACTOR);
                    if (temp3 != null) {
                        dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_SHIFT_FACTOR, temp3.floatValue());
                    }
                }
            }

            // The hand detector takes a gesture version from the presets and the HYNN switch from
            // the detect parameters; each is sent only when it is set.
            if (func == HYDetectCommonNative.DetectFunction.HAND_DETECT) {
                if (mPresetParamMap.size() > 0) {
                    Float temp = mPresetParamMap.get(HYPresetParamType.HY_GESTURE_VERSION);
                    if (null != temp) {
                        dector.setPresetParam(HYPresetParamType.HY_GESTURE_VERSION, temp);
                    }
                }

                if (mDetectParamMap.size() > 0) {
                    Float temp1 = mDetectParamMap.get(HYDetectParamType.HY_DETECT_GESTURE_HYNN);
                    if (null != temp1) {
                        dector.setDetectParam(HYDetectParamType.HY_DETECT_GESTURE_HYNN, temp1);
                    }
                }
            }
        }
        // Registering this object as listener links face results to onFaceDetectResult, which
        // feeds the face map, animation, segment and style detectors.
        if (func == HYDetectCommonNative.DetectFunction.FACE_106_DETECT) {
            ((IFaceDetect) dector).setListener(this);

        }
        if (dector == null) {
            return false;
        }
        // The original, unresolved function is passed on so the shared detector knows which of its
        // sub models the file belongs to.
        return dector.addSubModelConfig(func, configPath, config, isFilterSupport);
    }


    /**
     * Maps each owning function to its concrete detector class. Every other function yields null,
     * for example PUPIL_DETECT or FACE_GAZE_DETECT, which the add paths report as failure.
     */
    private IHYDetector createDetector(HYDetectCommonNative.DetectFunction func) {
        switch (func) {
            case FACE_106_DETECT: {
                return new HYFaceDetector();
            }

            case HAND_DETECT: {
                return new HYGestureDetector();
            }

            case BODY_SEGMENT_DETECT: {
                return new HYBodySegDetector();
            }

            case FACEMAP_DETECT: {
                return new HYFaceMapDetector();
            }

            case HAIR_SEGMENT_DETECT: {
                return new HYHairSegDetector();
            }

            case HAND_SEGMENT_DETECT: {
                return new HYHandSegDetector();
            }

            case FACE_SEGMENT_DETECT: {
                return new HYFaceSegDetector();
            }
            case FACE_ANIMATION_DETECT: {
                return new HYFaceAnimationDetector();
            }

            case FACE_GESTURE_DETECT: {
                return new HYFaceGestureDetector();
            }

            case SPEECH_TO_FACE: {
                return new HYSpeechFaceDetector();
            }

            case HAND_3D_SKELETON_DETECT: {
                return new HYHand3DDetector();
            }

            case CARTOON_STYLE_PROCESS: {
                return new HYCartoonDetector();
            }

            case DISNEY_STYLE_PROCESS: {
                return new HYDisneyDetector();
            }

            case SKIN_SEGMENT_DETECT: {
                return new HYSkinSegDetector();
            }

            default:
                break;
        }
        return null;
    }

    /**
     * Copies the current enable mask into every detector. Only the face and hand detectors are
     * then asked to re-read their configuration. The casts rely on the FACE_106_DETECT and
     * HAND_DETECT entries implementing IFaceDetect and IHYGesture, which createDetector's choices
     * determine.
     */
    private void updateHYAIDecteConfig() {
        for (HYDetectCommonNative.DetectFunction key : mDetectorMap.keySet()) {
            mDetectorMap.get(key).mDetectConfigIdentity = mDetectConfigIdentity;
            if (key == HYDetectCommonNative.DetectFunction.FACE_106_DETECT) {
                IFaceDetect detector = (IFaceDetect) mDetectorMap.get(key);
                if (detector != null) {
                    detector.updateDetectConfig();
                }
            } else if (key == HYDetectCommonNative.DetectFunction.HAND_DETECT) {
                IHYGesture detector = (IHYGesture) mDetectorMap.get(key);
                if (detector != null) {
                    detector.updateDetectConfig();
                }
            }
        }
    }

    /**
     * Asset-based counterpart of addSubModelConfig, reached through the single-argument
     * updateDetectConfigure. It uses the same alias routing, creation, init rule and preset
     * handling, except that the body segmentation APU and DSP settings are not applied here. It
     * can also replace the asset path for the face model before delegating to
     * addSubModelFromAssets.
     */
    public boolean addSubModelAndConfigFuncFromAssets(HYDetectCommonNative.DetectFunction func, String subModelPath) {
        // Same alias table as addSubModelConfig and removeSubModelByConfig; all three must stay in
        // step, or a function would be stored under a different key than the one it is removed
        // from.
        HYDetectCommonNative.DetectFunction actualFunc = func;
        if (func == HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }
        if (func == HYDetectCommonNative.DetectFunction.TONGUE_STATE_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }
        if (func == HYDetectCommonNative.DetectFunction.FACE_3D_MESH_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }
        if (func == HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }
        if (func == HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }
        if (func == HYDetectCommonNative.DetectFunction.BODY_KEYPOINTS_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }

        if (func == HYDetectCommonNative.DetectFunction.DISNEY_BAREHEAD_PROCESS) {
            actualFunc = HYDetectCommonNative.DetectFunction.DISNEY_STYLE_PROCESS;
        }
        IHYDetector dector = null;
        if (mDetectorMap.get(actualFunc) != null) {
            dector = mDetectorMap.get(actualFunc);
        } else {
            dector = createDetector(actualFunc);
            if (dector != null) {
                mDetectorMap.put(actualFunc, dector);
            }
        }

        if (dector != null) {
            dector.mDetectMode = mDetectMode;
            if (func != HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT
                    && func != HYDetectCommonNative.DetectFunction.TONGUE_STATE_DETECT
                    && func != HYDetectCommonNative.DetectFunction.FACE_3D_MESH_DETECT
                    && func != HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT
                    && func != HYDetectCommonNative.DetectFunction.BODY_KEYPOINTS_DETECT
                    && func != HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT) {
                dector.init(mContext);
            }
            // set preset param to detector
            if (func == HYDetectCommonNative.DetectFunction.CARTOON_STYLE_PROCESS && mPresetParamMap.size() > 0) {
                Float res = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_CARTOON_PROCESS_WITH_SEGMENT);
                dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_CARTOON_PROCESS_WITH_SEGMENT, res);
            }

            if (func == HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT && mPresetParamMap.size() > 0) {
                Float res = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_FACE_ANIMATION_LANDMARK_TYPE);
                dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_FACE_ANIMATION_LANDMARK_TYPE, res);
            }

            if ((func == HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT
                    || func == HYDetectCommonNative.DetectFunction.BODY_SEGMENT_DETECT
                    || func == HYDetectCommonNative.DetectFunction.HAIR_SEGMENT_DETECT
                    || func == HYDetectCommonNative.DetectFunction.HAND_SEGMENT_DETECT) && mPresetParamMap.size() > 0) {
                Float res = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_SEGMENT_EX_DETECT);
                if (res != null) {
                    dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_SEGMENT_EX_DETECT, res);
                }
            }

            if (func == HYDetectCommonNative.DetectFunction.DISNEY_STYLE_PROCESS) {
                dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_DISNEY_IS_BAREHEAD, 0.0f);
                if (mPresetParamMap.size() > 0) {
                    Float temp = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_DISNEY_IS_GPU);
                    if (null != temp) {
                        dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_DISNEY_IS_GPU, temp.floatValue());
                    }
                }
            }

            if (func == HYDetectCommonNative.DetectFunction.DISNEY_BAREHEAD_PROCESS) {
                Float temp = 1.0f;
                if (mPresetParamMap.size() > 0) {

                    Float isUseSeg = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_DISNEY_IS_BEAUTY);
                    if (isUseSeg != null && isUseSeg.floatValue() == 1.0f) {
                        temp = 2.0f;
                    } else {
                        temp = 1.0f;
                    }
                }
                dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_DISNEY_IS_BAREHEAD, temp.floatValue());
                if (mPresetParamMap.size() > 0) {
                    Float temp1 = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_WIDTH_FACTOR);
                    if (temp1 != null) {
                        dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_WIDTH_FACTOR, temp1.floatValue());
                    }

                    Float temp2 = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_HEIGHT_FACTOR);
                    if (temp2 != null) {
                        dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_HEIGHT_FACTOR, temp2.floatValue());
                    }

                    Float temp3 = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_SHIFT_FACTOR);
                    if (temp3 != null) {
                        dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_SHIFT_FACTOR, temp3.floatValue());
                    }
                }
            }
            if (func == HYDetectCommonNative.DetectFunction.HAND_DETECT) {
                if (mPresetParamMap.size() > 0) {
                    Float temp = mPresetParamMap.get(HYPresetParamType.HY_GESTURE_VERSION);
                    if (null != temp) {
                        dector.setPresetParam(HYPresetParamType.HY_GESTURE_VERSION, temp);
                    }
                }

                if (mDetectParamMap.size() > 0) {
                    Float temp1 = mDetectParamMap.get(HYDetectParamType.HY_DETECT_GESTURE_HYNN);
                    if (null != temp1) {
                        dector.setDetectParam(HYDetectParamType.HY_DETECT_GESTURE_HYNN, temp1);
                    }
                }
            }

            // The model-choice preset is forwarded before the path decision. With a stored 0.0 the
            // path becomes the old model path; with 1.0 the default path chosen by
            // updateDetectConfigure is kept.
            if (func == HYDetectCommonNative.DetectFunction.FACE_106_DETECT && mPresetParamMap.size() > 0) {
                Float temp = mPresetParamMap.get(HYPresetParamType.HY_PRESET_PARAM_FACE106_MODEL);
                if (null != temp) {
                    dector.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_FACE106_MODEL, temp);
                    // values below 0.5 select the old 106 face model
                    if(temp < 0.5f){
                        subModelPath = FileUtils.HY_106_FACE_MODEL_PATH_OLD;
                    }
                }
            }

        }
        // Registration happens outside the null block because createDetector always returns a face
        // detector for FACE_106_DETECT.
        if (func == HYDetectCommonNative.DetectFunction.FACE_106_DETECT) {
            ((IFaceDetect) dector).setListener(this);
        }
        if (dector == null) {
            return false;
        }
        // subModelPath may have been replaced in the face-model branch above, so the detector
        // loads the path chosen there.
        return dector.addSubModelFromAssets(func, subModelPath);
    }

    /**
     * Every detector writes into the same info object. The order is HashMap iteration order, not
     * the order in which functions were added.
     */
    @Override
    public void getDetectInfo(HYDetectInfo info) {
        for (HYDetectCommonNative.DetectFunction key : mDetectorMap.keySet()) {
            if (mDetectorMap.get(key) != null) {
                mDetectorMap.get(key).buildDetectResult(info);
            }
        }

    }

    /**
     * Replaces all maps with new empty ones and clears the stored frame. Any detectors held before
     * are dropped without destroy, so call releaseDetect first when reinitialising.
     */
    @Override
    public void init(Context context, DetectProvider provider) {
        mContext = context;
        mImageData = null;
        mDetectorMap = new HashMap<>();
        mPresetParamMap = new HashMap<>();
        mDetectParamMap = new HashMap<>();
        mPresetParamStrMap = new HashMap<>();

    }

    /**
     * Face results are relayed to the face-dependent detectors together with the frame fields
     * stored by processDetect. When faces exist, the face map gets the whole array, while
     * animation, face segment, cartoon and style get only faces[0]. When the info is null or holds
     * no faces, each present detector is called with null so it can handle the frame without a
     * face. Detectors missing from the map are skipped.
     */
    @Override
    public void onFaceDetectResult(HYDetectInfo info) {
        HYFaceInfo[] faces = null;
        if (info != null) {
            faces = info.hFaces;
        }
        if (null != faces && faces.length > 0) {
            if (mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACEMAP_DETECT) != null) {
                ((IHYFaceMap) mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACEMAP_DETECT))
                        .detect(faces, mImageWidth, mImageHeight);
            }

            //sync face animation detect
            if (mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT) != null) {
                ((IHYFaceAnimation) mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT))
                        .detect(faces[0], mImageData, mImageWidth, mImageHeight, mOrientation, mPixelFormat);
            }

            //sync face segment detect
            if (mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT) != null) {
                ((IHYFaceSegment) mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT))
                        .detect(faces[0], mImageData, mImageWidth, mImageHeight, mOrientation, mPixelFormat);
            }

            //sync cartoon process
            if (mDetectorMap.get(HYDetectCommonNative.DetectFunction.CARTOON_STYLE_PROCESS) != null) {
                ((IHYCartoon) mDetectorMap.get(HYDetectCommonNative.DetectFunction.CARTOON_STYLE_PROCESS))
                        .detect(faces[0], mImageData, mImageWidth, mImageHeight, mOrientation, mPixelFormat);
            }

            //sync disney process
            if (mDetectorMap.get(HYDetectCommonNative.DetectFunction.DISNEY_STYLE_PROCESS) != null) {
                ((IHYDisney) mDetectorMap.get(HYDetectCommonNative.DetectFunction.DISNEY_STYLE_PROCESS))
                        .detect(faces[0], mImageData, mImageWidth, mImageHeight, mOrientation, mPixelFormat);
            }

        } else {
            //sync facemap detect
            if (mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACEMAP_DETECT) != null) {
                ((IHYFaceMap) mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACEMAP_DETECT))
                        .detect(null, mImageWidth, mImageHeight);
            }

            //sync face animation detect
            if (mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT) != null) {
                ((IHYFaceAnimation) mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT))
                        .detect(null, mImageData, mImageWidth, mImageHeight, mOrientation, mPixelFormat);
            }

            //sync face segment detect
            if (mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT) != null) {
                ((IHYFaceSegment) mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT))
                        .detect(null, mImageData, mImageWidth, mImageHeight, mOrientation, mPixelFormat);
            }

            //sync cartoon process
            if (mDetectorMap.get(HYDetectCommonNative.DetectFunction.CARTOON_STYLE_PROCESS) != null) {
                ((IHYCartoon) mDetectorMap.get(HYDetectCommonNative.DetectFunction.CARTOON_STYLE_PROCESS))
                        .detect(null, mImageData, mImageWidth, mImageHeight, mOrientation, mPixelFormat);
            }

            //sync disney process
            if (mDetectorMap.get(HYDetectCommonNative.DetectFunction.DISNEY_STYLE_PROCESS) != null) {
                ((IHYDisney) mDetectorMap.get(HYDetectCommonNative.DetectFunction.DISNEY_STYLE_PROCESS))
                        .detect(null, mImageData, mImageWidth, mImageHeight, mOrientation, mPixelFormat);
            }
        }
    }

    /**
     * A null frame is ignored and leaves the stored frame untouched. Otherwise the frame fields
     * are saved before the loop, so onFaceDetectResult, which reads them, sees this frame. Only
     * the face detector receives the row stride; the others get the shorter call without it.
     */
    @Override
    public void processDetect(byte[] data, int width, int height, int stride, int orientation, HYDetectCommonNative.DataFormatType format) {
        if (null == data) {
            return;
        }
        // mImageWidth and mImageHeight come from the base class and are also read by
        // onFaceDetectResult when it forwards to face-dependent detectors.
        mImageHeight = height;
        mImageWidth = width;
        mImageData = data;
        mOrientation = orientation;
        mPixelFormat = format;
        //分别执行不同的实现方法
        for (HYDetectCommonNative.DetectFunction key : mDetectorMap.keySet()) {
            if (key == HYDetectCommonNative.DetectFunction.FACE_106_DETECT) {
                mDetectorMap.get(key).detect(data, width, height, stride, orientation, format);
            } else {
                mDetectorMap.get(key).detect(data, width, height, orientation, format);
            }
        }
    }

    /**
     * Destroys every detector and empties the map, then drops the context. The maps stay non-null,
     * so later calls find no detectors instead of failing.
     */
    @Override
    public void releaseDetect() {
        for (Iterator<HYDetectCommonNative.DetectFunction> iterator = mDetectorMap.keySet().iterator(); iterator.hasNext(); ) {
            HYDetectCommonNative.DetectFunction key = iterator.next();
            mDetectorMap.get(key).destroy();

            // remove through the iterator, otherwise
            // ConcurrentModificationException will be thrown
            iterator.remove();
        }

        mContext = null;
    }

    /**
     * The function's bit is cleared before removal, so it stays cleared even if removal fails. For
     * ordinal 2 and mask 0b0111, the mask becomes 0b0011. Since removeSubModelByConfig returns
     * true in every case, the result is HY_OK and the face detector, when present, re-reads its
     * configuration.
     */
    @Override
    public HYDetectCommonNative.HYResultCode removeSubModelAndConfigFunc(HYDetectCommonNative.DetectFunction func) {
        HYDetectCommonNative.HYResultCode result = HYDetectCommonNative.HYResultCode.HY_OK;
        mDetectConfigIdentity &= ~(1 << (func.ordinal()));
        if (removeSubModelByConfig(func)) {
            if (mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACE_106_DETECT) != null) {
                mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACE_106_DETECT).updateDetectConfig();
            }
        } else {
            result = HYDetectCommonNative.HYResultCode.HY_E_REMOVE_SUB_MODEL_FAILED;
        }
        return result;
    }

    /**
     * Resolves the owning detector with the same alias table used when adding. For any owner other
     * than the face detector, the sub model is removed, and then the map entry under the requested
     * function is dropped. For an owning function that entry is the detector itself. For
     * DISNEY_BAREHEAD_PROCESS the key is the style function, so the shared detector stays in the
     * map. The mask is pushed to all remaining detectors afterwards.
     */
    public boolean removeSubModelByConfig(HYDetectCommonNative.DetectFunction func) {
        HYDetectCommonNative.DetectFunction actualFunc = func;
        if (func == HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }
        if (func == HYDetectCommonNative.DetectFunction.TONGUE_STATE_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }
        if (func == HYDetectCommonNative.DetectFunction.FACE_3D_MESH_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }
        if (func == HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }
        if (func == HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }
        if (func == HYDetectCommonNative.DetectFunction.BODY_KEYPOINTS_DETECT) {
            actualFunc = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        }

        if (func == HYDetectCommonNative.DetectFunction.DISNEY_BAREHEAD_PROCESS) {
            actualFunc = HYDetectCommonNative.DetectFunction.DISNEY_STYLE_PROCESS;
        }
        // the face 106 detector is kept even when its sub models are removed
        if (actualFunc != HYDetectCommonNative.DetectFunction.FACE_106_DETECT) {
            if (mDetectorMap.get(actualFunc) != null) {
                mDetectorMap.get(actualFunc).removeSubModel(func);
                if (mDetectorMap.get(func) != null) {
                    mDetectorMap.remove(func);
                }
            }
        }
        // Runs even when nothing was removed, so the cleared bit always reaches the detectors.
        updateHYAIDecteConfig();
        return true;
    }

    /**
     * Resets each detector's state but keeps detectors, models and the enable mask.
     */
    @Override
    public void resetDetect() {
        for (HYDetectCommonNative.DetectFunction key : mDetectorMap.keySet()) {
            if (mDetectorMap.get(key) != null) {
                mDetectorMap.get(key).reset();
            }
        }
    }

    /**
     * Stored so detectors added later also take this mode, and copied into the ones that already
     * exist.
     */
    @Override
    public void setDetectMode(HYDetectCommonNative.HYDetectMode mode) {
        mDetectMode = mode;
        for (HYDetectCommonNative.DetectFunction key : mDetectorMap.keySet()) {
            if (mDetectorMap.get(key) != null) {
                mDetectorMap.get(key).mDetectMode = mDetectMode;
            }
        }
    }

    /**
     * Recorded for detectors added later, and forwarded at once only to the face detector, if it
     * exists. Other detectors already in the map are not updated here.
     */
    @Override
    public void setDetectParam(HYDetectParamType type, float param) {
        mDetectParamMap.put(type, param);
        IHYDetector dector = null;
        dector = mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACE_106_DETECT);
        if (dector != null) {
           dector.setDetectParam(type, param);
        }
    }

    /**
     * With logging enabled, the level is set to 3 and a logger is registered that forwards only
     * errors to Android's Log.e; verbose, debug, info and warn messages are dropped. Passing false
     * changes nothing.
     */
    @Override
    public void setEnableLogs(boolean enable) {
        if(enable){
            L.setLogLevel(3);
            L.registerLogger(new L.ILog() {
                @Override
                public void verbose(String tag, String msg) {
                }

                @Override
                public void debug(String tag, String msg) {

                }

                @Override
                public void info(String tag, String msg) {

                }

                @Override
                public void warn(String tag, String msg) {

                }

                @Override
                public void error(String tag, String msg) {
                    Log.e(tag, msg);
                }

                @Override
                public void error(String tag, String msg, Throwable throwable) {
                    Log.e(tag, msg, throwable);
                }
            });
        }
    }

    /**
     * Only recorded; it takes effect when a detector is next added, so set presets before the
     * matching updateDetectConfigure call.
     */
    @Override
    public void setPresetParam(HYPresetParamType type, float param) {
        mPresetParamMap.put(type, param);
    }

    /**
     * Picks the default asset for the function and adds it through
     * addSubModelAndConfigFuncFromAssets. An unknown function returns HY_E_FUNC_NOT_EXIST and
     * leaves the mask alone. On success the function's bit is set, for example ordinal 5 adds 32
     * to the mask, and the new mask is pushed to every detector. A failed add returns
     * HY_E_ADD_SUB_MODEL_FAILED without setting the bit.
     */
    @Override
    public HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction func) {
        HYDetectCommonNative.HYResultCode result = HYDetectCommonNative.HYResultCode.HY_OK;
        String settings = "";
        switch (func) {
            case FACE_106_DETECT: {
                settings = FileUtils.HY_106_FACE_MODEL_PATH;

                break;
            }
            case FACE_EXTRA_DETECT:
                settings = FileUtils.HY_EXTRA_FACE_MODEL_PATH;

                break;

            case HAND_DETECT:
                settings = FileUtils.HY_GESTURE_MODEL_PATH;
                break;
            case PUPIL_DETECT:
                settings = FileUtils.HY_PUPIL_MODEL_MODEL_PATH;
                break;

            case BODY_SEGMENT_DETECT:
                settings = FileUtils.HY_BODY_SEGMENT_MODEL_PATH;
                break;

            case FACEMAP_DETECT:
                settings = FileUtils.HY_FACE_MAP_MODEL_PATH;
                break;

            case HAIR_SEGMENT_DETECT:
                settings = FileUtils.HY_HAIR_SEGMENT_MODEL_PATH;
                break;

            case HAND_SEGMENT_DETECT:
                settings = FileUtils.HY_HAND_SEGMENT_MODEL_PATH;
                break;

            case FACE_SEGMENT_DETECT:
                settings = FileUtils.HY_FACE_SEGMENT_MODEL_PATH;
                break;

            case FACE_3D_MESH_DETECT:
                settings = "hyai_sdk_face3d_v2.0.0.model";
                break;
            case FACE_ANIMATION_DETECT:
                settings = FileUtils.HY_FACE_ANIMATION_MODEL_PATH;
                break;
            case FACE_GESTURE_DETECT:
                settings = FileUtils.HY_FACE_GESTURE_MODEL_PATH;
                break;
            case TONGUE_STATE_DETECT:
                settings = FileUtils.HY_TONGUE_STATE_MODEL_PATH;
                break;
            case SPEECH_TO_FACE:
                settings = FileUtils.HY_SPEECH_DRIVER_FACE_MODEL_PATH;
                break;
            case HAND_3D_SKELETON_DETECT:
                settings = FileUtils.HY_HAND_3D_SKELETON_MODEL_PATH;
                break;
            case BODY_KEYPOINTS_DETECT:
                settings = FileUtils.HY_BODY_KEYPOINTS_MODEL_PATH;
                break;
            case CARTOON_STYLE_PROCESS:
                settings = FileUtils.HY_CARTOON_STYLE_MODEL_PATH;
                break;
            // Barehead and style share one asset because both run on the same detector.
            case DISNEY_BAREHEAD_PROCESS:
            case DISNEY_STYLE_PROCESS:
                settings = "disney_cartoon_256x192.mnn";
                break;

            case FACE_GAZE_DETECT:
                settings = FileUtils.HY_FACE_GAZE_MODEL_PATH;
                break;
            case FORHEAD_DETECT:
                settings = FileUtils.HY_FORHEAD_MODEL_PATH;
                break;

            // The empty path is never used, since result blocks the add below.
            default:
                settings = "";
                result = HYDetectCommonNative.HYResultCode.HY_E_FUNC_NOT_EXIST;
                break;
        }

        if (result == HYDetectCommonNative.HYResultCode.HY_OK) {
            if (addSubModelAndConfigFuncFromAssets(func, settings)) {
                mDetectConfigIdentity |= (1 << func.ordinal());
            } else {
                result = HYDetectCommonNative.HYResultCode.HY_E_ADD_SUB_MODEL_FAILED;
            }
            if (result == HYDetectCommonNative.HYResultCode.HY_OK) {
                updateHYAIDecteConfig();
            }
        }
        return result;
    }

    /**
     * String presets are only recorded; the body segmentation DSP path is read from here when that
     * function is added through the file-and-filter overload.
     */
    @Override
    public void setPresetParam(HYPresetParamType type, String param) {
        mPresetParamStrMap.put(type, param);
    }

    /**
     * File-and-filter variant: the caller supplies the model file and JSON filter, which go to
     * addSubModelConfig, and the mask is updated on success in the same way as in the asset
     * variant.
     */
    @Override
    public HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction func, String file, JSONObject filter, boolean filterSupport) {
        HYDetectCommonNative.HYResultCode result = HYDetectCommonNative.HYResultCode.HY_OK;
        if (addSubModelConfig(func, file, filter, filterSupport)) {
            mDetectConfigIdentity |= (1 << func.ordinal());
        } else {
            result = HYDetectCommonNative.HYResultCode.HY_E_ADD_SUB_MODEL_FAILED;
        }
        if (result == HYDetectCommonNative.HYResultCode.HY_OK) {
            updateHYAIDecteConfig();
        }
        return result;
    }

    /**
     * Runs the face map detector on faces supplied by the caller instead of the face detector's
     * output. It returns a new info holding only that detector's result, or null when no face map
     * detector has been added.
     */
    @Override
    public HYDetectInfo executeFaceMapDetectWithFaceData(HYFaceInfo[] faces, int width, int height) {
        HYDetectInfo result = null;
        IHYFaceMap faceMap = (IHYFaceMap) mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACEMAP_DETECT);
        if (faceMap != null) {
            faceMap.detect(faces, width, height);
            result = new HYDetectInfo();
            faceMap.buildDetectResult(result);
        }
        return result;
    }

    /**
     * Runs face segmentation on a caller-given face and frame outside processDetect. It returns
     * null when no detector is stored under FACE_SEGMENT_DETECT.
     */
    @Override
    public HYDetectInfo executeFaceSegment(HYFaceInfo face, byte[] data, int width, int height, int orientation, HYDetectCommonNative.DataFormatType format) {
        HYDetectInfo result = null;
        IHYFaceSegment segment = (IHYFaceSegment) mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT);
        if (segment != null) {
            segment.detect(face, data, width, height, orientation, format);
            result = new HYDetectInfo();
            segment.buildDetectResult(result);
        }

        return result;
    }

    @Override
    public HYSegmentInfo  executeSegmentForSplitScreen(byte[] data, int width, int height, int orientation, HYDetectCommonNative.DataFormatType format, boolean skip) {
        return  null ;
    }

    /**
     * Runs face animation on a caller-given face and frame and returns its result alone, or null
     * when that detector has not been added.
     */
    @Override
    public HYDetectInfo executeFaceAnimation(HYFaceInfo faceInfo, byte[] data, int width, int height, int orientation, HYDetectCommonNative.DataFormatType format) {
        HYDetectInfo result = null;
        IHYFaceAnimation animation = (IHYFaceAnimation) mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT);
        if (animation != null) {
            animation.detect(faceInfo, data, width, height, orientation, format);
            result = new HYDetectInfo();
            animation.buildDetectResult(result);
        }


        return result;
    }

    /**
     * Same pattern for the face gesture detector; holisticOrder is passed through unchanged.
     */
    @Override
    public HYDetectInfo executeFaceGesture(HYFaceInfo face, byte[] data, int width, int height, int orientation, HYDetectCommonNative.DataFormatType format, HYDetectCommonNative.HYMinigameMotion holisticOrder) {
        HYDetectInfo result = null;
        IHYFaceGesture gesture = (IHYFaceGesture) mDetectorMap.get(HYDetectCommonNative.DetectFunction.FACE_GESTURE_DETECT);
        if (gesture != null) {
            gesture.detect(face, data, width, height, orientation, format, holisticOrder);
            result = new HYDetectInfo();
            gesture.buildDetectResult(result);
        }


        return result;
    }

    /**
     * Drives face animation from PCM audio instead of an image, using the speech detector if
     * present; otherwise returns null.
     */
    @Override
    public HYDetectInfo executeSpeechDrivenFaceAnimation(byte[] pcmData, boolean hasProfile, int width, int height, HYDetectCommonNative.HYSpeech2FaceModelType type) {
        HYDetectInfo result = null;
        IHYSpeechFace faceAnimation = (IHYSpeechFace) mDetectorMap.get(HYDetectCommonNative.DetectFunction.SPEECH_TO_FACE);
        if (faceAnimation != null) {
            faceAnimation.detect(pcmData, hasProfile, width, height, type);
            result = new HYDetectInfo();
            faceAnimation.buildDetectResult(result);
        }

        return result;
    }

    /**
     * Runs the cartoon detector and the style detector on the same face and frame when each is
     * present. When both exist, the style result replaces the cartoon result because result is
     * reassigned, so the caller receives only the last detector's output.
     */
    @Override
    public HYDetectInfo executeCartoonProcess(HYFaceInfo faces, byte[] data, int width, int height, int orientation, HYDetectCommonNative.DataFormatType format) {
        //分别执行不同的实现方法
        HYDetectInfo result = null;
        IHYCartoon cartoon = (IHYCartoon) mDetectorMap.get(HYDetectCommonNative.DetectFunction.CARTOON_STYLE_PROCESS);
        if (cartoon != null) {
            cartoon.detect(faces, data, width, height, orientation, format);
            result = new HYDetectInfo();
            cartoon.buildDetectResult(result);
        }

        IHYDisney disney = (IHYDisney) mDetectorMap.get(HYDetectCommonNative.DetectFunction.DISNEY_STYLE_PROCESS);
        if (disney != null) {
            disney.detect(faces, data, width, height, orientation, format);
            result = new HYDetectInfo();
            disney.buildDetectResult(result);
        }
        return result;
    }
}
