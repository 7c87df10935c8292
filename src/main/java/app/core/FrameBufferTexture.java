package app.core;

import android.content.Context;

/**
 * An offscreen frame buffer with a color texture of the given size, which StreamManager draws the
 * video frame into for Unity.
 */
public class FrameBufferTexture extends FrameBuffer {
    public final int width;
    public final int height;

    public FrameBufferTexture(Context context, int width, int height) {
        // flag 1: a color texture
        super(width, height, 1);
        this.width = width;
        this.height = height;
    }
}
