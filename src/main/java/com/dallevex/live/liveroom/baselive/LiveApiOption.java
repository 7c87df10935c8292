/*
 * Registry of IManager instances keyed by class name that also serves them through getApi.
 * Managers are added with registerManager and get onCreate only through createManagers and
 * onResume only through resumeManagers, since this class's own onCreate and onResume just call
 * super; onPause and onDestroy, by contrast, reach the registered managers. After onDestroy the
 * map is cleared and set to null, so later getApi calls return null and registerManager does
 * nothing.
 */
package com.dallevex.live.liveroom.baselive;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dallevex.live.liveroom.baselive.module.BaseLiveManager;
import com.dallevex.live.room.api.ILiveApiOption;
import com.dallevex.live.service.IManager;
import com.duowan.live.common.framework.LifeCycleObserver;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import app.core.MapUtils2;

public class LiveApiOption extends IManager implements ILiveApiOption {

    public ConcurrentHashMap<String,IManager> managers = new ConcurrentHashMap<>();

    public WeakReference<Lifecycle> lifecycleRef;

    public LiveApiOption(LifecycleOwner owner, FragmentActivity activity) {
        new WeakReference<>(activity);
        if(owner != null) {
            lifecycleRef = new WeakReference<>(owner.getLifecycle());
            lifecycleRef.get().addObserver(new LifeCycleObserver<>(this));
        }
    }

    @Override
    public <T> T getApi(Class<T> clazz) {
        if(clazz == null || managers == null) {
            return null;
        }
        return (T) MapUtils2.get(managers, clazz.getName(), null);
    }

    /**
     * The key is the class's full name, the same key getApi looks up, so register under the class
     * that callers will pass to getApi.
     */
    public void registerManager(Class clazz,IManager manager) {
        if(managers != null) {
            MapUtils2.put(managers, clazz.getName(), manager);
        }
    }

    public void attachModule(BaseLiveManager manager) {}

    public void createManagers() {
        if(managers != null) {
            for(String key : MapUtils2.keySet(managers)) {
                IManager manager = MapUtils2.get(managers, key, null);
                if(manager != null) {
                    manager.onCreate();
                }
            }
        }
    }

    public void resumeManagers() {
        if(managers != null) {
            for(String key : MapUtils2.keySet(managers)) {
                IManager manager = MapUtils2.get(managers, key, null);
                if(manager != null) {
                    manager.onResume();
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        // Managers are destroyed before super.onDestroy, the reverse of BaseLiveOption's order,
        // and the null check lets a second onDestroy pass without touching them.
        if(managers != null) {
            for(String key : MapUtils2.keySet(managers)) {
                IManager manager = MapUtils2.get(managers, key, null);
                if(manager != null) {
                    manager.onDestroy();
                }
            }
            MapUtils2.clear(managers);
            managers = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // As in onDestroy, managers pause before this object's own super step.
        if(managers != null) {
            for(String key : MapUtils2.keySet(managers)) {
                IManager manager = MapUtils2.get(managers, key, null);
                if(manager != null) {
                    manager.onPause();
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
