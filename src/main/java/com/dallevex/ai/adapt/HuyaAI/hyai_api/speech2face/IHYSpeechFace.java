package com.dallevex.ai.adapt.HuyaAI.hyai_api.speech2face;

import com.dallevex.ai.adapt.HuyaAI.hyai_api.IHYDetector;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;

/**
 * 语音转唇形抽象类
 */
public abstract class IHYSpeechFace extends IHYDetector {
    /**
     * 语音转唇形逻辑
     *
     * @param bData          输入的音频数据
     * @param isInputBigEnd  标记是小端还是大端
     * @param nSampleRate    输入音频的采样率
     * @param nChannel       输入音频的通道数
     * @param enum_param_trt 模型类型
     */
    public abstract void detect(byte[] bData, boolean isInputBigEnd, int nSampleRate,
                                int nChannel, HYDetectCommonNative.HYSpeech2FaceModelType enum_param_trt);
}
