/*
 * Abstract base for a 2D virtual model renderer: start stores the render config in mConfig, and
 * subclasses supply mode, matrix, driver, texture, motion and background changes, per-frame
 * rendering and stop.
 */
package com.dallevex.live.virtual.capture.virtual2d.ivirtual;

import android.content.Context;

import com.duowan.auk.NoProguard;
import com.dallevex.beautykit.HBKLive2dRenderer;
import com.dallevex.live.virtual.capture.virtual2d.VirtualDriverBean;

import app.core.Virtual2DRenderModel;

public abstract class IVirtual2DRender implements NoProguard {

    public Virtual2DRenderModel mConfig;

    public String getBkModelName(String bkmodelName) {
        // Appends the model file suffix, so a name of foo gives foo.model3.json.
        return bkmodelName + ".model3.json";
    }

    /**
     * Subclasses overriding start should call super so that mConfig is set.
     */
    public void start(Context context, int width, int height, Virtual2DRenderModel config) {
        this.mConfig = config;
    }

    public abstract void changeMode(Virtual2DRenderModel config);

    public abstract void setMatrix(float ratio, float offsetX, float offsetY);

    public abstract void setDriverModel(VirtualDriverBean virtualDriverBean);

    public abstract void loadTexArray(String[] modelNames);

    public abstract void playMotion(String motionName, HBKLive2dRenderer.HMotionPriority priority);

    public abstract int requestRender(int width);

    public abstract void changeBkg(String modelName);

    public abstract void stop();

}
