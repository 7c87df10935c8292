/*
 * Keeps a process-wide count of references per string id, with every update synchronized on the
 * map. Example: two addRefCount("a") calls store 2. Then subRefCount returns 1, a second call
 * returns 0 and removes the entry. Null, empty or unknown ids return 0.
 */
package com.duowan.kiwi.webview.callhandler

import app.core.MapUtils

class HybridSignalMgr private constructor(private val refMap : HashMap<String, Int>) {

    companion object {
        /**
         * The single instance is created lazily under a lock, so concurrent first calls share one
         * map.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HybridSignalMgr(HashMap())
        }
    }

    fun addRefCount(id: String?) {
        if (id.isNullOrEmpty()) {
            return
        }
        synchronized(refMap) {
            MapUtils.put(refMap, id, MapUtils.get(refMap, id, 0) + 1)
        }
    }

    fun subRefCount(id: String?) : Int {
        if (id.isNullOrEmpty()) {
            return 0
        }
        synchronized(refMap) {
            if (MapUtils.containsKey(refMap, id, false)) {
                val newRef = MapUtils.get(refMap, id, 0) - 1
                // A count that reaches zero or below removes the entry instead of storing it.
                if (newRef > 0) {
                    MapUtils.put(refMap, id, newRef)
                } else {
                    MapUtils.remove(refMap, id)
                }
                return newRef
            }
        }
        return 0
    }
}
