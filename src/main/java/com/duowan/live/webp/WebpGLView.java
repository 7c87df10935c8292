/*
 * GLSurfaceView that forwards its surface lifecycle to a Callback: created and changed after the
 * base class handles them, destroyed before the base class tears its surface down, so the listener
 * still sees a live surface.
 */
package com.duowan.live.webp;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

public class WebpGLView extends GLSurfaceView {

    public Callback mListener;

    public WebpGLView(Context context) {
        super(context);
    }

    /**
     * Must be set before the surface is created, since the overrides call mListener without a null
     * check.
     */
    public void setSurfaceListener(Callback listener) {
        mListener = listener;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        super.surfaceChanged(holder, format, w, h);
        mListener.surfaceChanged(holder, format, w, h);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        mListener.surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mListener.surfaceDestroyed(holder);
        super.surfaceDestroyed(holder);
    }

    public WebpGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface Callback {
        void surfaceChanged(SurfaceHolder holder, int format, int w, int h);

        void surfaceCreated(SurfaceHolder holder);

        void surfaceDestroyed(SurfaceHolder holder);
    }
}
