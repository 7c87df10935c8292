/*
 * Declares what a moment must expose to the video page (ids, type, counters, comments, author and
 * media data), plus an extension that picks a playable video from a raw MomentInfo.
 */
package com.dallevex.pitaya.videopage.domain

import app.core.MomentType2
import app.core.VodDefinitionInfo
import com.duowan.HUYA.CommentInfo
import com.duowan.HUYA.VideoInfo

interface MixinMomentInfo {

    val momId: Long

    val type: MomentType2

    var commentCount: Int

    val videoInfo: VideoInfo?

    val commentList: List<CommentInfo>?

        /**
     * 封面图地址
     */
    val coverUrl: String?

    var userOpt: Int

    var shareCount: Int

    var favorMixinCount: Int

    /**
     * 昵称
     */
    val nickName: String?

    /**
     * 头像
     */
    val iconUrl: String?

    /**
     * 内容
     */
    val content: String?
    /**
     * 视频地址
     */
    val videoUrl: VodDefinitionInfo?

    /**
     * 主播id
     */
    val uid: Long
}

/**
 * Returns null unless the moment type is 1 or 3, preferring the video definitions and falling back
 * to the first attachment.
 */
fun com.duowan.HUYA.MomentInfo.getVideo(): VodDefinitionInfo? {
    if (iType != 1 && iType != 3) {
        return null
    }

    // Prefer the highest numeric definition; non-numeric ones count as 0
    val video = tVideoInfo
        ?.vDefinitions
        ?.maxByOrNull { it.sDefinition?.toIntOrNull() ?: 0 }
        ?.let(::VodDefinitionInfo)

    if (video != null) return video

    // Only the first attachment is checked, and only when its own iType is 1; its first URL entry
    // supplies the address.
    return vMomentAttachment?.firstOrNull()?.takeIf { it.iType == 1 }
        ?.sUrl?.firstOrNull()
        ?.let { VodDefinitionInfo(it.sUrl) }
}
