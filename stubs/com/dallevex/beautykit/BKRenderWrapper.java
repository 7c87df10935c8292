// Stand-in for the beauty kit's Live2D engine class BKRenderWrapper (native engine, not in the tree or any served library), a renderer.
package com.dallevex.beautykit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the beauty kit's render wrapper (the native engine that composes image and Live2D
 * layers onto a texture, not in the tree): it keeps the layers it creates and its settings, and a
 * render request leaves the engine's input texture as its output.
 */
public class BKRenderWrapper {
    public final Context context;
    public HBKOpenglesRenderEngine renderEngine;
    public int textureWidth;
    public int textureHeight;
    public float[] inputTextureTransform;
    public final List<HBKImageView> imageViews = new ArrayList<>();
    public final List<HBKLive2dRenderer> live2dRenderers = new ArrayList<>();

    public BKRenderWrapper(Context context) {
        this.context = context;
    }

    public void setRenderEngine(HBKOpenglesRenderEngine engine) {
        renderEngine = engine;
    }

    public void setTextureSize(int width, int height) {
        textureWidth = width;
        textureHeight = height;
    }

    public HBKImageView createImageViewWithGroupName(String groupName) {
        HBKImageView view = new HBKImageView(groupName);
        imageViews.add(view);
        return view;
    }

    public HBKLive2dRenderer createLive2dRendererWithGroupName(String groupName) {
        HBKLive2dRenderer renderer = new HBKLive2dRenderer(groupName);
        live2dRenderers.add(renderer);
        return renderer;
    }

    public void setInputTextureTransform(float[] transform) {
        inputTextureTransform = transform;
    }

    public void requestRender() {
    }

    public void uninit() {
        imageViews.clear();
        live2dRenderers.clear();
        renderEngine = null;
    }
}
