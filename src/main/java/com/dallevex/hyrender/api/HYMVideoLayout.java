package com.dallevex.hyrender.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import app.core.HyCodecLogger;

/**
 * The container the app puts on screen for a player; the player adds its video view into it and
 * takes it out again. Its size is passed to the view as the parent size.
 */
public class HYMVideoLayout extends FrameLayout {
    public static final String TAG = "HYCMediaPlayer/VideoLayout";

    public HYMVideoView mVideoView;
    public int mScaleMode = 0;

    public HYMVideoLayout(Context context) {
        super(context);
    }

    public HYMVideoLayout(Context context, boolean unused) {
        super(context);
    }

    public void addVideoView(HYMVideoView videoView) {
        HyCodecLogger.info(TAG, "addVideoView:" + videoView + " layout:" + this);
        removeVideoView();
        mVideoView = videoView;
        videoView.setParentSize(getWidth(), getHeight());
        videoView.setVideoScaleMode(mScaleMode);
        addView(videoView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void removeVideoView() {
        HyCodecLogger.info(TAG, "removeVideoView:" + mVideoView + " layout:" + this);
        if (mVideoView != null) {
            removeView(mVideoView.getView());
            mVideoView = null;
        }
    }

    public void setVideoScaleMode(int scaleMode) {
        mScaleMode = scaleMode;
        if (mVideoView != null) {
            mVideoView.setVideoScaleMode(scaleMode);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mVideoView != null) {
            mVideoView.setParentSize(w, h);
        }
    }

    /**
     * Reads the texture view's frame; the listener gets null when the view is no TextureView.
     */
    public void getScreenShot(HYCMediaPlayer.OnScreenshotListener listener) {
        Bitmap bitmap = null;
        if (mVideoView != null && mVideoView.getView() instanceof TextureView) {
            bitmap = ((TextureView) mVideoView.getView()).getBitmap();
        }
        listener.onScreenshot(bitmap);
    }
}
