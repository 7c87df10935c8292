package app.core;

/**
 * A surface handed to a renderer (attr_obj_addRenderSurface / attr_obj_removeRenderSurface); the
 * renderer keys its targets by surface.
 */
public class SurfaceInfo {
    public Object surface;
    public int width;
    public int height;
    public int scaleMode;
    public int screenMode;
    public int rotateDegree;

    @Override
    public String toString() {
        return "SurfaceInfo{surface:" + surface + " w:" + width + " h:" + height + " scaleMode:" + scaleMode
                + " screenMode:" + screenMode + " rotate:" + rotateDegree + '}';
    }
}
