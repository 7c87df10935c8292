/*
 * Carries the output size and the two drawers a surface needs in start, and holds the Context only
 * through a weak reference, so readers must handle a cleared reference that yields null.
 */
package com.dallevex.mint.capture.api.video.surface;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.core.ProgramDrawer;

public class SurfaceConfig {

    public WeakReference<Context> weakContext;
    public int width;
    public int height;
    public ProgramDrawer drawExt;
    public ProgramDrawer draw2d;

    public SurfaceConfig(Context context, int width, int height, ProgramDrawer drawExt, ProgramDrawer draw2d) {
        this.weakContext = new WeakReference<>(context);
        this.width = width;
        this.height = height;
        this.drawExt = drawExt;
        this.draw2d = draw2d;
    }
}
