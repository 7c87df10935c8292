/*
 * Turns mini-app descriptors and interactive component records into InteractiveMiniApp entries and
 * id lists for the interaction panel. Lists are first keyed into maps: getAppInfoMap or
 * getAppInfoMapNew key apps by extUuid, and getAppletMap keys records by sAppletsId.
 * getInteractionMiniAppList or its New variant then joins the two maps by key, and filter converts
 * the joined entries through a MiniAppInfoAdapter. The singleton keeps no state of its own, and
 * its Synchronized methods share one lock on the object. filterNeedRemoveMiniApp writes its result
 * into the interaction component module, and the print methods only log.
 */
package com.duowan.kiwi.interaction.impl.util

import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.interactiveComInfo
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.util.Consumer2
import com.duowan.kiwi.interaction.api.IInteractionComponent
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo
import com.duowan.kiwi.interaction.api.data.MiniAppEntryData
import com.duowan.kiwi.interaction.impl.entity.ComInfo
import com.duowan.kiwi.interaction.impl.entity.InteractiveMiniApp
import com.dallevex.oak.miniapp.MiniAppInfo
import com.dallevex.oak.miniapp.core.MiniAppInfoAdapter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

internal object MiniAppHelper {
    /**
     * Builds an entry only for panel-form (showForm 1) apps that are not open-platform components.
     * ComInfo is attached only when the static info gives all of comId, weight and group. The
     * reminder info may be null.
     */
    private fun getInteractionMiniAppList(appInfo: MiniAppInfo, info: interactiveComInfo): InteractiveMiniApp? {
        if (isOpenPlatformComponent(appInfo)) {
            //转为开放接入小程序
            return null
        }

        if (appInfo.showForm != 1) { //仅处理面板形态
            return null
        }

        val iComId = info.tStaticInfo?.iComID
        val weight = info.tStaticInfo?.iWeight
        val iComGroup = info.tStaticInfo?.iComGroup
        val tReminderInfo = info.tReminderInfo
        return InteractiveMiniApp(
            appInfo,
            if (iComId == null || weight == null || iComGroup == null) null else ComInfo(iComId, weight, iComGroup, tReminderInfo)
        )
    }

    /**
     * Unlike the variant above, open-platform components are kept. ComInfo now also needs a
     * non-null reminder info; otherwise the entry carries a null ComInfo.
     */
    private fun getInteractionMiniAppListNew(appInfo: MiniAppInfo, info: interactiveComInfo): InteractiveMiniApp? {
        if (appInfo.showForm != 1) { //仅处理面板形态
            return null
        }

        val iComId = info.tStaticInfo?.iComID
        val weight = info.tStaticInfo?.iWeight
        val iComGroup = info.tStaticInfo?.iComGroup
        val tReminderInfo = info.tReminderInfo
        return InteractiveMiniApp(
            appInfo,
            if (iComId == null || weight == null || iComGroup == null || tReminderInfo == null) null else ComInfo(iComId, weight, iComGroup, tReminderInfo)
        )
    }

    /**
     * True only for a panel-form app whose extTagInfos exists and lacks key 29. A null tag map or
     * any other show form gives false.
     */
    private fun isOpenPlatformComponent(appInfo: MiniAppInfo): Boolean {
        val extMainMap = appInfo.extVersionDetail?.extTagInfos ?: return false
        if (appInfo.showForm != 1) {
            return false
        }

        return !MapUtils.containsKey(extMainMap, 29L, false)
    }

