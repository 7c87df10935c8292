/*
 * Container that groups IManager instances and API objects, each keyed by class name, and forwards
 * lifecycle calls to every stored manager. When an owner is given, the constructor adds an
 * observer wrapping this option to the owner's lifecycle. getManager and getApi look up by the
 * class's full name and cast the result unchecked, so a stored object of the wrong type fails only
 * where the caller uses it.
 */
package com.dallevex.live.liveroom.baselive;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.ark.ArkUtils;
import com.dallevex.live.service.IManager;
import com.duowan.live.common.framework.LifeCycleObserver;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import app.core.MapUtils2;

public class BaseLiveOption extends IManager {

    public ConcurrentHashMap<String,IManager> managers = new ConcurrentHashMap<>();

    public ConcurrentHashMap<String,Object> apis = new ConcurrentHashMap<>();

    public WeakReference<Lifecycle> lifecycleRef;

    /**
     * The Lifecycle is held weakly; with a null owner no observer is added and lifecycleRef stays
     * null.
     */
    public BaseLiveOption(LifecycleOwner owner, FragmentActivity activity) {
        new WeakReference<>(activity);
        if(owner != null) {
            lifecycleRef = new WeakReference<>(owner.getLifecycle());
            lifecycleRef.get().addObserver(new LifeCycleObserver<>(this));
        }
    }

    public <T> T getApi(Class<T> clazz) {
        if(clazz == null) {
            return null;
        }
        // Returns null both for a null class and for a class name with no entry.
        return (T) MapUtils2.get(apis, clazz.getName(), null);
    }

    public <T extends IManager> T getManager(Class<T> clazz) {
        if(clazz == null) {
            return null;
        }
        return (T) MapUtils2.get(managers, clazz.getName(), null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration with ArkUtils here is paired with the unregister in onDestroy.
        ArkUtils.register(this);
        if(managers != null) {
            // Each entry is read back by key and null results are skipped; in every callback this
            // class runs its own super step before the managers'.
            for(String key : MapUtils2.keySet(managers)) {
                IManager manager = MapUtils2.get(managers, key, null);
                if(manager != null) {
                    manager.onCreate();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
        if(managers != null) {
            for(String key : MapUtils2.keySet(managers)) {
                IManager manager = MapUtils2.get(managers, key, null);
                if(manager != null) {
                    manager.onDestroy();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(managers != null) {
            for(String key : MapUtils2.keySet(managers)) {
                IManager manager = MapUtils2.get(managers, key, null);
                if(manager != null) {
                    manager.onPause();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(managers != null) {
            for(String key : MapUtils2.keySet(managers)) {
                IManager manager = MapUtils2.get(managers, key, null);
                if(manager != null) {
                    manager.onResume();
                }
            }
        }
    }
}
