/*
 * Builds and arranges the input bar's entry list from a GetLiveRoomBottomBarRsp.
 * convertDataList2Local merges the full item list with the visible item list into InputEntryData,
 * and simulateResponseIfDebug can replace that response when a config switch is on. The sort and
 * mutex helpers then adjust the resulting list. Their checks only look at visible entries, cut to
 * DynamicConfigUtil.maxEntryCount().
 */
package com.duowan.kiwi.inputbar.impl.util

import com.duowan.HUYA.BottomBarAction
import com.duowan.HUYA.BottomBarIcon
import com.duowan.HUYA.BottomBarItem
import com.duowan.HUYA.GetLiveRoomBottomBarRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.OrientationData
import com.duowan.kiwi.inputbar.api.dynamic.DynamicConfigUtil
import com.duowan.kiwi.inputbar.api.utils.FansOrderEntryInfo
import com.duowan.kiwi.inputbar.api.view.InputEntryData
import com.duowan.kiwi.inputbar.api.view.InputEntryType
import com.duowan.kiwi.kotlinext.config
import com.duowan.kiwi.kotlinext.takeEx
import app.core.ListUtils

object InputEntryUtil {

    const val TAG = "InputEntryUtil"

    /**
     * Boolean config key; when it is true, simulateResponseIfDebug replaces the server lists with
     * fixed test data.
     */
    private const val KEY_SIMULATING = "test_bottom_bar_entry"

    /**
     * Changes dataList itself. The move happens only when both gift and quick-gift appear among
     * the visible entries kept by the count limit, but the positions are taken from the whole
     * list.
     */
    @JvmStatic
    fun sortInputEntryDataListByRule(dataList: List<InputEntryData>?) {
        KLog.info(TAG, "sortInputEntryDataListByRule, before: ${dataList?.map { it.title }}.")
        if (dataList != null) {
            /*
             * 1. 只保留可见入口
             */
            val visibleEntryDataList = dataList.filter { entryData ->
                entryData.isVisible
            }
            /*
             * 2. 生效个数限制
             */
            KLog.info(TAG, "sortInputEntryDataListByRule, visible: ${visibleEntryDataList.map { it.title }}.")
            val visibleEntryDataListAfterTakeEx = visibleEntryDataList.takeEx(DynamicConfigUtil.maxEntryCount())
            KLog.info(TAG, "sortInputEntryDataListByRule, take: ${visibleEntryDataListAfterTakeEx.map { it.title }}.")
            val giftEntryData = visibleEntryDataListAfterTakeEx.firstOrNull { entryData ->
                entryData.type == InputEntryType.Gift.type
            }
            val quickGiftEntryData = visibleEntryDataListAfterTakeEx.firstOrNull { entryData ->
                entryData.type == InputEntryType.QuickGift.type
            }
            /*
             * 3. 快捷送礼放在送礼入口之后
             */
            if (null != quickGiftEntryData && null != giftEntryData) {
                // Removal comes before the index lookup so that the gift index reflects the
                // shortened list. For example, [QuickGift, Fans, Gift] becomes [Fans, Gift]; the
                // gift index is 1, so insertion at 2 gives [Fans, Gift, QuickGift].
                ListUtils.remove(dataList, quickGiftEntryData)
                val giftEntryIndex = ListUtils.indexOf(dataList, giftEntryData)
                val quickGiftEntryIndex = giftEntryIndex + 1
                KLog.info(TAG, "sortInputEntryDataListByRule, quickGiftEntryIndex: $quickGiftEntryIndex.")
                if (quickGiftEntryIndex < 0 || quickGiftEntryIndex > dataList.size) {
                    return
                }
                ListUtils.add(dataList, quickGiftEntryIndex, quickGiftEntryData)
            }
        }
        KLog.info(TAG, "sortInputEntryDataListByRule, after: ${dataList?.map { it.title }}.")
    }

    /**
     * Only entries that were originally visible can change their visibility.
     */
    @JvmStatic
    fun updateInputEntryVisible(dataList: List<InputEntryData>?, entryType: Int, isVisible: Boolean): Boolean {
        dataList ?: return false
        // Returns true only when an entry actually changed. The loop stops at the first matching
        // entry whose flag differs, so asking for the current state returns false.
        for (entryData in dataList) {
            if (entryData.type == entryType && entryData.originalVisible && isVisible != entryData.isVisible) {
                entryData.isVisible = isVisible
                return true
            }
        }
        return false
    }

