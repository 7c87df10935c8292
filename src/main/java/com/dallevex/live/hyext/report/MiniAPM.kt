/*
 * Defines the report codes for the mini-app lifecycle and the static helpers that send them to
 * Func.report. Every report overload except the last one builds a parameter map through
 * setBaseReport, which fills in the source, id, version, type, name and endpoint weight fields.
 * The shared fromCacheMap passes the "from" value recorded at DOWNLOAD_BUNDLE on to later bundle
 * and open reports for the same uuid.
 */
package com.dallevex.live.hyext.report

import android.text.TextUtils
import app.core.BaseCode
import app.core.MapUtils
import app.core.ServiceCenter
import com.duowan.MidExtQuery.ExtMain
import com.dallevex.ciku.apm.function.Func
import com.dallevex.ciku.apm.function.ICode
import com.dallevex.live.hyext.api.IReactService
import com.dallevex.live.hyext.impl.HyExtManager

class MiniAPM(code: Int, msg: String?, level: Int) : BaseCode(code, msg, level) {
    /**
     * Codes built with this constructor get level 3.
     */
    constructor(code: Int, msg: String?) : this(code, msg, 3)

    override fun func(): String = "MINI_APP"

    object Code {
        @JvmField
        var LOAD_LIST = MiniAPM(100, "获取小程序列表")
        @JvmField
        var LOAD_LIST_SUCC = MiniAPM(101, "获取小程序列表成功")
        @JvmField
        var LOAD_LIST_FAIL = MiniAPM(-100, "获取小程序列表失败")
        @JvmField
        var CLICK_MINIAPP = MiniAPM(300, "点击小程序")
        @JvmField
        var CLICK_MINIAPP_FAILD = MiniAPM(-300, "点击小程序失败")
        @JvmField
        var CHECK_PER_SUCCESS = MiniAPM(400, "验证小程序权限成功")
        @JvmField
        var CHECK_PER_FAILED = MiniAPM(-400, "验证小程序权限失败")
        @JvmField
        var INSTALL_MINIAPP = MiniAPM(500, "安装小程序")
        @JvmField
        var INSTALL_MINIAPP_SUCCESS = MiniAPM(501, "安装小程序成功")
        @JvmField
        var INSTALL_MINIAPP_FAILED = MiniAPM(-501, "安装小程序失败")
        @JvmField
        var DOWNLOAD_BUNDLE = MiniAPM(600, "加载jsbundle")
        @JvmField
        var DOWNLOAD_BUNDLE_SUCCESS = MiniAPM(601, "加载jsbundle成功")
        @JvmField
        var DOWNLOAD_BUNDLE_FAILED = MiniAPM(-601, "加载jsbundle失败")
        @JvmField
        var OPENEXT_SUCCESS = MiniAPM(1000, "打开小程序成功")
        @JvmField
        var OPENEXT_FAILED = MiniAPM(-1001, "打开小程序失败")
        @JvmField
        var OPENEXT_RUNNING_ERROR = MiniAPM(-1500, "小程序运行崩溃")
        @JvmField
        var CLOSEEXT_SUCCESS = MiniAPM(2000, "关闭小程序成功")
        @JvmField
        var CLOSEEXT_FAILED = MiniAPM(-2001, "关闭小程序失败")
        @JvmField
        var RECEIVE_PUSH = MiniAPM(2100, "小程序收到动态更新消息")
        @JvmField
        var UPDATE_PUSH_SUCCESS = MiniAPM(2101, "小程序动态更新成功")
        @JvmField
        var UPDATE_PUSH_FAILED = MiniAPM(-2101, "小程序动态更新失败")


        /**
         * These strings are the values callers pass as `from`.
         */
        @JvmField
        var FROM_CLICK = "click"
        @JvmField
        var FROM_RECYCLE = "recycle"
        @JvmField
        var FROM_EXT = "ext"
        @JvmField
        var FROM_SILENT = "silent"

        /**
         * Maps an extUuid to the `from` recorded at DOWNLOAD_BUNDLE. It is a plain HashMap that
         * every report call shares.
         */
        var fromCacheMap = HashMap<String, String>()

        /**
         * `err` is added only when it is non-empty. `isOpen` defaults to 0.
         */
        @JvmStatic
        fun report(extUuid: String, extMain: ExtMain?, type: String?, from: String?, code: ICode?, err: String?, isOpen: Int = 0) {
             var params: HashMap<String, Any> = HashMap()
            setBaseReport(code, from, extUuid, extMain, type, null, params)
            MapUtils.put(params, "extId", extUuid)
            MapUtils.put(params, "open", isOpen)
            if (!TextUtils.isEmpty(err)) {
                MapUtils.put(params, "err", err)
            }
            Func.report(code, params)
        }

