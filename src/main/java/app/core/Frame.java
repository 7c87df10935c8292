/*
 * Mutable holder for one image frame's raw bytes, size, rotation and per-plane line sizes and
 * offsets; setFrame lets one instance be refilled instead of reallocated.
 */
package app.core;

public class Frame {

    public byte[] data;
    public int width;
    public int height;
    public int rotation;
    public int[] lineSizes;
    public int[] planeOffsets;


    public Frame(byte[] data, int width, int height, int rotation, int[] lineSizes, int[] planeOffsets, String format) {
        setFrame(data, width, height, rotation, lineSizes, planeOffsets, format);
    }

    /**
     * The arrays are stored by reference, so later changes the caller makes to them show through
     * here.
     */
    public void setFrame(byte[] data, int width, int height, int rotation, int[] lineSizes, int[] planeOffsets, String format) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.lineSizes = lineSizes;
        this.planeOffsets = planeOffsets;
    }
}
