/*
 * Presenter for the video page comment dialog that answers comment click callbacks using moment
 * data read from the attached dialog. Comment changes and like toggles are forwarded to the
 * dialog's comment list presenter. A comment change is also reported to VideoPageStatistic with
 * the moment id, author uid and source type. With no view attached, the callbacks do nothing and
 * the getters fall back to 0, an empty string or null.
 */
package com.dallevex.pitaya.videopage.presenter

import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.CommentInfo
import com.dallevex.pitaya.moment.fragment.CommentListPresenter
import com.dallevex.pitaya.moment.widget.viewbinder.CommentClickCallBack
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import com.dallevex.pitaya.videopage.util.VideoPageStatistic
import com.dallevex.pitaya.videopage.widget.VideoPageCommentListDialog

class VideoPageCommentListPresenter : RxMvpPresenter<VideoPageCommentListDialog>(),
    CommentClickCallBack {

    override val afterCommentChange: (Int) -> Unit = {
        getView()?.apply {
            (commentList.presenter as CommentListPresenter).afterCommentChange.invoke(it)
            VideoPageStatistic.comment(
                momentId,
                this@VideoPageCommentListPresenter.mMomentAuthorUid,
                this@VideoPageCommentListPresenter.getView()?.srcType ?: ""
            )
        }
    }

    override val onCommentLikeToggled: (CommentInfo) -> Unit = {
        getView()?.apply {
            (commentList.presenter as CommentListPresenter).onCommentLikeToggled.invoke(it)
        }
    }

    override fun getContext(): FragmentActivity? = getView()?.activity

    override val mMomentAuthorUid: Long
        get() = getView()?.videoAuthorId ?: 0L

    override val momentId: Long
        get() = getView()?.momentId ?: 0L

    /**
     * Like the getters above, this is read through the view on each access; it is empty while no
     * view is attached.
     */
    override val mAuthorNick: String
        get() = getView()?.momentAuthorName ?: ""
}
