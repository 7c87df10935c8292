/*
 * A GLSurfaceView that passes each surface lifecycle event on to one optional Callback, set
 * through setSurfaceListener. When no listener is set, events reach only the superclass. For
 * creation and size changes the superclass handles the event first and the listener second. For
 * destruction the order is reversed.
 */
package com.duowan.kiwi.webp;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

public class WebpGLSurfaceView extends GLSurfaceView {
    public interface Callback {
        void surfaceCreated(SurfaceHolder holder);

        void surfaceDestroyed(SurfaceHolder holder);

        void surfaceChanged(SurfaceHolder holder, int format, int width, int height);
    }

    public Callback mListener;

    public WebpGLSurfaceView(Context context) {
        super(context);
    }

    public WebpGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceListener(Callback callback) {
        this.mListener = callback;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        if (mListener != null)
            mListener.surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The listener runs before super here, so it gets the destroy event while the view still
        // holds the surface.
        if (mListener != null)
            mListener.surfaceDestroyed(holder);
        super.surfaceDestroyed(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        super.surfaceChanged(holder, format, w, h);
        if (mListener != null)
            mListener.surfaceChanged(holder, format, w, h);
    }
};
