/*
 * Camera preview drawn on a TextureView that fits the picture into the view by setting the view's
 * own rotation and X/Y scale rather than resizing it. Callers feed picture, source, surface,
 * scale-mode and orientation values through setters. onSizeChanged, and setOrientation with force,
 * call adjustScale. adjustScale posts the computation to the view's message queue, so it reads
 * whatever field values are current when it runs, not when it was called. Screenshots are read
 * straight from the texture.
 */
package com.dallevex.sdk.live.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.VideoSizeUtils;

/**
 * @Description 用于Camera渲染到TextureView上的接口
 */
public class YCTexVideoPreview extends TextureView
        implements YCVideoPreview {
    public HYConstant.ScaleMode mScaleMode = HYConstant.ScaleMode.AspectFit;

    /**
     * The displayed picture size drives the aspect math; the source size only rescales the final
     * factors, and with equal values that factor is 1.
     */
    public int mPicWidth = 0;
    public int mPicHeight = 0;
    public int mSrcPicWidth = 0;
    public int mSrcPicHeight = 0;
    public int mSurfaceWidth = 0;
    public int mSurfaceHeight = 0;

    public YCSpVideoView.OrientationType mOrientationType = YCSpVideoView.OrientationType.Normal;
    public int mRotateAngle = 90;

    public VideoSizeUtils.Size mEncodeSize;


    public YCTexVideoPreview(Context context) {
        super(context);
    }

    @Override
    public void setPicSize(int picWidth, int picHeight, int srcPicWidth, int srcPicHeight) {
        mPicWidth = picWidth;
        mPicHeight = picHeight;
        mSrcPicWidth = srcPicWidth;
        mSrcPicHeight = srcPicHeight;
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
        mSurfaceWidth = w;
        mSurfaceHeight = h;
        adjustScale();
    }

    @Override
    public Bitmap getPreviewScreenshot() {
        // Captures the texture content scaled to the picture size rather than to the view's
        // on-screen size.
        return getBitmap(mPicWidth, mPicHeight);
    }

    @Override
    public void adjustScale() {
        post(new Runnable() {
            @Override
            public void run() {
                // Any zero or unset size would divide by zero below, so the transform stays
                // untouched until all four sizes are positive.
                if (mPicHeight <= 0 || mPicWidth <= 0
                        || mSurfaceWidth <= 0 || mSurfaceHeight <= 0) {
                    return;
                }
                final double picAspectRatio = mPicWidth * 1.0 / mPicHeight;
                double viewAspectRatio;
                float scaledChildWidth;
                float scaledChildHeight;

                // Forced, or auto with picture and surface in different orientations: rotate the view
                if (mOrientationType == YCSpVideoView.OrientationType.Force
                        ||  (mOrientationType == YCSpVideoView.OrientationType.Auto
                             && (mPicWidth < mPicHeight) == (mSurfaceWidth < mSurfaceHeight) == false)) {
                    // The condition parses as ((picPortrait == surfacePortrait) == false), so it
                    // is true when the orientations differ. Rotated by 90, a W x H view must
                    // appear H x W, hence a width factor of H/W and a height factor of W/H; a
                    // 1080x1920 surface gives 1.778 and 0.5625.
                    viewAspectRatio = mSurfaceHeight * 1.0 / mSurfaceWidth;
                    scaledChildWidth = mSurfaceHeight * 1.0f / mSurfaceWidth;
                    scaledChildHeight = mSurfaceWidth * 1.0f / mSurfaceHeight;
                    setRotation(mRotateAngle);
                } else {
                    viewAspectRatio = mSurfaceWidth * 1.0 / mSurfaceHeight;
                    scaledChildWidth = 1.0f;
                    scaledChildHeight = 1.0f;
                    setRotation(0);
                }

                // AspectFit shrinks one axis so the whole picture shows. A 1280x720 picture
                // (1.778) on an unrotated 1080x1080 view (1.0) gets a height factor of 0.5625, a
                // 1080x607 band. Any other mode keeps the base factors and stretches.
                if (mScaleMode == HYConstant.ScaleMode.AspectFit) {
                    if (picAspectRatio > viewAspectRatio) {
                        scaledChildHeight *= (float) (viewAspectRatio / picAspectRatio);
                    } else {
                        scaledChildWidth *= (float) (picAspectRatio / viewAspectRatio);
                    }
                } else if (mScaleMode == HYConstant.ScaleMode.ClipToBounds) {
                    // ClipToBounds enlarges the other axis so the view is filled and the excess is
                    // clipped; the same example gets a width factor of 1.778, about 1920 pixels
                    // wide.
                    if (picAspectRatio > viewAspectRatio) {
                        scaledChildWidth *= (float) (picAspectRatio / viewAspectRatio);
                    } else {
                        scaledChildHeight *= (float) (viewAspectRatio / picAspectRatio);
                    }
                }

                // The source-to-picture ratio corrects for texture content whose size differs from
                // the picture size.
                setScaleX(scaledChildWidth * mSrcPicWidth / mPicWidth);
                setScaleY(scaledChildHeight * mSrcPicHeight / mPicHeight);
            }
        });
    }
}
