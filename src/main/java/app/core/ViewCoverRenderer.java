package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.view.View;

/**
 * Blends a snapshot of a View (a ViewDanmakuItem) into a sub-rectangle of the output frame. The
 * view is drawn into a bitmap, shifted by the item's offsets, and uploaded as a texture.
 */
public class ViewCoverRenderer extends FrameProcessor {

    public int textureId = -1;
    public Bitmap bitmap;
    public RectF viewport = new RectF();
    /**
     * Bit mask compared with the target kind in mix; replaced by the source's type.
     */
    public int drawMask = 2;

    @Override
    public void mix(ProgramDrawer renderer, ProgramDrawer renderer2d, int textureWidth, int textureHeight, int targetKind) {
        if (textureId == -1 || (drawMask & targetKind) == 0) {
            return;
        }
        // viewport holds fractions of the texture size.
        int x = (int) (textureWidth * viewport.left);
        int y = (int) (textureHeight * viewport.top);
        int width = (int) (textureWidth * viewport.right) - x;
        int height = (int) (textureHeight * viewport.bottom) - y;
        GLES20.glViewport(x, y, width, height);
        renderer.drawBlendedMatrix(textureId, GlTextureUtil.DEFAULT_MATRIX, -1);
    }

    @Override
    public void reset() {
        releaseTexture();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public void setSource(CanvasDrawerData data) {
        if (!(data instanceof ViewDanmakuItem)) {
            LogHelper2.error("ViewCover", "updateData, coverData is not a ViewDanmakuItem.");
            return;
        }
        ViewDanmakuItem item = (ViewDanmakuItem) data;
        drawMask = data.type;
        viewport = data.region;
        View view = item.view;
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            releaseTexture();
            return;
        }
        // A bitmap of the same size is drawn over again and uploaded into the same texture.
        if (bitmap == null || bitmap.getWidth() != view.getWidth() || bitmap.getHeight() != view.getHeight()) {
            releaseTexture();
            if (bitmap != null) {
                bitmap.recycle();
            }
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        }
        bitmap.eraseColor(0);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(item.offsetX, item.offsetY);
        view.draw(canvas);
        textureId = BitmapTextureLoader.loadTexture(bitmap, textureId, false);
    }

    public final void releaseTexture() {
        textureId = GlTextureUtil.deleteTexture(textureId);
    }
}
