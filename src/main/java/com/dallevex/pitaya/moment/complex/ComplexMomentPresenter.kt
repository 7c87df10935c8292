/*
 * Loads one moment by the id passed in the arguments and drives a fragment that shows it along
 * with its comments. onCreate checks the id and starts a fetch that runs on the io scheduler; the
 * result is written into a DataStore shared under the key "moment" plus the id, rather than handed
 * to the view directly. onViewCreated subscribes to that store, so every emission reaches
 * onMomentSuccess and renders the content. Comment callbacks are forwarded through the fragment's
 * pager adapter to the comment list presenter.
 */
package com.dallevex.pitaya.moment.complex

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.CommentInfo
import com.duowan.HUYA.MomentInfo
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.moment.MomentRepository
import com.duowan.kiwi.base.moment.data.momentAuthorUid
import com.duowan.kiwi.base.moment.model.MomentStore
import com.duowan.kiwi.base.moment.model.core.DataStore
import com.duowan.kiwi.kotlinext.argument
import com.dallevex.mtp.data.exception.NoAvailableNetworkException
import com.dallevex.pitaya.moment.multi.util.MomentStatistic
import com.dallevex.pitaya.moment.widget.viewbinder.CommentClickCallBack
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.core.AppUtils3

class ComplexMomentPresenter : RxMvpPresenter<ComplexMomentFragment>(), CommentClickCallBack {

    companion object {
        const val TAG = "ComplexMomentPresenter"
    }

    override val momentId: Long by argument("moment_id", 0L)
    private val mFocusComment: Boolean by argument("focus_comment", false)

    // Shared store keyed by the moment id
    private val momentSource: DataStore<MomentInfo>
        get() = MomentStore.of("moment$momentId")

    /**
     * Null until the store holds data; the author getters below fall back to "" and 0L in that
     * case.
     */
    val momentInfo: MomentInfo?
        get() = momentSource.currentData.firstOrNull()

    /**
     * Runs on every store emission, so focusing the comment and the exposure statistic repeat
     * whenever the store is updated.
     */
    private fun onMomentSuccess(momentInfo: MomentInfo) {
        view?.updateMomentContent(momentInfo)
        if (mFocusComment) {
            view?.focusComment()
        }
        MomentStatistic.exposed(momentInfo)
    }

    @SuppressLint("CheckResult")
    private fun refreshMoment(momId: Long) {
        if (ArkValue.debuggable()) {
            KLog.debug(
                TAG,
                "refreshMoment, mMomId=%d, mFocusComment=%b",
                momentId,
                mFocusComment
            )
        }
        // The map's `!!` throws when tMoment is null, and RxJava routes that throw to the error
        // callback below, which shows the error view.
        MomentRepository.fetchMomentInfo(momId, 0L)
            .map {
                return@map it.tMoment!!
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(MvpPresenterEvent.DESTROY))
            .subscribe({
                // Rendering happens through the store subscription made in onViewCreated, not
                // here.
                momentSource.setData(listOf(it))
            }, {
                if (ArkValue.debuggable()) {
                    KLog.debug(
                        TAG,
                        "getMomentContent response is error :%s",
                        it.toString()
                    )
                }

                // A missing network shows code -1; otherwise the WUP error code is used, or 0 when
                // getWupError yields null.
                if (it is NoAvailableNetworkException) {
                    view?.showErrorView(-1)
                } else {
                    view?.showErrorView(AppUtils3.getWupError(it)?.mCode ?: 0)
                }
            })
    }

    override val mAuthorNick: String
        get() = momentInfo?.sNickName ?: ""

    override val mMomentAuthorUid: Long
        get() = momentInfo?.momentAuthorUid ?: 0L

    override fun getContext(): FragmentActivity? = view?.activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ArkValue.debuggable()) {
            KLog.debug(
                TAG,
                "onCreate, mMomId=%d, mFocusComment=%b",
                momentId,
                mFocusComment
            )
        }
        // A zero or negative id finishes the host activity and returns, so no fetch is made.
        if (momentId <= 0L) {
            view?.activity?.finish()
            KLog.error("momId is invalid, it is $momentId")
            return
        }
        refreshMoment(momentId)
    }

    override fun onResume() {
        super.onResume()
        // When focus_comment is true, focusComment runs on every resume as well as after each data
        // arrival.
        if (mFocusComment) {
            view?.focusComment()
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated() {
        super.onViewCreated()
        // bindToLifecycle ends the subscription with the presenter lifecycle, so later store
        // updates stop reaching a torn-down view.
        momentSource.data.compose(bindToLifecycle())
            .subscribe {
                it.firstOrNull()?.let { moment ->
                    onMomentSuccess(moment)
                }
            }
    }

    /**
     * Does nothing if the view, adapter, comment fragment or its presenter is null.
     */
    override val afterCommentChange: (Int) -> Unit = {
        view?.mPagerAdapter?.commentListFragment?.presenter?.afterCommentChange?.invoke(it)
    }

    override val onCommentLikeToggled: (CommentInfo) -> Unit = {
        view?.mPagerAdapter?.commentListFragment?.presenter?.onCommentLikeToggled?.invoke(it)
    }

}
