/*
 * Immutable value describing one activity effect, with equality over all fields.
 */
package com.duowan.kiwi.noble.api.entity

data class ActivityEffectItem(
    val resourceId: Int,
    val name: String,
    val zipUrl: String,
    val status: Int,
    val priority: Int,
    val updateTime: Long
)
