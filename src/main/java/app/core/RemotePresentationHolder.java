package app.core;

import android.hardware.display.VirtualDisplay;

import com.dallevex.sm.model.HSurfaceModel;
import com.dallevex.sm.presentation.HPresentation;

/**
 * What HRemotePresentationManager keeps for one surface model's tag: the model, its VirtualDisplay
 * and the presentation shown on it.
 */
public class RemotePresentationHolder {

    public HSurfaceModel surfaceModel;

    public VirtualDisplay virtualDisplay;

    public HPresentation presentation;

    public RemotePresentationHolder(HSurfaceModel surfaceModel, VirtualDisplay virtualDisplay, HPresentation presentation) {
        this.surfaceModel = surfaceModel;
        this.virtualDisplay = virtualDisplay;
        this.presentation = presentation;
    }

    public VirtualDisplay getVirtualDisplay() {
        return virtualDisplay;
    }

    public HPresentation getPresentation() {
        return presentation;
    }
}
