/*
 * Orders and trims interaction component buttons according to a dynamic-config strategy value.
 * groupByRule moves ungrouped items into group 2, splits items by group, sorts each group by
 * descending weight, and interleaves groups 1, 2 and 3 back into the caller's list in place.
 * filterByStrategy reduces a list of views either to one per group or to the first three.
 * isNeedGroup combines the same strategy value with a game-room check.
 */
package com.duowan.kiwi.interaction.impl.util

import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo
import com.duowan.kiwi.interaction.api.view.button.ComponentView
import com.duowan.kiwi.kotlinext.takeEx
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import app.core.ServiceCenter2
import app.core.ListUtils
import app.core.MapUtils

object ComponentGroupUtil {

    const val TAG = "ComponentGroupUtil"

    /**
     * 过滤按钮策略模式
     */
    @JvmStatic
    fun filterByStrategy(viewList: List<ComponentView>): List<ComponentView> {
        KLog.info(TAG, "[filterByStrategy] groupStrategy: ${getGroupStrategy()}.")
        return viewList.let { list ->
            when (getGroupStrategy()) {
                // Keeps only the first view seen in each group, and views without component or
                // static info count as group 2, so groups [1, 2, 2, 3] yield three views.
                1 -> { // 去重
                    val set = hashSetOf<Int>()
                    mutableListOf<ComponentView>().apply {
                        list.forEach {
                            val tag = it.getComponentInfo()?.tStaticInfo?.iComGroup ?: 2
                            if (set.add(tag)) {
                                add(it)
                            }
                        }
                    }
                }
                2 -> { // 直接截取
                    list.takeEx(3)
                }
                else -> {
                    // Strategy 0, or any value other than 1 or 2, returns the list unchanged.
                    list
                }
            }
        }.apply {
            KLog.info(
                TAG,
                "[filterByStrategy] \nNames: ${this.map {
                    it.getComponentInfo()?.tStaticInfo?.sComName
                }}, \nGroups: ${this.map {
                    it.getComponentInfo()?.tStaticInfo?.iComGroup
                }}, \nWeights: ${this.map {
                    it.getComponentInfo()?.tStaticInfo?.iWeight
                }}."
            )
        }
    }

    /**
     * Read from the dynamic config key liveroom_interaction_order with a default of 0, which turns
     * off both filtering and grouping.
     */
    @JvmStatic
    fun getGroupStrategy(): Int = ServiceCenter2.getService(IDynamicConfigModule::class.java)
        .getInt("liveroom_interaction_order", 0)

    /**
     * Yields an empty list when the group key is missing or its stored value is null.
     */
    private fun getListByGroupType(
        groupMap: Map<Int, List<ComponentPanelItemInfo>>,
        groupType: Int
    ): List<ComponentPanelItemInfo> = MapUtils.get(groupMap, groupType, emptyList()) ?: emptyList()

    /**
     * 按交付规则，对互动组件分组后排序处理(可用通过配置开启或关闭分组)
     */
    @JvmStatic
    fun groupByRule(componentList: MutableList<ComponentPanelItemInfo>) {
        val helper = componentList

        // 作为第一处理规则生效，只对未分组(iComGroup 为 0)的按钮生效
        helper.forEach {
            it.interactiveComInfo.tStaticInfo?.run {
                if (iComGroup == 0) {
                    iComGroup = 2
                }
            }
        }

        // 1: 基于分组(展示位)分组 调整 展示优先级规则
        val groupLayoutDataList = mutableMapOf<Int, MutableList<ComponentPanelItemInfo>>()
        // Items without static info also land in group 2, and each group gets its own mutable
        // copy, so sorting it does not reorder componentList.
        helper.groupBy { it.interactiveComInfo.tStaticInfo?.iComGroup ?: 2 }.forEach { (k, v) ->
            MapUtils.put(groupLayoutDataList, k, v.toMutableList())
        }
        // 排序之 - 此处对组内排序后，不可直接用元列表helper进行组重组
        groupLayoutDataList.forEach { (_, u) ->
            if (u.size > 1) {
                // The sort is stable, so items of equal weight keep their original relative order,
                // and a missing weight counts as 0.
                u.sortByDescending {
                    it.interactiveComInfo.tStaticInfo?.iWeight ?: 0
                }
            }
        }

        // 重组
        val firstList = getListByGroupType(groupLayoutDataList, 1)
        // Groups other than 1, 2 and 3 are never read again, so their items are dropped from the
        // final list.
        val secondList = getListByGroupType(groupLayoutDataList, 2)
        val thirdList = getListByGroupType(groupLayoutDataList, 3)

        val tempResult = mutableListOf<ComponentPanelItemInfo>()
        // Round-robin over the three groups: for group 1 [a, b], group 2 [c] and group 3 [d, e,
        // f], the result is a, c, d, b, e, f.
        for (i in 0 until maxOf(firstList.size, secondList.size, thirdList.size)) {

            if (i in 0..firstList.size - 1) {
                ListUtils.get(firstList, i, null)?.let {
                    ListUtils.add(tempResult, it)
                }
            }
            if (i in 0..secondList.size - 1) {
                ListUtils.get(secondList, i, null)?.let {
                    ListUtils.add(tempResult, it)
                }

            }
            if (i in 0..thirdList.size - 1) {
                ListUtils.get(thirdList, i, null)?.let {
                    ListUtils.add(tempResult, it)
                }
            }
        }
        // tempResult如果直接赋值componentList，其引用已经改变，因为容器数据已经无效，所以需要此处相对麻烦的重组
        ListUtils.clear(componentList)
        ListUtils.addAll(componentList, tempResult, false)
    }

    /**
     * True only in a game room whose strategy value is nonzero.
     */
    @JvmStatic
    fun isNeedGroup(): Boolean = ServiceCenter2.getService(ILiveInfoModule::class.java)
        .getLiveInfo().isGameRoom && getGroupStrategy() != 0

    private fun maxOf(a: Int, b: Int, c: Int): Int = Math.max(a, Math.max(b, c))
}
