/*
 * Splash preload callbacks: onError carries a code and message; onLoadSuccess takes none.
 */
package com.dallevex.adbusiness.ams;

public interface IAmsAdSplashPreloadListener {

    void onError(int code, String message);

    void onLoadSuccess();
}
