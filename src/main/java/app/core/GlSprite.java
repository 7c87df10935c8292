/*
 * A textured quad drawn with OpenGL ES 2.0 as a child in a tree of SpriteShape units. It holds
 * referenced texture, vertex-buffer and index-buffer handles. Position and scale setters only
 * record values and set the dirty flag. render first calls update, which, while dirty, combines
 * the ancestors' scales and offsets and rebuilds transformMatrix through the ScaleConfig. render
 * then draws, scissored to the parent's bounds when the parent clips its children. release6 gives
 * back all three handles.
 */
package app.core;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.duowan.ark.gl.unit.KGLIUnitParent;

public class GlSprite extends GlUnit {
    /**
     * Sent to the shader's alpha uniform on every draw and not part of the matrix, so changing it
     * does not need the dirty flag.
     */
    public float alpha;
    public QuadIndexBuffer indexBuffer;
    public QuadVertexBuffer vertexBuffer;
    public float width = 0.0f;
    public float height = 0.0f;
    public float x = 0.0f;
    public float y = 0.0f;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    /**
     * Own scale multiplied by the scale of every SpriteShape ancestor; refreshed by
     * computeFinalScale.
     */
    public float finalScaleX = 1.0f;
    public float finalScaleY = 1.0f;
    /**
     * Rebuilt by update only while dirty; draw reads it as-is.
     */
    public float[] transformMatrix = new float[16];
    public TextureHandle texture = null;
    public boolean dirty = false;

    public float getHeight() {
        return this.height;
    }

    public float getRealHeight() {
        return getHeight() * getFinalScaleY();
    }

