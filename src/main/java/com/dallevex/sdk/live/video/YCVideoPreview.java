package com.dallevex.sdk.live.video;

import android.graphics.Bitmap;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.VideoSizeUtils;

/**
 * A view the camera preview is drawn on (YCSurfVideoPreview, YCTexVideoPreview).
 */
public interface YCVideoPreview {
    void setPicSize(int picWidth, int picHeight, int srcPicWidth, int srcPicHeight);

    void setScaleMode(HYConstant.ScaleMode scaleMode);

    HYConstant.ScaleMode getScaleMode();

    void setSurfaceSize(int width, int height);

    void setOrientation(YCSpVideoView.OrientationType type, int rotateAngle, boolean force);

    void setVideoEncodeSize(VideoSizeUtils.Size size);

    VideoSizeUtils.Size getVideoEncodeSize();

    Bitmap getPreviewScreenshot();

    void adjustScale();
}
