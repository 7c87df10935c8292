/*
 * Draws a texture it is given but did not create, choosing between two ProgramDrawers by texture
 * target: saiDrawer for GL_TEXTURE_2D and hauiDrawer for any other target. setTexture must run
 * before draw does anything, and release leaves the texture alone.
 */
package app.core;

import android.opengl.GLES20;

public class TextureDrawer2 extends BaseFilter3 {

    public int textureId = -1;
    public int textureTarget = GLES20.GL_TEXTURE_2D;

    public TextureDrawer2(int width, int height){
        super(width, height, null, null);
    }

    @Override
    public void release() {
        // ignore
    }

    @Override
    public void draw(ProgramDrawer hauiDrawer, ProgramDrawer saiDrawer, float[] matrix) {
        // draw returns without drawing until setTexture supplies an id other than -1.
        if (textureId == -1) {
            // 没准备好，什么也不干
            return;
        }

        // 如果是2D纹理，选择sai的绘制器
        ProgramDrawer drawer = hauiDrawer;
        if (textureTarget == GLES20.GL_TEXTURE_2D) {
            drawer = saiDrawer;
        }

        // The chosen drawer may be null even when the other is not; that case only logs.
        if (null == drawer) {
            LogHelper2.error("TextureDraw", "draw, drawer is null.");
            return;
        }

        drawer.drawWithMatrix(textureId, matrix, -1);
    }

    /**
     * 设置纹理
     * @param textureId ID
     * @param textureTarget 纹理类型
     */
    public void setTexture(int textureId, int textureTarget) {
        this.textureId = textureId;
        this.textureTarget = textureTarget;
    }
}
