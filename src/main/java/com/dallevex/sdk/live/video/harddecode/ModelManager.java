/*
 * Lazily created singleton that forwards model-name and platform queries to native code;
 * HYMVideoEnhanceCenter uses the model name to decide whether enhancement can run and the platform
 * for its report.
 */
package com.dallevex.sdk.live.video.harddecode;

public class ModelManager {

    public static ModelManager instance;

    public static ModelManager getInstance() {
        if (instance == null) {
            instance = new ModelManager();
        }
        return instance;
    }

    /**
     * checkEnableEnhance treats a null or empty result as a missing model and returns 9.
     */
    public String getModelName(int gameId, int bitrate, String modelsInfo) {
        return nativeGetModelName(gameId, bitrate, modelsInfo);
    }

    public String getPlatform() {
        return nativeGetPlatform();
    }

    public static native String nativeGetModelName(int gameId, int bitrate, String modelsInfo);

    public static native String nativeGetPlatform();

}