        private fun setBaseReport(code: ICode?, from: String?,
                                  extUuid: String?, extMain: ExtMain?,
                                  type: String?, extName: String?,
                                  params: MutableMap<String, Any>) {
            // `from` is copied into a local variable so that a cached value can replace it before
            // it is written.
            var from = from
            var ext: ExtMain? = extMain
            // The ExtMain is looked up in order: first the argument, then HyExtManager by uuid,
            // then the global manager of IReactService. If all three fail, "ver" and the fallback
            // name are null.
            if (extMain == null) {
                ext = HyExtManager.getInstance().findExtByUuid(extUuid)
            }
            if (ext == null) {
                ext = ServiceCenter.getInstance().getService(IReactService::class.java)?.globalExtManager?.getExtMain(extUuid)
            }
            // DOWNLOAD_BUNDLE stores `from`. DOWNLOAD_BUNDLE_SUCCESS reads the stored value and
            // keeps it. DOWNLOAD_BUNDLE_FAILED and OPENEXT_SUCCESS read it and then remove the
            // entry. For example, DOWNLOAD_BUNDLE with "click" followed by OPENEXT_SUCCESS with
            // "ext" reports "click" for both, and the entry is then cleared.
            if (code != null && code.code() == DOWNLOAD_BUNDLE.code()) {
                MapUtils.put(fromCacheMap, extUuid, from)
            } else if (MapUtils.containsKey(fromCacheMap, extUuid, false) && (code != null && code.code() == DOWNLOAD_BUNDLE_FAILED.code() || code!= null && code.code() == OPENEXT_SUCCESS.code() || code != null && code.code() == DOWNLOAD_BUNDLE_SUCCESS.code())) {
                from = MapUtils.get(fromCacheMap, extUuid, from)
                if (code?.code() != DOWNLOAD_BUNDLE_SUCCESS.code()) {
                    MapUtils.remove(fromCacheMap, extUuid)
                }
            }
            MapUtils.put(params, "from", from)
            val mainExtName = ext?.extName
            MapUtils.put(params, "extId", extUuid)
            MapUtils.put(params, "ver", ext?.extVersion)
            // An explicit non-empty extName takes precedence. The resolved ext's name is used only
            // when extName is empty and that name is not blank.
            if (type.isNullOrEmpty().not()) {
                MapUtils.put(params, "type", type)
            }
            extName?.let {
                if (it.isNullOrEmpty().not()) {
                    MapUtils.put(params, "extName", it)
                }
            }
            if (extName.isNullOrEmpty() && mainExtName.isNullOrBlank().not()) {
                MapUtils.put(params, "extName", mainExtName)
            }
            // Endpoint weights come only from the extMain argument, so calls that pass null for it
            // never get "weight". A `type` string matches an endpoint type by substring, so an
            // empty type matches all three. "weight" is overwritten each time, so the last
            // matching endpoint wins. A popup endpoint resets weightTypeStr, while panel and inner
            // endpoints append to it with ";". For example, a popup endpoint followed by a panel
            // endpoint gives "zs_anchor_popup;zs_anchor_panel" with the panel's weight. A matching
            // endpoint must have a non-null typeAuthority and extType.
            var weightTypeStr = "";
            extMain?.run {
                extVersionDetail?.run {
                    extEndpoints?.run {
                        for (extEndpoint in this) {
                            if ((type.isNullOrEmpty() || type.indexOf("zs_anchor_popup") > -1) && extEndpoint.extType == "zs_anchor_popup") {
                                MapUtils.put(params, "weight", extEndpoint.typeAuthority!!.weight.toString())
                                MapUtils.put(params, "popupLevel", extEndpoint.typeAuthority!!.popupLevel.toString())
                                weightTypeStr = extEndpoint.extType!!
                            }
                            if ((type.isNullOrEmpty() || type.indexOf("zs_anchor_panel") > -1) && extEndpoint.extType == "zs_anchor_panel") {
                                weightTypeStr += if (weightTypeStr.isNotEmpty()) ";" else ""
                                weightTypeStr += extEndpoint.extType
                                MapUtils.put(params, "weight", extEndpoint.typeAuthority!!.weight.toString())
                            }
                            if ((type.isNullOrEmpty() || type.indexOf("zs_inner_rn") > -1) && extEndpoint.extType == "zs_inner_rn") {
                                weightTypeStr += if (weightTypeStr.isNotEmpty()) ";" else ""
                                weightTypeStr += extEndpoint.extType
                                MapUtils.put(params, "weight", extEndpoint.typeAuthority!!.weight.toString())
                            }
                        }
                    }
                }
            }
            // The joined endpoint types become "type" only when the caller supplied no type.
            if (type.isNullOrEmpty() && weightTypeStr.isNotEmpty()) {
                MapUtils.put(params, "type", weightTypeStr)
            }
        }

        /**
         * `global` = true reports as type "zs_inner_rn". `global` = false passes a null type, so
         * the type is taken from the endpoints.
         */
        @JvmStatic
        fun report(extUuid: String, extMain: ExtMain?, global: Boolean, from: String?, code: ICode?, err: String?) {
            report(extUuid, extMain, if (global) "zs_inner_rn" else null, from, code, err)
        }

        @JvmStatic
        fun report(extUuid: String, extMain: ExtMain?, type: String?, from: String?, code: ICode?, err: String?) {
            report(extUuid, extMain, type, from, code, err, 0)
        }

        /**
         * This overload passes no ExtMain, so the name comes from `extName` or from a lookup by
         * uuid, and no weights are added. `time` is reported only when it is positive.
         */
        @JvmStatic
        fun report(extUuid: String, type: String, extName: String, time: Long, from: String?, code: ICode?, err: String?) {
            var params: HashMap<String, Any> = HashMap()
            setBaseReport(code, from, extUuid, null, type, extName, params)
            if (!TextUtils.isEmpty(err)) {
                MapUtils.put(params, "err", err)
            }
            if (time > 0) {
                MapUtils.put(params, "time", time)
            }
            Func.report(code, params)
        }

        /**
         * This overload adds the base fields plus `err` only, and adds no "open" flag.
         */
        @JvmStatic
        fun report(extUuid: String, type: String?, from: String?, code: ICode?, err: String?) {
            var params: HashMap<String, Any> = HashMap()
            setBaseReport(code, from, extUuid, null, type, null, params)
            if (!TextUtils.isEmpty(err)) {
                MapUtils.put(params, "err", err)
            }
            Func.report(code, params)
        }

        /**
         * The params are sent unchanged, without the base fields or any from-cache handling.
         */
        @JvmStatic
        fun report(code: ICode?, params: Map<String, Any>) {
            Func.report(code, params)
        }

    }
}
