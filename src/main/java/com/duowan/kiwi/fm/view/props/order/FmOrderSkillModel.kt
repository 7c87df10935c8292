/*
 * Holds one state snapshot: skills, an error, and a selection-reset flag.
 */
package com.duowan.kiwi.fm.view.props.order

data class FmOrderSkillModel(
    val resetSelectedSkill: Boolean = false,
    val skillList: List<FmOrderSkill> = emptyList(),
    val error: Throwable? = null,
)
