package com.dallevex.live.module;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the api implementations that are alive: each registers itself with the lifecycle that
 * scopes it and is dropped again when that lifecycle is destroyed.
 */
public class BaseApiOption {
    private static final BaseApiOption INSTANCE = new BaseApiOption();

    private final List<Object> mApis = new ArrayList<>();

    public static BaseApiOption getInstance() {
        return INSTANCE;
    }

    public synchronized void register(final Object api, LifecycleOwner owner) {
        if (api == null || mApis.contains(api)) {
            return;
        }
        mApis.add(api);
        if (owner != null) {
            owner.getLifecycle().addObserver(new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        synchronized (BaseApiOption.this) {
                            mApis.remove(api);
                        }
                    }
                }
            });
        }
    }
}
