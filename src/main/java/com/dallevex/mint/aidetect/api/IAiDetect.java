/*
 * Declares the contract each detector implements: configuration setters, init with a mode and
 * sub-model path, start and stop, per-frame detect in two forms, and release. Results come back
 * through the nested Listener together with the frame id, mode, input buffer and orientation.
 * AbsAsyncAIDetect calls the setters and then init, in that order, on a single worker thread.
 */
package com.dallevex.mint.aidetect.api;

import android.content.Context;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IAiDetect {

    /**
     * With SOURCE retention the annotation is not kept in class files; the constants are
     * compile-time ints, with NONE one below HUYA_SYNC, at -1.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DetectType {
        /**
         * 检测类型
         */
        int HUYA_SYNC = 0;
        int HUYA_ASYNC = HUYA_SYNC + 1;
        int ST_SYNC = HUYA_SYNC + 2;
        int ST_ASYNC = HUYA_SYNC + 3;
        int YT_SYNC = HUYA_SYNC + 4;
        int YT_ASYNC = HUYA_SYNC + 5;
        int NONE = HUYA_SYNC - 1;
    }

    interface Listener {
        /**
         * AbsAsyncAIDetect.DetectHandler implements this and receives each result on the
         * detector's worker thread.
         */
        void onDetectResult(int frameId, int mode, byte[] inputData, int orientation, HYDetectInfo resultInfo);
    }

    /**
     * Form that passes each frame field separately.
     */
    void detect(int frameId, HYFaceInfo[] faces, byte[] data, HYDetectCommonNative.DataFormatType dataFormatType, int width, int height, int orientation);

    /**
     * Form that carries everything in one DetectInputInfo, including the row stride that the other
     * form lacks.
     */
    void detect(DetectInputInfo detectInputInfo);

    void init(Context context, HYDetectCommonNative.HYDetectMode mode, String subModelPath);

    void release();

    void setCpuApuType(int cpuApuType);

    void setQcomLibrary(String qcomLibrary);

    String getQcomLibrary();

    /**
     * 启用HYNN
     *
     * @param enableHynn 是否启用HYNN
     */
    void setEnableHynn(boolean enableHynn);

    /**
     * 启用extra检测功能
     *
     * @param enable 是否启用
     */
    void setEnableExtraDetectFunction(boolean enable, HYDetectCommonNative.DetectFunction detectFunction,String subModelPath);

    /**
     * 启用extra脸部数据检测结果
     *
     * @param enable 是否启用extra脸数据
     */
    void setEnableExtraFace(boolean enable);

    /**
     * @param face106Model 106模式
     */
    void setFace106Model(int face106Model);

    int getFace106Model();

    void setFaceGestureType(int index);

    void setFrequency(int frequency);

    /**
     * 设置最大需要检测的人脸数
     *
     * @param maxFaceCount 需要检测的人脸数
     */
    void setMaxFaceCount(int maxFaceCount);

    void setListener(Listener listener);

    void setUseExtraFace(boolean useExtraFace);

    /**
     * 获取支持的AI的类型
     *
     * @return 类型
     */
    int getAIMode();

    /**
     * 获取全名
     *
     * @return 全名
     */
    String getTag();

    //是否需要脸部数据
    boolean isNeedFaceDataInput();

    //是否检测正在运行
    boolean isStarted();

    //是否启用了HYNN
    boolean getEnableHynn();

    int getCpuApuType();

    //开始检测
    void start();

    //停止检测
    void stop();

    //切换子模型
    void switchSubModelPath(String subModelPath);

    //获取绑定的扩展函数类型
    HYDetectCommonNative.DetectFunction getDetectFunction();

    //获取Detect的SDK类型类型
    HYDetectCommonNative.SDKType getDetectSdkType();


}
