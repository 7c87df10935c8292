/*
 * Extends the base video capture config with a screen density and a result Intent for screen
 * projection, and passes the context, size, bitrate and both drawers up to the parent config.
 */
package com.dallevex.mint.capture.api.video.screen;

import android.content.Context;
import android.content.Intent;

import com.dallevex.mint.capture.api.video.IVideoCapture;

import app.core.ProgramDrawer;

public class ProjectionCaptureConfig extends IVideoCapture.VideoCaptureConfig {

    public final int dpi;
    public final Intent resultData;

    public ProjectionCaptureConfig(Context sharedContext, ProgramDrawer drawExt, ProgramDrawer draw2d, int width, int height, int bitrate, int dpi, Intent resultData) {
        super(sharedContext, width, height, bitrate, drawExt, draw2d);
        this.dpi = dpi;
        this.resultData = resultData;
    }
}
