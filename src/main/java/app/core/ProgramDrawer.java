/*
 * Wraps a Texture2dProgram around a full-screen rectangle so a texture can be drawn in one call.
 * Most methods reuse the rectangle's vertex and texture-coordinate arrays and fill the rest of
 * program.draw, drawBlend or drawYUV with identity matrices and alpha 1. The buffer variants take
 * caller geometry and draw indexed GL_TRIANGLES instead. The program field is owned here until
 * release sets it to null, so no draw call may follow release.
 */
package app.core;

import android.opengl.GLES30;

import com.dallevex.mint.common.gles.Drawable2d;
import com.dallevex.mint.common.gles.Texture2dProgram;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public class ProgramDrawer {

    public Texture2dProgram program;

    /**
     * Shared quad geometry. Its texture-coordinate array is the fallback whenever a null tex
     * buffer is passed, and its tex stride is used in every call, including caller-geometry ones.
     */
    public final Drawable2d drawable = new Drawable2d(Drawable2d.Prefab.FULL_RECTANGLE);

    public ProgramDrawer(Texture2dProgram program) {
        this.program = program;
    }

    /**
     * Draws the quad with identity transforms and texture target -1 at the given alpha.
     */
    public void drawFrame(int textureId, float alpha) {
        program.draw(GlUtil.IDENTITY_MATRIX, drawable.getVertexArray(), 0,
                drawable.getVertexCount(), drawable.getCoordsPerVertex(), drawable.getVertexStride(),
                GlUtil.IDENTITY_MATRIX, drawable.getTexCoordArray(), textureId, drawable.getTexCoordStride(), -1, alpha, GLES30.GL_TRIANGLE_STRIP, null);
    }

    /**
     * Draws caller geometry through an index buffer as GL_TRIANGLES. The stride passed for the tex
     * buffer is the quad's stride, so texBuffer must use that layout.
     */
    public void drawWithBuffers(int textureId, FloatBuffer vertexBuffer, int vCount, int coordsPerVertex, int vStride, FloatBuffer texBuffer, float[] texMatrix, ByteBuffer indexBuf) {
        program.draw(GlUtil.IDENTITY_MATRIX, vertexBuffer, 0, vCount, coordsPerVertex,
                vStride, texMatrix, texBuffer != null ? texBuffer : drawable.getTexCoordArray(), textureId,
                drawable.getTexCoordStride(), -1, 1.f, GLES30.GL_TRIANGLES, indexBuf);
    }

    /**
     * Like drawFrame, but with a caller tex matrix, an optional tex buffer and an explicit texture
     * target, at alpha 1.
     */
    public void drawWithTransform(int textureId, FloatBuffer texBuffer, float[] texMatrix, int texTarget) {
        program.draw(GlUtil.IDENTITY_MATRIX, drawable.getVertexArray(), 0,
                drawable.getVertexCount(), drawable.getCoordsPerVertex(), drawable.getVertexStride(),
                texMatrix, texBuffer != null ? texBuffer : drawable.getTexCoordArray(), textureId,
                drawable.getTexCoordStride(), texTarget, 1.f, GLES30.GL_TRIANGLE_STRIP, null);
    }

    /**
     * Passes the quad's own coordinates, so only the tex matrix and target vary.
     */
    public void drawWithMatrix(int textureId, float[] matrix, int texTarget) {
        drawWithTransform(textureId, drawable.getTexCoordArray(), matrix, texTarget);
    }

    /**
     * matrix is passed as the first, vertex-side matrix, and texMatrix as the texture matrix, with
     * target -1.
     */
    public void drawWithTexMatrix(int textureId, float[] matrix, float[] texMatrix) {
        program.draw(matrix, drawable.getVertexArray(), 0,
                drawable.getVertexCount(), drawable.getCoordsPerVertex(), drawable.getVertexStride(),
                texMatrix, drawable.getTexCoordArray(), textureId,
                drawable.getTexCoordStride(), -1, 1.f, GLES30.GL_TRIANGLE_STRIP, null);
    }

    /**
     * Blended quad draw with 1 as the first drawBlend argument and a caller alpha.
     */
    public void drawAlpha(int textureId, float alpha) {
        program.drawBlend(1, GlUtil.IDENTITY_MATRIX, drawable.getVertexArray(), 0,
                drawable.getVertexCount(), drawable.getCoordsPerVertex(), drawable.getVertexStride(),
                GlUtil.IDENTITY_MATRIX, drawable.getTexCoordArray(), textureId,
                drawable.getTexCoordStride(), -1, alpha);
    }

    /**
     * Same blend as drawAlpha but at alpha 1, with a caller tex matrix and texture target.
     */
    public void drawBlendedMatrix(int textureId, float[] texMatrix, int textureTarget) {
        program.drawBlend(1, GlUtil.IDENTITY_MATRIX, drawable.getVertexArray(), 0,
                drawable.getVertexCount(), drawable.getCoordsPerVertex(), drawable.getVertexStride(),
                texMatrix, drawable.getTexCoordArray(), textureId,
                drawable.getTexCoordStride(), textureTarget, 1.f);
    }

    /**
     * Passes GL_SRC_ALPHA as the first drawBlend argument, unlike the two blend methods above, and
     * falls back to the quad coordinates on a null buffer.
     */
    public void drawBlendedBuffer(int textureId, FloatBuffer texBuffer) {
        program.drawBlend(GLES30.GL_SRC_ALPHA, GlUtil.IDENTITY_MATRIX, drawable.getVertexArray(), 0,
                drawable.getVertexCount(), drawable.getCoordsPerVertex(), drawable.getVertexStride(),
                GlUtil.IDENTITY_MATRIX, texBuffer != null ? texBuffer : drawable.getTexCoordArray(), textureId,
                drawable.getTexCoordStride(), -1, 1.f);
    }

    /**
     * Samples three separate Y, U and V textures over caller geometry drawn as indexed triangles.
     */
    public void drawYuvBuffers(int textureYId, int textureUId, int textureVId, FloatBuffer vertexBuffer, int vCount, int coordsPerVertex, int vStride, FloatBuffer texBuffer, float[] texMatrix, ByteBuffer indexBuf) {
        program.drawYUV(GlUtil.IDENTITY_MATRIX, vertexBuffer, 0, vCount, coordsPerVertex,
                vStride, texMatrix, texBuffer != null ? texBuffer : drawable.getTexCoordArray(), textureYId, textureUId, textureVId,
                drawable.getTexCoordStride(), GLES30.GL_TRIANGLES, indexBuf);
    }

    /**
     * Same three-texture draw over the quad as a triangle strip with no index buffer.
     */
    public void drawYuv(int textureYId, int textureUId, int textureVId, float[] texMatrix, FloatBuffer texBuffer) {
        program.drawYUV(GlUtil.IDENTITY_MATRIX, drawable.getVertexArray(), 0,
                drawable.getVertexCount(), drawable.getCoordsPerVertex(), drawable.getVertexStride(),
                texMatrix, texBuffer != null ? texBuffer : drawable.getTexCoordArray(), textureYId, textureUId, textureVId,
                drawable.getTexCoordStride(), GLES30.GL_TRIANGLE_STRIP, null);
    }

    /**
     * Passing false drops the reference without calling program.release. A second call is a no-op
     * because program is already null.
     */
    public void release(boolean doEglCleanup) {
        if (program != null) {
            if (doEglCleanup) {
                program.release();
            }
            program = null;
        }
    }
}
