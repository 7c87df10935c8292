/*
 * Holds the gender, skill and special option lists plus an optional error. Each option implements
 * FilterItem, with an id, a display name, a mutable select flag and a conflict bit. Skill and
 * Special are built from AccompanySkillProfile and IndexNode. They compare by id alone.
 */
package com.dallevex.pitaya.accompany.recommendmaster.model

import com.duowan.HUYA.AccompanySkillProfile
import com.dallevex.pitaya.biz.mutex.node.IndexNode

/**
 * 推荐找顾问过滤器数据结构
 */
data class RecommendMasterFilter(
        val gender: List<Gender> = listOf(),
        val skills: List<Skill> = listOf(),
        val specials: List<Special>? = listOf(),
        val error: Throwable? = null
) {
    interface FilterItem {
        val id: Int
        val name: String
        var select: Boolean
        // 冲突位
        val conflictBit: Long
    }

    data class Skill(
            override val id: Int,
            override val name: String,
            override var select: Boolean,
            override var conflictBit: Long) : FilterItem {
        /**
         * A null sName becomes an empty string, select starts false and conflictBit is always 1.
         */
        constructor(jce: AccompanySkillProfile) : this(jce.iId, jce.sName ?: "", false, 1L)

        /**
         * Two Skills with the same id are equal even if name, select or conflictBit differ.
         */
        override fun equals(other: Any?): Boolean = other is Skill && other.id == id

        override fun hashCode(): Int {
            return id
        }
    }

    data class Special(override val id: Int,
                       override val name: String,
                       override var select: Boolean,
                       override var conflictBit: Long) : FilterItem {
        constructor(specialItem: IndexNode) : this(specialItem.id, specialItem.text, false, specialItem.conflictId)

        override fun equals(other: Any?): Boolean = other is Special && other.id == id

        override fun hashCode(): Int {
            return id
        }
    }

    data class Gender(override val id: Int, override var select: Boolean, override var conflictBit: Long) : FilterItem {
        /**
         * Id 0 maps to 女, id 1 to 男, and any other id, such as 2, to 不限.
         */
        override val name: String get() = when (id) {
            0 -> "女"
            1 -> "男"
            else -> "不限"
        }
    }
}
