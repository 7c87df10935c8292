package com.dallevex.hyrender.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import app.core.HyCodecLogger;

/**
 * TextureView counterpart of HYMSurfaceView: forwards its SurfaceTexture, size and scale mode to
 * an OnSurfaceListener; the layout can read its last frame back as a bitmap.
 */
@SuppressLint("ViewConstructor")
public class HYMTextureView extends TextureView implements TextureView.SurfaceTextureListener, HYMVideoView {
    public static final String TAG = "HYCMediaPlayer/TextureVideoView";

    public OnSurfaceListener mSurfaceListener;
    public final String mDescription;
    public SurfaceTexture mSurfaceTexture;
    public int mParentWidth = 0;
    public int mParentHeight = 0;
    public int mWidth = 0;
    public int mHeight = 0;
    public int mScaleMode = 0;

    public HYMTextureView(String description, Context context) {
        super(context);
        mDescription = description;
        setSurfaceTextureListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setParentSize(int width, int height) {
        HyCodecLogger.info(TAG, "setParentSize width:" + width + " height:" + height + mDescription);
        mParentHeight = height;
        mParentWidth = width;
    }

    /**
     * Offsets are ignored, as in HYMSurfaceView.
     */
    @Override
    public void setVideoOffset(int x, int y, int width, int height) {
        // do nothing
    }

    @Override
    public void setVideoScaleMode(int mode) {
        HyCodecLogger.info(TAG, "setVideoScaleMode mode:" + mode + " mMode:" + mScaleMode + " listener:" + mSurfaceListener + mDescription);
        if (mScaleMode != mode && mSurfaceTexture != null && mSurfaceListener != null) {
            mSurfaceListener.onSurfaceChanged(mSurfaceTexture, mWidth, mHeight, mParentWidth, mParentHeight, mode);
        }
        mScaleMode = mode;
    }

    @Override
    public void setSurfaceListener(OnSurfaceListener listener) {
        HyCodecLogger.info(TAG, "setSurfaceListener listener:" + listener + mDescription);
        mSurfaceListener = listener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        HyCodecLogger.info(TAG, "onSurfaceTextureAvailable w:" + width + " h:" + height + mDescription);
        mSurfaceTexture = surface;
        onSurfaceTextureSizeChanged(surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        HyCodecLogger.info(TAG, "onSurfaceTextureSizeChanged w:" + width + " h:" + height + " listener:" + mSurfaceListener + mDescription);
        mWidth = width;
        mHeight = height;
        if (mSurfaceListener != null) {
            mSurfaceListener.onSurfaceChanged(surface, mWidth, mHeight, mParentWidth, mParentHeight, mScaleMode);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        HyCodecLogger.info(TAG, "onSurfaceTextureDestroyed listener:" + mSurfaceListener + mDescription);
        if (mSurfaceListener != null) {
            mSurfaceListener.onSurfaceDestroyed(surface);
        }
        mSurfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
