/*
 * Draws a texture onto a full rectangle with the given Texture2dProgram. draw passes the
 * rectangle's vertex and texture-coordinate arrays together with the caller's texture and MVP
 * matrices.
 */
package app.core;

import com.dallevex.mint.common.gles.Drawable2d;
import com.dallevex.mint.common.gles.Texture2dProgram;

public class TextureDrawer {
    public Texture2dProgram program;
    /**
     * Built once and reused by every draw call.
     */
    public final Drawable2d rect = new Drawable2d(Drawable2d.Prefab.FULL_RECTANGLE);

    public TextureDrawer(Texture2dProgram program) {
        this.program = program;
    }

    public void draw(int targetTexture, float[] texMatrix, float[] mvpMatrix) {
        program.draw(texMatrix, rect.getVertexArray(), 0, rect.getVertexCount(),
                rect.getCoordsPerVertex(), rect.getVertexStride(), mvpMatrix, rect.getTexCoordArray(), targetTexture, rect.getTexCoordStride(), -1, 1f, 5, null);
    }
}
