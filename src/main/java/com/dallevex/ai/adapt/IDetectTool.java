package com.dallevex.ai.adapt;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.DetectInfo.HYSegmentInfo;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.IHYDetectorManager;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;

/**
 * Base for the detection tools. Subclasses hold the native detector state, and callers reach it
 * only through these methods, so a new detector only has to implement this contract.
 */
abstract public class IDetectTool {
     /**
      * Set only through setDetectMode and read by subclasses. It stays null until a mode is
      * chosen.
      */
     public HYDetectCommonNative.HYDetectMode mDetectMode;

    /**
     * Callback that a subclass can use to get a fresh IHYDetectorManager instead of building one
     * itself.
     */
    public interface DetectorProvider{
        IHYDetectorManager createHYDetector();
    }

    /**
     * 设置在线证书path路径
     * @param HYPath huyaai目录
     * @param isLog 是否要设置Log
     */
    public abstract void setLicensePath(HYDetectCommonNative.SDKType sdkType, String HYPath, boolean isLog);

    /**
     * 可以在以下两个场景下调用：
     *  1、使用identify进行识别模型初始化完成后调用；
     *  2、直接与通过设置预设资源路径初始化模型
     * @param enabled 是否要输出log
     */
    public abstract void setEnableLogs(boolean enabled);

    /**
     * This only stores the mode. Any effect on detection depends on how the subclass reads
     * mDetectMode on later calls.
     */
    public void setDetectMode(HYDetectCommonNative.HYDetectMode detectMode) {
        mDetectMode = detectMode;
    }

    /**
     * 添加检测功能选项，用于检测结果输出
     * @param detectFunction 选择功能
     * @param sdkType SDK类型，在线sdk或者离线sdk,传递HY_SDK_TYPE_OFFLINE代表离线sdk, HY_SDK_TYPE_ONLINE代表在线sdk
     * @return aicodec::HY_SUCCESS的情况为成功，其他为失败
     */
    public abstract HYDetectCommonNative.HYResultCode addDetectOption(HYDetectCommonNative.DetectFunction detectFunction,
                                                   HYDetectCommonNative.SDKType sdkType);

    /**
     * 删除已经添加的检测功能选项
     * @param detectFunction 选择功能
     * @return aicodec::HY_SUCCESS的情况为成功，其他为失败
     */
    public abstract HYDetectCommonNative.HYResultCode removeDetectOption(HYDetectCommonNative.DetectFunction detectFunction);


    /**
     * 设置预置资源的路径
     * @param hyPresetParamType 预制资源类型
     * @param filePath 预制资源路径
     */
    public abstract void setPresetParam(HYPresetParamType hyPresetParamType, String filePath);

    /**
     * 设置检测算法开关，用于设置一些检测参数
     * @param hyDetectParamType 检测控制参数
     * @param enable 是否生效
     */
    public abstract void setDetectParam(HYDetectParamType hyDetectParamType, float enable);

    /**
     * 设置预置算法参数
     * @param hyPresetParamType 算法预制参数类型
     * @param param 相应预制参数值
     */
    public abstract void setPresetParam(HYPresetParamType hyPresetParamType, float param);

    /**
     * 执行检测识别，在identify方法调用成功后，使用指定的检测选项来检测识别图像数据, 并且输出检测结果
     * @param pixeData 像素二进制数据
     * @param channel 通道数，RGB = 3， RGBA = 4
     * @return HYDetectInfo 检测结果
     */
    public abstract HYDetectInfo executeDetectOnPixelData(byte[] pixeData, int width, int height, int channel, int stride,
                                                          HYDetectCommonNative.DataFormatType formatType);

    /**
     * 执行人脸关键点、人体抠图信息、trimap等检测
     * 必须在执行了executeDetectOnPixelData之后才能运行
     * @param detectInfo  执行人脸关键点检测后返回的人脸信息
     * @param pixeData 像素二进制数据
     * @param width  图像宽度
     * @param height 图像高度
     * @param channel 通道数
     * @param formatType 图像格式： 0-RGB, 1-BGR, 2-RGBA, 3-BGRA
     */
    public abstract HYDetectInfo executeCartoonProcess(HYFaceInfo detectInfo, byte[] pixeData, int width, int height, int channel,
                                                       HYDetectCommonNative.DataFormatType formatType);

