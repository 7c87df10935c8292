/*
 * Draws one linked frame region either from a bitmap or through the GL path of BaseLinkDraw.
 * setBitmap creates, reuses or drops the BitmapTexture in softDrawer. draw uses that texture when
 * isSoftDraw() is true and one exists; otherwise it sets the viewport to rect and defers to the
 * base draw. applyParams copies a Frame's size, rotation, plane layout and data into the base
 * class. release frees both.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.util.Log;

public class LinkSoftDraw extends BaseLinkDraw {

    public BitmapTexture softDrawer;

    public LinkSoftDraw(BaseFilter3 baseFilter3) {
        super(baseFilter3);
    }

    public LinkSoftDraw(long draw, int baseWidth, int baseHeight, Rect rect, RectF rectF) {
        super(draw, baseWidth, baseHeight, rect, rectF);
    }

    @Override
    public void draw(ProgramDrawer mainDrawer, ProgramDrawer orthoDrawer, float[] mvp) {
        // Without a target rect there is nowhere to place the frame, so it is skipped with an
        // error log.
        if (rect == null) {
            Log.e("LinkSoftDraw", "draw, mPutRect == null");
            return;
        }
        if (isSoftDraw() && (softDrawer != null)) {
            softDrawer.draw(mainDrawer, orthoDrawer, mvp);
        }
        else {
            // GL's viewport origin is bottom-left while rect is top-left, so y is height -
            // rect.bottom; e.g. height 1280 and bottom 400 give y 880.
            GLES20.glViewport(rect.left, height - rect.bottom, rect.width(), rect.height());
            super.draw(mainDrawer, orthoDrawer, mvp);
        }
    }

    @Override
    public void release() {
        super.release();
        releaseSoftDrawer();
    }

    public final void releaseSoftDrawer() {
        if (softDrawer != null) {
            softDrawer.release();
            softDrawer = null;
        }
    }

    public void setBitmap(Bitmap bv) {
        if (bv != null) {
            // Built once with the width, height and rects current at first use; later bitmaps only
            // replace its content.
            if (softDrawer == null) {
                softDrawer = new BitmapTexture(width, height, rect, rectF);
            }
            softDrawer.setBitmap(bv);
        }
        else {
            // A null bitmap frees the texture, so draw falls back to the GL path.
            if (softDrawer != null) {
                softDrawer.release();
                softDrawer = null;
            }
        }
    }

    public void applyParams(Frame linkFrame) {
        this.setFrameParams(linkFrame.width, linkFrame.height, linkFrame.rotation, linkFrame.lineSizes, linkFrame.planeOffsets, linkFrame.data);
    }
}