    /**
     * Keeps entries whose show form matches and whose frame type matches, treating frameType 726
     * as matching any frame type. Each kept entry is converted with the adapter, and each non-null
     * result is passed with its source to afterConvert. Results come back in input order; null
     * entries and null conversions are dropped, and a null list gives an empty list.
     */
    @Synchronized
    fun <T> filter(miniAppInfoList: List<InteractiveMiniApp?>?,
                   showForm: Int,
                   frameType: Int,
                   adapter: MiniAppInfoAdapter<T>,
                   afterConvert: Consumer2<InteractiveMiniApp, T>): List<T> {
        if (null == miniAppInfoList) {
            return emptyList()
        }
        return miniAppInfoList.map { interactiveMiniApp ->
            var homeMiniAppInfo: T? = null
            if (null != interactiveMiniApp) {
                val miniAppInfo = interactiveMiniApp.miniApp
                // frameType 为 726 时不校验小程序自身的框架类型
                if (miniAppInfo.showForm == showForm && (miniAppInfo.getFrameType(-1) == frameType || 726 == frameType)
                ) {
                    homeMiniAppInfo = adapter.convert(miniAppInfo)
                    if (null != homeMiniAppInfo) {
                        afterConvert.accept(interactiveMiniApp, homeMiniAppInfo)
                    }
                }
            }
            return@map homeMiniAppInfo
        }.filterNotNull()
    }

    /**
     * Collects every never-show comId that appears among the given entries, pairs it with the
     * first entry holding that id, and hands the collected list to the module.
     */
    fun filterNeedRemoveMiniApp(realInteractionList: List<InteractiveMiniApp>) {
        KLog.info("filterNeedRemoveMiniApp, realInteractionList: $realInteractionList.")
        val showInChatBarMiniApp = mutableListOf<MiniAppEntryData>()
        // Entries without ComInfo count as id 0, so a never-show id of 0 would match the first
        // such entry.
        val realIds = realInteractionList.map { it.comInfo?.comId ?: 0 }

        val componentModule = ServiceCenter2.getService(IInteractionComponent::class.java).module
        // A null never-show list leaves the collected list empty, and that empty list is still
        // passed to setRemoveMiniAppList.
        componentModule.getNeverShowComIdList()?.forEach {
            if (ListUtils.contains(realIds, it)) {
                val removeMiniApp = realInteractionList.find { interactiveMiniApp ->
                    it == (interactiveMiniApp.comInfo?.comId ?: 0)
                }
                ListUtils.add(showInChatBarMiniApp, MiniAppEntryData(it, removeMiniApp?.miniApp))
            }
        }

        KLog.info("filterNeedRemoveMiniApp, showInChatBarMiniApp: $showInChatBarMiniApp.")
        componentModule.setRemoveMiniAppList(showInChatBarMiniApp)
    }

    /**
     * Returns the interactiveChannelId, converted with toInt, of each panel-form app and logs each
     * one. Null apps, other show forms and missing ids are skipped.
     */
    fun getAllPanelMiniAppList(totalList: List<MiniAppInfo?>?): List<Int> {
        if (null == totalList || totalList.isEmpty()) {
            return emptyList()
        }
        return totalList.map {
            if (it != null && it.showForm == 1) {
                KLog.info("getAllPanelMiniAppList", "comid: ${it.oExtMain?.interactiveChannelId} name: ${it.oExtMain?.extName}")
                return@map it.oExtMain?.interactiveChannelId?.toInt()
            }
            return@map null
        }.filterNotNull()
    }

    fun getAppInfoMap(interactionList: List<MiniAppInfo?>?): Map<String, MiniAppInfo> {
        if (null == interactionList) {
            return emptyMap()
        }
        // Only panel-form apps with an extUuid are keyed. If two apps share an extUuid, toMap
        // keeps the later one.
        return (interactionList.map {
            return@map if (it?.showForm != 1) null
            else it?.extUuid?.let { uuid -> uuid to it }
        }.filterNotNull() as Collection<Pair<String, MiniAppInfo>>).toMap()
    }

    /**
     * Same as getAppInfoMap but keeps apps of every show form.
     */
    fun getAppInfoMapNew(interactionList: List<MiniAppInfo?>?): Map<String, MiniAppInfo> {
        if (null == interactionList) {
            return emptyMap()
        }
        return (interactionList.map {
            return@map it?.extUuid?.let { uuid -> uuid to it }
        }.filterNotNull() as Collection<Pair<String, MiniAppInfo>>).toMap()
    }

