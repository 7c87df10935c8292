/*
 * Carries a component's id, weight, group and optional reminder, which get copied onto
 * interactiveComInfo.
 */
package com.duowan.kiwi.interaction.impl.entity

import com.duowan.HUYA.interactiveComInfoReminder

data class ComInfo(
    val comId: Int,
    val weight: Int,
    val group: Int,
    val comInfoReminder: interactiveComInfoReminder?
)
