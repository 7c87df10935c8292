/*
 * Holds the settings for a 3D virtual video capture. It passes the size, orientation and render
 * contexts to the shared capture config and keeps a hard-decode flag.
 */
package com.dallevex.mint.capture.api.video.virtual3d;

import android.content.Context;

import com.dallevex.mint.capture.api.video.IVideoCapture;

import app.core.ProgramDrawer;

public class Virtual3DConfig extends IVideoCapture.VideoCaptureConfig {
    public boolean mHardDecode;
    /**
     * The constructor does not set this field, so it stays null until a caller assigns it.
     */
    public String defaultBkg;

    public Virtual3DConfig(Context context,
                           int encodeWidth,
                           int encodeHeight,
                           boolean hardDecode,
                           int orientation,
                           ProgramDrawer renderContext,
                           ProgramDrawer sharedRenderContext) {
        super(context, encodeWidth, encodeHeight, orientation, renderContext, sharedRenderContext);
        this.mHardDecode = hardDecode;
    }
}
