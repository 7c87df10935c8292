/*
 * Keeps timing data for extension loading and sends it as monitor metrics. Timestamps are stored
 * in a concurrent map keyed by extension uuid, optional type and event key, joined by SPLIT. The
 * list-fetch timestamps are held as plain fields and shared by every report. report() picks a
 * metric name, builds Dimension and Field lists from that state, and hands them to the inherited
 * three-argument report. For the load metric it then clears that extension's typed entries. One
 * shared instance is obtained through get(), and the session id is created on the first report
 * until clearAll() blanks it.
 */
package com.dallevex.live.hyext.impl

import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import app.core.CrashSafeListUtil
import app.core.MapUtils2
import app.core.ReactNativeEvents
import app.core.SafeSetOps
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ReactExtReport : ReactBaseReport() {
    /**
     * Common timestamps shared by every extension; 0 means not recorded, and addField drops zero
     * values, so unset stages never appear in a report.
     */
    var enter = 0L

    var fetch_list_start = 0L
    var fetch_list_succ = 0L
    var fetch_list_fail = 0L

    var create_vc_start = 0L
    var download_base_start = 0L
    var download_base_end = 0L
    var download_busi_start = 0L
    var download_busi_end = 0L

    var load_basebundle_start = 0L
    var load_basebundle_end = 0L
    var load_busibundle_start = 0L
    var load_busibundle_end = 0L
    var create_bridge_start = 0L
    var rn_view_appear = 0L
    var create_rootview_start = 0L

    /**
     * Blanking session_id makes the next report generate a fresh UUID; the common Long fields
     * above are left as they are.
     */
    fun clearAll() {
        session_id = ""
        cacheMetricDMap.clear()
        cacheTimeMap.clear()
    }

    /**
     * Stores a copy, so later changes to the caller's list do not reach the cached entry; a second
     * call for the same metric replaces the first.
     */
    fun saveMetricDimen(metricName: String, dimensions: ArrayList<Dimension>) {
        val dimen = ArrayList<Dimension>()
        dimen.addAll(dimensions)
        cacheMetricDMap[metricName] = dimen
    }

    /**
     * Builds the key uuid#type#key, or uuid#key when type is null or empty; for example uuid "a1",
     * type "t" and key "K" give "a1#t#K". A null or empty uuid stores nothing.
     */
    fun putCache(uuid: String?, type: String?, key: String, time: Long) {
        if (uuid.isNullOrEmpty()) {
            return
        }
        if (type.isNullOrEmpty()) {
            MapUtils2.put(cacheTimeMap, uuid + SPLIT + key, time)
        } else {
            MapUtils2.put(cacheTimeMap, uuid + SPLIT + type + SPLIT + key, time)
        }
    }

    val SPLIT = "#"

    var cacheTimeMap: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

    var cacheMetricDMap: ConcurrentHashMap<String, List<Dimension>> = ConcurrentHashMap()

    /**
     * Every metric starts with the four common fields and a status dimension, and each branch
     * below adds more before sending. A metric name matching none of the four handled keys builds
     * the lists but sends nothing.
     */
    fun report(metricName: String, second: String?, retCode: Int, uuid: String?, type: String?) {
        initSessionId()
        val dimensions = ArrayList<Dimension>()
        val fields = ArrayList<Field>()
        // 公用字段
        addField(fields, ReactNativeEvents.ENTER, enter)
        addField(fields, ReactNativeEvents.FETCH_LIST_START, fetch_list_start)
        addField(fields, ReactNativeEvents.FETCH_LIST_SUCC, fetch_list_succ)
        addField(fields, ReactNativeEvents.FETCH_LIST_FAIL, fetch_list_fail)

        // addDimension only skips null or empty strings, so a retCode of 0 is still sent as "0".
        addDimension(dimensions, "status", retCode.toString())

        // The list request is not tied to an extension, so it goes out before the uuid and type
        // dimensions are added.
        if (metricName == KEY_EXT_LIST_REQUEST) {
            report(metricName, dimensions, fields)
            return
        }
        // A null or empty uuid or type simply leaves that dimension out.
        addDimension(dimensions, "ext_uuid", uuid)
        addDimension(dimensions, "ext_type", type)
        addField(fields, ReactNativeEvents.SHOW_ENTRANCE_SUCC, getCacheValue(uuid, type, ReactNativeEvents.SHOW_ENTRANCE_SUCC))
        addField(fields, ReactNativeEvents.SHOW_ENTRANCE_FAIL, getCacheValue(uuid, type, ReactNativeEvents.SHOW_ENTRANCE_FAIL))

        if (metricName == Companion.KEY_EXT_ENTRANCE_SHOW) {
            report(metricName, dimensions, fields)
            return
        }

        // Returning on intermediate successes sends nothing and keeps the cache, so a later
        // failure or the final report still carries those timestamps.
        if (metricName == KEY_EXT_LOAD) {
            // 中间阶段成功时不上报
            if (second == ReactNativeEvents.CHECK_AUTH_SUCC || second == ReactNativeEvents.EXEC_SUCC || second == ReactNativeEvents.INSTALL_SUCC) {
                return
            }
            addField(fields, ReactNativeEvents.EXEC_START, getCacheValue(uuid, type, ReactNativeEvents.EXEC_START))
            addField(fields, ReactNativeEvents.EXEC_SUCC, getCacheValue(uuid, type, ReactNativeEvents.EXEC_SUCC))
            addField(fields, ReactNativeEvents.EXEC_FAIL, getCacheValue(uuid, type, ReactNativeEvents.EXEC_FAIL))
            // Fields are added stage by stage, in the order exec, check-auth, install, then view
            // creation. A failure reports only the stages reached so far, then clears the cache.
            if (second == ReactNativeEvents.EXEC_FAIL) {
                report(metricName, dimensions, fields)
                resetCacheValue(uuid, type)
                return
            }

            addField(fields, ReactNativeEvents.CHECK_AUTH_START, getCacheValue(uuid, type, ReactNativeEvents.CHECK_AUTH_START))
            addField(fields, ReactNativeEvents.CHECK_AUTH_SUCC, getCacheValue(uuid, type, ReactNativeEvents.CHECK_AUTH_SUCC))
            addField(fields, ReactNativeEvents.CHECK_AUTH_FAIL, getCacheValue(uuid, type, ReactNativeEvents.CHECK_AUTH_FAIL))
            if (second == ReactNativeEvents.CHECK_AUTH_FAIL) {
                report(metricName, dimensions, fields)
                resetCacheValue(uuid, type)
                return
            }

            addField(fields, ReactNativeEvents.INSTALL_START, getCacheValue(uuid, type, ReactNativeEvents.INSTALL_START))
            addField(fields, ReactNativeEvents.INSTALL_SUCC, getCacheValue(uuid, type, ReactNativeEvents.INSTALL_SUCC))
            addField(fields, ReactNativeEvents.INSTALL_FAIL, getCacheValue(uuid, type, ReactNativeEvents.INSTALL_FAIL))
            if (second == ReactNativeEvents.INSTALL_FAIL) {
                report(metricName, dimensions, fields)
                resetCacheValue(uuid, type)
                return
            }

            addField(fields, ReactNativeEvents.CREATE_VC_START, getCacheValue(uuid, type, ReactNativeEvents.CREATE_VC_START))
            addField(fields, ReactNativeEvents.DOWNLOAD_BASE_START, getCacheValue(uuid, type, ReactNativeEvents.DOWNLOAD_BASE_START))
            addField(fields, ReactNativeEvents.DOWNLOAD_BASE_END, getCacheValue(uuid, type, ReactNativeEvents.DOWNLOAD_BASE_END))
            addField(fields, ReactNativeEvents.DOWNLOAD_BUSI_START, getCacheValue(uuid, type, ReactNativeEvents.DOWNLOAD_BUSI_START))
            addField(fields, ReactNativeEvents.DOWNLOAD_BUSI_END, getCacheValue(uuid, type, ReactNativeEvents.DOWNLOAD_BUSI_END))

            addField(fields, ReactNativeEvents.LOAD_BASEBUNDLE_START, getCacheValue(uuid, type, ReactNativeEvents.LOAD_BASEBUNDLE_START))
            addField(fields, ReactNativeEvents.LOAD_BASEBUNDLE_END, getCacheValue(uuid, type, ReactNativeEvents.LOAD_BASEBUNDLE_END))
            addField(fields, ReactNativeEvents.LOAD_BUSIBUNDLE_START, getCacheValue(uuid, type, ReactNativeEvents.LOAD_BUSIBUNDLE_START))
            addField(fields, ReactNativeEvents.LOAD_BUSIBUNDLE_END, getCacheValue(uuid, type, ReactNativeEvents.LOAD_BUSIBUNDLE_END))
            addField(fields, ReactNativeEvents.CREATE_BRIDGE_START, getCacheValue(uuid, type, ReactNativeEvents.CREATE_BRIDGE_START))
            addField(fields, ReactNativeEvents.RN_VIEW_APPEAR, getCacheValue(uuid, type, ReactNativeEvents.RN_VIEW_APPEAR))
            addField(fields, ReactNativeEvents.CREATE_ROOTVIEW_START, getCacheValue(uuid, type, ReactNativeEvents.CREATE_ROOTVIEW_START))
            report(metricName, dimensions, fields)

            // Removes only keys with the uuid#type# prefix; entries stored without a type
            // (uuid#key) stay in the map.
            resetCacheValue(uuid, type)
        } else if (metricName == KEY_EXT_OFFLINEFILE_DOWNLOAD) {
            addField(fields, ReactNativeEvents.OFFLINE_DOWNLOAD_START, getCacheValue(uuid, type, ReactNativeEvents.OFFLINE_DOWNLOAD_START))
            addField(fields, ReactNativeEvents.OFFLINE_DOWNLOAD_SUCC, getCacheValue(uuid, type, ReactNativeEvents.OFFLINE_DOWNLOAD_SUCC))
            addField(fields, ReactNativeEvents.OFFLINE_DOWNLOAD_FAIL, getCacheValue(uuid, type, ReactNativeEvents.OFFLINE_DOWNLOAD_FAIL))
            report(metricName, dimensions, fields)
        }
    }

    /**
     * The four common keys are answered from fields whatever the uuid is. Otherwise the typed key
     * is tried first, then the untyped one. With type null the first lookup is uuid#null#K, which
     * misses, and the fallback uuid#K finds what putCache stored without a type.
     */
    fun getCacheValue(uuid: String?, type: String?, key: String): Long {
        if (key == ReactNativeEvents.ENTER) {
            return this.enter
        }
        if (key == ReactNativeEvents.FETCH_LIST_START) {
            return this.fetch_list_start
        }
        if (key == ReactNativeEvents.FETCH_LIST_SUCC) {
            return this.fetch_list_succ
        }
        if (key == ReactNativeEvents.FETCH_LIST_FAIL) {
            return this.fetch_list_fail
        }

        // Without a uuid there is no map key to build, so per-extension values read as 0.
        if (uuid == null) {
            return 0L
        }
        var r = MapUtils2.get(cacheTimeMap, uuid + SPLIT + type + SPLIT + key, 0L)
        // 带类型的key取不到时,回退到不带类型的key
        if (r == 0L) {
            r = MapUtils2.get(cacheTimeMap, uuid + SPLIT + key, 0L)
        }
        // A null from the lookup is returned as 0, the same value used for "not recorded".
        return if (r == null) 0L else r
    }

    /**
     * Removes every key that starts with the uuid, typed and untyped alike.
     */
    private fun resetCacheValue(uuid: String?) {
        if (uuid == null) {
            return
        }
        // Removal goes through the iterator, so entries can be dropped while the map's entries are
        // being walked.
        val iterator = SafeSetOps.iterator(cacheTimeMap.entries)
        while (iterator.hasNext()) {
            if (iterator.next().key.startsWith(uuid)) {
                iterator.remove()
            }
        }
    }

    private fun resetCacheValue(uuid: String?, type: String?) {
        if (uuid == null) {
            return
        }
        val iterator = SafeSetOps.iterator(cacheTimeMap.entries)
        // Kotlin turns a null type into the text "null" here, so the prefix becomes uuid#null#.
        val prefix = uuid + SPLIT + type + SPLIT
        while (iterator.hasNext()) {
            if (iterator.next().key.startsWith(prefix)) {
                iterator.remove()
            }
        }
    }

    fun addDimension(dimensions: ArrayList<Dimension>, key: String, v: String?) {
        if (v.isNullOrEmpty()) {
            return
        }
        CrashSafeListUtil.add(dimensions,  Dimension().apply {
            sName = key
            sValue = v
        })
    }

    /**
     * Timestamps are sent as doubles; 0 is taken as "never recorded" and dropped.
     */
    fun addField(fields: ArrayList<Field>, key: String, v: Long) {
        if (v == 0L) {
            return
        }
        CrashSafeListUtil.add(fields, Field().apply {
            sName = key
            fValue = v.toDouble()
        })
    }

    /**
     * Same zero rule as addField, but the number is sent as a string dimension.
     */
    fun addDimension(dimensions: ArrayList<Dimension>, key: String, v: Long) {
        if (v == 0L) {
            return
        }
        CrashSafeListUtil.add(dimensions, Dimension().apply {
            sName = key
            sValue = v.toString()
        })
    }

    /**
     * One random UUID is reused by every report until clearAll empties session_id.
     */
    private fun initSessionId() {
        if (session_id.isNullOrEmpty()) {
            session_id = UUID.randomUUID().toString()
        }
    }

    fun getSessionId(): String {
        return session_id
    }

    companion object {

        @JvmField
        val KEY_EXT_LIST_REQUEST = "hyext.endpoint.ext.list.request"
        @JvmField
        val KEY_EXT_ENTRANCE_SHOW = "hyext.endpoint.ext.entrance.show"
        @JvmField
        val KEY_EXT_LOAD = "hyext.endpoint.ext.load"
        @JvmField
        val KEY_EXT_OFFLINEFILE_DOWNLOAD = "hyext.endpoint.ext.offlinefile.download"
        /**
         * report() has no branch for this key.
         */
        @JvmField
        val KEY_EXT_OFFLINEFILE_INCREMENT = "hyext.endpoint.ext.offlinefile.increment"
        private var instance: ReactExtReport? = null
        @JvmStatic
        fun get(): ReactExtReport {
            if (this.instance == null) {
                this.instance = ReactExtReport()
            }
            return instance!!
        }
    }
}
