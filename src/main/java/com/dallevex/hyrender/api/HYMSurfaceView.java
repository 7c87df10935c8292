/*
 * Wraps a SurfaceView so that a listener learns whenever the surface size, the scale mode or the
 * surface's life changes. The holder callbacks record the holder and surface size, while
 * setParentSize and setVideoScaleMode record layout state. Each onSurfaceChanged call passes the
 * latest surface size, parent size and scale mode together. A change is reported only when the
 * stored holder has a valid surface and a listener is set.
 */
package com.dallevex.hyrender.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import app.core.HyCodecLogger;

@SuppressLint("ViewConstructor")
public class HYMSurfaceView  extends SurfaceView implements SurfaceHolder.Callback, HYMVideoView {
    public static final String TAG = "HYCMediaPlayer/HardVideoView";

    public OnSurfaceListener mSurfaceListener;
    public final String mDescription;
    public SurfaceHolder mSurfaceHolder;
    public int mParentWidth = 0;
    public int mParentHeight = 0;
    public int mWidth = 0;
    public int mHeight = 0;
    public int mScaleMode = 0;

    public HYMSurfaceView(String description, Context context) {
        super(context);
        mDescription = description;
        // Registering here means surfaceCreated, surfaceChanged and surfaceDestroyed arrive for as
        // long as this view's holder exists.
        getHolder().addCallback(this);
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setParentSize(int width, int height) {
        HyCodecLogger.info(TAG, "setParentSize width:" + width + " height:" + height + mDescription);
        // Only stored; the parent size reaches the listener on the next surface change or scale
        // mode change.
        mParentHeight = height;
        mParentWidth = width;
    }

    @Override
    public void setVideoOffset(int x, int y, int width, int height) {
        // do nothing
    }

    @Override
    public void setVideoScaleMode(int mode) {
        HyCodecLogger.info(TAG, "setVideoScaleMode mode:" + mode + " mMode:" + mScaleMode + " holder:" + mSurfaceHolder + " listener:" + mSurfaceListener + mDescription);
        // Only a different mode notifies, and the call passes the new mode because mScaleMode is
        // updated afterwards. The mode is stored even when no listener or valid surface exists, so
        // the next surfaceChanged still uses it.
        if (mScaleMode != mode) {
            if (mSurfaceHolder != null && mSurfaceHolder.getSurface() != null &&
                    mSurfaceHolder.getSurface().isValid() && mSurfaceListener != null) {
                mSurfaceListener.onSurfaceChanged(mSurfaceHolder.getSurface(),
                        mWidth, mHeight, mParentWidth, mParentHeight, mode);
            }
        }
        mScaleMode = mode;
    }

    @Override
    public void setSurfaceListener(OnSurfaceListener listener) {
        HyCodecLogger.info(TAG, "setSurfaceListener listener:" + listener + mDescription);
        mSurfaceListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        HyCodecLogger.info(TAG, "surfaceCreated holder:" + holder + mDescription);
        mSurfaceHolder = holder;
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        HyCodecLogger.info(TAG, "surfaceChanged holder:" + holder + " w:" + width + " h:" + height + " listener:" + mSurfaceListener + mDescription);
        // The size is stored before the check, so a later scale mode change can report it even if
        // this call notified nobody.
        mWidth = width;
        mHeight = height;
        if (mSurfaceHolder != null && mSurfaceHolder.getSurface() != null &&
                mSurfaceHolder.getSurface().isValid() && mSurfaceListener != null) {
            mSurfaceListener.onSurfaceChanged(mSurfaceHolder.getSurface(),
                    mWidth, mHeight, mParentWidth, mParentHeight, mScaleMode);
        }
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        HyCodecLogger.info(TAG, "surfaceDestroyed holder:" + holder + " listener:" + mSurfaceListener + mDescription);
        // The listener is told of destruction, but the stored holder and sizes are kept as they
        // were.
        if (mSurfaceListener != null && mSurfaceHolder.getSurface() != null) {
            mSurfaceListener.onSurfaceDestroyed(holder.getSurface());
        }
    }
}
