/*
 * Draws a texture onto a full-screen rectangle with the identity matrix through the given
 * `Texture2dProgram`, using the rectangle's own texture coordinates unless a buffer is given.
 * `release` drops the program, and frees it only on request.
 */
package app.core;

import com.dallevex.mint.common.gles.Drawable2d;
import com.dallevex.anchor.gles.Texture2dProgram;

import java.nio.FloatBuffer;

/**
 * 纹理绘制器
 */
public class TextureDrawer3 {

    /**
     * 顶点buf
     */
    public final Drawable2d rectangle = new Drawable2d(Drawable2d.Prefab.FULL_RECTANGLE);

    public Texture2dProgram program;

    public TextureDrawer3(Texture2dProgram program) {
        this.program = program;
    }

    public void drawFrame(int texIndex, FloatBuffer gLCubeBuffer, float[] gLTextureBuffer, int size) {
        // A null `gLCubeBuffer` falls back to the rectangle's default texture coordinates;
        // `gLTextureBuffer` and `size` are passed through to the program.
        program.draw(GlUtil.IDENTITY_MATRIX, rectangle.getVertexArray(), 0, rectangle.getVertexCount(), rectangle.getCoordsPerVertex(), rectangle.getVertexStride(), gLTextureBuffer, gLCubeBuffer != null ? gLCubeBuffer : rectangle.getTexCoordArray(), texIndex, rectangle.getTexCoordStride(),size);
    }

    public void drawDefault(int texIndex, float[] gLTextureBuffer, int size) {
        drawFrame(texIndex, null, gLTextureBuffer, size);
    }

    /**
     * Passing false only clears the reference and leaves freeing the program to its other holder;
     * after either call, drawing fails because `program` is null.
     */
    public void release(boolean autoRelease) {
        if (program != null) {
            if (autoRelease) {
                program.release();
            }
            program = null;
        }
    }
}
