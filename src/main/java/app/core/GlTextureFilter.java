/*
 * Base for an OpenGL ES 2.0 texture filter that compiles a shader program at construction and
 * keeps one offscreen framebuffer with a texture sized to the output. Subclasses supply
 * createFilter and init. setSize rebuilds the framebuffer and texture whenever the size changes,
 * and releaseBuffers frees them. Every GLES20 call here needs a current GL context on the calling
 * thread.
 */
package app.core;

import android.content.Context;
import android.opengl.GLES20;

import java.util.LinkedList;

public abstract class GlTextureFilter {
    public MeshBuffers filter;
    public int height;
    /**
     * Each holds one GL name once initBuffers runs, and is null before that or after
     * releaseBuffers; volatile so other threads see the reset.
     */
    public volatile int[] framebuffers;
    public volatile int[] textures;
    public int width;
    /**
     * Set from GlUtil2.createProgram; the value -1 makes the constructor skip init.
     */
    public int programHandle;

    public abstract void init();

    public abstract MeshBuffers createFilter();

    /**
     * createFilter and init are subclass methods called from this constructor, so they run before
     * any subclass field initializers and must not depend on them.
     */
    public GlTextureFilter(String vertexSource, String fragmentSource) {
        this.programHandle = GlUtil2.createProgram(vertexSource, fragmentSource);
        this.filter = createFilter();
        new LinkedList<>();
        float[] transformMatrix = GlUtil2.IDENTITY_MATRIX;
        if (this.programHandle != -1) {
            init();
        }
    }

    public GlTextureFilter(Context ctx, int vertexShaderRawId, int fragmentShaderRawId) {
        this(GlUtil2.readRawResource(ctx, vertexShaderRawId), GlUtil2.readRawResource(ctx, fragmentShaderRawId));
    }

    /**
     * Allocates storage of the given size with no initial pixel data, sets four texture parameters
     * and attaches the texture to the framebuffer. It then unbinds both so later drawing does not
     * land in this framebuffer by accident.
     */
    public void attachTexture(int textureId, int frameBuffer, int width, int height) {
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, textureId);
        GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLES20.glBindFramebuffer(36160, frameBuffer);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureId, 0);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, 0);
        GLES20.glBindFramebuffer(36160, 0);
    }

    /**
     * Nulling each array after deletion makes a repeated call a no-op.
     */
    public void releaseBuffers() {
        if (this.textures != null) {
            GLES20.glDeleteTextures(1, this.textures, 0);
            this.textures = null;
        }
        if (this.framebuffers != null) {
            GLES20.glDeleteFramebuffers(1, this.framebuffers, 0);
            this.framebuffers = null;
        }
    }

    /**
     * Releasing first means the null check below always passes, so each call deletes the old pair
     * and creates a fresh framebuffer and texture.
     */
    public void initBuffers(int width, int height) {
        releaseBuffers();
        if (this.framebuffers == null) {
            this.framebuffers = new int[1];
            this.textures = new int[1];
            GLES20.glGenFramebuffers(1, this.framebuffers, 0);
            GLES20.glGenTextures(1, this.textures, 0);
            // Passes the generated names stored at index 0 of each array.
            attachTexture(ArrayUtils2.getInt(this.textures, 0, 0), ArrayUtils2.getInt(this.framebuffers, 0, 0), width, height);
        }
    }

    public void setSize(int width, int height) {
        // Width and height start at 0, so setSize(0, 0) on a new filter creates no buffers; only a
        // changed size rebuilds them.
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            initBuffers(width, height);
        }
    }
}
