package app.core;

import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

/**
 * Cover drawn from an external texture that a CoverTexturePainter renders into through a Surface.
 */
public class CoverCanvasDrawer extends FrameProcessor implements SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "CanvasDrawerCover";
    public RectF cropRect;
    public int drawFlags;
    public CoverTexturePainter painter;
    public int textureHeight = 0;
    public int textureId = -1;
    public int textureWidth = 0;
    public SurfaceTexture surfaceTexture;
    public volatile Surface surface;

    @Override // app.core.FrameProcessor
    public void mix(ProgramDrawer renderContext, ProgramDrawer renderContext2, int i, int i2, int i3) {
        // Skipped with no texture or when none of this cover's flags are in the requested mask.
        if (!isTextureInvalid() && (this.drawFlags & i3) != 0) {
            RectF rectF = this.cropRect;
            // The crop rect is in fractions of the output, e.g. left 0.25 of width 800 gives x
            // 200.
            int i4 = (int) (rectF.left * i);
            int i5 = (int) (rectF.top * i2);
            GLES20.glViewport(i4, i5, ((int) (rectF.right * i)) - i4, ((int) (rectF.bottom * i2)) - i5);
            // The texture is external, as created by createExternalTexture.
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
        CoverTexturePainter coverTexturePainter = this.painter;
        if (coverTexturePainter != null) {
            coverTexturePainter.setSurface(null);
        }
        // The texture is rebuilt only when the size changes, so an unchanged size keeps the
        // existing surface.
        if (!(canvasDrawerCoverData.lineIndex == this.textureWidth && canvasDrawerCoverData.columnIndex == this.textureHeight)) {
            destroyTexture();
            createTexture(canvasDrawerCoverData.lineIndex, canvasDrawerCoverData.columnIndex);
        }
        CoverTexturePainter coverTexturePainter2 = canvasDrawerCoverData.owner;
        this.painter = coverTexturePainter2;
        this.drawFlags = canvasDrawerCoverData.type;
        this.cropRect = canvasDrawerCoverData.region;
        // The painter gets the current surface, which is null if createTexture did nothing.
        coverTexturePainter2.setSurface(this.surface);
        this.painter.requestDraw();
    }

    public final void createTexture(int i, int i2) {
        // An existing surface makes this a no-op, so destroyTexture must run first to resize.
        if (this.surface == null) {
            LogHelper2.infoFormat(TAG, "createTexture, width=%d, height=%d", Integer.valueOf(i), Integer.valueOf(i2));
            this.textureId = GlTextureUtil.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
            SurfaceTexture surfaceTexture = new SurfaceTexture(this.textureId);
            this.surfaceTexture = surfaceTexture;
            surfaceTexture.setDefaultBufferSize(i, i2);
            // Each new frame is latched into the texture by onFrameAvailable.
            this.surfaceTexture.setOnFrameAvailableListener(this);
            this.surface = new Surface(this.surfaceTexture);
            this.textureWidth = i;
            this.textureHeight = i2;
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
            // Detaching before release drops the texture binding from the GL context.
            surfaceTexture.detachFromGLContext();
            this.surfaceTexture.release();
            this.surfaceTexture = null;
        }
        // The id is set to what deleteTexture returns; isTextureInvalid checks for -1.
        this.textureId = GlTextureUtil.deleteTexture(this.textureId);
        // Zero sizes make the next setSource with a real size recreate the texture.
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
            // Latches the newest frame into the texture; it is skipped once the texture has been
            // destroyed.
            surfaceTexture2.updateTexImage();
        }
    }
}
