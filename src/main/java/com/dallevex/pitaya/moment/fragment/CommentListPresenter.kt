/*
 * Loads a moment's comments page by page from MomentRepository and pushes them to
 * CommentListFragment. updateData picks one of two paths. A refresh resets the cursor mLastComId
 * and rebuilds cacheCommentList from hot, then regular, comments. A load-more continues from the
 * cursor and returns only the new regular comments. Both paths fetch on the io scheduler, are
 * disposed on DESTROY and deliver to the fragment on the main thread.
 */
package com.dallevex.pitaya.moment.fragment

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.CommentInfo
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.moment.MomentRepository
import com.duowan.kiwi.base.moment.thumbup.CommentThumbUpStrategy
import com.duowan.kiwi.kotlinext.argument
import com.dallevex.pitaya.moment.widget.viewbinder.CommentClickCallBack
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.core.FeedBaseStrategy

class CommentListPresenter : RxMvpPresenter<CommentListFragment>(), CommentClickCallBack {

    /**
     * Read from the fragment arguments. A missing key gives 0L, or an empty name.
     */
    override val momentId: Long by argument(CommentListFragment.MOMENT_ID, 0L)
    override val mMomentAuthorUid: Long by argument(CommentListFragment.MOMENT_AUTHOR_ID, 0L)
    override val mAuthorNick: String by argument(CommentListFragment.MOMENT_AUTHOR_NAME, "")

    /**
     * Reloads from the first page, then passes the received count to the host's listener.
     */
    override val afterCommentChange: (Int) -> Unit = { commentCount ->
        updateData(true)
        view?.onCommentListSizeChange?.invoke(commentCount)
    }

    /**
     * Redraws from the cached list through the refresh path, so the page state is chosen again
     * without a new fetch.
     */
    override val onCommentLikeToggled: (CommentInfo) -> Unit = { _ ->
        view?.refreshList(cacheCommentList, null, true)
    }

    override fun getThumbUpStrategy(comment: CommentInfo): FeedBaseStrategy? {
        return CommentThumbUpStrategy(comment.lMomId, comment.lComId)
    }


    override fun getContext(): FragmentActivity? {
        return view?.activity
    }

    /**
     * Filled only by refreshCommentList, inside a map that runs on the main thread.
     */
    private val cacheCommentList = ArrayList<CommentInfo>()

    //List的分割点
    var mLastComId = -1L

    /**
     * Sends the cursor from the last response. For example, a refresh returning lLastComId 42
     * makes the next load-more ask from 42, and that call then stores the newer cursor.
     */
    private fun loadMoreCommentList(momId: Long = momentId,
                                    parentId: Long = momId): Single<MutableList<CommentInfo>> {
        return MomentRepository.fetchMomentCommentList(parentId, momId,
                mLastComId, 1)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(MvpPresenterEvent.DESTROY))
                .map {
                    mLastComId = it.lLastComId
                    it.vComment
                }
    }

    private fun refreshCommentList(momId: Long = momentId,
                               parentId: Long = momId): Single<MutableList<CommentInfo>> {
        // -1 asks for the first page. It is reset before the fetch is built, so the request uses
        // it.
        mLastComId = -1L
        return MomentRepository.fetchMomentCommentList(parentId, momId,
                mLastComId, 1)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(MvpPresenterEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    mLastComId = it.lLastComId
                    cacheCommentList.clear()
                    // Hot comments go before regular ones. Either list may be null and is then
                    // skipped.
                    it.vHotComment?.let { hotCommentList -> cacheCommentList.addAll(hotCommentList) }
                    it.vComment?.let { commentList -> cacheCommentList.addAll(commentList) }
                    cacheCommentList
                }
    }


    /**
     * A failure sends an empty list with the error, so the view shows the error page on a refresh
     * and appends nothing on a load-more. onFinish gets true on success and false on failure.
     */
    @SuppressLint("CheckResult")
    fun updateData(refresh: Boolean, onFinish: ((Boolean) -> Unit)? = null) {
        (if (refresh) refreshCommentList() else loadMoreCommentList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    KLog.info(TAG, "${if (refresh) "refresh" else "loadMore"} list = ${it.joinToString { item -> "(id=${item.lComId},content=${item.sContent})" }}")
                    this@CommentListPresenter.view?.refreshList(it, null, refresh)
                    onFinish?.invoke(true)
                }, {
                    KLog.error(TAG, it)
                    this@CommentListPresenter.view?.refreshList(emptyList(), it, refresh)
                    onFinish?.invoke(false)
                })
    }

    companion object {
        const val TAG = "CommentList"
    }
}
