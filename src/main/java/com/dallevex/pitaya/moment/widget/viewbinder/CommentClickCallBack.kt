/*
 * Supplies default handlers for clicks on a comment row, each routing to a profile, a detail
 * screen or a dialog through the context and moment data that CommentActionCallBack provides;
 * implementers can override any of them.
 */
package com.dallevex.pitaya.moment.widget.viewbinder

import android.os.Bundle
import com.duowan.HUYA.CommentInfo
import com.duowan.kiwi.base.moment.thumbup.CommentThumbUpStrategy
import com.duowan.kiwi.common.helper.RouterHelper
import com.dallevex.pitaya.moment.widget.CommentActionCallBack
import com.dallevex.pitaya.moment.widget.CommentActionDialogFragment
import app.core.FeedBaseStrategy
import app.core.KRouterCore

interface CommentClickCallBack : CommentActionCallBack {

    val mAuthorNick: String

    fun goPersonalHome(lUid: Long, sNickName: String?, sIconUrl: String?) {
        RouterHelper.personalPage(getContext(), lUid, 0)
    }

    fun getThumbUpStrategy(comment: CommentInfo): FeedBaseStrategy? {
        return CommentThumbUpStrategy(comment.lMomId, comment.lComId)
    }

    fun showCommentDetail(comment: CommentInfo) {
        // Opens the comment detail fragment in a generic single-fragment host with a back button
        // and no divider, passing the moment id and this comment's id as TOP_COMMENT_ID.
        KRouterCore.builderFromString("ui/singleFragmentX")
            .apply { addCustomClass("fragment_class", "pitayamoment/commentDetail") }
            .withBoolean("show_back", true)
            .withString("title", "评论回复")
            .withBoolean("show_divider", false)
            .withLong("FEED_MOMENT_ID", comment.lMomId)
            .withLong("TOP_COMMENT_ID", comment.lComId)
            .start(getContext())
    }

    fun showCommentActionDialog(comment: CommentInfo) {
        // Does nothing when getContext() returns null; otherwise it shows the action dialog with
        // the moment id, the comment and the moment author's uid, and registers this object to
        // receive its actions.
        getContext()?.let {
            CommentActionDialogFragment().apply {
                arguments = Bundle().also {
                    it.putLong("KEY_MOMENTID", this@CommentClickCallBack.momentId)
                    it.putParcelable("KEY_COMMENT", comment)
                    it.putLong("KEY_MOMENT_AUTHORID", this@CommentClickCallBack.mMomentAuthorUid)
                }
                actionCallBack = this@CommentClickCallBack
            }.show(it.supportFragmentManager, "")
        }
    }
}
