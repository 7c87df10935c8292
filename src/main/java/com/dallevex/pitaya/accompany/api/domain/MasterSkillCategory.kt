/*
 * Skill entry contract: fixed id, name and icons, with mutable type, master and selection flags.
 */
package com.dallevex.pitaya.accompany.api.domain

interface MasterSkillCategory {

    val id: Int
    val name: String?
    val icon: String?
    val bigIcon: String?

    var type: String?
    /**
     * 是否是主播
     */
    var isMaster: Boolean
    /**
     * 是否被选中
     */
    var isSelected: Boolean
}