    /**
     * 清除已经识别的模型，重新定向识别文件路径
     */
    public abstract void resetDetectTools();

    /**
     * 销毁检测工具对象
     */
    public abstract void destroyDetectTools();

    /**
     * 某些检测，例如人脸抠图在初始化的时候与配置文件无关，需要手动来标记开启的类型
     * @param configType 配置文件名称,与官方提供的配置文件对应，如1_3
     * @param isPreset 是否需要重置？
     * @return HYDetectCommonNative.HYResultCode 枚举类型
     */
    public abstract HYDetectCommonNative.HYResultCode addDetectOptionFromConfig(String configType,boolean isPreset);

    /**
     * 手势识别检测
     * @param hyFaceInfo 人脸信息
     * @param pixeData 像素二进制数据
     * @param width     图像宽度
     * @param height    图像高度
     * @param channel   通道数
     * @param formatType    图像格式： 0-RGB, 1-BGR, 2-RGBA, 3-BGRA
     * @param hyMinigameMotionVector    手势动作向量
     */
    public abstract HYDetectInfo executeFaceGesture(HYFaceInfo hyFaceInfo, byte[] pixeData, int width, int height, int channel, HYDetectCommonNative.DataFormatType formatType, HYDetectCommonNative.HYMinigameMotion hyMinigameMotionVector);

    /**
     * 滤镜识别检测
     * @return HYDetectInfo 分割结果图像在 hBodySegImage 中，分割图是单通道图，表示属于前景的概率。像素点值为255表示为前景，像素点值为0表示为背景
     */
    public abstract HYDetectInfo executeFaceSegment(HYFaceInfo hyFaceInfo, byte[] pixeData, int width, int height, int channel,
                                                    HYDetectCommonNative.DataFormatType formatType);

    /**
     * 执行faceMap检测
     * 必须在执行了executeDetectOnPixelData之后才能运行
     */
    public abstract HYDetectInfo executeFaceMapWithFaceData(HYFaceInfo[] faceInfo, int faceCount, int expressionCount);

    /**
     * 人脸动画信息检测
     * @param faceInfo 此处使用106点的即可
     * @param pixeData 像素二进制数据
     * @param width     图像宽度
     * @param height    图像高度
     * @param channel   通道数
     * @param formatType    图像格式： 0-RGB, 1-BGR, 2-RGBA, 3-BGRA
     */
    public abstract HYDetectInfo executeFaceAnimation(HYFaceInfo faceInfo, byte[] pixeData, int width, int height, int channel,
                                                      HYDetectCommonNative.DataFormatType formatType);

    /**
     * 执行语音到表情检测
     * @param audioBuff 音频二进制数据
     * @param isFinal 是否为语音结尾
     * @param sampleRate 采样率
     * @param audioChannel 音频通道数
     * @param hySpeech2FaceModelType 模型类型
     */
    public abstract HYDetectInfo executeSpeechDrivenFaceAnimation(byte[] audioBuff, boolean isFinal, int sampleRate, int audioChannel,
                                                HYDetectCommonNative.HYSpeech2FaceModelType hySpeech2FaceModelType);

    /**
     * 执行人体分割检测(人像美妆使用)
     * @param pixeData  像素二进制数据
     * @param width     图像宽度
     * @param height    图像高度
     * @param channel   通道数
     * @param formatType 图像格式： 0-RGB, 1-BGR, 2-RGBA, 3-BGRA
     * @param newInference 是否使用新模型 false:官方旧模型，true:轻量化新模型
     */
    public abstract HYSegmentInfo executeSegmentForSplitScreen(byte[] pixeData, int width, int height, int channel,
                                                  HYDetectCommonNative.DataFormatType formatType, boolean newInference);
}
