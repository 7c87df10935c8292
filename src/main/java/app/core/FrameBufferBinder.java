package app.core;

import android.opengl.GLES20;

/**
 * Makes a FrameBufferTexture the draw target (with its viewport) and switches back to the default
 * frame buffer.
 */
public class FrameBufferBinder {
    public final FrameBufferTexture target;

    public FrameBufferBinder(FrameBufferTexture target) {
        this.target = target;
    }

    public void bind() {
        target.bind();
        GLES20.glViewport(0, 0, target.width, target.height);
    }

    public void unbind() {
        target.unbind();
    }
}
