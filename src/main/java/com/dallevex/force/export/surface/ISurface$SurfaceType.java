package com.dallevex.force.export.surface;

/**
 * SURFACE_TEXTURE is the only surface type, used on Android.
 */
public enum ISurface$SurfaceType {
    SURFACE_TEXTURE,        // Android
}
