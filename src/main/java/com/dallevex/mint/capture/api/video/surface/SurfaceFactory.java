/*
 * Maps a SurfaceType constant to a new ISurface implementation; any value other than
 * EmptySurfaceTexture, including unknown ints, yields a SurfaceTextureImpl.
 */
package com.dallevex.mint.capture.api.video.surface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SurfaceFactory {

    /**
     * SOURCE retention means the annotation only guides checks of int arguments at build time and
     * is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SurfaceType{
        int SurfaceTextureImpl = 0;
        int EmptySurfaceTexture = 1;
    }

    /**
     * 创建ISurface对象
     */
    public static ISurface createSurface(@SurfaceType int type){
        switch (type){
            case SurfaceType.EmptySurfaceTexture:
                return new EmptySurfaceTexture();

            case SurfaceType.SurfaceTextureImpl:
            default:
                return new SurfaceTextureImpl();
        }
    }
}
