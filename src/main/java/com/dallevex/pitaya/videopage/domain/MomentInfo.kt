/*
 * Holds one moment's data in a data class, built either directly or from a
 * com.duowan.HUYA.MomentInfo through the secondary constructor. The three counters and userOpt are
 * var, so they can change after construction; the other fields are read-only. videoUrl and
 * coverUrl have no defaults and must always be passed.
 */
package com.dallevex.pitaya.videopage.domain

import com.duowan.HUYA.CommentInfo
import com.duowan.HUYA.VideoInfo
import com.duowan.kiwi.base.moment.data.coverUrl
import com.duowan.kiwi.base.moment.data.resolvedText
import app.core.MomentType2
import app.core.VodDefinitionInfo

/**
 * [MixinMomentInfo] 的实现
 */
data class MomentInfo(
    override val momId: Long,
    override val type: MomentType2,
    override val uid: Long = 0,
    override val nickName: String? = null,
    override val iconUrl: String? = null,
    override val content: String? = null,
    override var favorMixinCount: Int = 0,
    override var commentCount: Int = 0,
    override var shareCount: Int = 0,
    override val videoInfo: VideoInfo? = null,
    override var userOpt: Int = 0,
    override val commentList: List<CommentInfo>? = null,
    override val videoUrl: VodDefinitionInfo?,
    override val coverUrl: String?,
) : MixinMomentInfo {
    /**
     * Copies wire fields one to one, except type, which goes through MomentType2.fromCode.
     * content, coverUrl and videoUrl come from resolvedText, coverUrl and getVideo() rather than
     * raw fields.
     */
    constructor(momentInfo: com.duowan.HUYA.MomentInfo) : this(
        momId = momentInfo.lMomId,
        type = MomentType2.fromCode(momentInfo.iType),
        uid = momentInfo.lUid,
        nickName = momentInfo.sNickName,
        iconUrl = momentInfo.sIconUrl,
        content = momentInfo.resolvedText,
        favorMixinCount = momentInfo.iFavorCount,
        commentCount = momentInfo.iCommentCount,
        shareCount = momentInfo.iShareCount,
        videoInfo = momentInfo.tVideoInfo,
        userOpt = momentInfo.iOpt,
        commentList = momentInfo.vComment,
        videoUrl = momentInfo.getVideo(),
        coverUrl = momentInfo.coverUrl,
    )
}
