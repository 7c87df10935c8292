package com.dallevex.ai.adapt.HuyaAI.speechface;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.speech2face.IHYSpeechFace;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;
import com.dallevex.ai.adapt.utils.LogUtils;
import com.dallevex.ai.huyadriver.HYDHuyaDriverNative;
import com.dallevex.ai.huyadriver.HYDInitParam;
import com.dallevex.ai.huyadriver.HYDInitParamAsset;
import com.dallevex.ai.huyadriver.HYDType;

import org.json.JSONObject;

/**
 * Wraps native driver type 4 (speech to face): runs the driver on PCM audio and keeps the
 * driver's JSON result for buildDetectResult.
 */
public class HYSpeechFaceDetector extends IHYSpeechFace {
    public HYDHuyaDriverNative hydHuyaDriverNative;
    //语音驱动的表情结果
    public String mSpeech2FaceAnimation;

    @Override
    public void init(Context context) {
        mContext = context;
        hydHuyaDriverNative = null;
        mSpeech2FaceAnimation = null;
    }

    @Override
    public void detect(byte[] bData, boolean isInputBigEnd, int nSampleRate, int nChannel,
                       HYDetectCommonNative.HYSpeech2FaceModelType enum_param_trt) {
        if (IsEnabled(HYDetectCommonNative.DetectFunction.SPEECH_TO_FACE) && hydHuyaDriverNative != null) {
            String engine;
            switch (enum_param_trt) {
                case HY_SPEECH2FACE_MODEL_ID1:
                    engine = HYDType.HYD_MODELNAME_SPEECH2FACE_ENG_ID1;
                    break;
                case HY_SPEECH2FACE_MODEL_ID2:
                    engine = HYDType.HYD_MODELNAME_SPEECH2FACE_ENG_ID2;
                    break;
                default:
                    engine = HYDType.HYD_MODELNAME_SPEECH2FACE_ENG_ID0;
                    break;
            }
            // driver type 4: speech to face
            mSpeech2FaceAnimation = hydHuyaDriverNative.runDriver(4, bData, isInputBigEnd, nSampleRate, nChannel, engine);
            LogUtils.d("语音驱动表情" + mSpeech2FaceAnimation);
        } else {
            mSpeech2FaceAnimation = null;
        }
    }

    @Override
    public void buildDetectResult(HYDetectInfo detectInfo) {
        detectInfo.hSpeech2FaceAnimation = mSpeech2FaceAnimation;
    }

    @Override
    public void updateDetectConfig() {
    }

    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction dFunction, String modelPath) {
        AssetManager assetManager = mContext.getAssets();
        if (hydHuyaDriverNative == null) {
            hydHuyaDriverNative = new HYDHuyaDriverNative();
        }
        HYDInitParamAsset initParam = new HYDInitParamAsset();
        initParam.objAssetManager = assetManager;
        initParam.strAssetModelPath = modelPath;
        return hydHuyaDriverNative.initDriverAsset(4, initParam);
    }

    @Override
    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction dFunction, String modelPath, JSONObject modelConfig, boolean isAbsolute) {
        if (isAbsolute) {
            return addSubModelFromAssets(dFunction, modelPath);
        }
        if (hydHuyaDriverNative == null) {
            hydHuyaDriverNative = new HYDHuyaDriverNative();
        }
        HYDInitParam initParam = new HYDInitParam();
        initParam.strConfigPath = modelConfig != null ? modelConfig.toString() : null;
        initParam.strModelPath = modelPath;
        return hydHuyaDriverNative.initDriver(4, initParam);
    }

    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction dFunction) {
        boolean ret = false;
        if (hydHuyaDriverNative != null) {
            ret = hydHuyaDriverNative.uninitDriver(4);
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
        if (hydHuyaDriverNative != null) {
            if (IsEnabled(HYDetectCommonNative.DetectFunction.SPEECH_TO_FACE)) {
                hydHuyaDriverNative.uninitDriver(4);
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
