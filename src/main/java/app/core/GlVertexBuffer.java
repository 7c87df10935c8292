package app.core;

import android.opengl.GLES20;

import java.nio.Buffer;

/**
 * One GL buffer object: created and filled in the constructor, filled again by update and deleted
 * by release. Must be used on the thread that holds the GL context.
 */
public class GlVertexBuffer {
    public int bufferId;
    public final int usage;

    public GlVertexBuffer(int target, int sizeBytes, Buffer data, int usage) {
        this.usage = usage;
        int[] ids = new int[1];
        GLES20.glGenBuffers(1, ids, 0);
        this.bufferId = ids[0];
        update(target, sizeBytes, data);
    }

    public int getBufferId() {
        return this.bufferId;
    }

    /**
     * Replaces the whole content; the buffer is unbound again afterwards.
     */
    public void update(int target, int sizeBytes, Buffer data) {
        GLES20.glBindBuffer(target, this.bufferId);
        GLES20.glBufferData(target, sizeBytes, data, this.usage);
        GLES20.glBindBuffer(target, 0);
    }

    public void release() {
        GLES20.glDeleteBuffers(1, new int[]{this.bufferId}, 0);
    }
}
