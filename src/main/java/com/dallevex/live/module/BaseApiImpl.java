/*
 * Base for API objects that act as their own LifecycleOwner and mirror a host's lifecycle. The
 * constructor registers the instance with BaseApiOption. If a host owner is given, it then
 * attaches an observer that forwards the host's create, resume, pause and destroy events to the
 * matching overridable methods. Each of those methods pushes the same event into this object's
 * LifecycleRegistry, so observers of this object follow the host.
 */
package com.dallevex.live.module;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BaseApiImpl implements LifecycleOwner {
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public BaseApiImpl(LifecycleOwner ownerLifecycle) {
        BaseApiOption.getInstance().register(this, this);
        // With a null owner nothing forwards events, so the registry only moves if code calls the
        // on-methods directly.
        if (ownerLifecycle != null) {
            ownerLifecycle.getLifecycle().addObserver(new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                    switch (event) {
                        case ON_CREATE:
                            BaseApiImpl.this.onCreate();
                            return;
                        case ON_RESUME:
                            BaseApiImpl.this.onResume();
                            return;
                        case ON_PAUSE:
                            BaseApiImpl.this.onPause();
                            return;
                        case ON_DESTROY:
                            // The observer is removed before onDestroy runs, so no later host
                            // event reaches a destroyed object.
                            owner.getLifecycle().removeObserver(this);
                            BaseApiImpl.this.onDestroy();
                            return;
                        case ON_ANY:
                            throw new IllegalArgumentException("ON_ANY must not been send by anybody");
                        // ON_START and ON_STOP arrive here and are not forwarded.
                        default:
                            return;
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Overrides must call super, or the registry misses the event.
     */
    @CallSuper
    public void onCreate() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @CallSuper
    public void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @CallSuper
    public void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @CallSuper
    public void onResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }
}
