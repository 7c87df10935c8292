/*
 * Single-method listener that receives an integer progress value.
 */
package com.dallevex.live.dynamicres.api;

public interface InterceptorProgressCallback {
    void onProgress(int progress);
}
