/*
 * Shows a Bitmap as a GL texture layer. updateData takes a BitmapRectShape, builds a
 * SurfaceTexture-backed Surface sized to the bitmap and paints the bitmap onto it through a
 * Canvas. onFrameAvailable then latches that frame into the texture, and draw renders the texture
 * into the viewport described by drawRect. createTexture creates textureId, surfaceTexture and
 * surface together, and destroyTexture tears them down together. A textureId of -1 marks the layer
 * as empty, so draw does nothing.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.view.Surface;

/**
 * 这个类实际是将bitmap绘制到Surface，再以纹理方式绘制展示的。
 *
 */
public class BitmapSurfaceCover extends BaseRenderer implements SurfaceTexture.OnFrameAvailableListener {

    private static final String TAG = "BitmapSurfaceCover";

    public Surface surface;


    /**
     * -1 is the empty sentinel checked by isEmpty; destroyTexture reassigns this field from the
     * return value of GlUtils.deleteTexture.
     */
    public int textureId = -1;
    /**
     * Size of the last bitmap drawn; updateData compares the next bitmap against it to decide
     * whether the surface must be rebuilt. destroyTexture zeros both fields, so the first bitmap
     * afterwards always creates a new texture.
     */
    public int coverWidth = 0;
    public int coverHeight = 0;
    public SurfaceTexture surfaceTexture;
    /**
     * Edges are fractions of the output size, because draw multiplies them by the width and height
     * it is given.
     */
    public RectF drawRect = new RectF();

    /**
     * The clear runs on mHandler's thread; if mHandler is null the call does nothing. CLEAR mode
     * with a zero color leaves the surface fully transparent.
     */
    public void clearSurface() {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (surface != null) {
                        Canvas localCanvas = surface.lockCanvas(null);
                        // 清空内容
                        localCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
                        try {
                            surface.unlockCanvasAndPost(localCanvas);
                        } catch (IllegalArgumentException e) {
                            RenderLog.error(TAG, "unlockCanvasAndPost failed: " + e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * 创建纹理和Surface
     */
    public final void createTexture(int width, int height) {
        // Does nothing while a surface exists, so changing the size requires destroyTexture first,
        // which is the order updateData uses.
        if (surface == null) {
            RenderLog.infoFormatted(TAG, "createTexture, width=%d, height=%d", width, height);
            textureId = TextureUtils.createTexture();

            surfaceTexture = new SurfaceTexture(textureId);
            // Matches the Canvas buffer to the bitmap, so drawBitmap at (0,0) fills it exactly
            // without scaling.
            surfaceTexture.setDefaultBufferSize(width, height);
            // Each post from drawBitmap or clearSurface then triggers onFrameAvailable, which
            // moves the new content into the texture.
            surfaceTexture.setOnFrameAvailableListener(this);
            surface = new Surface(surfaceTexture);
        }
    }

    /**
     * 绘制bitmap
     */
    public final void drawBitmap(Bitmap bitmap) {
        if (surface != null) {
            // Locking with a null rect gives the whole surface; nothing is drawn if no surface has
            // been created yet.
            Canvas localCanvas = surface.lockCanvas(null);
            localCanvas.drawBitmap(bitmap, 0, 0, null);
            // A failed post is only logged, so the texture keeps its previous frame.
            try {
                surface.unlockCanvasAndPost(localCanvas);
            } catch (IllegalArgumentException e) {
                RenderLog.error(TAG, "unlockCanvasAndPost failed: " + e.getMessage());
            }
        }
    }

    /**
     * 销毁surface
     */
    public final void destroyTexture() {
        RenderLog.info(TAG, "destroyTexture");
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            // The SurfaceTexture is detached from the GL context before release, after the Surface
            // that feeds it has been released.
            surfaceTexture.detachFromGLContext();
            surfaceTexture.release();
            surfaceTexture = null;
        }
        textureId = GlUtils.deleteTexture(textureId);
        coverWidth = 0;
        coverHeight = 0;
    }

    @Override
    public void draw(ProgramDrawer programDrawerJ420, ProgramDrawer programDrawerNV21, int width, int height) {
        if (isEmpty()) {
            return;
        }
        // Converts fractions to pixels, e.g. drawRect (0.25, 0.5, 0.75, 1.0) on 800x600 gives
        // x=200, y=300, viewWidth=600-200=400, viewHeight=600-300=300.
        int x = (int) (drawRect.left * width);
        int y = (int) (drawRect.top * height);
        int viewWidth = (int) (drawRect.right * width) - x;
        int viewHeight = (int) (drawRect.bottom * height) - y;
        GLES20.glViewport(x, y, viewWidth, viewHeight);
        programDrawerNV21.drawDefault(textureId, GlUtils.flipMatrix, -1);
    }

    public final boolean isEmpty() {
        return textureId == -1;
    }

    /**
     * bitmap转换后的Surface有数据
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // The field can be null once destroyTexture has run, so a late callback is ignored instead
        // of updating a released texture.
        if (this.surfaceTexture != null) {
            // 更新纹理
            this.surfaceTexture.updateTexImage();
        }
    }

    @Override
    public void release() {
        destroyTexture();
    }

    @Override
    public void updateData(AnimData coverData) {
        // Any other AnimData is logged and rejected, and the layer's state stays as it was.
        if (!(coverData instanceof BitmapRectShape)) {
            RenderLog.error(TAG, "updateData, coverData is not a BitmapCoverData.");
            return;
        }
        drawRect = coverData.rect;

        long time = SystemClock.uptimeMillis();
        BitmapRectShape bitmapCoverData = (BitmapRectShape) coverData;
        Bitmap bitmap = bitmapCoverData.bitmap;
        drawRect = coverData.rect;

        // A null or recycled bitmap tears the texture down, so later draw calls skip the layer.
        if (bitmap != null && !bitmap.isRecycled()) {
            // Example: after a 200x100 bitmap, a 300x100 one destroys the texture and recreates it
            // at 300x100; another 300x100 bitmap reuses it and is only redrawn.
            if (bitmap.getWidth() != coverWidth || bitmap.getHeight() != coverHeight) {
                destroyTexture();
                createTexture(bitmap.getWidth(), bitmap.getHeight());
            }
            coverWidth = bitmap.getWidth();
            coverHeight = bitmap.getHeight();
            drawBitmap(bitmap);
        } else {
            destroyTexture();
        }
        RenderLog.debug(TAG, "updateData, draw time=" +  (SystemClock.uptimeMillis() - time));
    }

    /**
     * 强制需要刷新
     */
    @Override
    public boolean isNeedRefresh() {
        // Always true, so this layer is redrawn on every frame.
        return true;
    }
}
