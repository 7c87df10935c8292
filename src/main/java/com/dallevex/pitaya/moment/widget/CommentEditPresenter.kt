/*
 * Builds Singles that post a comment through MomentRepository and emit the created CommentInfo
 * taken from the response. A comment on the moment itself and a reply differ only in the ids
 * handed to postComment. When the reply target is itself a reply, the new comment keeps the
 * target's parent and also records the replied user and comment ids.
 */
package com.dallevex.pitaya.moment.widget

import com.duowan.HUYA.CommentInfo
import com.duowan.kiwi.base.moment.MomentRepository
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CommentEditPresenter : RxMvpPresenter<CommentEditDialog>() {

    fun postCommentOnMoment(momentId: Long, content: String): Single<CommentInfo> {
        // The moment id fills both of the first two positions and the reply fields are zero, the
        // same shape replyComment uses for a top-level target.
        return MomentRepository.postComment(
                momentId,
                momentId,
                content,
                0,
                0
        )
                .subscribeOn(Schedulers.io())
                .map { it.tComment }
    }

    fun replyComment(content: String, replyTo: CommentInfo): Single<CommentInfo> {
        val parentId = replyTo.lParentId
        val momentId = replyTo.lMomId
        // A top-level target becomes the parent of the new comment; replies to replies stay under
        // the same parent, so threads stay two levels deep.
        return if (parentId == momentId) {
            MomentRepository.postComment(
                    replyTo.lComId,
                    momentId,
                    content,
                    0,
                    0
            )
        } else {
            MomentRepository.postComment(
                    parentId,
                    momentId,
                    content,
                    replyTo.lUid,
                    replyTo.lComId
            )
        }
                .map { it.tComment }
    }
}
