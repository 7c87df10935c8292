/*
 * Draws frames that a CoverTexturePainter renders into a Surface onto a sub-rectangle of the
 * output. setSource accepts only PositionedBlock data. It rebuilds the external OES texture, its
 * SurfaceTexture and its Surface when the requested size changes, then hands that Surface to the
 * new painter and asks it to draw. Each frame the painter produces fires onFrameAvailable, which
 * latches the frame into the texture. mix then draws the texture through the second ProgramDrawer
 * into a viewport derived from cropRect, and reset detaches the painter and frees the GL objects.
 */
package app.core;

import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

public class CoverCanvasDrawer extends FrameProcessor implements SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "CanvasDrawerCover";
    /**
     * Crop rectangle in fractions of the output size; mix multiplies each edge by width or height.
     */
    public RectF cropRect;
    /**
     * Bit mask compared against targetKind in mix; drawing happens only when the two share at
     * least one bit.
     */
    public int drawFlags;
    public CoverTexturePainter painter;
    public int textureHeight = 0;
    public int textureId = -1;
    public int textureWidth = 0;
    public SurfaceTexture surfaceTexture;
    public volatile Surface surface;

    @Override // app.core.FrameProcessor
    public void mix(ProgramDrawer renderContext, ProgramDrawer renderContext2, int width, int height, int targetKind) {
        if (!isTextureInvalid() && (this.drawFlags & targetKind) != 0) {
            RectF rectF = this.cropRect;
            // Fractional edges are scaled and truncated: cropRect (0.5, 0, 1, 0.5) on a 1280x720
            // target gives left 640, top 0, width 1280-640=640 and height 360-0=360.
            int left = (int) (rectF.left * width);
            int top = (int) (rectF.top * height);
            GLES20.glViewport(left, top, ((int) (rectF.right * width)) - left, ((int) (rectF.bottom * height)) - top);
            renderContext2.drawBlendedMatrix(this.textureId, GlTextureUtil.DEFAULT_MATRIX, -1);
        }
    }

    @Override // app.core.FrameProcessor
    public void reset() {
        CoverTexturePainter coverTexturePainter = this.painter;
        if (coverTexturePainter != null) {
            coverTexturePainter.setSurface(null);
        }
        destroyTexture();
    }

    @Override // app.core.FrameProcessor
    public void setSource(CanvasDrawerData canvasDrawerData) {
        if (!(canvasDrawerData instanceof PositionedBlock)) {
            LogHelper2.error(TAG, "updateData, coverData is not a CanvasDrawerCoverData.");
            return;
        }
        PositionedBlock canvasDrawerCoverData = (PositionedBlock) canvasDrawerData;
        CoverTexturePainter oldPainter = this.painter;
        // The old painter is detached first because destroyTexture below may release the Surface
        // it was drawing into.
        if (oldPainter != null) {
            oldPainter.setSurface(null);
        }
        // The texture is kept when lineIndex and columnIndex equal the current width and height,
        // and rebuilt otherwise. createTexture builds only while surface is null, so
        // destroyTexture must run first.
        if (!(canvasDrawerCoverData.lineIndex == this.textureWidth && canvasDrawerCoverData.columnIndex == this.textureHeight)) {
            destroyTexture();
            createTexture(canvasDrawerCoverData.lineIndex, canvasDrawerCoverData.columnIndex);
        }
        CoverTexturePainter newPainter = canvasDrawerCoverData.owner;
        this.painter = newPainter;
        this.drawFlags = canvasDrawerCoverData.type;
        this.cropRect = canvasDrawerCoverData.region;
        newPainter.setSurface(this.surface);
        this.painter.requestDraw();
    }

    public final void createTexture(int width, int height) {
        if (this.surface == null) {
            LogHelper2.infoFormat(TAG, "createTexture, width=%d, height=%d", Integer.valueOf(width), Integer.valueOf(height));
            this.textureId = GlTextureUtil.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
            SurfaceTexture surfaceTexture = new SurfaceTexture(this.textureId);
            this.surfaceTexture = surfaceTexture;
            surfaceTexture.setDefaultBufferSize(width, height);
            this.surfaceTexture.setOnFrameAvailableListener(this);
            this.surface = new Surface(this.surfaceTexture);
            this.textureWidth = width;
            this.textureHeight = height;
        }
    }

    public final void destroyTexture() {
        LogHelper2.info(TAG, "destroyTexture");
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.detachFromGLContext();
            this.surfaceTexture.release();
            this.surfaceTexture = null;
        }
        // Stores whatever deleteTexture returns as the new id; isTextureInvalid treats only -1 as
        // having no texture, and mix then skips drawing.
        this.textureId = GlTextureUtil.deleteTexture(this.textureId);
        this.textureWidth = 0;
        this.textureHeight = 0;
    }

    public boolean isTextureInvalid() {
        return this.textureId == -1;
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        SurfaceTexture surfaceTexture2 = this.surfaceTexture;
        if (surfaceTexture2 != null) {
            surfaceTexture2.updateTexImage();
        }
    }
}