    public float getRealWidth() {
        return getWidth() * getFinalScaleX();
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    /**
     * The texture is optional, while null vertex or index buffers are replaced by defaults. Each
     * reference call receives the field's previous value, which is null at this point.
     */
    public GlSprite(SpriteShape spriteShape, TextureHandle textureHandle, QuadVertexBuffer quadVertexBuffer, QuadIndexBuffer quadIndexBuffer, float width, float height) {
        super(spriteShape);
        this.alpha = 1.0f;
        this.vertexBuffer = null;
        this.indexBuffer = null;
        this.width = width;
        this.height = height;
        if (textureHandle != null) {
            TextureHandle previousTexture = this.texture;
            this.texture = textureHandle.reference(previousTexture, textureHandle);
        }
        if (quadVertexBuffer == null) {
            quadVertexBuffer = QuadVertexBuffer.createDefault();
        }
        QuadVertexBuffer previousVertexBuffer = this.vertexBuffer;
        this.vertexBuffer = quadVertexBuffer.reference(previousVertexBuffer, quadVertexBuffer);
        if (quadIndexBuffer == null) {
            quadIndexBuffer = QuadIndexBuffer.createQuad();
        }
        QuadIndexBuffer previousIndexBuffer = this.indexBuffer;
        this.indexBuffer = quadIndexBuffer.reference(previousIndexBuffer, quadIndexBuffer);
        // Starts dirty so the first update builds transformMatrix.
        this.dirty = true;
    }

    public static GlSprite create(SpriteShape spriteShape, TextureHandle textureHandle, QuadVertexBuffer quadVertexBuffer, QuadIndexBuffer quadIndexBuffer) {
        // Without a texture the sprite gets size 0 by 0, which scales the quad to nothing until a
        // size is supplied through createWithSize.
        return createWithSize(spriteShape, textureHandle, quadVertexBuffer, quadIndexBuffer, textureHandle == null ? 0.0f : textureHandle.getWidth(), textureHandle == null ? 0.0f : textureHandle.getHeight());
    }

    public static GlSprite createWithSize(SpriteShape spriteShape, TextureHandle textureHandle, QuadVertexBuffer quadVertexBuffer, QuadIndexBuffer quadIndexBuffer, float width, float height) {
        GlSprite glSprite = new GlSprite(spriteShape, textureHandle, quadVertexBuffer, quadIndexBuffer, width, height);
        // A sprite failing isValid is handed to GlObject.delete, and that call's result is
        // returned instead of the sprite.
        return !glSprite.isValid() ? GlObject.delete(glSprite) : glSprite;
    }

    public float getWidth() {
        return this.width;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public boolean isValid() {
        TextureHandle textureHandle = this.texture;
        // A missing texture is allowed, but a texture that is present must be valid, and both
        // buffers must be present and valid.
        if (textureHandle == null || textureHandle.isValid()) {
            QuadVertexBuffer quadVertexBuffer = this.vertexBuffer;
            return quadVertexBuffer != null && quadVertexBuffer.isValid() && this.indexBuffer != null && this.indexBuffer.isValid();
        }
        return false;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setX(float x) {
        this.x = x;
        markDirty();
    }

    public void setY(float y) {
        this.y = y;
        markDirty();
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public float getFinalScaleX() {
        return this.finalScaleX;
    }

    public float getFinalScaleY() {
        return this.finalScaleY;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
        // Recomputed at once so getRealWidth and getRealHeight reflect the new scale before the
        // next update.
        computeFinalScale();
        markDirty();
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        computeFinalScale();
        markDirty();
    }

    public void clearDirty() {
        this.dirty = false;
    }

    @Override
    public void release6() {
        // Each field is nulled after release so a second release6 call skips it rather than
        // releasing the handle again.
        QuadVertexBuffer quadVertexBuffer = this.vertexBuffer;
        if (quadVertexBuffer != null) {
            quadVertexBuffer.release();
            this.vertexBuffer = null;
        }
        QuadIndexBuffer quadIndexBuffer = this.indexBuffer;
        if (quadIndexBuffer != null) {
            quadIndexBuffer.release();
            this.indexBuffer = null;
        }
        TextureHandle textureHandle = this.texture;
        if (textureHandle != null) {
            textureHandle.release();
            this.texture = null;
        }
    }

    @Override
    public void update(ScaleConfig scaleConfig) {
        if (isDirty()) {
            // Example: x 10, y 20, width 40, height 30, own scale 1, under a SpriteShape at (5, 5)
            // with scale 2. That gives final scale 2, absolute position (15, 25), centerX 15 +
            // 40·2/2 = 55 and centerY 25 + 30·2/2 = 55.
            computeFinalScale();
            float[] absolutePosition = getAbsolutePosition();
            float centerX = absolutePosition[0] + ((getWidth() * getFinalScaleX()) / 2.0f);
            float centerY = absolutePosition[1] + ((getHeight() * getFinalScaleY()) / 2.0f);
            // Uses the unscaled width and height; the final scale is applied separately in scaleM.
            float spanScaleX = scaleConfig.scaleToSpan(this.width) / scaleConfig.getSpan();
            float spanScaleY = scaleConfig.scaleToSpan(this.height) / scaleConfig.getSpan();
            Matrix.setIdentityM(this.transformMatrix, 0);
            Matrix.translateM(this.transformMatrix, 0, scaleConfig.measureMin(centerX), scaleConfig.measureRange(centerY), 0.0f);
            // A z factor of 0 flattens every vertex onto z = 0.
            Matrix.scaleM(this.transformMatrix, 0, getFinalScaleX() * spanScaleX, getFinalScaleY() * spanScaleY, 0.0f);
            this.dirty = false;
        }
    }

    @Override
    public void draw(GlProgram glProgram, MatrixState matrixState) {
        // Order matters: program and uniforms first, then vertex attributes, texture and index
        // buffer, then the draw, then unbinding in reverse.
        glProgram.use();
        glProgram.setMatrices(this.transformMatrix, matrixState.getMvpMatrix(), matrixState.getViewMatrix(), matrixState.getProjectionMatrix());
        GLES20.glUniform1f(glProgram.getAlphaHandle(), this.alpha);
        this.vertexBuffer.bind();
        // Each vertex attribute has two components. Positions start at offset 0 and texture
        // coordinates at the offset given by vertexBuffer.getCount(), both using the buffer's
        // stride.
        GLES20.glVertexAttribPointer(glProgram.getPositionHandle(), 2, 5126, false, this.vertexBuffer.getStride(), 0);
        GLES20.glVertexAttribPointer(glProgram.getTexCoordHandle(), 2, 5126, false, this.vertexBuffer.getStride(), this.vertexBuffer.getCount());
        GLES20.glActiveTexture(33984);
        // With no texture, whatever texture is already bound to the active unit is sampled.
        if (this.texture != null) {
            this.texture.bind();
        }
        GLES20.glUniform1i(glProgram.getTextureHandle(), 0);
        this.indexBuffer.bind();
        // Draws six indices from the bound index buffer, enough for the two triangles of one quad.
        GLES20.glDrawElements(4, 6, 5123, 0);
        this.indexBuffer.unbind();
        if (this.texture != null) {
            this.texture.unbind();
        }
        this.vertexBuffer.unbind();
        glProgram.unbind();
    }

    @Override
    public void markDirty() {
        this.dirty = true;
    }

    @Override
    public void render(ScaleConfig scaleConfig, MatrixState matrixState) {
        update(scaleConfig);
        KGLIUnitParent parent = getParent();
        if ((parent instanceof SpriteShape) && parent.isClipChildren()) {
            // Clip drawing to the parent's bounds; nothing is drawn if the bounds are empty
            SpriteShape spriteShape = (SpriteShape) parent;
            if (spriteShape.getRight() >= spriteShape.getLeft() && spriteShape.getTop() >= spriteShape.getBottom()) {
                GLES20.glEnable(3089);
                // Example: left 10, right 19, top 100, bottom 51 and page size 500 give scissor x
                // 10, y 400, width 10 and height 50. The y flip is needed because scissor y is
                // measured from the bottom.
                GLES20.glScissor((int) spriteShape.getLeft(), (int) (scaleConfig.getPageSize() - spriteShape.getTop()), (int) ((spriteShape.getRight() - spriteShape.getLeft()) + 1.0f), (int) ((spriteShape.getTop() - spriteShape.getBottom()) + 1.0f));
                draw(getProgram(), matrixState);
                GLES20.glDisable(3089);
            }
        } else {
            draw(getProgram(), matrixState);
        }
    }

    public void computeFinalScale() {
        // Walks up the parent chain while parents are SpriteShape and stops at the first parent
        // that is not. Example: own scale 0.5, parent scale 2 and grandparent scale 3 give a final
        // scale of 3.
        this.finalScaleX = getScaleX();
        this.finalScaleY = getScaleY();
        KGLIUnitParent parent = getParent();
        while (parent instanceof SpriteShape) {
            SpriteShape spriteShape = (SpriteShape) parent;
            this.finalScaleX *= spriteShape.getScaleX();
            this.finalScaleY *= spriteShape.getScaleY();
            parent = spriteShape.getParent();
        }
    }

    public float[] getAbsolutePosition() {
        // Sums the x and y offsets of SpriteShape ancestors only. Ancestor scales are not applied
        // to the offsets.
        float[] position = {getX(), getY()};
        KGLIUnitParent parent = getParent();
        while (parent instanceof SpriteShape) {
            SpriteShape spriteShape = (SpriteShape) parent;
            position[0] = position[0] + spriteShape.getX();
            position[1] = position[1] + spriteShape.getY();
            parent = spriteShape.getParent();
        }
        return position;
    }
}
