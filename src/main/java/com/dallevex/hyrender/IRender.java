/*
 * Renderer contract: configure it with a RenderConfig and listener, render frames with an optional
 * rendered-PTS listener, read or set options, and reset or destroy it; every method but getOpt
 * returns an int.
 */
package com.dallevex.hyrender;

import app.core.RenderAttributes;
import app.core.RenderConfig;
import app.core.RenderFrame;

public interface IRender {
    int configure(final RenderConfig config, final HYRDefine.OnRenderListener listener);

    int render(final RenderFrame frame, final HYRDefine.OnVideoRenderedPtsListener videoRenderedPtsListener);

    Object getOpt(final String key);

    int setOpt(final RenderAttributes attr);

    int reset();

    int destroy();
}
