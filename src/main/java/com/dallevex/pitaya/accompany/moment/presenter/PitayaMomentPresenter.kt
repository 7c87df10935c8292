/*
 * Loads a master's moments page by page and keeps the screen in sync through a shared data store.
 * updateData fetches a page at the current seed cursor and writes it into the store. Separately,
 * the subscription started in onCreate watches that store and pushes each emission to the view;
 * when no skill filter applies, the store is merged with drafts and failed posts. Fetch errors go
 * to the view directly, and onDestroy unregisters the refresh receiver.
 */
package com.dallevex.pitaya.accompany.moment.presenter

import android.annotation.SuppressLint
import android.os.Bundle
import app.core.ServiceCenter2
import com.duowan.HUYA.GetMomentListByFilterRsp
import com.duowan.HUYA.GetMomentListByUidRsp
import com.duowan.HUYA.MomentInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.moment.api.IMomentModule
import com.duowan.kiwi.base.moment.api.pitaya.FixmeBroadcastReceiver
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMoment
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.base.moment.data.PitayaMomentDraft
import com.duowan.kiwi.base.moment.model.ErrorMomentStore
import com.duowan.kiwi.base.moment.model.MomentDraftStore
import com.duowan.kiwi.base.moment.model.MomentStore
import com.duowan.kiwi.base.moment.model.core.DataStore
import com.dallevex.pitaya.accompany.moment.PitayaMomentPage
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException

class PitayaMomentPresenter : RxMvpPresenter<PitayaMomentPage.Ui>(), PitayaMomentPage.Presenter {
    companion object {
        const val TAG = "PitayaMomentPresenter"
    }

    /**
     * Paging cursor sent with each request and replaced by the response's lSeed; a negative value
     * makes the next non-refresh load fail at once with NoSuchElementException.
     */
    private var seed: Long = 0L
    private val momentModule = ServiceCenter2.getService(IMomentModule::class.java)

    /**
     * Registered in onCreate and unregistered in onDestroy; it gets the view's visibility, which
     * is false when the view is detached, and a callback that runs a full refresh.
     */
    private val fixme = FixmeBroadcastReceiver(
            isVisibleToUser = {
                view?.visibleHelper?.isVisible() ?: false
            },
            notifyUpdate = { updateData() }
    )

    /**
     * Orders the list as drafts, then failed moments, then published moments; 1 draft, 2 failed
     * and 5 moments give 8 items, with the draft first.
     */
    private val merge = Function3<List<MomentInfo>, List<PitayaMomentDraft>, List<ErrorMomentInfo>, List<Any>> { moment, draft, error ->
        draft + error + moment
    }

    /**
     * Falls back to 0 once the view is detached.
     */
    private val masterId: Long get() = view?.masterId ?: 0

    private val skillId: Int get() = view?.skillId ?: 0

    /**
     * With masterId 42 and skillId 3 the store key is "uid=42&skill=3"; skillId 0 uses the
     * per-master store.
     */
    private val momentStore: DataStore<MomentInfo> get() = if (skillId <= 0) MomentStore.of(masterId) else MomentStore.of("uid=$masterId&skill=$skillId")

    /**
     * Synchronous snapshot of the list that dataSourceObservable emits, used to redraw after a
     * failed load-more.
     */
    private fun dataSource(): List<Any> = if (skillId <= 0) {
        merge.apply(momentStore.currentData, MomentDraftStore.getCurrentDraft(masterId), ErrorMomentStore.getCurrentErrorMomentInfo(masterId))
    } else momentStore.currentData

    /**
     * combineLatest emits only after all three sources have emitted once, then again on any
     * change.
     */
    private fun dataSourceObservable(): Observable<out List<Any>> = if (skillId <= 0) {
        Observable.combineLatest(momentStore.data, MomentDraftStore.getDraft(masterId), ErrorMomentStore.getErrorMomentInfo(masterId), merge)
    } else momentStore.data

    @SuppressLint("CheckResult")
    private fun subscribeDataSource() {
        dataSourceObservable().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(
                { view?.updateUi(it) }
        ) {
            KLog.error(TAG, it)
            // Resubscribes after an error so that later store changes still reach the view.
            subscribeDataSource()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ArkUtils.register(fixme)
        subscribeDataSource()
    }

    override fun onDestroy() {
        ArkUtils.unregister(fixme)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        view?.context()?.let {
            // On each resume, tries to publish unfinished drafts for this master; this is skipped
            // while there is no view context.
            ServiceCenter2.getService(IPitayaMoment::class.java).tryPublishUnFinishDraft(it, masterId)
        }
    }

    @SuppressLint("CheckResult")
    override fun updateData(refresh: Boolean, onFinish: ((Boolean) -> Unit)?) {
        if (refresh) seed = 0
        if (seed < 0) {
            Single.error<MomentListResult>(NoSuchElementException("No moments"))
        } else {
            // Only exactly 0 takes the unfiltered request; any other skillId sends the filter
            // "skill-<id>".
            if (skillId == 0) {
                toSingle<GetMomentListByUidRsp> { momentModule.getMomentListByUid(masterId, seed, 0, 1, it) }.map { MomentListResult(it.vMoments
                        ?: emptyList(),it.lSeed) }
            } else {
                toSingle<GetMomentListByFilterRsp> { momentModule.getMomentListByFilter(masterId, seed, "skill-${skillId}", it) }.map { MomentListResult(it.vMoments
                        ?: emptyList(),it.lSeed) }
            }
        }
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
                .subscribe({
                    seed = it.seed
                    // Writing the store is what updates the UI, through the subscription from
                    // subscribeDataSource.
                    if (refresh) momentStore.setData(it.momentList) else momentStore.addAllData(it.momentList)
                    // Short pages chain another load-more: 4 items with seed 17 start a fetch from
                    // 17, and the chained call gets no onFinish.
                    if (it.momentList.size < 10 && it.seed > 0) updateData(false)
                    onFinish?.invoke(true)
                }) {
                    // Cancellations are logged and reported to onFinish but not shown; a failed
                    // refresh clears the list, while a failed load-more keeps the current items.
                    if (it !is CancellationException) {
                        if (refresh) {
                            view?.updateUi(emptyList(), it)
                        } else {
                            view?.updateUi(dataSource(), it)
                        }
                    }
                    KLog.error(TAG, it)
                    onFinish?.invoke(false)
                }
    }

    /**
     * Common shape for both response types; a null vMoments becomes an empty list.
     */
    data class MomentListResult(val momentList: List<MomentInfo>, val seed: Long)
}
