/*
 * A treasure-event listener that also receives raw frame bytes with size, stride, crop and format.
 */
package app.core;

public interface FrameDataListener extends OnTreasureEventListener {
    void onFrame(int width, int height, int stride, int crop_w, int crop_h, int format, byte[] frame);
}
