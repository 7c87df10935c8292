/*
 * Caches JWTs in memory only, keyed by extension UUID and type, and returns one only while it has
 * not expired. addJwtCache stores the insert time, the expiry and the token as one pipe-joined
 * string. getJwt splits that string and checks its age, and cleanJwtCache drops all entries. One
 * shared instance is reached through get().
 */
package com.dallevex.live.hyext.common.cache

import com.duowan.MidExtQuery.ExtMain
import com.duowan.auk.util.L
import app.core.CrashSafeListUtil
import app.core.MapUtils2
import app.core.ParseUtil2

// 只做内存缓存
class HyExtJWTCacheMgr {
    // <key, value>, key=mExtUUID|extType, value="timestamp|expire|jwt"
    var jwtCacheMap: MutableMap<String, String> = HashMap()

    /**
     * The expire value is in seconds, and getJwt multiplies it by 1000 before adding it to the
     * stored millisecond timestamp.
     */
    fun addJwtCache(uuid: String, extType: String, expire: Long, jwt: String) {
        var key = String.format("%s|%s", uuid, extType);
        var value = String.format("%s|%s|%s", System.currentTimeMillis(), expire, jwt)
        L.info(TAG, "addJwtCache")
        MapUtils2.put(jwtCacheMap, key, value)
    }

    fun cleanJwtCache() {
        L.info(TAG, "cleanJwtCache")
        MapUtils2.clear(jwtCacheMap)
    }

    fun getJwt(extMain: ExtMain, extType: String): String? {
        var key = String.format("%s|%s", extMain.extUuid, extType)
        var value = MapUtils2.get(jwtCacheMap, key, null)
        L.info(TAG, "getJwt key=$key hasValue=${value != null}")
        if(value != null) {
            val vList =  value.split("|")
            // Exactly three parts are needed; any other count is treated as having no cached
            // token.
            if(vList != null && vList.size == 3) {
                var time:Long = ParseUtil2.parseLong(CrashSafeListUtil.get(vList, 0, "0"), 0)
                var expire:Long = ParseUtil2.parseLong(CrashSafeListUtil.get(vList, 1, "0"), 0) * 1000
                var now = System.currentTimeMillis()
                L.info(TAG, "getJwt now=$now expir=${time + expire}")
                // Example: a token stored at 1,000,000 ms with expire 60 has a deadline of
                // 1,060,000 ms, so it is returned at 1,059,999 and not at 1,060,000.
                if(now < time + expire) {//未过期
                    return CrashSafeListUtil.get(vList, 2, null)
                }
            }
        }
        return null
    }

    companion object {
        @JvmStatic
        var TAG = "HyExtJWTCacheMgr"
        private var instance : HyExtJWTCacheMgr? = null
        @JvmStatic
        fun get(): HyExtJWTCacheMgr {
            if(instance == null) {
                instance = HyExtJWTCacheMgr()
            }
            return instance!!
        }
    }

}
