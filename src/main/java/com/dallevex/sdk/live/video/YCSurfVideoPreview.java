/*
 * Camera preview drawn on a SurfaceView. It stores the picture, surface, scale-mode, orientation
 * and encode-size settings that callers pass in, and tracks the surface size from layout.
 * Screenshot requests go to the CameraClient given at construction. None of the stored values
 * change this view's own transform.
 */
package com.dallevex.sdk.live.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.VideoSizeUtils;

/**
 * @Description 用于Camera渲染到SurfaceView上的接口
 */
public class YCSurfVideoPreview extends SurfaceView
        implements YCVideoPreview {
    /**
     * This view takes no pixels itself; every screenshot request is forwarded to this client, so
     * it must be non-null before getPreviewScreenshot is called.
     */
    public CameraClient mCameraClient;

    public HYConstant.ScaleMode mScaleMode = HYConstant.ScaleMode.AspectFit;

    public int mPicWidth = 0;
    public int mPicHeight = 0;
    public int mSurfaceWidth = 0;
    public int mSurfaceHeight = 0;

    public YCSpVideoView.OrientationType mOrientationType = YCSpVideoView.OrientationType.Normal;
    public int mRotateAngle = 90;

    public VideoSizeUtils.Size mEncodeSize;


    public YCSurfVideoPreview(Context context, CameraClient client) {
        super(context);
        mCameraClient = client;
    }

    /**
     * Only the displayed picture size is stored; the source dimensions are accepted for the shared
     * interface but not kept by this class.
     */
    @Override
    public void setPicSize(int picWidth, int picHeight, int srcPicWidth, int srcPicHeight) {
        mPicWidth = picWidth;
        mPicHeight = picHeight;
    }

    @Override
    public void setScaleMode(HYConstant.ScaleMode scaleMode) {
        mScaleMode = scaleMode;
    }

    @Override
    public void setSurfaceSize(int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    @Override
    public void setOrientation(YCSpVideoView.OrientationType type, int rotateAngle, boolean force) {
        mOrientationType = type;
        mRotateAngle = rotateAngle;

        // With force false, the new orientation is only recorded, and adjustScale runs again at
        // the next size change.
        if (force) {
            adjustScale();
        }
    }

    @Override
    public HYConstant.ScaleMode getScaleMode() {
        return mScaleMode;
    }

    @Override
    public void setVideoEncodeSize(VideoSizeUtils.Size size) {
        this.mEncodeSize = size;
    }

    @Override
    public VideoSizeUtils.Size getVideoEncodeSize() {
        return mEncodeSize;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Layout sizes overwrite any values given through setSurfaceSize, so whichever of the two
        // arrives last wins.
        mSurfaceWidth = w;
        mSurfaceHeight = h;
        adjustScale();
    }

    @Override
    public void adjustScale() {

    }

    @Override
    public Bitmap getPreviewScreenshot() {
        return mCameraClient.getPreviewScreenshot();
    }
}
