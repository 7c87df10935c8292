/*
 * Base for React Native modules that also act as an AndroidX LifecycleOwner, so lifecycle-aware
 * observers follow the module's life inside the React instance. initialize moves the lifecycle to
 * CREATED and registers the module on the ArkUtils bus. onCatalystInstanceDestroy moves it to
 * DESTROYED and unregisters it, so the two calls bracket each other.
 */
package com.dallevex.live.rn.modules;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.duowan.ark.ArkUtils;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;

public abstract class BaseReactModule extends ReactBridgeBaseJavaModule implements LifecycleOwner {

    /**
     * Owned by this module and returned by getLifecycle. It stays INITIALIZED until initialize
     * runs.
     */
    public LifecycleRegistry mLifecycleRegistry;

    public BaseReactModule(ReactApplicationContext context, ReactInstanceManager reactInstanceManager) {
        super(context, reactInstanceManager);
        mLifecycleRegistry = new LifecycleRegistry(this);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void initialize() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        ArkUtils.register(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        ArkUtils.unregister(this);
    }

    @Override
    public String getName() {
        return null;
    }
}
