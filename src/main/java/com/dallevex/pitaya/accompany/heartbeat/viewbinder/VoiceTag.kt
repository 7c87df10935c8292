/*
 * Pairs an optional background URL, empty by default, with an optional voice tag.
 */
package com.dallevex.pitaya.accompany.heartbeat.viewbinder

import com.duowan.HUYA.ACFlippedVoiceTag

data class VoiceTag(
    val bgUrl: String? = "",
    val tag: ACFlippedVoiceTag?
)
