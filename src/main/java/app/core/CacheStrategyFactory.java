/*
 * Returns a new cache strategy for the given CacheType, choosing the strategy class whose name
 * matches the constant. Each call builds a fresh instance typed to the caller's result type T.
 */
package app.core;

import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.cachestrategy.BaseNetworkStrategy;
import com.duowan.ark.http.v2.cachestrategy.CacheFirst;
import com.duowan.ark.http.v2.cachestrategy.CacheOnly;
import com.duowan.ark.http.v2.cachestrategy.CacheThenNet;
import com.duowan.ark.http.v2.cachestrategy.NetFirst;
import com.duowan.ark.http.v2.cachestrategy.NetOnly;

public class CacheStrategyFactory {
    /**
     * Any constant without its own case falls to default and gets NetOnly. A null type throws
     * NullPointerException as soon as the switch reads it.
     */
    public static <T> BaseNetworkStrategy<T> createCacheStrategy(CacheType type) {
        BaseNetworkStrategy<T> cacheStrategy;
        switch (type) {
            case NetFirst:
                cacheStrategy = new NetFirst<>();
                break;
            case NetOnly:
                cacheStrategy = new NetOnly<>();
                break;
            case CacheFirst:
                cacheStrategy = new CacheFirst<>();
                break;
            case CacheOnly:
                cacheStrategy = new CacheOnly<>();
                break;
            case CacheThenNet:
                cacheStrategy = new CacheThenNet<>();
                break;
            default:
                cacheStrategy = new NetOnly<>();
        }
        return cacheStrategy;
    }
}
