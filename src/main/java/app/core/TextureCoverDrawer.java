/*
 * Draws a texture-backed cover into a fractional region of each matching canvas. setSource takes
 * the region, display mask and texture id from a BitmapCoverData, or releases the texture when the
 * data is inactive. mix sets the GL viewport from the region and draws the texture with the stored
 * matrix. It skips canvases whose mask shares no bit with displayMask, and it skips drawing when
 * no texture is held.
 */
package app.core;

import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.SystemClock;

public class TextureCoverDrawer extends FrameProcessor {
    /**
     * -1 means no texture is held.
     */
    public int textureId = -1;
    public RectF bounds = new RectF();
    public float[] transformMatrix;
    public int displayMask = 2;

    public TextureCoverDrawer() {
        super();
        // A per-instance copy of the identity matrix, so the shared identity array is never
        // written through this field.
        transformMatrix = new float[16];
        System.arraycopy(GlUtil.identityMatrix, 0, transformMatrix, 0, GlUtil.identityMatrix.length);
    }

    @Override
    public void mix(ProgramDrawer textureDrawer,
                    ProgramDrawer programDrawer,
                    int canvasWidth,
                    int canvasHeight,
                    int canvasMask) {
        if(isTextureReleased()) {
            return;
        }
        // 只绘制到与显示掩码匹配的画布
        if((displayMask & canvasMask) == 0) {
            return;
        }
        // Example: a canvas 1280 wide with left 0.25 and right 0.75 gives x 320 and width 960 −
        // 320 = 640. Widths are differences of the truncated edges.
        GLES20.glViewport((int) (canvasWidth * bounds.left),
                (int) (canvasHeight * bounds.top),
                (int) (canvasWidth * bounds.right) - (int) (canvasWidth * bounds.left),
                (int) (canvasHeight * bounds.bottom) - (int) (canvasHeight * bounds.top));
        textureDrawer.drawBlendedMatrix(textureId, transformMatrix, -1);
    }

    @Override
    public void reset() {
        releaseTexture();
    }

    @Override
    public void setSource(CanvasDrawerData coverData) {
        if (!(coverData instanceof BitmapCoverData)) {
            LogHelper2.error("TextureCover", "updateData, coverData is not a BitmapCoverData.");
            return;
        }

        displayMask = coverData.type;
        // The region is kept by reference, so later changes to coverData.region move the drawn
        // area.
        bounds = coverData.region;

        SystemClock.uptimeMillis();
        if (((BitmapCoverData) coverData).isActive()) {
            BitmapCoverData bitmapCoverData = (BitmapCoverData) coverData;
            textureId = bitmapCoverData.state;
            int coverWidth = bitmapCoverData.lane;
            int coverHeight = bitmapCoverData.slot;
        } else {
            releaseTexture();
        }

    }

    public final void releaseTexture() {
        if (textureId != -1) {
            // Stores whatever deleteTexture returns; isTextureReleased reports true only once that
            // value is -1.
            textureId = GlTextureUtil.deleteTexture(textureId);
        }
    }

    public boolean isTextureReleased() {
        return textureId == -1;
    }
}
