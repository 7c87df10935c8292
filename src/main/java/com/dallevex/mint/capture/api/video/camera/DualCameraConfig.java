package com.dallevex.mint.capture.api.video.camera;

import android.content.Context;

import androidx.annotation.Nullable;

import app.core.ImageCollect;
import app.core.ProgramDrawer;

/**
 * Config for dual camera capture; the flashlight is always off here.
 */
public class DualCameraConfig extends CameraConfig{

    // 画中画时，画中画所用预览尺寸与滤镜填充模式配置
    @Nullable
    public CameraConfig extraConfig;

    /**
     * 双摄相机的配置
     *
     * @param context            context
     * @param facing             前置摄像头/后置摄像头
     * @param width              主图像宽
     * @param height             主图像高
     * @param fps                视频采集fps
     * @param iImageCollect      KPI IImageCollect接口
     * @param draw               扩展外部绘制 ProgramDrawer
     */
    public DualCameraConfig(Context context, int facing, int width, int height, int fps, @Nullable CameraConfig extraConfi, ImageCollect iImageCollect, ProgramDrawer draw, ProgramDrawer draw2d) {
        // isFlashlight is forced to false whatever the caller wants.
        super(context, facing, width, height, fps, false, iImageCollect, draw, draw2d);
        // May be null, in which case there is no picture-in-picture configuration.
        this.extraConfig = extraConfi;
    }
}
