/*
 * Shows video through a GLSurfaceView driven by HYMGLSurfaceViewRender. It asks for a GLES 3
 * context on API 18 and later, falls back to GLES 2, and tells the renderer which version it got.
 * Destroying the context also shuts the renderer down. Scale mode and margins go to the renderer;
 * margins are queued onto the GL thread.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.View;

import com.dallevex.sdk.api.HYConstant;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

@SuppressLint("ViewConstructor")
public class HYMGLSurfaceView extends GLSurfaceView implements HYMVideoView {

    /**
     * Must be non-null when the constructor runs, since init calls it without a check; the other
     * members check it before use.
     */
    public HYMGLSurfaceViewRender mRender;
    public String mDescription;

    public HYConstant.ScaleMode mScaleType = HYConstant.ScaleMode.AspectFit;

    public HYMGLSurfaceView(String description, Context context, HYMGLSurfaceViewRender render) {
        super(context);

        mDescription = description;
        mRender = render;

        init();
    }

    /**
     * The context factory has to be set before setRenderer, which GLSurfaceView requires; the
     * renderer is given the scale mode before rendering starts.
     */
    public void init() {
        int version;
        if (Build.VERSION.SDK_INT >= 18) {
            version = 3;
        }
        else {
            version = 2;
        }

        setEGLContextClientVersion(version);
        final int glVersion = version;

        setEGLContextFactory(new EGLContextFactory() {
            @Override
            public EGLContext createContext(EGL10 egl, EGLDisplay display,
                                            EGLConfig eglConfig) {
                EGLContext context = null;
                int[] attribList;

                // setGLVersion(3) is called before the result is checked; if creation failed, the
                // fallback below sets 2, so the renderer ends up with the version actually
                // created.
                if (Build.VERSION.SDK_INT >= 18) {
                    attribList = new int[]{
                            EGL14.EGL_CONTEXT_CLIENT_VERSION, glVersion,
                            EGL14.EGL_NONE
                    };
                    context = egl.eglCreateContext(display, eglConfig,
                            EGL10.EGL_NO_CONTEXT, attribList);
                    if (mRender != null) {
                        mRender.setGLVersion(3);
                    }
                }

                // Fall back to a GLES 2 context
                if (context == null || context == EGL10.EGL_NO_CONTEXT) {
                    attribList = new int[]{
                            EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                            EGL14.EGL_NONE
                    };
                    context = egl.eglCreateContext(display, eglConfig,
                            EGL10.EGL_NO_CONTEXT, attribList);

                    if (mRender != null) {
                        mRender.setGLVersion(2);
                    }
                }

                return context;
            }

            @Override
            public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
                if (mRender != null) {
                    mRender.onGLContextDestroy();
                    mRender.release();
                }
                egl.eglDestroyContext(display, context);
            }
        });

        mRender.setVideoScaleMode(mScaleType);
        setRenderer(mRender);
        // onDrawFrame runs repeatedly, not only on requestRender.
        setRenderMode(RENDERMODE_CONTINUOUSLY);
    }

    @Override
    public void setVideoOffset(final int leftMargin, final int rightMargin, final int topMargin, final int bottomMargin) {
        // Runs on the GL thread, where the renderer draws.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (mRender != null) {
                    mRender.setVideoOffset(leftMargin, rightMargin, topMargin, bottomMargin);
                }
            }
        });
    }

    @Override
    public void setParentSize(int width, int height) {

    }

    @Override
    public void queueEvent(Runnable r) {
        if (mRender != null) {
            super.queueEvent(r);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setVideoScaleMode(HYConstant.ScaleMode mode) {
        mScaleType = mode;
        if (mRender != null) {
            mRender.setVideoScaleMode(mScaleType);
        }
    }

    @Override
    public void setSurfaceListener(OnSurfaceListener listener) {

    }
}
