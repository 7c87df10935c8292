package com.dallevex.force.export.surface;

public class ISurface {

    /**
     * Callback type for surfaces; it declares no methods.
     */
    public interface Listener {
    }

    /**
     * SURFACE_TEXTURE is the only surface type, used on Android.
     */
    public enum SurfaceType {
        SURFACE_TEXTURE,        // Android
    }
}
