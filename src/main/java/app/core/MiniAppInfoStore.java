/*
 * Keeps one observable DependencyProperty per key string, each holding a list of MiniAppInfo. get,
 * reset and set all create the property on first use, so a caller can bind to a key before any
 * list is set. Later set or reset calls then act on that same instance.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.ark.bind.DependencyProperty;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MiniAppInfoStore {

    public final Map<String, DependencyProperty<List<MiniAppInfo>>> propertiesByKey = new ConcurrentHashMap<>();

    @NonNull
    private DependencyProperty<List<MiniAppInfo>> getOrCreateInternal(@NonNull String key) {
        DependencyProperty<List<MiniAppInfo>> property = MapUtils.getOrNull(propertiesByKey, key);
        if (property == null) {
            property = new DependencyProperty<>();
            MapUtils.put(propertiesByKey, key, property);
        }
        return property;
    }

    @NonNull
    public DependencyProperty<List<MiniAppInfo>> get(@NonNull String hyExtGuid) {
       return getOrCreateInternal(hyExtGuid);
    }

    public void reset(@NonNull String hyExtGuid) {
        getOrCreateInternal(hyExtGuid).reset();
    }

    public void set(@NonNull String hyExtGuid, List<MiniAppInfo> miniAppInfoList) {
        getOrCreateInternal(hyExtGuid).set(miniAppInfoList);
    }
}
