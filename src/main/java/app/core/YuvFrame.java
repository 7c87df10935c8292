/*
 * Holds one image frame as a byte buffer, with width, height, a format code and per-plane offsets
 * and strides. The constructor and setFrame store the given array references directly, so the
 * frame shares its arrays with the caller.
 */
package app.core;

public class YuvFrame {
    public int     format;

    // data content
    public byte[]  data;

    public int     width;

    public int     height;

    public int[]   planeOffsets;

    public int[]   planeStrides;

    public YuvFrame(byte[] data, int width, int height, int format, int[] planeOffsets, int[] planeStrides)
    {
        setFrame(data, width, height, format, planeOffsets, planeStrides);
    }

    public void setFrame(byte[] data, int width, int height, int format, int[] planeOffsets, int[] planeStrides)
    {
        this.data = data;
        this.width = width;
        this.height = height;
        this.format = format;
        this.planeOffsets = planeOffsets;
        this.planeStrides = planeStrides;
    }
}
