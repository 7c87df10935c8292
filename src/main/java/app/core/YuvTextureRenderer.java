/*
 * Draws one quad in OpenGL ES 2.0 from three separately uploaded textures for the y, u and v
 * planes of a frame. The constructor builds a static index buffer for two triangles, wraps the
 * caller's vertex array in a VertexBufferWrapper and generates the three textures. Each frame, the
 * three upload methods push plane data, each on its own texture unit, and draw binds the vertex
 * data, points the sampler uniforms at units 1, 2 and 3 and issues one indexed draw. Geometry
 * settings go to the MatrixTransform and the vertex wrapper. Methods that issue GL calls must run
 * with the GL context current.
 */
package app.core;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class YuvTextureRenderer {
	public final VertexBufferWrapper shader;
	public final GlVertexBuffer indexBuffer;
	public final TextureUploader yUploader;
	public final TextureUploader uUploader;
	public final TextureUploader vUploader;
	/**
	 * -1 marks a texture with no GL name: deleteTexture skips it, and release sets all three
	 * fields back to it.
	 */
	public int yTexture = -1;
	public int uTexture = -1;
	public int vTexture = -1;
	public final MatrixTransform transform = new MatrixTransform(0);
	/**
	 * Interleaved vertex layout in bytes: each vertex spans 20, with the position at offset 0 and
	 * the texture coordinates at offset 12.
	 */
	public final int stride = 20;
	public final int texOffset = 12;

	public YuvTextureRenderer(final float[] vertices, final int width, final int height) {
		// 12 bytes hold the six short indices at two bytes each.
		final ByteBuffer bb = ByteBuffer.allocateDirect(12);
		bb.order(ByteOrder.nativeOrder());
		final ShortBuffer sb = bb.asShortBuffer();
		// The two triangles 0-1-2 and 2-3-0 share the 0-2 edge and cover a quad made from four
		// vertices.
		final short[] indices = new short[] { 0, 1, 2, 2, 3, 0 };
		sb.put(indices);
		sb.position(0);
		indexBuffer = new GlVertexBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 12, sb, GLES20.GL_STATIC_DRAW);

		shader = new VertexBufferWrapper(vertices);

		createTextures();

		// Starting at 0x0 sends the first upload of any non-empty plane down the reallocation
		// path.
		yUploader = new TextureUploader(0, 0, 6409);
		uUploader = new TextureUploader(0, 0, 6409);
		vUploader = new TextureUploader(0, 0, 6409);
	}

	public final void createTextures() {
		final int[] textures = new int[3];
		GLES20.glGenTextures(3, textures, 0);
		yTexture = textures[0];
		uTexture = textures[1];
		vTexture = textures[2];

		// These are the same unit constants, in the same order, that release and the three upload
		// methods select for y, u and v.
		final int[] texUnits = { 33985, 33986, 33987 };
		for (int i = 0; i < 3; i++) {
			GLES20.glActiveTexture(texUnits[i]);
			GLES20.glBindTexture(3553, textures[i]);
			GLES20.glTexParameteri(3553, 10241, 9728);
			GLES20.glTexParameteri(3553, 10240, 9729);
			GLES20.glTexParameteri(3553, 10242, 33071);
			GLES20.glTexParameteri(3553, 10243, 33071);
		}
	}

	public final void deleteTexture(final int tex) {
		if (-1 != tex) {
			GLES20.glDeleteTextures(1, new int[] { tex }, 0);
		}
	}

	public void release(final int streamId, final int rotation) {
		GLES20.glActiveTexture(33985);
		deleteTexture(yTexture);
		GLES20.glActiveTexture(33986);
		deleteTexture(uTexture);
		GLES20.glActiveTexture(33987);
		deleteTexture(vTexture);
		shader.destroy();
		indexBuffer.release();
		// Reset to -1 so a later deleteTexture call on these fields does nothing.
		yTexture = -1;
		uTexture = -1;
		vTexture = -1;
	}

	public float[] getMatrix() {
		return transform.getMatrix();
	}

	public float[] getInverseMatrix() {
		return transform.getInverseMatrix();
	}

	public void draw(final int position, final int texCoord, final int yUnit, final int uUnit, final int vUnit) {
		shader.updateVertices();
		shader.bind();
		GLES20.glEnableVertexAttribArray(position);
		// Three position components are read from offset 0 and two texture components from
		// texOffset, both advancing by stride per vertex.
		GLES20.glVertexAttribPointer(position, 3, 5126, false, stride, 0);
		GLES20.glEnableVertexAttribArray(texCoord);
		GLES20.glVertexAttribPointer(texCoord, 2, 5126, false, stride, texOffset);
		GLES20.glUniform1i(yUnit, 1);
		GLES20.glUniform1i(uUnit, 2);
		GLES20.glUniform1i(vUnit, 3);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBuffer.getBufferId());
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, 0);
		// Unbinds the index buffer and disables both attribute arrays so that later GL work
		// elsewhere does not pick them up.
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
		GLES20.glDisableVertexAttribArray(position);
		GLES20.glDisableVertexAttribArray(texCoord);
		shader.unbind();
	}

	public void setAlpha(final float alpha) {
		transform.setAlpha(alpha);
	}

	public void setMode(int rotation) {
		transform.setMode(rotation);
	}

	public void setOffset(final int offsetX, final int offsetY) {
		transform.setOffset(offsetX, offsetY);
	}

	public void setViewport(final int x, final int y, final int width, final int height) {
		shader.setCropRect(x, y, width, height);
	}

	public void setCrop(final int streamId, final int width, final int height) {
		transform.setCrop(streamId, width, height);
		shader.setSize(streamId, width, height);
	}

	public void resetTransform() {
		transform.reset();
	}

	public void applyFilterParams(final int linesLoc, final int liagesLoc,
			final int colorsLoc, final int typeLoc, final int offsetsLoc,
			final boolean enabled, final float[] colors, final float[] lineSetting,
			final int[] offsets, final int texLoc, final int texId) {
		// The sampler at texLoc gets unit 4 on every call, even when the filter uniforms below are
		// skipped.
		GLES20.glUniform1i(texLoc, 4);
		// With a negative linesLoc, nothing beyond texLoc is set.
		if (linesLoc >= 0) {
			if (enabled && colors != null && offsets != null) {
				GLES20.glUniform1i(linesLoc, 1);
				// colors holds four floats per entry, so 8 floats give a count of 2; that count is
				// used both for this uniform and for the vec4 array below.
				GLES20.glUniform1i(liagesLoc, colors.length >> 2);
				GLES20.glUniform1iv(offsetsLoc, offsets.length, offsets, 0);
				GLES20.glUniform4fv(colorsLoc, colors.length >> 2, colors, 0);
				// A texId of 0 or less leaves the texture bindings unchanged.
				if (texId > 0) {
					GLES20.glActiveTexture(33988);
					GLES20.glBindTexture(3553, texId);
				}
				if (lineSetting != null) {
					// Three floats per entry, so 9 floats upload 3 vec3 values; a null lineSetting
					// leaves typeLoc untouched.
					GLES20.glUniform3fv(typeLoc, lineSetting.length / 3, lineSetting, 0);
				}
			} else {
				// When disabled, or when colors or offsets are missing, only the flag is turned
				// off; the other uniforms keep the values they were last given in this program.
				GLES20.glUniform1i(linesLoc, 0);
			}
		}
	}

	public void uploadUPlane(final int width, final int height, final int format, final int type,
			final Buffer buf) {
		// The texture is bound before uploading because the uploader's GL calls write to whichever
		// texture is currently bound.
		GLES20.glActiveTexture(33986);
		GLES20.glBindTexture(3553, uTexture);
		uUploader.upload(width, height, format, type, buf);
	}

	public void uploadVPlane(final int width, final int height, final int format, final int type,
			final Buffer buf) {
		GLES20.glActiveTexture(33987);
		GLES20.glBindTexture(3553, vTexture);
		vUploader.upload(width, height, format, type, buf);
	}

	public void uploadYPlane(final int width, final int height, final int format, final int type,
			final Buffer buf) {
		GLES20.glActiveTexture(33985);
		GLES20.glBindTexture(3553, yTexture);
		yUploader.upload(width, height, format, type, buf);
	}

	/**
	 * Remembers the size and format last allocated for one texture, so repeated frames of the same
	 * shape only update pixels.
	 */
	public static class TextureUploader {
		public int width;
		public int height;
		public int format;

		public TextureUploader(final int width, final int height, final int format) {
			this.width = width;
			this.height = height;
			this.format = format;
		}

		public void upload(final int width, final int height, final int format, final int type,
				final Buffer buf) {
			// With the same width, height and format, glTexSubImage2D rewrites the pixels in the
			// existing storage without reallocating.
			if (width == this.width && height == this.height && format == this.format) {
				GLES20.glTexSubImage2D(3553, 0, 0, 0, width, height, format, type, buf);
			} else {
				// For example, width 636 (636 % 8 = 4) switches the pixel-store setting the log
				// names GL_UNPACK_ALIGNMENT to 1. Nothing here restores it, so it stays in effect
				// for later uploads.
				if (width % 8 != 0) {
					HyCodecLogger.info("screenSoft", "GL_UNPACK_ALIGNMENT 1 width:" + width);
					GLES20.glPixelStorei(3317, 1);
				}
				// A new size or format reallocates the storage, and the remembered values are then
				// updated so the next identical frame takes the cheaper path.
				GLES20.glTexImage2D(3553, 0, format, width, height, 0, format, type, buf);
				this.width = width;
				this.height = height;
				this.format = format;
			}
		}
	}
}
