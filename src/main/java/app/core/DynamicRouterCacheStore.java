package app.core;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the last dynamic router table (its raw config strings) so routes resolve before the
 * server answers or when the request fails.
 */
public class DynamicRouterCacheStore {

    private static final String KEY_DYNAMIC_ROUTER_CACHE = "dynamic_router_cache";

    public static Set<String> getDynamicRouterCache() {
        return Config.getInstance(ArkValue.gContext).getStringSet(KEY_DYNAMIC_ROUTER_CACHE, new HashSet<String>());
    }

    public static void saveDynamicRouterCache(Set<String> cacheData) {
        Config.getInstance(ArkValue.gContext).setStringSet(KEY_DYNAMIC_ROUTER_CACHE, cacheData);
    }
}
