/*
 * Wraps one static GL array buffer built from a float array, together with the stride and count
 * the caller gives. create and createDefault return null when the buffer is not valid, and bind,
 * init and unbind pass straight through to the wrapped buffer.
 */
package app.core;

import com.duowan.ark.gl.buffer.KGLVertexBufferObject;

public final class QuadVertexBuffer extends GlObject {
	public static final float QUAD_VERTICES[] = { -1.0F, -1.0F, 0.0F, 0.0F,
			1.0F, -1.0F, 1.0F, 0.0F, -1.0F, 1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 1.0F,
			1.0F };

	public KGLVertexBufferObject vertexBuffer;
	public int count;
	public int stride;

	public QuadVertexBuffer(float[] data, int stride, int count) {
		this.stride = stride;
		this.count = count;
		// The byte size is data.length * 4 because each float takes 4 bytes, so the 16 default
		// floats give 64 bytes.
		this.vertexBuffer = KGLVertexBufferObject.create(
				KGLVertexBufferObject.Target.ARRAY_BUFFER,
				KGLVertexBufferObject.Usage.STATIC_DRAW,
				data.length * 4,
				GlBufferUtil.createFloatBuffer(data));
	}

	public static QuadVertexBuffer createDefault() {
		return create(QUAD_VERTICES, 16, 8);
	}

	public static QuadVertexBuffer create(float[] data, int stride, int count) {
		QuadVertexBuffer quadVertexBuffer = new QuadVertexBuffer(data, stride,
				count);
		return quadVertexBuffer.isValid() ? quadVertexBuffer : null;
	}

	@Override
	public void release6() {
		KGLVertexBufferObject buffer = this.vertexBuffer;
		if (buffer != null) {
			this.vertexBuffer = delete(buffer);
		}
	}

	public int getStride() {
		return stride;
	}

	/**
	 * Calls the buffer directly, so it needs an instance returned by create that has not yet been
	 * released.
	 */
	public void bind() {
		this.vertexBuffer.bind();
	}

	public void init() {
		this.vertexBuffer.init();
	}

	public int getCount() {
		return this.count;
	}

	public boolean isValid() {
		KGLVertexBufferObject buffer = this.vertexBuffer;
		return buffer != null && buffer.isValid();
	}

	public void unbind() {
		this.vertexBuffer.unbind();
	}
}
