/*
 * Fetches data for a module name and reports the outcome as a string through a callback.
 */
package com.dallevex.hybrid.react.core;

public interface IReactModuleFetcher {


    void fetch(String moduleName, IReactModuleFetcher.OnFetcherCallback callback);

    interface OnFetcherCallback {
        void onResult(String result);
    }
}
