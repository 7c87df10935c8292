// Stand-in for the media engine's beauty preprocess config (not rebuilt): the preprocess settings
// for the camera's beauty stage, with the mirror flag and the camera's image collector.
package app.core;

import android.content.Context;
import android.opengl.EGLContext;

import com.dallevex.mint.filter.api.beatuty.config.BeautyFilterConfig;

public class BeautyPreFilter extends PreprocessConfig {
    public boolean isMirror;
    public ImageCollect cameraImageCollect;

    public BeautyPreFilter(Context context, EGLContext eglContext, int width, int height,
                           BeautyFilterConfig config, ProgramDrawer drawExt, ProgramDrawer draw2d) {
        super(context, eglContext, width, height, config, drawExt, draw2d);
    }

    public BeautyPreFilter(Context context, EGLContext eglContext, int width, int height,
                           ProgramDrawer drawExt, ProgramDrawer draw2d, boolean isMirror,
                           BeautyFilterConfig config, ImageCollect cameraImageCollect) {
        super(context, eglContext, width, height, config, drawExt, draw2d);
        this.isMirror = isMirror;
        this.cameraImageCollect = cameraImageCollect;
    }
}
