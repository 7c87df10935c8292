package com.duowan.kiwi.pluginbase.interceptor;

public class CloudGameEntryModule {

    /**
     * Declares no methods and is separate from PluginInterceptor.LoadCallback.
     */
    public interface LoadCallback {
    }
}
