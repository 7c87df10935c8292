/*
 * Adapts an HBKLive2dRenderer to the virtual Live2D driver interface by forwarding each call to
 * the renderer passed in at construction.
 */
package app.core;

import com.dallevex.beautykit.HBKLive2dRenderer;
import com.dallevex.live.virtual.capture.virtual2d.ivirtual.IVirtualLive2DDriver;

public class Live2dDriver implements IVirtualLive2DDriver {

    public final HBKLive2dRenderer renderer;

    public Live2dDriver(HBKLive2dRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void setMotionsEnabled(boolean enable) {
        // Motion control is mapped onto automatic eye blinking on the renderer; a null renderer
        // makes this call do nothing.
        if (renderer != null) {
            renderer.setEnableAutoEyeBlink(enable);
        }
    }

    @Override
    public boolean isMotionsFinished() {
        return renderer.isMotionsFinished();
    }

    @Override
    public void setParameterValue(String id, float value) {
        renderer.setParameterValue(id, value);
    }
}