    /**
     * Keys each record by sAppletsId so it can be joined with the extUuid-keyed map from
     * getAppInfoMap. Later duplicates overwrite earlier ones.
     */
    fun getAppletMap(interactionList: List<interactiveComInfo?>): Map<String, interactiveComInfo> {
        return (interactionList.map {
            return@map it?.tStaticInfo?.sAppletsId?.let { sAppletsId ->
                sAppletsId to it
            }
        }.filterNotNull() as Collection<Pair<String, interactiveComInfo>>).toMap()
    }

    /**
     * Keys records by iComID, leaving out records without static info or id. A later record with
     * the same id replaces the earlier one.
     */
    fun getComMap(interactionList: List<interactiveComInfo?>): Map<Int, interactiveComInfo> {
        return (interactionList.map {
            return@map it?.tStaticInfo?.iComID?.let { sAppletsId ->
                sAppletsId to it
            }
        }.filterNotNull() as Collection<Pair<Int, interactiveComInfo>>).toMap()
    }

    /**
     * Joins the two maps by key, walking the smaller one and looking each key up in the other. For
     * example, with 10 mini apps and 3 applet records, only the 3 applet entries are walked; when
     * the sizes are equal, the mini-app map is walked. Keys found in only one map give nothing,
     * and the per-pair builder may drop more entries.
     */
    @Synchronized
    fun getInteractionMiniAppList(miniAppMap: Map<String, MiniAppInfo>,
                                  appletMap: Map<String, interactiveComInfo>): List<InteractiveMiniApp> {
        if (ArkValue.debuggable()) {
            KLog.info("FUSHY_TEST#getInteractionMiniAppList, miniAppMap:" + miniAppMap.size + ", appletMap:" + appletMap.size)
        }
        return if (MapUtils.size(miniAppMap) > MapUtils.size(appletMap)) {
            appletMap.entries.mapNotNull {
                val appId = it.key
                // A ConcurrentHashMap is passed through the ConcurrentMap overload of
                // MapUtils.get; any other map uses the plain Map overload. Both return null when
                // the key is absent.
                val appInfo: MiniAppInfo? =
                    if (miniAppMap is ConcurrentHashMap<*, *>) MapUtils.get(
                        miniAppMap as ConcurrentMap<String, MiniAppInfo>, appId, null
                    ) else {
                        MapUtils.get(miniAppMap, appId, null)
                    }
                appInfo?.run {
                    getInteractionMiniAppList(appInfo, it.value)
                }
            }
        } else {
            miniAppMap.entries.mapNotNull {
                val appId = it.key
                val info: interactiveComInfo? =
                    if (appletMap is ConcurrentHashMap<*, *>) MapUtils.get(
                        appletMap as ConcurrentMap<String, interactiveComInfo>, appId, null
                    ) else {
                        MapUtils.get(appletMap, appId, null)
                    }
                info?.run {
                    getInteractionMiniAppList(it.value, info)
                }
            }
        }
    }

    /**
     * Same join as getInteractionMiniAppList, but each pair goes through
     * getInteractionMiniAppListNew. As a result, open-platform components stay and ComInfo needs
     * reminder info.
     */
    @Synchronized
    fun getInteractionMiniAppListNew(miniAppMap: Map<String, MiniAppInfo>,
                                     appletMap: Map<String, interactiveComInfo>): List<InteractiveMiniApp> {
        if (ArkValue.debuggable()) {
            KLog.info("FUSHY_TEST#getInteractionMiniAppList, miniAppMap:" + miniAppMap.size + ", appletMap:" + appletMap.size)
        }
        return if (MapUtils.size(miniAppMap) > MapUtils.size(appletMap)) {
            appletMap.entries.mapNotNull {
                val appId = it.key
                val appInfo: MiniAppInfo? =
                    if (miniAppMap is ConcurrentHashMap<*, *>) MapUtils.get(
                        miniAppMap as ConcurrentMap<String, MiniAppInfo>, appId, null
                    ) else {
                        MapUtils.get(miniAppMap, appId, null)
                    }
                appInfo?.run {
                    getInteractionMiniAppListNew(appInfo, it.value)
                }
            }
        } else {
            miniAppMap.entries.mapNotNull {
                val appId = it.key
                val info: interactiveComInfo? =
                    if (appletMap is ConcurrentHashMap<*, *>) MapUtils.get(
                        appletMap as ConcurrentMap<String, interactiveComInfo>, appId, null
                    ) else {
                        MapUtils.get(appletMap, appId, null)
                    }
                info?.run {
                    getInteractionMiniAppListNew(it.value, info)
                }
            }
        }
    }

