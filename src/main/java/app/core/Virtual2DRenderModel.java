package app.core;

/**
 * What the virtual 2D render shows: the model's home directory and name, the background key (the
 * render resolves it to a file) and the texture names by index.
 */
public class Virtual2DRenderModel {
    public String modelHomeDir;
    public String modelName;
    public String bkgPath;
    public String[] textureArray;

    public Virtual2DRenderModel(String modelHomeDir, String modelName, String bkgPath, String[] textureArray) {
        this.modelHomeDir = modelHomeDir;
        this.modelName = modelName;
        this.bkgPath = bkgPath;
        this.textureArray = textureArray;
    }

    public String getModelHomeDir() {
        return modelHomeDir;
    }

    public void setModelHomeDir(String modelHomeDir) {
        this.modelHomeDir = modelHomeDir;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getBkgPath() {
        return bkgPath;
    }

    public void setBkgPath(String bkgPath) {
        this.bkgPath = bkgPath;
    }

    public String[] getTextureArray() {
        return textureArray;
    }

    public void setTextureArray(String[] textureArray) {
        this.textureArray = textureArray;
    }
}
