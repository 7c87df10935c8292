/*
 * Pairs a moment with its top comment so both render as one header row.
 */
package com.dallevex.pitaya.moment.comment

import com.duowan.HUYA.CommentInfo
import com.duowan.HUYA.MomentInfo

data class TopCommentInfo(
        val momentInfo : MomentInfo,
        val commentInfo : CommentInfo
){
    override fun toString(): String {
        // Only the comment's fields appear, and the moment is left out.
        return "TopComment(id=${commentInfo.lComId},nick=${commentInfo.sNickName},content=${commentInfo.sContent})"
    }
}
