package com.dallevex.hyrender;

import android.view.Surface;

import java.util.List;

/**
 * Hands out the offscreen surfaces that the renderer creates, one callback per output mode.
 */
public interface HYRDefine$OnOffscreenSurfaceListener {

    void onOffscreenSurfaceCreated(final Surface surface);

    void onDupModeOffSurfaceCreated(final Surface surface);

    /**
     * Multi mode passes every created surface together in a single list.
     */
    void onMultiModeOffSurfaceCreated(final List<Surface> surfaceList);

}
