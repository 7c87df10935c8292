/*
 * Holds a skill filter's grouped options and its quick-filter shortcuts, both built from server
 * models. initGroup turns each server group into a titled group of mutually exclusive options.
 * initQuickFilter then looks up recommendations in that output by group id and option id, so it
 * needs initGroup's result first. toMap flattens the current selections back into a map from group
 * id to selected option ids.
 */
package com.dallevex.pitaya.accompany.recommendmaster.domain

import com.duowan.HUYA.AccompanySkillFilterGroup
import com.duowan.HUYA.AccompanySkillFilterRcmd
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.accompany.ui.popups.filterview.TitleNode
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import com.dallevex.pitaya.biz.mutex.node.MutexGroup
import com.dallevex.pitaya.biz.mutex.node.MutexOption
import com.dallevex.pitaya.biz.mutex.node.Node
import com.dallevex.pitaya.biz.mutex.node.TitleAndNodeGroup

data class CommonFilterConfig(
    val filterGroup: List<TitleAndNodeGroup>,
    val quickFilterGroup: List<IndexNode>
) {

    /**
     * Only MutexGroup entries are kept. For example, group 5 with options 10 and 12 selected
     * yields 5 -> [10, 12], and if two groups share an id, the later one wins.
     */
    fun toMap(): Map<Int, ArrayList<Int>> {
        return filterGroup.mapNotNull { (_, nodes) ->
            if (nodes is MutexGroup) {
                nodes.groupId.toInt() to ArrayList(nodes.flatMapList.filter { it.isSelected }.map { it.sid.toInt() })
            } else {
                null
            }
        }.toMap()
    }

    companion object {

        fun initGroup(filterGroup: List<AccompanySkillFilterGroup>): List<TitleAndNodeGroup> {
            // A missing group name falls back to the title "其他". Options without a name are
            // dropped, and a null option list gives an empty group.
            return filterGroup.map { model ->
                TitleAndNodeGroup(
                    model.sGroupName?.let { TitleNode(it) } ?: TitleNode("其他") as Node,
                    MutexGroup(model.iGroupId, model.vOption?.mapNotNull {
                        if (it.sOptionName != null) {
                            // option 200702 is shown as a NearByNode
                            val node = if (it.iOptionId == 200702) {
                                NearByNode(it.iOptionId, it.sOptionName ?: "", false, it.lConflictBit)
                            } else {
                                Node(it.iOptionId, it.sOptionName ?: "", false, it.lConflictBit)
                            }
                            // The same conflict bit is given to both the option and its node.
                            MutexOption(it.lConflictBit, node)
                        } else {
                            null
                        }
                    } ?: listOf(), model.iDefault)
                )
            }
        }

        fun initQuickFilter(
            index: List<AccompanySkillFilterRcmd>,
            actual: List<TitleAndNodeGroup>
        ): List<IndexNode> {
            // Indexes groups by id; any group that is not a MutexGroup goes through
            // ArkUtils.crashIfDebug and is left out.
            val mutexGroupMap = actual.asSequence().filter {
                val success = it.group is MutexGroup
                if (!success) {
                    ArkUtils.crashIfDebug("Only support MutexGroup!")
                }
                success
            }.map { (it.group as MutexGroup).groupId to it }.toMap()
            // Equal recommendations are removed first. Group ids are matched as strings, so group
            // 3 option 7 becomes an IndexNode only if group "3" exists and holds a node with id 7;
            // otherwise it is skipped.
            return index.asSequence().distinct().mapNotNull {
                val titleGroup = mutexGroupMap[it.iGroupId.toString()] ?: return@mapNotNull null
                val group = titleGroup.group ?: return@mapNotNull null
                IndexNode(
                    group.flatMapList.find { node -> node.id == it.iOptionId } ?: return@mapNotNull null,
                    titleGroup
                )
            }.toList()
        }

    }
}
