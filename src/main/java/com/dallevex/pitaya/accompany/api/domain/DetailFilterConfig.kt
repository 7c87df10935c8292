/*
 * Builds the filter state for a skill detail screen from server filter menus: menu 0 becomes the
 * sorter group, menu 1 the gender group, and menu 2 the titled filter groups plus recommended
 * quick-filter entries. Each quick-filter IndexNode holds a node and the TitleAndNodeGroup it sits
 * in, so any time the groups are copied the index list must be rebuilt against the copies by
 * matching group id and node sid. Server groups flagged by state (or, on the wrapper path, by
 * group id) get Store-prefixed group variants.
 */
package com.dallevex.pitaya.accompany.api.domain

import android.os.Parcelable
import com.duowan.HUYA.AccompanySkillFilter
import com.duowan.HUYA.AccompanySkillFilterMenu
import com.duowan.HUYA.AccompanySkillFilterRcmd
import com.duowan.HUYA.AccompanySkillWrapper
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import com.dallevex.pitaya.biz.mutex.node.MutexGroup
import com.dallevex.pitaya.biz.mutex.node.MutexOption
import com.dallevex.pitaya.biz.mutex.node.Node
import com.dallevex.pitaya.biz.mutex.node.NodeGroup
import com.dallevex.pitaya.biz.mutex.node.SingleMustGroup
import com.dallevex.pitaya.biz.mutex.node.StoreMutexGroup
import com.dallevex.pitaya.biz.mutex.node.StoreSingleMustGroup
import com.dallevex.pitaya.biz.mutex.node.TitleAndNodeGroup
import com.dallevex.pitaya.biz.mutex.node.TitleNode
import app.core.MapUtils
import app.core.ServiceCenter2
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DetailFilterConfig(
    val sorterGroup:NodeGroup,
    val genderGroup:NodeGroup,
    val filterGroup:List<TitleAndNodeGroup>,
    val quickFilterGroup:List<IndexNode>): Parcelable {

    /**
     * Filter groups are cloned before the index list is built because fromIndexNode looks up
     * replacement nodes inside newFilterGroup, not the original groups.
     */
    fun deepCopy(): DetailFilterConfig{
        val newSorterGroup = sorterGroup.deepClone()
        val newGenderGroup = genderGroup.deepClone()
        val newFilterGroup = filterGroup.map {it.clone() }
        // quick filter nodes are re-pointed at the cloned groups
        return DetailFilterConfig(
                newSorterGroup,
                newGenderGroup,
                newFilterGroup,
                fromIndexNode(quickFilterGroup,newFilterGroup))
    }

    companion object{

        const val GENDER_DEFAULT = 2
        const val GENDER_FEMALE = 0
        const val GENDER_MALE = 1
        const val GROUPID_DEFAULT = 0
        const val SELECT_DEFAULT = 1
        const val SORT_DISTANCE = 4
        const val SORT_POPULARITY = 3
        const val SORT_PRICE_ACE = 1
        const val SORT_PRICE_DESC = 2
        const val SORT_SMART = 0

        /**
         * For each old index node, takes the first MutexGroup in referTo whose groupId equals the
         * old node's group id, then the first node in it with the same sid. An old node that finds
         * no group or no node is dropped, so the result can be shorter than oldIndex.
         */
        fun fromIndexNode(oldIndex:List<IndexNode>,referTo:List<TitleAndNodeGroup>):List<IndexNode>{
            return oldIndex.mapNotNull { oldNode ->
                val referGroup = oldNode.belongGroup.group

                val refer = referTo.firstOrNull {
                    it.group is MutexGroup && referGroup is MutexGroup && it.group.groupId == referGroup.groupId
                }
                var newNode = refer?.group?.flatMapList?.firstOrNull {
                    it.sid == oldNode.sid
                }

                return@mapNotNull newNode?.let {
                    // refer cannot be null here, since newNode is only non-null when a group was
                    // found.
                    IndexNode(it,refer!!)
                }
            }
        }

        /**
         * Menus are read by position; getOrNull turns a missing menu into an empty filter list or
         * an empty group instead of an index error.
         */
        fun fromSkillFilter(filter: AccompanySkillFilter):DetailFilterConfig{
            val skillId = filter.iSkillId
            val menus = filter.vMenu

            val filterGroup = initFilterGroupFromMenu(skillId=skillId, menus.getOrNull(2))
            val sorterGroup = initGroupFromMenu(skillId,menus.getOrNull(0))
            val genderGroup = initGroupFromMenu(skillId, menus.getOrNull(1))
            // Recommendations come from the same menu 2 and are resolved against the filterGroup
            // just built, so this must run after that line.
            val indexWords = fromSkillFilterRcmd(menus.getOrNull(2)?.vRcmd, filterGroup)

            return DetailFilterConfig(sorterGroup,genderGroup,filterGroup,indexWords)
        }

        /**
         * A null list yields no index nodes. Only MutexGroup entries enter the lookup map, keyed
         * by groupId; associateBy keeps the last group when two share an id.
         */
        fun fromSkillFilterRcmd(index:List<AccompanySkillFilterRcmd>?,actual: List<TitleAndNodeGroup>):List<IndexNode>{
            return index?.let {
                fromSkillFilterRcmd(it, actual.asSequence().filter {
                    (it.group is MutexGroup).also {contract->
                        if(!contract)ArkUtils.crashIfDebug("Only support MutexGroup!")
                    }
                }.associateBy {
                    (it.group as MutexGroup).groupId.toInt()
                })
            }?: emptyList()
        }

        private fun fromSkillFilterRcmd(index:List<AccompanySkillFilterRcmd>,mapGroupIdToGroup:Map<Int, TitleAndNodeGroup>):List<IndexNode>{
            // distinct drops repeated recommendation entries. Each entry is matched by iGroupId to
            // a group and by iOptionId as text against node sid, e.g. option 200701 matches sid
            // "200701"; entries with no match are skipped.
            return index.asSequence().distinct().mapNotNull { rcmd ->
                val group=MapUtils.get(mapGroupIdToGroup,rcmd.iGroupId,null)
                val node = group?.group?.flatMapList?.firstOrNull {
                    it.sid==rcmd.iOptionId.toString()
                }
                 return@mapNotNull  node?.let {
                    IndexNode(it,group)
                }
            }.toList()
        }

        private fun initFilterGroupFromMenu(skillId: Int, menu:AccompanySkillFilterMenu?): List<TitleAndNodeGroup> {

            val groupsFormServer = menu?.vGroup

            return groupsFormServer?.map { group ->

                val titleNode = TitleNode(group.sGroupName?:"其他")
                val remoteOption = group.vOption
                val options = remoteOption?.mapNotNull {
                    val labelName = it.sOptionName?:return@mapNotNull null
                    return@mapNotNull MutexOption(it.lConflictBit,
                            if(group.iGroupId==2007 && it.iOptionId==200701){
                               UserLocationNode(it.iOptionId, labelName)
                           } else{
                                Node(it.iOptionId,labelName)
                           }
                    )
                }?: emptyList()


                // iState 0 gives a plain MutexGroup; any other state gives a StoreMutexGroup that
                // also carries the skill id.
                val nodeGroup = if(group.iState== 0) MutexGroup(group.iGroupId,options,group.iDefault)
                            else StoreMutexGroup(skillId,group.iGroupId,options,group.iDefault)

                return@map TitleAndNodeGroup(titleNode,nodeGroup)

            }?: emptyList()
        }

        /**
         * All server groups of the menu are flattened into one option list, while type, id and
         * default are overwritten on each pass, so the last group's values win. A null or empty
         * menu leaves them at 0 and returns a SingleMustGroup with no options.
         */
        private fun initGroupFromMenu(skillId: Int, menu:AccompanySkillFilterMenu?):NodeGroup{
            val groupsFormServer = menu?.vGroup

            var iGroupType = 0
            var iGroupId = 0
            var iGroupDefault = 0
            val options = groupsFormServer?.flatMap {
                iGroupType= it.iState
                iGroupId = it.iGroupId
                iGroupDefault = it.iDefault

                it.vOption?.map {
                    // Unlike filter options, unnamed sort options are kept with an empty label.
                    val labelName = it.sOptionName?:""
                    // Option 200703 always becomes a DistanceSortNode, even when it is the
                    // default; otherwise the option matching the current group's default is built
                    // with the extra true flag.
                    val option = if (it.iOptionId == 200703){
                        DistanceSortNode(it.iOptionId, labelName)
                    } else if (it.iOptionId == iGroupDefault) {
                        Node(it.iOptionId,labelName, true)
                    } else {
                        Node(it.iOptionId,labelName)
                    }
                    return@map option
                }?: emptyList()

            }?: emptyList()

            val uid: Long = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid

            return if( iGroupType !=0) {
                // The key joins uid, skill id and menu id, e.g. uid 42, skill 7, menu 3 gives
                // "ACMasterFilter_42_7_3"; a null menu puts "null" in the last slot.
                StoreSingleMustGroup("ACMasterFilter_${uid}_${skillId}_${menu?.iMenuId}",iGroupDefault.toString(),options,iGroupId)
            }else{
                SingleMustGroup(options,iGroupId)
            }
        }

        private fun initGroupFromRemote(skillProfileWrapper:AccompanySkillWrapper):List<TitleAndNodeGroup>{
            val remoteFilterGroup= skillProfileWrapper.tFilter?:return emptyList()
            val remoteGroups= remoteFilterGroup.vGroup?:return emptyList()
            return  remoteGroups.map { remoteGroupTmp->
                val nodeGroupName = TitleNode(remoteGroupTmp.sGroupName?:"其他")
                val remoteOption = remoteGroupTmp.vOption
                val nodeOption= remoteOption?.mapNotNull {
                    val labelName = it.sOptionName?:return@mapNotNull null
                    return@mapNotNull MutexOption(it.lConflictBit,
                            if(remoteGroupTmp.iGroupId==2007 && it.iOptionId==200701){
                                UserLocationNode(it.iOptionId, labelName)
                            } else{
                                Node(it.iOptionId,labelName)
                            }
                    )
                }?: emptyList()
                val tmpGroup =  when(remoteGroupTmp.iGroupId){
                    // Here the Store variant is chosen by group id 5 rather than by iState; the
                    // skill id falls back to 0 when tFilter is null.
                    5-> StoreMutexGroup(skillProfileWrapper.tFilter?.iSkillId?:0,remoteGroupTmp.iGroupId,nodeOption,remoteGroupTmp.iDefault)
                    else-> MutexGroup(remoteGroupTmp.iGroupId,nodeOption,remoteGroupTmp.iDefault)
                }
                val group = TitleAndNodeGroup(nodeGroupName,tmpGroup)
                return@map group
            }
        }

    }

}
