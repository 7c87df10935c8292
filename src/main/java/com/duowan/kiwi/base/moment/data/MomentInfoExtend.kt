/*
 * Derives display categories and fields from MomentInfo records. A moment with iType 1 is a long
 * video described by tVideoInfo, while iType 3 (MomentVideoType) defers to the first entry of
 * vMomentAttachment, whose own iType selects small video, big or multi-line text, or pictures.
 * momentType combines these checks into one of the four constants, and coverUrl, resolvedText and
 * pics read the same first attachment. areItemTheSame and the areContentTheSame pair compare two
 * moments first by id, then by counters, statuses and pairwise comments.
 */
package com.duowan.kiwi.base.moment.data

import androidx.annotation.IntRange
import com.duowan.HUYA.CommentInfo
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.VideoInfo
import com.duowan.taf.jce.JceParser
import com.duowan.taf.jce.JceStruct
import java.util.Collections

const val MomentTextType = 1

const val MomentPictureType = 2

const val MomentVideoType = 3

const val MomentOtherType = 4

//是否是长视频
val MomentInfo.isLongVideoType: Boolean
    get() = iType == 1

//是否是小视频
val MomentInfo.isSmallVideoType: Boolean
    get() {
        if (iType == MomentVideoType) {
            return vMomentAttachment?.firstOrNull()?.iType == 1
        }
        return false
    }

val MomentInfo.isTextType: Boolean
    get() {
        // Text when the first attachment has iType 3, or iType 0 with non-blank sContent; a moment
        // whose own iType is not 3 is never text.
        if (iType == MomentVideoType) {
            //大文字
            return vMomentAttachment?.firstOrNull()?.iType == 3 ||
                    //多行文本
                    (vMomentAttachment?.firstOrNull()?.iType == 0
                            && vMomentAttachment?.firstOrNull()?.sContent?.isNotBlank() == true)
        }
        return false
    }

val MomentInfo.isPictureType: Boolean
    get() {
        if (iType == MomentVideoType) {
            // run only executes when a first attachment exists, so a null or empty list falls
            // through to false.
            vMomentAttachment?.firstOrNull()?.run {
                return iType == 4
            }
        }
        return false
    }

val MomentInfo.isVideoMoment: Boolean
    get() {
        return isLongVideoType || isSmallVideoType
    }

/**
 * 图文/视频/大文字
 */
@get:MomentType
val MomentInfo.momentType: Int
    get() {
        // Example: iType 3 with a first attachment of iType 4 gives MomentPictureType (2); iType 1
        // gives MomentVideoType (3); iType 2 falls through to MomentOtherType (4).
        return when {
            isTextType -> MomentTextType
            isPictureType -> MomentPictureType
            isVideoMoment -> MomentVideoType
            else -> MomentOtherType
        }
    }

val MomentInfo.coverUrl: String?
    get() {
        // Long videos use the video cover; for iType 3 a video attachment (1) supplies its first
        // URL's sCover and a picture attachment (4) its first URL itself, while anything else
        // yields null.
        return when (iType) {
            1 -> tVideoInfo?.sVideoCover
            //取第一个附件的封面或图片
            MomentVideoType -> vMomentAttachment?.takeIf { it.isNotEmpty() }?.firstOrNull()?.run {
                when (iType) {
                    1 -> sUrl?.firstOrNull()?.sCover
                    4 -> sUrl?.firstOrNull()?.sUrl
                    else -> null
                }
            }
            else -> null
        }
    }

fun VideoInfo.isHuyaType(): Boolean {
    return iVideoType == 3 || iVideoType == 4
}

val MomentInfo.resolvedText: String
    get() {
        return if (iType == MomentVideoType) {
            // Example: attachment content of only spaces is blank, so sTitle is used instead, and
            // a null sTitle ends as an empty string through the elvis below.
            val text = vMomentAttachment?.firstOrNull()?.sContent
            //有大文字的情况下，展示大文字的部分，否则展示title的部分
            if (text.isNullOrBlank()) {
                sTitle
            } else {
                text
            }
        } else {
            sTitle
        } ?: ""
    }

/**
 * Takes the first attachment whose iDataType equals type, decodes its sData into the caller's data
 * instance and returns that same instance; returns null when no attachment matches.
 */
inline fun <reified JCE : JceStruct> MomentInfo.findAttachment(@IntRange(from = 1) type: Int, data: JCE): JCE? {
    return vMomentAttachment?.firstOrNull { it.iDataType == type }?.run {
        JceParser.parseJce(sData, data)
        data
    }
}

//图文逻辑，获取图片列表
val MomentInfo.pics: List<String>
    get() {
        if (iType == MomentVideoType) {
            val attachmentInfo = vMomentAttachment?.takeIf { it.isNotEmpty() }?.run {
                firstOrNull()
            }
            // Only a picture attachment (iType 4) yields URLs; null entries are dropped and a null
            // sUrl list gives an empty list.
            if (attachmentInfo?.iType == 4) {
                return attachmentInfo.sUrl?.mapNotNull {
                    it.sUrl
                } ?: ArrayList()
            }
        }
        return Collections.emptyList()
    }

val MomentInfo.momentAuthorUid: Long
    get() {
        val tVideoInfo = tVideoInfo
        return if (iType == 1 && tVideoInfo != null) {
            // Huya-type long videos (iVideoType 3 or 4) credit lActorUid and other long videos
            // lUid; all remaining moments use the moment's own lUid.
            if ((tVideoInfo.isHuyaType())) tVideoInfo.lActorUid else tVideoInfo.lUid
        } else {
            lUid
        }
    }

fun MomentInfo.auditing(): Boolean {
    return iStatus == 2
}

/**
 * 比较两条动态是否为同一条
 */
infix fun MomentInfo.areItemTheSame(other: MomentInfo?): Boolean {
    return other != null
            && lMomId == other.lMomId
}

fun MomentInfo.areContentTheSame(other: MomentInfo?): Boolean {
    fun commentSame(old: MomentInfo?, new: MomentInfo): Boolean {
        // Both comment lists must be non-null and equal in size, so two moments without comments
        // compare as different; entries are then matched by index.
        if (old != null && new.vComment != null && old.vComment != null &&
                new.vComment?.size == old.vComment?.size) {
            var index = 0
            new.vComment?.forEach {
                if (!it.areContentTheSame(old.vComment?.getOrNull(index))) {
                    return false
                }
                index++
            }
            return true
        }
        return false
    }

    // Counters, statuses and comments must all match; other is passed as the old side of the
    // comment check.
    return other != null
            && lMomId == other.lMomId
            && (iOpt == other.iOpt) && iFavorCount == other.iFavorCount
            && iCommentCount == other.iCommentCount && iShareCount == other.iShareCount
            && iStatus == other.iStatus && iTopStatus == other.iTopStatus
            && commentSame(other, this)
}

fun CommentInfo.areContentTheSame(other: CommentInfo?): Boolean {
    return other != null
            && lComId == other.lComId
            && iFavorCount == other.iFavorCount
            && iReplyCount == other.iReplyCount
            && iOpt == other.iOpt
            && iFavoredByOnwer == other.iFavoredByOnwer
            && iStatus == other.iStatus
}
