/*
 * Declares the BaseReactEvent subclasses to register and a method posting a named event map to
 * native code.
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.bridge.ReadableMap;

import java.util.List;

/**
 * Register all ReactEvent
 */
public interface IReactEventRegistry {
    List<Class<? extends BaseReactEvent>> events();

    void postEventToNative(String eventName, ReadableMap event);
}
