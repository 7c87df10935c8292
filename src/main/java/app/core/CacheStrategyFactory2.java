/*
 * Maps a CacheType value to a new instance of the matching network cache strategy, typed by the
 * caller's generic parameter. Each call builds a fresh object, so callers share no state through
 * this factory.
 */
package app.core;

import com.dallevex.mtp.http.CacheType;
import com.dallevex.mtp.http.cachestrategy.BaseNetworkStrategy;
import com.dallevex.mtp.http.cachestrategy.CacheFirst;
import com.dallevex.mtp.http.cachestrategy.CacheOnly;
import com.dallevex.mtp.http.cachestrategy.CacheThenNet;
import com.dallevex.mtp.http.cachestrategy.NetFirst;
import com.dallevex.mtp.http.cachestrategy.NetOnly;

public class CacheStrategyFactory2 {
    public static <T> BaseNetworkStrategy<T> createCacheStrategy(CacheType strategyType) {
        BaseNetworkStrategy<T> cacheStrategy;
        switch (strategyType) {
            case NetOnly:
                cacheStrategy = new NetOnly<>();
                break;
            case CacheFirst:
                cacheStrategy = new CacheFirst<>();
                break;
            case NetFirst:
                cacheStrategy = new NetFirst<>();
                break;
            case CacheOnly:
                cacheStrategy = new CacheOnly<>();
                break;
            case CacheThenNet:
                cacheStrategy = new CacheThenNet<>();
                break;
            // Any constant not listed above falls back to network-only; a null argument throws
            // NullPointerException at the switch and never reaches this branch.
            default:
                cacheStrategy = new NetOnly<>();
                break;
        }
        return cacheStrategy;
    }
}
