/*
 * Implements MasterSkillCategory as a skill item that also carries an action string and a
 * position, built from an AccompanySkillListExtItem record. Equality and hashing cover every
 * constructor property, including the mutable selection and master flags, while toString reports
 * only id and name.
 */
package com.dallevex.pitaya.accompany.api.domain

import com.duowan.HUYA.AccompanySkillListExtItem
import app.core.MapUtils

data class MasterSkillExtItem(
    override val name: String? = null,
    override val id: Int = 0,
    override val icon: String? = "",
    override val bigIcon: String? = "",
    override var type: String? = "",
    val action: String,
    val pos: Int,
    override var isSelected: Boolean = false,
    override var isMaster: Boolean = false,
) : MasterSkillCategory {
    /**
     * bigIcon is looked up in skillIconMap by the record's id, with an empty string passed as the
     * fallback. type is empty, a null sAction becomes empty, and both flags start false.
     */
    constructor(jce: AccompanySkillListExtItem, skillIconMap: Map<Int, String>): this(
        jce.sName, //name
        jce.iId,   //id
        jce.sIcon, //icon
        MapUtils.get(skillIconMap, jce.iId, ""), //bigIcon
        "",        //type
        jce.sAction ?: "",  //action
        jce.iPos
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MasterSkillExtItem) return false

        if (name != other.name) return false
        if (id != other.id) return false
        if (icon != other.icon) return false
        if (bigIcon != other.bigIcon) return false
        if (type != other.type) return false
        if (action != other.action) return false
        if (pos != other.pos) return false
        if (isSelected != other.isSelected) return false
        if (isMaster != other.isMaster) return false

        return true
    }

    /**
     * Each field folds in as 31 * result plus its hash, with null strings and false counting as 0
     * and true as 1, so flipping isSelected or isMaster changes the result.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + id
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (bigIcon?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        result = 31 * result + pos
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + (if (isMaster) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ExtSkill(id=$id,name=$name)"
    }
}
