// Stand-in for the media engine's preprocess (beauty) stage settings (not rebuilt): the frame
// size, the app context, the shared EGL context, the beauty kit config, the drawers for 2D and
// camera (OES) textures and the optional image collector.
package app.core;

import android.content.Context;
import android.opengl.EGLContext;

import com.dallevex.mint.filter.api.beatuty.config.BeautyFilterConfig;

import java.lang.ref.WeakReference;

public class PreprocessConfig {
    public WeakReference<Context> contextRef;
    public EGLContext eglContext;
    public int width;
    public int height;
    public BeautyFilterConfig beautyKitConfig;
    public ProgramDrawer textureFilter;
    public ProgramDrawer oesFilter;
    public ImageCollector imageCollector;

    public PreprocessConfig(Context context, EGLContext eglContext, int width, int height,
                            BeautyFilterConfig beautyKitConfig, ProgramDrawer oesFilter, ProgramDrawer textureFilter) {
        this.contextRef = new WeakReference<>(context);
        this.eglContext = eglContext;
        this.width = width;
        this.height = height;
        this.beautyKitConfig = beautyKitConfig;
        this.oesFilter = oesFilter;
        this.textureFilter = textureFilter;
    }
}
