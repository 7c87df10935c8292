/*
 * Contract for a video display view: it exposes the Android View, reports surface changes and
 * destruction through OnSurfaceListener, and takes layout input as offsets, a scale mode and the
 * parent size.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.view.View;

import com.dallevex.sdk.api.HYConstant;

public interface HYMVideoView {

    interface OnSurfaceListener {
        void onSurfaceChanged(
                Object surface, int surfaceCreated, int surfaceChanged, int width,
                int height, HYConstant.ScaleMode scaleMode);

        void onSurfaceDestroyed(Object surface);
    }

    // for surface lifecycle
    void setSurfaceListener(OnSurfaceListener listener);

    // offset for player
    void setVideoOffset(int offsetLeft, int offsetRight, int offsetTop, int offsetBottom);

    // scale mode for player
    void setVideoScaleMode(HYConstant.ScaleMode scaleMode);

    // parent size
    void setParentSize(int parentWidth, int parentHeight);

    // view for player
    View getView();
}
