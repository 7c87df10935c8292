package app.core;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL hearts renderer that HeartPresentView draws with (the renderer is not in
 * the tree and is not rebuilt): it keeps the surface transparent and draws no hearts.
 */
public class HeartPresentRenderer implements GLSurfaceView.Renderer {

    public HeartPresentRenderer(Context context) {
    }

    public void add(int count) {
    }

    public void addUnique(int count) {
    }

    public void addShare(int count) {
    }

    public void stop() {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