    /**
     * Returns open-platform components that have no interactive record with the same id, each with
     * a null ComInfo, in input order.
     */
    @Synchronized
    fun getOpenPlatformMiniAppList(totalList: List<MiniAppInfo?>?, interactiveList: List<interactiveComInfo?>?): List<InteractiveMiniApp> {
        if (null == totalList || totalList.isEmpty()) {
            return emptyList()
        }

        // A null record list means no app is excluded by sAppletsId.
        val interactiveIds = interactiveList?.mapNotNull { it?.tStaticInfo?.sAppletsId } ?: emptyList<String>()

        return totalList.map {
            if (it != null && isOpenPlatformComponent(it) && !interactiveIds.contains(it.extUuid)) {
                return@map InteractiveMiniApp(it, null)
            }
            return@map null
        }.filterNotNull()
    }

    /**
     * 判断是否有自定义ranking权重
     */
    fun hasCustomWeight(appInfo: MiniAppInfo?): Boolean {
        // A null app, extension or attribute map means no custom weight. Only the presence of the
        // key is checked, not its value.
        val extraAttrMap = appInfo?.oExtMain?.extraAttributeMap ?: return false
        return MapUtils.containsKey(extraAttrMap, "customWeightControl", false)
    }

    /**
     * Like getAllPanelMiniAppList but without the show-form check or logging. Entries with no id
     * are dropped.
     */
    fun mapToIdList(totalList: List<MiniAppInfo?>?): List<Int> {
        if (null == totalList || totalList.isEmpty()) {
            return emptyList()
        }
        return totalList.map {
            return@map it?.oExtMain?.interactiveChannelId?.toInt()
        }.filterNotNull()
    }

    /**
     * Logs one line per record with its position. Null records still log, with null fields.
     */
    fun printComInfoList(list: List<interactiveComInfo?>, trace: String) {
        for ((i, info) in list.withIndex()) {
            KLog.info("Kingchow#$trace: [index=$i, name=${info?.tStaticInfo?.sComName}, weight=${info?.tStaticInfo?.iWeight}, comID=${info?.tStaticInfo?.iComID}, comGroup=${info?.tStaticInfo?.iComGroup}].")
        }
    }

    fun printComPanelItemList(list: List<ComponentPanelItemInfo?>, tag: String) {
        for ((i, info) in list.withIndex()) {
            KLog.info("Kingchow#$tag: [index=$i, name=${info?.interactiveComInfo?.tStaticInfo?.sComName}, weight=${info?.interactiveComInfo?.tStaticInfo?.iWeight}, comID=${info?.interactiveComInfo?.tStaticInfo?.iComID}, noticeTime=${info?.interactiveComInfo?.tReminderInfo?.lNoticeSecond}, btn=${info?.interactiveComInfo?.tReminderInfo?.sButton}, countDownTime=${info?.interactiveComInfo?.tReminderInfo?.lCountdownSecond}, iState=${info?.interactiveComInfo?.tReminderInfo?.iState}].")
        }
        // After the per-item lines, logs all component groups in list order on one line.
        KLog.info("Kingchow#$tag: comGroups = ${list.map { it?.interactiveComInfo?.tStaticInfo?.iComGroup }}.")
    }
}
