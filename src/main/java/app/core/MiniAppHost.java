/*
 * Keeps one MiniAppHost per appId in a static map and tracks, per appId, which mini-app ids are
 * offline. Each host maps MiniAppInfo to weak references of registered containers. It also keeps a
 * visibility map inside a DependencyProperty that views bind to through BindingUtils. setVisible
 * replaces that map with a fresh copy on each change, so bound views see a new instance. isVisible
 * reads this recorded state, while isContainerVisible asks the live container.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.internal.BaseMiniAppContainer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MiniAppHost {

    /**
     * A concurrent map, so lookups outside the synchronized get can run without the class lock.
     */
    public static final Map<String, MiniAppHost> hosts = new ConcurrentHashMap();


    /**
     * 离线记录
     * key 为AppId
     * value  为离线的miniAppId 集合
     * */
    public static final Map<String, Set<Integer>> offlineIds = new ConcurrentHashMap();



    /**
     * Weak references let a container be collected while still registered; a cleared reference
     * then reads as absent.
     */
    public final Map<MiniAppInfo, WeakReference<BaseMiniAppContainer>> containers = new ConcurrentHashMap();

    public final DependencyProperty<Map<MiniAppInfo, Boolean>> visibilityState = new DependencyProperty<>();

    public MiniAppHost(@NonNull String appId){
    }



    public static boolean isOffline(String appId , int miniAppId){
        Set<Integer> offlines = MapUtils.getOrNull(offlineIds, appId);
        // An appId with no recorded set counts as fully online.
        if(offlines != null){
            return  CollectionUtils.contains(offlines, miniAppId, false);
        }
        return false;
    }

    @NonNull
    public static synchronized MiniAppHost get(@NonNull String appId) {
        // The get-then-put runs under the class lock, so concurrent first calls share one host.
        MiniAppHost host = MapUtils.getOrNull(hosts, appId);
        if(host == null){
            host = new MiniAppHost(appId);
            MapUtils.put(hosts, appId, host);
        }
        return host;
    }

    /**
     * 清除 appId 的离线记录
     * */
    public static void clearOffline(String appId){
        MapUtils.remove(offlineIds, appId);
    }

    /**
     * 记录miniAppId的 离线集合
     * */
    public static void markOffline(String appId , Set<Integer> offlines){
        MapUtils.put(offlineIds, appId, offlines);
    }


    public boolean hasContainer(MiniAppInfo miniAppInfo){
        // True only when a reference is registered and its container has not been collected yet.
        return MapUtils.containsKey(containers, miniAppInfo,false) && MapUtils.getOrNull(this.containers, miniAppInfo).get() != null;
    }



    public <V> void bindVisibleState(V view, ViewBinder<V, Map<MiniAppInfo, Boolean>> binder) {
        BindingUtils.binding(view, visibilityState, binder);
    }


    public boolean isContainerVisible(MiniAppInfo miniAppInfo){
        BaseMiniAppContainer container = null;
        if (MapUtils.getOrNull(this.containers, miniAppInfo)!= null) {
            container = MapUtils.getOrNull(this.containers, miniAppInfo).get();
        }

        // A missing or collected container reports not visible.
        return container != null && container.isVisibleToUser();
    }

    public boolean isVisible(MiniAppInfo miniAppInfo){
        Map<MiniAppInfo, Boolean> stateMap = visibilityState.get();
        if(stateMap != null && MapUtils.containsKey(stateMap,miniAppInfo,false)){
            Boolean visible = MapUtils.getOrNull(stateMap, miniAppInfo);
            // A missing key or a null value both read as not visible.
            return visible != null ? visible.booleanValue() : false;

        }
        return false;
    }

    public void registerContainer(MiniAppInfo miniAppInfo, BaseMiniAppContainer container) {
        // Registering again for the same MiniAppInfo replaces the earlier reference.
        MapUtils.put(containers, miniAppInfo, new WeakReference<>(container));
    }


    public void setVisible( MiniAppInfo miniAppInfo , boolean visible){
        Map<MiniAppInfo, Boolean> stateMap = visibilityState.get();
        // The first call starts from an empty map; later calls copy the current map, so a map
        // already handed to binders is never mutated.
        if (stateMap == null) {
            stateMap = new HashMap(5);
        }
        Map<MiniAppInfo,Boolean> newMap =  new HashMap(stateMap);
        MapUtils.put(newMap, miniAppInfo, visible);
        this.visibilityState.set(newMap);
    }

    public <V> void unbindVisibleState(V view) {
        BindingUtils.unbinding(view, this.visibilityState);
    }

    public void reset() {

    }

}
