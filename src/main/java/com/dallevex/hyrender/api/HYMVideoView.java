package com.dallevex.hyrender.api;

import android.view.View;

/**
 * A view a player draws into (HYMSurfaceView, HYMTextureView), held by an HYMVideoLayout.
 */
public interface HYMVideoView {

    /**
     * onSurfaceChanged gives the surface, its size, the parent's size and the scale mode.
     */
    interface OnSurfaceListener {
        void onSurfaceChanged(Object surface, int width, int height, int parentWidth, int parentHeight, int scaleMode);

        void onSurfaceDestroyed(Object surface);
    }

    void setSurfaceListener(OnSurfaceListener listener);

    void setVideoOffset(int offsetLeft, int offsetRight, int offsetTop, int offsetBottom);

    void setVideoScaleMode(int scaleMode);

    void setParentSize(int parentWidth, int parentHeight);

    View getView();
}
