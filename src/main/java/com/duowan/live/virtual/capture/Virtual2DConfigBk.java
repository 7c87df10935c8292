/*
 * Holds a model's home directory, model name, background path and a texture string array, filled
 * either through the setters or through the four-argument constructor.
 */
package com.duowan.live.virtual.capture;

import com.duowan.auk.NoProguard;

public class Virtual2DConfigBk implements NoProguard {
    public String modelHomeDir;
    public String modelName;
    public String bkgPath;
    public String[] virtualTextureArray;

    public Virtual2DConfigBk() {
    }

    public String getBkgPath() {
        return bkgPath;
    }

    public String getModelHomeDir() {
        return modelHomeDir;
    }

    public String getModelName() {
        return modelName;
    }

    public String[] getVirtualTextureArray() {
        // Returns the stored array itself rather than a copy, so changes a caller makes to its
        // elements show up in this config.
        return virtualTextureArray;
    }

    public void setBkgPath(String bkgPath) {
        this.bkgPath = bkgPath;
    }

    public void setModelHomeDir(String modelHomeDir) {
        this.modelHomeDir = modelHomeDir;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setVirtualTextureArray(String[] virtualTextureArray) {
        this.virtualTextureArray = virtualTextureArray;
    }

    /**
     * Stores each argument as given, nulls included, and keeps the texture array by reference.
     */
    public Virtual2DConfigBk(String modelHomeDir, String modelName, String bkgPath, String[] virtualTextureArray) {
        this.modelHomeDir = modelHomeDir;
        this.modelName = modelName;
        this.bkgPath = bkgPath;
        this.virtualTextureArray = virtualTextureArray;

    }

}
