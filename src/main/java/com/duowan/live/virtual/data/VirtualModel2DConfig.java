/*
 * Holds settings for laying out a 2D model: a scale, x and y offsets, a background key, a model
 * name and a texture string array, each read and written through plain getters and setters.
 */
package com.duowan.live.virtual.data;

import com.duowan.auk.NoProguard;

/**
 * 主播预览页面 2D 模式UI配置
 */
public class VirtualModel2DConfig implements NoProguard {
    /**
     * No defaults are set, so scale and both offsets start at 0, and the string fields start at
     * null until set.
     */
    public float scale;
    public float xOffset;
    public float yOffset;
    public String bgKey;
    public String virtualModeName;
    public String[] virtualTextureArray;

    public String getBgKey() {
        return bgKey;
    }

    public float getScale() {
        return scale;
    }

    public String getVirtualModeName() {
        return virtualModeName;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getVirtualTextureArray() {
        return virtualTextureArray;
    }

    public float getxOffset() {
        return xOffset;
    }

    public float getyOffset() {
        return yOffset;
    }

    public void setBgKey(String bgKey) {
        this.bgKey = bgKey;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setVirtualModeName(String virtualModeName) {
        this.virtualModeName = virtualModeName;
    }

    public void setVirtualTextureArray(String[] virtualTextureArray) {
        this.virtualTextureArray = virtualTextureArray;
    }

    public void setxOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setyOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
