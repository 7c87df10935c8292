/*
 * Pairs a skill list with an online master count, compared by both fields.
 */
package com.dallevex.pitaya.accompany.api.domain

data class MasterSkillCollection(
    val skills: List<Any>,
    val onlineMasterCount: Int
) {
    override fun toString(): String {
        // Category entries print their name, or Null if it is absent, and other elements use
        // toString, so an entry named A and the number 5 give Skills[A, 5].
        val stringSkills = skills.joinToString {
            if (it is MasterSkillCategory) it.name ?: "Null" else it.toString()
        }
        return "Skills[$stringSkills]"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MasterSkillCollection) return false

        if (skills != other.skills) return false
        if (onlineMasterCount != other.onlineMasterCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = skills.hashCode()
        result = 31 * result + onlineMasterCount
        return result
    }
}
