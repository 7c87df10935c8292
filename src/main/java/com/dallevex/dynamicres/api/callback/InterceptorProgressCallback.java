package com.dallevex.dynamicres.api.callback;

/**
 * the resource file download progress callback
 */
public interface InterceptorProgressCallback {

    /**
     * @param percent the res file download progress percent
     */
    void onProgress(int percent);
}
