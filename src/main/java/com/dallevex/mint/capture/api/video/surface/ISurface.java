package com.dallevex.mint.capture.api.video.surface;

import android.hardware.Camera;
import android.view.Surface;

import com.dallevex.mint.common.data.FrameData;

/**
 * The surface a camera or screen capture draws into; each new frame is handed to the listener as a
 * FrameData. A fixed transform, when set, replaces the matrix the texture reports.
 */
public abstract class ISurface {

    public interface Listener {
        /**
         * Makes the GL context that owns the surface current on the calling thread.
         */
        void makePreviewCurrent();

        void onFrameAvailable(FrameData frameData);
    }

    public Listener mListener;
    public float[] mTransform;
    public boolean mValid = true;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setTransform(float[] transform) {
        mTransform = transform;
    }

    public void setValid(boolean valid) {
        mValid = valid;
    }

    public abstract Class getOutputClass();

    public abstract Surface getSurface();

    public abstract void setCamera1Preview(Camera camera);

    public abstract void start(SurfaceConfig config);

    public abstract void stop();

    public abstract void updateSize(int width, int height);
}
