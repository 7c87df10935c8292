/*
 * Static factories that build object pools from the danmaku pool library, so callers get a Pool
 * without naming its implementation. A finite or simple pool can later be wrapped by either
 * synchronizedPool overload.
 */
package app.core;

import com.dallevex.ciku.master.flame.danmaku.danmaku.model.objectpool.FinitePool;
import com.dallevex.ciku.master.flame.danmaku.danmaku.model.objectpool.Pool;
import com.dallevex.ciku.master.flame.danmaku.danmaku.model.objectpool.Poolable;
import com.dallevex.ciku.master.flame.danmaku.danmaku.model.objectpool.PoolableManager;
import com.dallevex.ciku.master.flame.danmaku.danmaku.model.objectpool.SynchronizedPool;

public class DanmakuPools {

    /**
     * Passes the manager and the limit straight to FinitePool.
     */
    public static <T extends Poolable<T>> Pool<T> finitePool(PoolableManager<T> manager,
                                                             int limit) {
        return new FinitePool<>(manager, limit);
    }

    /**
     * Uses the FinitePool constructor that takes no limit.
     */
    public static <T extends Poolable<T>> Pool<T> simplePool(PoolableManager<T> manager) {
        return new FinitePool<>(manager);
    }

    public static <T extends Poolable<T>> Pool<T> synchronizedPool(Pool<T> pool) {
        return new SynchronizedPool<>(pool);
    }

    public static <T extends Poolable<T>> Pool<T> synchronizedPool(Pool<T> pool,
                                                                   Object lock) {
        // The caller-supplied lock goes to SynchronizedPool, which lets several wrapped pools be
        // given the same lock object.
        return new SynchronizedPool<>(pool, lock);
    }

}
