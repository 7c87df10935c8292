// Stand-in for the media engine's dual camera compositor (not rebuilt): it composes nothing and
// hands each camera frame on as the result.
package com.dallevex.mint.client.base.video.dualcamera;

import android.graphics.RectF;

import com.dallevex.mint.common.data.FrameData;

import app.core.Region;

public class DualCameraImageManager {

    public interface Listener {
        void onDualCameraResult(FrameData frame);
    }

    public Listener listener;
    public Region config;
    public RectF extraRect;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setConfig(Region config) {
        this.config = config;
    }

    public void setExtraRect(RectF rect) {
        this.extraRect = rect;
    }

    public void processFrame(FrameData frame) {
        Listener l = listener;
        if (l != null) {
            l.onDualCameraResult(frame);
        }
    }

    public void destroy() {
        listener = null;
        config = null;
    }
}
