/*
 * Reads the selections in a MasterSkillItem's config and packs them into MasterFilter and
 * MasterSorter request objects. toFilter walks the gender group, then the sorter group, then the
 * filter groups. It fills one selected-filter map keyed by group id and also sets typed price,
 * gender, skill-level and location fields. toSorter reads only the first selected sorter node.
 */
package com.dallevex.pitaya.accompany.api.domain

import app.core.MapUtils
import com.duowan.HUYA.MasterFilter
import com.duowan.HUYA.MasterSorter
import com.dallevex.pitaya.biz.mutex.node.MutexGroup
import com.dallevex.pitaya.biz.mutex.node.Node
import com.dallevex.pitaya.biz.mutex.node.NodeGroup
import com.dallevex.pitaya.biz.mutex.node.SingleMustGroup
import com.dallevex.pitaya.biz.mutex.node.StoreMutexGroup
import com.dallevex.pitaya.biz.mutex.node.StoreSingleMustGroup
import com.dallevex.pitaya.biz.mutex.node.TitleAndNodeGroup

/**
 * Puts the ids of the selected nodes under the group's id; any other group type adds nothing.
 */
fun setFilter(group: NodeGroup, filterMap: MutableMap<Int, ArrayList<Int>>) {
    when (group) {
        is StoreSingleMustGroup -> {
            val groupId = group.groupId
            val nestList = group.flatMapList.filter { it.isSelected }
            val ids = ArrayList(nestList.map { it.id })
            MapUtils.put(filterMap, groupId, ids)
        }
        is SingleMustGroup -> {
            val groupId = group.groupId
            val nestList = group.flatMapList.filter { it.isSelected }
            val ids = ArrayList(nestList.map { it.id })
            MapUtils.put(filterMap, groupId, ids)
        }
    }
}

fun MasterSkillItem.toFilter(): MasterFilter {
    return MasterFilter().apply {
        iSkillId = id
        val selectedFilter = mutableMapOf<Int, ArrayList<Int>>()
        // The map is attached before it is filled, so every entry added below reaches the filter,
        // and a later assignment with the same group id replaces an earlier one.
        mSelectedFilter = selectedFilter
        setFilter(config.genderGroup, selectedFilter)
        setFilter(config.sorterGroup, selectedFilter)
        config.filterGroup.forEach { (node, group) ->
            when (group) {
                is StoreMutexGroup -> group.save()
            }

            if (group is MutexGroup) {
                val groupId = group.groupId.toInt()
                val ids = group.flatMapList.filter { it.isSelected }.map { it.id }
                selectedFilter[groupId] = ArrayList(ids)
                // When several groups hold a UserLocationNode, the last one seen sets tLocation; a
                // null userLocation leaves the distance-sort fallback below free to apply.
                if (group.flatMapList.filterIsInstance<UserLocationNode>()
                        .firstOrNull() != null
                ) {
                    tLocation = (group.flatMapList.filterIsInstance<UserLocationNode>()
                        .first()).userLocation
                }
            } else {
                when (node.text) {
                    "价格" -> {
                        // Example: selected ids 0, 100 and 300 give iMinPrice 0, iMaxPrice 300 and
                        // vPrice [100, 300], because vPrice keeps only ids above zero; no
                        // selection gives 0 and 0.
                        val selectedPrices = group.flatMapList
                            .filter { it.isSelected }
                            .map { it.id }
                        iMinPrice = selectedPrices.minOrNull() ?: 0
                        iMaxPrice = selectedPrices.maxOrNull() ?: 0

                        vPrice = ArrayList(group.flatMapList.filter { it.isSelected && it.id > 0 }
                            .map { it.id })
                    }
                    "性别" -> {
                        val selectedGender = group.flatMapList
                            .find { it.isSelected }
                        // Only the first selected node counts; none selected gives 0.
                        iGender = selectedGender?.id ?: 0
                    }
                    "技能等级" -> {
                        // the node with id -1 stands for all levels
                        val allNode = group.flatMapList
                            .find { it.id == -1 }
                        val selectRange = if (allNode != null && allNode.isSelected) {
                            group.flatMapList
                                .filter { it.id != -1 }
                        } else {
                            group.flatMapList
                                .filter { it.id != -1 && it.isSelected }
                        }

                        // Levels are sent by their text, not their id; when the all node is
                        // selected, every other level is sent.
                        vSkillLevel = ArrayList(selectRange.map { it.text })
                    }
                }
            }
        }
        // Falls back to the first DistanceSortNode in the sorter group when no filter group
        // supplied a location.
        if (tLocation == null) {
            val node = config.sorterGroup.flatMapList
                .filterIsInstance<DistanceSortNode>()
                .firstOrNull()
            if (node != null) {
                tLocation = node.userLocation
            }
        }

    }
}

fun MasterSkillItem.toSorter(): MasterSorter {
    val selectedSortNode = config.sorterGroup.flatMapList
        .find { it.isSelected }


    return MasterSorter().apply {
        // Maps the selected id to a sort key and direction: for example, id 2 gives iSorter 1 with
        // iAsc 0, and no selection or an unlisted id gives 0 and 0.
        when (selectedSortNode?.id) {
            1 -> {
                iSorter = 1
                iAsc = 1
            }
            2 -> {
                iSorter = 1
                iAsc = 0
            }
            3 -> {
                iSorter = 2
                iAsc = 0
            }
            4 -> {
                iSorter = 3
                iAsc = 0
            }
            else -> {
                iSorter = 0
                iAsc = 0
            }
        }
    }
}
