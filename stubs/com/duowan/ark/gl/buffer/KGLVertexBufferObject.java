// Stand-in for the GL engine's vertex buffer object (com.duowan.ark.gl, not in the tree): one GL buffer of its target, filled once from its data by init.
package com.duowan.ark.gl.buffer;

import android.opengl.GLES20;

import java.nio.Buffer;

import app.core.GlObject;

public class KGLVertexBufferObject extends GlObject {
    public enum Target {
        ARRAY_BUFFER(GLES20.GL_ARRAY_BUFFER), ELEMENT_ARRAY_BUFFER(GLES20.GL_ELEMENT_ARRAY_BUFFER);

        public final int glTarget;

        Target(int glTarget) {
            this.glTarget = glTarget;
        }
    }

    public enum Usage {
        STATIC_DRAW(GLES20.GL_STATIC_DRAW);

        public final int glUsage;

        Usage(int glUsage) {
            this.glUsage = glUsage;
        }
    }

    public final Target target;
    public final Usage usage;
    public final int size;
    public Buffer data;
    public int bufferId;

    public KGLVertexBufferObject(Target target, Usage usage, int size, Buffer data) {
        this.target = target;
        this.usage = usage;
        this.size = size;
        this.data = data;
    }

    public static KGLVertexBufferObject create(Target target, Usage usage, int size, Buffer data) {
        return new KGLVertexBufferObject(target, usage, size, data);
    }

    public void init() {
        int[] ids = new int[1];
        GLES20.glGenBuffers(1, ids, 0);
        bufferId = ids[0];
        bind();
        GLES20.glBufferData(target.glTarget, size, data, usage.glUsage);
        unbind();
    }

    public void bind() {
        GLES20.glBindBuffer(target.glTarget, bufferId);
    }

    public void unbind() {
        GLES20.glBindBuffer(target.glTarget, 0);
    }

    /** True until released; the GL buffer itself is made by init. */
    public boolean isValid() {
        return data != null;
    }

    @Override
    public void release6() {
        if (bufferId != 0) {
            GLES20.glDeleteBuffers(1, new int[]{bufferId}, 0);
            bufferId = 0;
        }
        data = null;
    }
}
