/*
 * Extends the video capture contract with camera control. Facing, flash, zoom, exposure, scene
 * parameters, restart and the open-failure query are abstract, while dual-camera support defaults
 * to off. queryCameraParams wraps getCameraParams for callers that want a callback.
 */
package com.dallevex.mint.capture.api.video.camera;

import com.dallevex.mint.capture.api.video.IVideoCapture;

import java.util.Map;

import app.core.LogHelper2;

/**
 * Describe: ICameraCapture 主要实现摄像头采集，Camera1 Camera2 接口统一。
 */
public abstract class ICameraCapture extends IVideoCapture {
    public static final String TAG = "ICameraCapture";

    /**
     * 设置Camera 参数
     *
     * @param pairs SceneModes and Parameters in a HashMap
     */
    public abstract void setCameraParams(Map<CameraParam.SetType, String> pairs);

    /**
     * 获取CameraParam
     *
     * @return CameraParam
     */
    public abstract CameraParam getCameraParams();

    /**
     * A null listener only logs an error. Otherwise getCameraParams runs on the calling thread,
     * and its result is passed straight to the listener before this returns.
     */
    public void queryCameraParams(CameraParamListener cameraParamListener){
        if (cameraParamListener == null) {
            LogHelper2.error(TAG, "queryCameraParams, cameraParamListener is null");
            return;
        }
        CameraParam cameraParam = getCameraParams();
        cameraParamListener.onCameraParamsResult(cameraParam);
    }

    /**
     * 切换前后摄像头
     */
    public abstract void switchCamera();

    /**
     * 设置前后摄像头
     * @param cameraFaceType 前后摄像头类型
     */
    public abstract void setCameraFaceType(int cameraFaceType);

    /**
     * 打开闪关灯
     */
    public abstract void setFlash(boolean isOn);

    /**
     * 摄像头放大缩小(变焦)
     */
    public abstract void setZoom(float scale);

    public abstract void setExposureCompensation(int value);

    /**
     * The base reports false, and switchDualCamera below does nothing.
     */
    public boolean isDualCapture(){
        return false;
    }

    public void switchDualCamera(CameraConfig cameraConfig, boolean reopenMain) {

    }

    public abstract void restartCamera();

    public abstract boolean isCameraOpenFailed();

}
