/*
 * Builds the display order of skills: recommended skills deduplicated by id, an optional selected
 * skill moved or pulled to the front, extension items inserted by pos, and an all-skills entry
 * appended. Inputs are prepared once in the constructor, so each sort call returns a fresh list
 * from the same data.
 */
package com.dallevex.pitaya.accompany.skilllist

import com.duowan.ark.util.KLog
import com.dallevex.pitaya.accompany.api.domain.MasterCategoryItem
import com.dallevex.pitaya.accompany.api.domain.MasterSkillCategory
import com.dallevex.pitaya.accompany.api.domain.MasterSkillExtItem
import com.dallevex.pitaya.accompany.api.domain.MasterSkillItem
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedList
import kotlin.math.max

class SkillListSorter(
    val recommendSkill: List<MasterSkillItem> = listOf(),
    val skillGroup: List<MasterCategoryItem> = listOf(),
    ext: List<MasterSkillExtItem> = listOf(),
    iconMap: Map<Int, String> = mapOf()
) {

    companion object {
        const val TAG = "SkillListSorter"

        const val ALL_SKILL_ID = 9990
    }

    /**
     * Ascending pos lets each insertion in sort land at its final index.
     */
    val sortedExt: List<MasterSkillExtItem> = ext.sortedBy { it.pos }

    val distinctRecommendSkill: List<MasterSkillItem>

    init {
        val tempSet = HashSet<Int?>()
        // Keeps the first item per id; the set also admits one null, so later null-id items are
        // dropped.
        distinctRecommendSkill = recommendSkill.filter { tempSet.add(it.id) }
    }

    val allSkillIcon = MasterSkillItem(
        "全部技能",
        ALL_SKILL_ID, icon = iconMap[ALL_SKILL_ID]
    )

    /**
     * Removes and returns the first element the predicate accepts, or returns null with nothing
     * removed.
     */
    private fun <T> MutableIterable<T>.removeMatching(prediction: (T) -> Boolean): T? {
        val iterator = iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (prediction(item)) {
                iterator.remove()
                return item
            }
        }
        return null
    }

    fun getSkillGroupData(): ArrayList<MasterCategoryItem> {
        return ArrayList(skillGroup)
    }

    fun sort(selectedId: Int = -1): List<MasterSkillCategory> {

        val sortedSkill = LinkedList<MasterSkillCategory>(distinctRecommendSkill)
        val distinctSize = sortedSkill.size


        if (selectedId >= 0) {
            val selectedSkill = sortedSkill.removeMatching {
                it.id == selectedId
            } ?: skillGroup.run {
                val list = mutableListOf<Any>()
                forEach { list.addAll(it.skillList) }
                list.find { (it as MasterSkillItem).id == selectedId } as MasterSkillCategory?
            }

            selectedSkill?.run { sortedSkill.addFirst(this) }

            // Keeps the recommended count: from [A,B,C], selecting group skill D gives [D,A,B];
            // selecting B gives [B,A,C].
            while (sortedSkill.size > 0 && sortedSkill.size != distinctSize) {
                sortedSkill.removeLast()
            }
        }

        //按 pos 插入扩展项
        sortedExt.forEach {

            // pos is one-based: pos 2 on [A,B,C] gives [A,X,B,C]; pos 0 or below goes first, and
            // past the end appends.
            val insertPosition = max(it.pos - 1, 0)

            if (insertPosition in 0 until sortedSkill.size) {
                sortedSkill.add(insertPosition, it)
            } else {
                sortedSkill.addLast(it)
            }
        }

        KLog.info(
            TAG,
            "sort selectSkill = $selectedId, recommendSkillSize = ${recommendSkill.size}, distinctSize = $distinctSize, sortedSkill = $sortedSkill"
        )

        return sortedSkill + allSkillIcon
    }
}
