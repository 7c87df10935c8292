package app.core;

import android.view.Surface;

/**
 * Bus event from the Unity player service: the host's render surface and its size, for the Unity
 * activity to draw into.
 */
public class RenderSurface {
    public Surface surface;
    public int width;
    public int height;

    public RenderSurface(Surface surface, int width, int height) {
        this.surface = surface;
        this.width = width;
        this.height = height;
    }
}
