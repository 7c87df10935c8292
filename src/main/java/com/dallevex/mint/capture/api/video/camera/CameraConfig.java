/*
 * Extends the base video capture config with camera options. The constructor fills facing, the
 * image collector and the flashlight flag and chains to the six-argument parent constructor, which
 * leaves iCaptureCollect null. The remaining switches keep their defaults until they are assigned
 * directly. CameraType lists string identifiers that StringDef constrains in source only.
 */
package com.dallevex.mint.capture.api.video.camera;

import android.content.Context;

import androidx.annotation.StringDef;

import com.dallevex.mint.capture.api.video.IVideoCapture;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.core.ImageCollect;
import app.core.ProgramDrawer;

/**
 * Describe:Camera Capture 所需要的配置参数
 */
public class CameraConfig extends IVideoCapture.VideoCaptureConfig {
    /**
     * Not final and not initialised here, so it holds 0 until some code assigns it.
     */
    public static int EXPOSURE_DEFAULT;
    public static final int PROGRESS_MAX = 100;  // progress is 0-100

    public int facing;
    public ImageCollect iImageCollect;
    public boolean isFlashlight;
    public boolean lookupPreviewFps;
    public boolean enableCameraFaceDetection;
    public boolean enablePortrait;
    public boolean enableStabilization;
    public boolean enableVFR;//可变帧率
    public boolean enableSetRecordingHint;
    public boolean enableHDR;
    /**
     * Starts at 50, half of PROGRESS_MAX, while every boolean switch above starts false.
     */
    public int exposureCompensation = 50;//曝光补偿

    /**
     * Camera 配置
     *
     * @param context        context
     * @param facing         前置/后置摄像头
     * @param width          视频宽
     * @param height         视频高
     * @param fps            帧率
     * @param isFlashlight   是否开启闪关灯
     * @param iImageCollect  DownSampleFilter 鸡鸣狗盗数据采集接口
     * @param drawExt        扩展外部绘制
     */
    public CameraConfig(Context context, int facing, int width, int height, int fps, boolean isFlashlight, ImageCollect iImageCollect, ProgramDrawer drawExt, ProgramDrawer draw2d) {
        // The parent constructor keeps only a weak reference to context and also stores both
        // drawers.
        super(context, width, height, fps, drawExt, draw2d);
        this.facing = facing;
        this.iImageCollect = iImageCollect;
        this.isFlashlight = isFlashlight;
    }

    @StringDef({CameraType.Camera1, CameraType.Camera2, CameraType.DualCamera, CameraType.AsyncCamera1, CameraType.HuweiKit, CameraType.OppoCamera})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface CameraType {
        String Camera1 = "Camera1Capture";//API 小于21时初始化Camera1实现
        String Camera2 = "Camera2Capture";//API 大于21时初始化Camera2实现
        String DualCamera = "DualCameraCapture";//双摄
        String AsyncCamera1 = "AsynCamera1Capture";//异步Camera1
        String HuweiKit = "CameraHwKitCapture";
        String OppoCamera = "CameraUnitCapture";
    }



}
