/*
 * Builds a filter configuration from server filter groups and recommendation entries, and turns
 * the current selection back into a selected-filter object. `from` first converts each group into
 * a title plus a MutexGroup of options. It then matches each recommendation to an option by group
 * id and option id to make quick-filter index nodes, so the groups must be built before the index
 * nodes. `toSelectedResult` later walks the same groups and collects the ids of selected options
 * under each group id.
 */
package com.dallevex.pitaya.biz.mutex.node.jce

import android.annotation.SuppressLint

import com.duowan.ark.ArkUtils
import com.duowan.HUYA.ACFilterGroup
import com.duowan.HUYA.ACFilterRcmd
import com.duowan.HUYA.ACFilterSelected
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import com.dallevex.pitaya.biz.mutex.node.MutexGroup
import com.dallevex.pitaya.biz.mutex.node.MutexOption
import com.dallevex.pitaya.biz.mutex.node.TitleAndNodeGroup
import com.dallevex.pitaya.biz.mutex.node.TitleNode

@SuppressLint("AvoidJavaCollection")
class AcFilterConfig(
    val nodeGroups: List<TitleAndNodeGroup>,
    // 快捷筛选节点
    val indexNodes: List<IndexNode>) {

    companion object {
        private fun initGroup(
            filterGroup: List<ACFilterGroup>?,
            factory: NodeFactory
        ): List<TitleAndNodeGroup> {
            // Groups missing an id or name are dropped, and a null list gives an empty result.
            // Options the factory rejects are also dropped, and each kept option carries its
            // lConflictBit.
            return filterGroup?.mapNotNull {
                val groupId = it.sGroupId
                val groupName = it.sGroupName
                if (groupId == null || groupName == null) return@mapNotNull null
                val titleNode = TitleNode(groupName)
                val groupOptions = it.vOption?.mapNotNull { opt ->
                    factory.createNode(opt)?.let { b ->
                        MutexOption(opt.lConflictBit, b)
                    }
                } ?: emptyList()
                val group = MutexGroup(
                    groupId,
                    groupOptions,
                    it.sDefault
                )
                TitleAndNodeGroup(titleNode, group)
            } ?: emptyList()
        }

        fun from(
            group: List<ACFilterGroup>?,
            recommend: List<ACFilterRcmd>?,
            factory: NodeFactory = SimpleNodeFactory(),
        ): AcFilterConfig {
            val initGroups = initGroup(group, factory)
            val quickIndexs = initQuickFilter(recommend, initGroups)
            return AcFilterConfig(initGroups, quickIndexs)
        }

        fun initQuickFilter(
            index: List<ACFilterRcmd>?,
            actual: List<TitleAndNodeGroup>
        ): List<IndexNode> {
            index ?: return emptyList()
            // Indexes groups by group id; if two groups share an id, toMap keeps the later one.
            // Groups that are not MutexGroup are reported in debug builds and left out.
            val mutexMap = actual.asSequence()
                .onEach { it.group.takeIf { g -> g !is MutexGroup }?.apply {
                    ArkUtils.crashIfDebug("Only support MutexGroup!") }
                }
                .filter { it.group is MutexGroup }
                .map { (it.group as MutexGroup).groupId to it }.toMap()
            // 拿到所有index节点对象
            return index.asSequence().distinct()
                .mapNotNull {
                    // A recommendation whose group id or option id has no match yields no index
                    // node; duplicates were already removed by distinct, which uses the
                    // recommendation type's equals.
                    val targetGroup = mutexMap[it.sGroupId]
                    val node = targetGroup?.group?.flatMapList
                        ?.find { n -> n.sid == it.sOptionId }
                        ?: return@mapNotNull null
                    targetGroup?.let { ag -> IndexNode(node, ag) }
                }.toList()
        }
    }

    // region decode
    fun toSelectedResult(): ACFilterSelected {
        // Only MutexGroup groups contribute, and a group with nothing selected still maps to an
        // empty list.
        val map: Map<String, ArrayList<String>> = nodeGroups.mapNotNull {
            (it.group as? MutexGroup)?.let { g ->
                g.groupId to g.flatMapList.filter { it.isSelected }.mapTo(ArrayList()) { it.sid }
            }
        }.toMap()
        var ps = ACFilterSelected()
        ps.mFilter = map
        return ps
    }
    // endregion decode
}
