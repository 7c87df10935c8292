package com.dallevex.dynamicres.api.callback;

/**
 * you can deal other works after file downLoaded and inject to dir
 */
public interface InterceptorCallback {
    /**
     * @param isSuccess is file decode sucess and inject to app name spaces
     */
    void onCallback(boolean isSuccess);
}
