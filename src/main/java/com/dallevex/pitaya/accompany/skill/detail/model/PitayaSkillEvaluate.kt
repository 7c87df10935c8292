/*
 * Immutable evaluation summary with a count, a good rate, items and tag filter config. All fields
 * default to zero, empty or null, and error holds a Throwable.
 */
package com.dallevex.pitaya.accompany.skill.detail.model

import com.duowan.HUYA.ACEvaluateListItem
import com.dallevex.pitaya.biz.mutex.node.jce.AcFilterConfig

data class PitayaSkillEvaluate(
        val count: Long = 0L,
        val goodRate: Int = 0,
        val evaluateList: List<ACEvaluateListItem> = emptyList(),
        val evaluateTagsConfig: AcFilterConfig? = null,
        val error: Throwable? = null
)
