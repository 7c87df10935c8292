package app.core;

import android.graphics.Rect;
import android.graphics.RectF;

import com.dallevex.mint.common.gles.Texture2dProgram;

import java.util.List;

/**
 * Stand-in for the media engine's software-frame drawable (not rebuilt): it takes YUV frames
 * handed over by link and beauty callers and keeps them with their layout. The engine's texture
 * upload and YUV drawing are not rebuilt, so draw does nothing.
 */
public class BaseLinkDraw extends BaseFilter3 {

    public float[] transformMatrix = GlTextureUtil.DEFAULT_MATRIX;
    public MultiRectDrawHelper drawHelper;
    public int yTexture = -1;
    public int uTexture = -1;
    public int vTexture = -1;

    public int frameWidth;
    public int frameHeight;
    /** Pixel format for beauty frames, rotation for link frames. */
    public int frameFormat;
    public int frameRotation;
    public int[] planeOffsets;
    public int[] planeStrides;
    public byte[] frameData;

    public ProgramDrawer program;
    public boolean released;

    public BaseLinkDraw(long uid, int width, int height, Rect rect, RectF rectF) {
        super(uid, width, height, rect, rectF);
    }

    public BaseLinkDraw(BaseFilter3 other) {
        super(other);
    }

    @Override
    public boolean isSoftDraw() {
        return true;
    }

    public boolean isReleased() {
        return released;
    }

    public ProgramDrawer getProgram() {
        if (program == null) {
            program = new ProgramDrawer(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        }
        return program;
    }

    public void setFrameData(int width, int height, int format, int[] planeOffsets, int[] planeStrides, byte[] data) {
        this.frameWidth = width;
        this.frameHeight = height;
        this.frameFormat = format;
        this.planeOffsets = planeOffsets;
        this.planeStrides = planeStrides;
        this.frameData = data;
        this.released = false;
    }

    public void setFrameParams(int width, int height, int rotation, int[] lineSizes, int[] planeOffsets, byte[] data) {
        this.frameWidth = width;
        this.frameHeight = height;
        this.frameRotation = rotation;
        this.planeStrides = lineSizes;
        this.planeOffsets = planeOffsets;
        this.frameData = data;
        this.released = false;
    }

    public void setDrawRects(List<Rect> list) {
        if (drawHelper == null) {
            drawHelper = new MultiRectDrawHelper();
        }
        drawHelper.setDrawRects(list, rect);
    }

    @Override
    public void draw(ProgramDrawer drawer, ProgramDrawer drawer2d, float[] matrix) {
    }

    @Override
    public void release() {
        released = true;
        frameData = null;
        frameWidth = 0;
        frameHeight = 0;
        if (program != null) {
            program.release(true);
            program = null;
        }
    }
}
