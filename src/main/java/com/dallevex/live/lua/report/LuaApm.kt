/*
 * Reports Lua lifecycle events (start success or failure, runtime error, close success or failure)
 * to the APM reporter. Each helper packs its arguments into a string-keyed map through MapUtils2
 * and passes it to Func.report, together with the matching shared LuaApm code. All of these codes
 * report under the "LUA_APP" function name. Runtime errors pass through a process-wide cache
 * first, so a repeated error message is reported only once.
 */
package com.dallevex.live.lua.report

import com.duowan.auk.util.L
import com.dallevex.ciku.apm.function.Func
import app.core.BaseCode
import app.core.MapUtils2

class LuaApm(code: Int, msg: String?) : BaseCode(code, msg) {
    /**
     * Function group name that BaseCode reports for every Lua code.
     */
    override fun func(): String {
        return "LUA_APP"
    }

    object Code {
        val TAG = "LuaApm"

        /**
         * Positive codes mark success and their negated counterparts mark the matching failure,
         * for example 1001 and -1001 for start.
         */
        var startSucc = LuaApm(1001, "开启lua成功")
        var startFail = LuaApm(-1001, "开启lua失败")
        var runFail = LuaApm(-1500, "lua错误")
        var closeSucc = LuaApm(2001, "关闭lua成功")
        var closeFail = LuaApm(-2001, "关闭lua失败")

        /**
         * 缓存错误Key
         * 去重上报
         */
        val errCache: MutableMap<Int, String> = mutableMapOf()

        /**
         * 关闭lua失败
         */
        @JvmStatic
        fun closeFail(err: String?, module: String?, extid: String?) {
            val params = mutableMapOf<String, Any>()
            MapUtils2.put(params, "err", err)
            MapUtils2.put(params, "module", module)
            MapUtils2.put(params, "extid", extid)
            Func.report(closeFail, params)
        }

        /**
         * 关闭lua成功
         */
        @JvmStatic
        fun closeSucc(module: String?, extid: String?) {
            val params = mutableMapOf<String, Any>()
            MapUtils2.put(params, "module", module)
            MapUtils2.put(params, "extid", extid)
            Func.report(closeSucc, params)
        }

        /**
         * lua错误
         */
        @JvmStatic
        fun runFail(key: String?, err: String?) {
            //错误上报去重
            val eKey = err?.hashCode()
            // A hash already in the cache drops the report. Two different messages with equal hash
            // codes count as duplicates, so the second is never sent.
            if (MapUtils2.get(errCache, eKey, null as String?) != null) {
                L.info(TAG, "err duplicate")
                return
            }
            // The key is cached before the report is sent, so a repeat of the same error is
            // skipped even if this first report fails.
            MapUtils2.put(errCache, eKey, err)

            val detail = mutableMapOf<String, Any>()
            // The caller's key goes under "biz", which tells the reporter which business raised
            // the error.
            MapUtils2.put(detail, "biz", key)
            MapUtils2.put(detail, "err", err)
            Func.report(runFail, detail)
        }

        /**
         * 开启lua失败
         */
        @JvmStatic
        fun startFail(err: String?, module: String?, extid: String?) {
            val params = mutableMapOf<String, Any>()
            MapUtils2.put(params, "err", err)
            MapUtils2.put(params, "module", module)
            MapUtils2.put(params, "extid", extid)
            Func.report(startFail, params)
        }

        /**
         * 开启lua成功
         */
        @JvmStatic
        fun startSucc(
            fpath: String?,
            bpath: String?,
            module: String?,
            extid: String?,
            memory: Long
        ) {
            val params = mutableMapOf<String, Any>()
            MapUtils2.put(params, "fpath", fpath) //前景脚本
            MapUtils2.put(params, "bpath", bpath) //后景脚本
            MapUtils2.put(params, "extid", extid) //品类id
            MapUtils2.put(params, "module", module) //品类名
            // Unlike the other values, memory is a non-null Long, so it is passed as a number
            // rather than a string.
            MapUtils2.put(params, "memory", memory) //内存值
            Func.report(startSucc, params)
        }
    }
}
