/*
 * Immutable order record pairing a boss and a master, each with uid, nickname and avatar, plus
 * skill, count, level and duration.
 */
package com.duowan.kiwi.channel.effect.api.effect

data class FlowOrderInfo(
        val pid: Long,
        val bossUid: Long,
        val bossNick: String?,
        val bossAvatar: String?,
        val masterUid: Long,
        val masterNick: String?,
        val masterAvatar: String?,
        val skillId: Int,
        val skillName: String?,
        val skillIcon: String?,
        val num: Int,
        val level: Int,
        val duration: Int
)