    /**
     * The output follows allEntryList order, with one entry per item. A null allEntryList gives an
     * empty list, and a null visible list makes every non-Fans entry invisible.
     */
    @JvmStatic
    fun convertDataList2Local(allEntryList: ArrayList<BottomBarItem>?, visibleEntryList: ArrayList<BottomBarItem>?): List<InputEntryData> {
        // 可见入口列表可以为空
        val vConf = visibleEntryList ?: emptyList<BottomBarItem>()
        KLog.info(TAG, "convertDataList2Local, vConf: ${allEntryList?.map { it.sTitle }}.")
        KLog.info(TAG, "convertDataList2Local, vEntrance: ${visibleEntryList?.map { it.sTitle }}.")
        val localEntryDataList = ArrayList<InputEntryData>()
        // Each item is matched to the first visible item with the same iType. Fields from that
        // match win, falling back to the full-list item and then to an empty string or an empty
        // byte array.
        allEntryList?.forEach { entry ->
            val entryInvisible = vConf.firstOrNull { visibleEntry ->
                visibleEntry.iType == entry.iType
            }
            val pIcon = entryInvisible?.tIcon?.sVIcon ?: entry.tIcon?.sVIcon ?: ""
            val hIcon = entryInvisible?.tIcon?.sHIcon ?: entry.tIcon?.sHIcon ?: ""
            val pAction = entryInvisible?.tAction?.sVAction ?: entry.tAction?.sVAction ?: ""
            val hAction = entryInvisible?.tAction?.sHAction ?: entry.tAction?.sHAction ?: ""
            // An entry is visible when a match exists, except for Fans entries, whose visibility
            // comes only from FansOrderEntryInfo.isVisible.
            var entryVisible = null != entryInvisible
            if (entry.iType == InputEntryType.Fans.type) {
                // add fans group entry visible rule
                entryVisible = FansOrderEntryInfo.isVisible
            }
            // The flag after the visibility value records only whether a visible-list match
            // existed, regardless of the Fans rule.
            ListUtils.add(localEntryDataList, InputEntryData(
                entryInvisible?.lId ?: entry.lId,
                entryInvisible?.iType ?: entry.iType,
                entryInvisible?.sTitle ?: entry.sTitle ?: "",
                OrientationData(pIcon, hIcon),
                OrientationData(pAction, hAction),
                entryVisible, null != entryInvisible, entryInvisible?.vData ?: entry.vData ?: ByteArray(0)))
        }
        KLog.info(TAG, "convertDataList2Local, localEntryDataList: $localEntryDataList.")
        return localEntryDataList
    }

    /**
     * Returns rsp untouched unless the simulation switch is on. Otherwise it overwrites vConf and
     * vEntrance, creating a response when rsp is null.
     */
    @JvmStatic
    fun simulateResponseIfDebug(rsp: GetLiveRoomBottomBarRsp?): GetLiveRoomBottomBarRsp? {
        if (!isSimulating()) {
            return rsp
        }
        val rspFinal = rsp ?: GetLiveRoomBottomBarRsp()
        rspFinal.vConf = arrayListOf(
            createItem(1, 1, "送礼入口"),
            createItem(2, 2, "快捷送礼入口"),
            createItem(3, 3, "小风车入口"),
            createItem(4, 4, "小手柄入口"),
            createItem(5, 6, "小黄车入口"),
            createItem(6, 7, "带粉上车入口"),
            createItem(7, 8, "组队入口"),
            createItem(8, 5, "VR入口"),
        )
        // Only types 1, 2, 3, 5 and 6 are listed here, so types 4, 7 and 8 convert to hidden
        // entries unless one is the Fans type.
        rspFinal.vEntrance = arrayListOf(
            createItem(1, 1, "送礼入口"),
            createItem(2, 2, "快捷送礼入口"),
            createItem(3, 3, "小风车入口"),
            createItem(8, 5, "VR入口"),
            createItem(5, 6, "小黄车入口", pAction = "https://www.baidu.com", hAction = "https://www.baidu.com"),
        )
        return rspFinal
    }

    private fun isSimulating(): Boolean {
        return config.getBoolean(KEY_SIMULATING, false)
    }

    private fun createItem(id: Long, type: Int, title: String, pIcon: String = "", hIcon: String = "", pAction: String = "", hAction: String = ""): BottomBarItem {
        return BottomBarItem().apply {
            lId = id
            iType = type
            sTitle = title
            tIcon = BottomBarIcon().apply {
                sVIcon = pIcon
                sHIcon = hIcon
            }
            tAction = BottomBarAction().apply {
                sVAction = pAction
                sHAction = hAction
            }
            vData = ByteArray(0)
        }
    }

    /**
     * Only visible entries within the configured count limit are checked. When both accompany and
     * fans-order are among them, accompany is hidden whatever their order.
     */
    @JvmStatic
    fun mutexFansOrderAndAccompany(dataList: List<InputEntryData>?) {
        dataList ?: return
        val visibleEntryDataList = dataList.filter { entryData ->
            entryData.isVisible
        }.takeEx(DynamicConfigUtil.maxEntryCount())

        val accompany = visibleEntryDataList.firstOrNull { it.type == InputEntryType.Accompany.type }
        val fansOrder = visibleEntryDataList.firstOrNull { it.type == InputEntryType.Fans.type }

        if (accompany != null && fansOrder != null) {
            accompany.isVisible = false
        }
    }
}
