package app.core;

import android.graphics.Bitmap;

/**
 * Mutable request record tying a DrawData to source and target ProgramDrawer specs, with an
 * optional index, bitmap and scale.
 */
public class ImageBitmapRequest {

    public ProgramDrawer sourceSpec;
    public ProgramDrawer targetSpec;
    public DrawData request;
    public int index;
    public Bitmap bitmap;
    public float scale = 1f;
    /**
     * width and height are not set by either constructor, so they stay 0 until assigned.
     */
    public int width;
    public int height;

    public ImageBitmapRequest(DrawData request, ProgramDrawer sourceSpec,
                       ProgramDrawer targetSpec, int index, Bitmap bitmap, float scale) {
        this.request = request;
        this.sourceSpec = sourceSpec;
        this.targetSpec = targetSpec;
        this.index = index;
        this.bitmap = bitmap;
        this.scale = scale;
    }

    /**
     * Leaves index at 0, bitmap at null and scale at its default of 1.
     */
    public ImageBitmapRequest(DrawData request, ProgramDrawer sourceSpec,
                       ProgramDrawer targetSpec) {
        this.request = request;
        this.sourceSpec = sourceSpec;
        this.targetSpec = targetSpec;
    }
}
