package app.core;

/**
 * One render target of a renderer: the EGL window surface made on a SurfaceInfo's surface and the
 * viewport the video is drawn into.
 */
public class RenderContext {
    public EglSurface eglSurface;
    public SurfaceInfo surfaceInfo;
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean isRemoved;
}
