/*
 * Groups HTTP calls under a nonzero Long key so they can be cancelled together. register wraps
 * each function in a weak reference and adds it to the key's set; cancel calls cancel() on every
 * function still reachable and then drops the key. Both methods synchronize on the instance, so a
 * registration and a cancellation never interleave.
 */
package app.core;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkValue;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HttpCallRegistry {
    public static final String TAG = "v72";
    public static HttpCallRegistry instance = new HttpCallRegistry();
    /**
     * Weak references let registered functions be collected without being cancelled, and cancel
     * skips cleared ones; WeakReference keeps identity equality, so registering the same function
     * twice stores two entries.
     */
    public final ConcurrentHashMap<Long, Set<WeakReference<HttpFunction>>> functionMap = new ConcurrentHashMap<>();

    public static HttpCallRegistry getInstance() {
        return instance;
    }

    @SuppressLint({"AvoidExMethodDefaultNull"})
    public synchronized void cancel(Long l) {
        if (l != null) {
            if (l.longValue() != 0) {
                Set<WeakReference<HttpFunction>> set = MapUtils.get(this.functionMap, l, null);
                if (set != null) {
                    if (!set.isEmpty()) {
                        Iterator it = CollectionUtils.iterator(set);
                        if (it != null) {
                            while (it.hasNext()) {
                                WeakReference weakReference = (WeakReference) it.next();
                                if (weakReference != null) {
                                    HttpFunction httpFunction = (HttpFunction) weakReference.get();
                                    if (httpFunction != null) {
                                        if (ArkValue.debuggable()) {
                                            KLog.debug(TAG, "cancel httpFunction ：%s", httpFunction.getClass().getName());
                                        }
                                        httpFunction.cancel();
                                    }
                                }
                            }
                        }
                        // The whole set is dropped after the loop, so a later register with the
                        // same key starts a new set.
                        MapUtils.remove(this.functionMap, l);
                    }
                }
            }
        }
    }

    @SuppressLint({"AvoidExMethodDefaultNull"})
    public synchronized void register(Long l, HttpFunction httpFunction) {
        if (l != null) {
            if (l.longValue() != 0 && httpFunction != null) {
                Set<WeakReference<HttpFunction>> set = MapUtils.get(this.functionMap, l, null);
                if (set == null) {
                    set = new HashSet<>();
                    MapUtils.put(this.functionMap, l, set);
                }
                CollectionUtils.add(set, new WeakReference<>(httpFunction));
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "add httpFunction ：%s", httpFunction.getClass().getName());
                }
            }
        }
    }
}
