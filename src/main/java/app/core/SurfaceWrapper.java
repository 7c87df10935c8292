/*
 * Holds a Surface in a public field; only the Surface argument is stored.
 */
package app.core;

import android.view.Surface;

public class SurfaceWrapper {
    public Surface surface;

    public SurfaceWrapper(Surface s, int format, int width, int height) {
        surface = s;
    }
}
