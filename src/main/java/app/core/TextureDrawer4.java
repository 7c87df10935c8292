/*
 * Draws a texture onto a full rectangle by handing the rectangle's vertex and texture-coordinate
 * buffers, counts and strides from Drawable2d to Texture2dProgram. The draw methods differ only in
 * which matrices and extra options they forward. The simpler ones fill the flip, blend, strip and
 * lookup-table arguments with false, null, -1 and 0. The program is held until release, after
 * which it is null and draw calls can no longer use it.
 */
package app.core;

import com.dallevex.hyrender.opengles.Drawable2d;
import com.dallevex.hyrender.opengles.Texture2dProgram;

import java.nio.FloatBuffer;

public class TextureDrawer4 {
    public final Drawable2d fullRect;
    public Texture2dProgram program;

    public TextureDrawer4(Texture2dProgram program) {
        this.fullRect = new Drawable2d(Drawable2d.Prefab.FULL_RECTANGLE);
        this.program = program;
    }

    public void drawFrame(int textureId, float[] texMatrix, int type) {
        // RenderConstants2.MODE goes in the first argument and texMatrix in the seventh, while
        // drawWithMatrices puts texMatrix first and mvpMatrix seventh. type takes the slot that
        // the other methods fill with textureTarget.
        this.program.draw(RenderConstants2.MODE, this.fullRect.getVertexArray(), 0, this.fullRect.getVertexCount(), this.fullRect.getCoordsPerVertex(), this.fullRect.getVertexStride(), texMatrix, this.fullRect.getTexCoordArray(), textureId, this.fullRect.getTexCoordStride(), type, false, null, null, null, -1, false, -1, null, 0.0F, 0.0F, 0, 0);
    }

    public void drawWithMatrices(int textureId, float[] texMatrix, float[] mvpMatrix, int textureTarget) {
        this.program.draw(texMatrix, this.fullRect.getVertexArray(), 0, this.fullRect.getVertexCount(), this.fullRect.getCoordsPerVertex(), this.fullRect.getVertexStride(), mvpMatrix, this.fullRect.getTexCoordArray(), textureId, this.fullRect.getTexCoordStride(), textureTarget, false, null, null, null, -1, false, -1, null, 0.0F, 0.0F, 0, 0);
    }

    public void drawWithParams(int textureId, float[] mvpMatrix, int textureTarget, boolean textureFlip,
                               float[] texCoords, float[] texPoses, int[] texRotation, int blendMode,
                               boolean blendEnabled, int blendSrc, float[] blendColor, float stripColor, float stripAlpha,
                               int lutListSize, int quadStrip) {
        // Forwards every option as given, so the caller controls flipping, coordinates, positions,
        // rotation, blending, strip color and alpha.
        this.program.draw(RenderConstants2.MODE, this.fullRect.getVertexArray(), 0, this.fullRect.getVertexCount(), this.fullRect.getCoordsPerVertex(), this.fullRect.getVertexStride(), mvpMatrix, this.fullRect.getTexCoordArray(), textureId, this.fullRect.getTexCoordStride(), textureTarget, textureFlip, texCoords, texPoses, texRotation, blendMode, blendEnabled, blendSrc, blendColor, stripColor, stripAlpha, lutListSize, quadStrip);
    }

    public void drawBuffer(int textureId, int mode, int loc, FloatBuffer vtxBuf) {
        FloatBuffer pbuf;
        // A null buffer falls back to the rectangle's own texture coordinates.
        if (vtxBuf == null) {
            pbuf = this.fullRect.getTexCoordArray();
        } else {
            pbuf = vtxBuf;
        }
        this.program.drawWithBuffer(RenderConstants2.MODE, this.fullRect.getVertexArray(), 0, this.fullRect.getVertexCount(), this.fullRect.getCoordsPerVertex(), this.fullRect.getVertexStride(), RenderConstants2.MODE, pbuf, textureId, mode, loc, this.fullRect.getTexCoordStride());
    }

    public void release(boolean isgldeleted) {
        // true also calls program.release(), while false only drops the reference; a second call
        // does nothing because program is already null.
        if (this.program != null) {
            if (isgldeleted) {
                this.program.release();
            }
            this.program = null;
        }
    }
}
