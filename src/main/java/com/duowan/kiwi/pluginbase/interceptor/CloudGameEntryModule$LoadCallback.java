package com.duowan.kiwi.pluginbase.interceptor;

/**
 * Declares no methods and is separate from PluginInterceptor.LoadCallback.
 */
public interface CloudGameEntryModule$LoadCallback {
}
