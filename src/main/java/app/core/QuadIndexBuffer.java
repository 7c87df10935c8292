/*
 * Wraps a GL element-array buffer of short indices. createQuad uploads the six quad indices, and
 * fromIndices returns null when the created buffer is not valid. Callers use init, bind and unbind
 * around drawing, and release6 deletes the buffer.
 */
package app.core;

import com.duowan.ark.gl.buffer.KGLVertexBufferObject;

public final class QuadIndexBuffer extends GlObject {
    /**
     * These are two triangles, (0,1,2) and (2,3,1), sharing vertices 1 and 2 to cover one quad.
     */
    public static final short[] QUAD_INDICES = {0, 1, 2, 2, 3, 1};
    public KGLVertexBufferObject indexBuffer;

    @Override
    public void release6() {
        if (this.indexBuffer != null) {
            // The field takes whatever GlObject.delete returns, and isValid then reflects that
            // value.
            this.indexBuffer = GlObject.delete(this.indexBuffer);
        }
    }

    public static QuadIndexBuffer createQuad() {
        return fromIndices(QUAD_INDICES);
    }

    public QuadIndexBuffer(short[] indices) {
        this.indexBuffer = KGLVertexBufferObject.create(KGLVertexBufferObject.Target.ELEMENT_ARRAY_BUFFER,
                KGLVertexBufferObject.Usage.STATIC_DRAW,
                indices.length * 2, GlBufferUtil.createShortBuffer(indices));
    }

    public static QuadIndexBuffer fromIndices(short[] indices) {
        QuadIndexBuffer buffer = new QuadIndexBuffer(indices);
        return buffer.isValid() ? buffer : null;
    }

    public void init() {
        // init, bind and unbind dereference indexBuffer directly, so they need a non-null buffer.
        // Check isValid before calling them.
        this.indexBuffer.init();
    }

    public void bind() {
        this.indexBuffer.bind();
    }

    public void unbind() {
        this.indexBuffer.unbind();
    }

    public boolean isValid() {
        return this.indexBuffer != null && this.indexBuffer.isValid();
    }
}
