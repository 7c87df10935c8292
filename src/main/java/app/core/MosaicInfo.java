package app.core;

import java.util.Vector;

/**
 * Mosaic (privacy mask) shapes to draw over a video frame of width x height between startPts and
 * endPts; the players hand it to their renderer.
 */
public class MosaicInfo {
    public int id;
    public int mosaicType;
    public long width;
    public long height;
    public long startPts;
    public long endPts;
    public Vector<MaskShape2> maskShapes;
    public boolean useTextureMosaic;
    // Shader input of the merged shapes: per shape x, y and w, h as fractions of the frame, and
    // its blurriness.
    public float[] positions;
    public float[] sizes;
    public int[] levels;

    public MosaicInfo(long width, long height) {
        this.width = width;
        this.height = height;
    }

    public void input(long startPts, long endPts, Vector<MaskShape2> maskShapes) {
        this.startPts = startPts;
        this.endPts = endPts;
        this.maskShapes = maskShapes;
    }

    public void setUseTextureMosaic(boolean useTextureMosaic) {
        this.useTextureMosaic = useTextureMosaic;
    }

    /** Adds the shapes of another info shown at the same time and rebuilds the shader input. */
    public void merge(MosaicInfo info) {
        if (maskShapes == null) {
            maskShapes = new Vector<>();
        }
        if (info.maskShapes != null) {
            maskShapes.addAll(info.maskShapes);
        }
        useTextureMosaic |= info.useTextureMosaic;
        int n = maskShapes.size();
        positions = new float[n * 2];
        sizes = new float[n * 2];
        levels = new int[n];
        for (int i = 0; i < n; i++) {
            MaskShape2 shape = maskShapes.get(i);
            positions[i * 2] = width > 0 ? (float) shape.x / width : 0;
            positions[i * 2 + 1] = height > 0 ? (float) shape.y / height : 0;
            sizes[i * 2] = width > 0 ? (float) shape.w / width : 0;
            sizes[i * 2 + 1] = height > 0 ? (float) shape.h / height : 0;
            levels[i] = shape.blurriness;
        }
    }

    public void release() {
        maskShapes = null;
        positions = null;
        sizes = null;
        levels = null;
    }

    /** An RGBA image drawn into a mask shape. */
    public static class PlayerMode {
        public long width;
        public long height;
        public byte[] data;

        public PlayerMode(long width, long height, byte[] data) {
            this.width = width;
            this.height = height;
            this.data = data;
        }

        public boolean isValid() {
            return width > 0 && height > 0 && data != null && data.length >= width * height * 4;
        }
    }

    /** One mask rectangle with its fill: colour, image, blur strength and style. */
    public static class MaskShape2 {
        public long x;
        public long y;
        public long w;
        public long h;
        public int pixelColor;
        public PlayerMode image;
        public int blurriness;
        public int style;

        public MaskShape2(long x, long y, long w, long h, int pixelColor, PlayerMode image, int blurriness, int style) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
            this.pixelColor = pixelColor;
            this.image = image;
            this.blurriness = blurriness;
            this.style = style;
        }
    }
}
