/*
 * Flattens FunctionEntity groups into one list of BaseComponentInfo. initData guards against empty
 * input and hands off to initComponentList. initComponentList sorts the groups in place and, for
 * each one, appends a title item from its label and then the group's entries built by getItemList.
 * getItemList wraps each PresenterFunctionEntry in a ComponentInfo, copies fields from its JSON
 * ext content and drops the entries that fail its filters.
 */
package com.dallevex.settingboard.helper

import android.net.Uri
import com.duowan.HUYA.PresenterFunctionEntry
import com.duowan.auk.util.L
import com.duowan.live.live.living.component.FunctionEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.live.interact.InteractNetHelper
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import com.dallevex.live.interact.game.api.bean.TitleComponentInfo
import com.dallevex.mtp.utils.StringUtils
import com.live.living.anchortask.NewAnchorTaskProperties
import app.core.CrashSafeListUtil
import app.core.MapUtils2
import app.core.ParseUtil2
import app.core.RouterHelper2
import app.core.UriUtil2

class SettingBoardHelper {

    companion object {
        /**
         * Returns null for null or empty input; otherwise it returns a sorted list, which may be
         * empty after filtering.
         */
        private fun getItemList(datas: ArrayList<PresenterFunctionEntry>?): ArrayList<BaseComponentInfo>? {
            if (datas.isNullOrEmpty()) return null
            val list = ArrayList<BaseComponentInfo>()
            datas.forEach {
                val baseComponentInfo = ComponentInfo(100, it)
                // Anchor-task entries are skipped unless mAnchorStatus equals 1. For MiniApp
                // routes, iComID becomes the hash code of the URL's extuuid query parameter, which
                // defaults to an empty string.
                if (InteractNetHelper.specialFlagCompare(baseComponentInfo.sExtContent, "EXT_ANCHOR_TASK")) {
                    if (NewAnchorTaskProperties.get().mAnchorStatus != 1) return@forEach
                    if (RouterHelper2.getRouteType(baseComponentInfo.sUrl) == "MiniApp") {
                        val extuuid = UriUtil2.getQueryParameter(Uri.parse(baseComponentInfo.sUrl), "extuuid", "")
                        baseComponentInfo.iComID = extuuid.hashCode()
                    }
                }
                // sExtContent must be a JSON object of strings. Missing keys fall back to
                // defaults: no "hide" gives false, and any other value than "true" (ignoring case)
                // also gives false. A non-numeric disablePortrait parses to 0.
                it.sExtContent?.takeIf { it.isNotEmpty() }?.apply {
                    val map = Gson().fromJson<Map<String, String>>(it.sExtContent, object : TypeToken<Map<String, String>>() {}.type)
                    baseComponentInfo.mClickIconUrl = MapUtils2.get(map, "clickIconUrl", "")
                    baseComponentInfo.mClickTitle = MapUtils2.get(map, "clickTitle", "")
                    baseComponentInfo.mSpecialFlag = MapUtils2.get(map, "specialFlag", "")
                    baseComponentInfo.sExtUuid = MapUtils2.get(map, "extUuid", "")
                    baseComponentInfo.hide = MapUtils2.get(map, "hide", "false").toBoolean()
                    baseComponentInfo.disablePortrait = ParseUtil2.parseInt(MapUtils2.get(map, "disablePortrait", "0"), 0)
                    baseComponentInfo.disableLandscape = ParseUtil2.parseInt(MapUtils2.get(map, "disableLandscape", "0"), 0)
                }
                // Entries without an icon URL are still built and parsed but are never added.
                if (!StringUtils.isNullOrEmpty(it.sIconUrl)) CrashSafeListUtil.add(list, baseComponentInfo)
            }
            // Uses the natural ordering of BaseComponentInfo.
            list.sort()
            return list
        }


        /**
         * Sorts the caller's dataList in place before appending to componentList. A group with a
         * null vEntry is logged and skipped along with its label.
         */
        fun initComponentList(componentList: ArrayList<BaseComponentInfo>, dataList: ArrayList<FunctionEntity>) {
            dataList.sort()
            dataList.forEach {
                if (it.vEntry == null) {
                    L.info("InteractManager", "initComponentList,item.vEntry is null："); return@forEach
                }
                // The title goes in before the group's entries, so a group whose entries are all
                // filtered out still leaves its title.
                it.vlabel?.run {
                    val titleComponentInfo = TitleComponentInfo()
                    titleComponentInfo.sLabelName = sLabelName
                    titleComponentInfo.iLabelId = iLabelId
                    titleComponentInfo.iLabelWeight = iLabelWeight
                    CrashSafeListUtil.add(componentList, titleComponentInfo)
                }
                getItemList(it.vEntry)?.takeIf { it.isNotEmpty() }?.apply { CrashSafeListUtil.addAll(componentList, this, false) }
            }
        }

        /**
         * Always returns a new, non-null list; null or empty input gives an empty one.
         */
        fun initData(list: ArrayList<FunctionEntity>?): ArrayList<BaseComponentInfo> {
            val list1 = ArrayList<BaseComponentInfo>()
            if (list.isNullOrEmpty()) {
                L.info("InteractManager", "onActivityCenterData list.size is 0:"); return list1
            }
            initComponentList(list1, list)
            L.info("InteractManager", "onFunctionEntryData dataList.size:" + list1.size)
            return list1
        }
    }
}
