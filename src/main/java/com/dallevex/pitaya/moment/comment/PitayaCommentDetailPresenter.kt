/*
 * Builds the comment-detail screen for one moment: a header row pairing the moment with its top
 * comment, followed by that comment's replies, handed to the Ui as one list. updateData either
 * reloads everything or fetches only the next page of replies. lastCommentId holds the paging
 * cursor between calls. Successful fetches also cache the moment's author fields and
 * topCommentInfo. Until topCommentInfo is set, every request falls back to a full reload. Results
 * come back on the main thread and are bound to the fragment's lifecycle.
 */
package com.dallevex.pitaya.moment.comment

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.CommentInfo
import com.duowan.HUYA.MomentInfo
import com.duowan.biz.ui.PullFragment
import com.duowan.kiwi.base.moment.MomentRepository
import com.dallevex.pitaya.moment.widget.viewbinder.CommentClickCallBack
import com.trello.rxlifecycle2.android.RxLifecycleAndroid

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

class PitayaCommentDetailPresenter(
        private val ui: PitayaCommentDetailList.Ui,
        override val momentId: Long,
        private val topCommentId: Long
) : PitayaCommentDetailList.Presenter,CommentClickCallBack {

    var mMomentInfo : MomentInfo? = null
    override var mAuthorNick: String = ""
    override var mMomentAuthorUid: Long = 0L
    private var topCommentInfo : TopCommentInfo? = null
    private val repo = MomentRepository
    /**
     * Paging cursor, where -1 requests the first page. Each successful list fetch overwrites it
     * with the response's lLastComId, and a full reload resets it.
     */
    private var lastCommentId: Long = -1L

    /**
     * The getter builds a new lambda on each read. A like toggle only redraws the existing list
     * and does not refetch.
     */
    override val onCommentLikeToggled: (CommentInfo) -> Unit
        get() = {
            ui.refreshList()
        }

    override fun getContext(): FragmentActivity? {
        return ui.context
    }

    /**
     * The Int argument is ignored. Any comment change reloads the whole page from the first reply
     * page.
     */
    override val afterCommentChange: (Int) -> Unit = {
        updateData(PullFragment.RefreshType.ReplaceAll)
    }

    /**
     * Puts the header first and the replies after it, so one top comment and 20 replies give 21
     * rows. Caching topCommentInfo here lets later non-ReplaceAll calls page instead of reloading.
     */
    private fun composeToList(t : Triple<MomentInfo, CommentInfo, List<CommentInfo>>) : List<Any> {
        val list = ArrayList<Any>()
        val topComment = TopCommentInfo(t.first, t.second)
        topCommentInfo = topComment
        list.add(topComment)
        list.addAll(t.third)
        return list
    }

    /**
     * zip emits only after all three requests succeed. If any one fails, the combined Single fails
     * and the error branch in updateData runs.
     */
    private fun requestAllData() : Single<Triple<MomentInfo, CommentInfo, List<CommentInfo>>> {
        return Single.zip(requestMomentInfo(), requestCommentInfo(), requestCommentList(),
                Function3<MomentInfo, CommentInfo, List<CommentInfo>, Triple<MomentInfo, CommentInfo, List<CommentInfo>>> { t1, t2, t3 -> Triple(t1, t2, t3) })
    }

    private fun requestCommentInfo() : Single<CommentInfo> {
        return repo.fetchComment(topCommentId, momentId)
    }

    private fun requestCommentList() : Single<List<CommentInfo>> {
        return repo.fetchMomentCommentList(topCommentId, momentId, lastCommentId,0)
                .doOnSuccess { lastCommentId = it.lLastComId }
                .map { it.vComment }
    }

    private fun requestMomentInfo(): Single<MomentInfo> {
        return repo.fetchMomentInfo(momentId)
                .map { it.tMoment!! }
                .doOnSuccess {
                    mMomentAuthorUid = it.lUid
                    // A null nickname is stored as an empty string, so mAuthorNick is never null.
                    mAuthorNick = it.sNickName ?: ""
                    mMomentInfo  = it}
    }

    @SuppressLint("CheckResult")
    override fun updateData(type: PullFragment.RefreshType, onFinish: ((Boolean) -> Unit)?) {
        (if (type == PullFragment.RefreshType.ReplaceAll || topCommentInfo == null) {
            // refresh everything
            lastCommentId = -1L
            requestAllData()
                    .map{composeToList(it)}
        }else{
            // only fetch the comment list
            requestCommentList().map {it}
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                        RxLifecycleAndroid.bindFragment<List<Any>>(ui.lifecycle)
                )
                .subscribe({list ->
                    ui.updateView(list, null, type)
                    // onFinish gets true after the Ui has been given the new rows.
                    onFinish?.invoke(true)
                }, {
                    // On failure the Ui receives an empty list together with the error, and the
                    // same refresh type.
                    ui.updateView(emptyList(), it, type)
                    onFinish?.invoke(false)
                })

    }

}
