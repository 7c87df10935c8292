// Stand-in for the beauty kit's Live2D engine class HBKLive2dRenderer (native engine, not in the tree or any served library), a renderer.
package com.dallevex.beautykit;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the beauty kit's Live2D model renderer (native Live2D engine, not in the tree): it
 * keeps the model, transform, textures and parameter values it is given and plays no motion, so
 * motions always count as finished.
 */
public class HBKLive2dRenderer {

    /**
     * Motion priorities of the engine.
     */
    public enum HMotionPriority {
        HMotionPriorityNormal,
        HMotionPriorityForce
    }

    public final String groupName;
    public int renderGroup;
    public String modelHomeDir;
    public String modelFileName;
    public float scale = 1.0f;
    public float translationX;
    public float translationY;
    public boolean autoEyeBlink = true;
    public boolean destroyed;
    public final Map<Integer, String> textureNames = new HashMap<>();
    public final Map<String, Float> parameterValues = new HashMap<>();

    public HBKLive2dRenderer(String groupName) {
        this.groupName = groupName;
    }

    public void setRenderGroup(int renderGroup) {
        this.renderGroup = renderGroup;
    }

    public void loadAssets(String homeDir, String modelFileName) {
        this.modelHomeDir = homeDir;
        this.modelFileName = modelFileName;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setTranslationRelative(float x, float y) {
        translationX = x;
        translationY = y;
    }

    public void setTextureNameByIndex(String textureName, int index) {
        textureNames.put(index, textureName);
    }

    public void startMotion(String group, int index, HMotionPriority priority) {
    }

    public boolean isMotionsFinished() {
        return true;
    }

    public void setEnableAutoEyeBlink(boolean enable) {
        autoEyeBlink = enable;
    }

    public void setParameterValue(String id, float value) {
        parameterValues.put(id, value);
    }

    public void reset() {
        parameterValues.clear();
        scale = 1.0f;
        translationX = 0;
        translationY = 0;
    }

    public void destroy() {
        destroyed = true;
    }
}
