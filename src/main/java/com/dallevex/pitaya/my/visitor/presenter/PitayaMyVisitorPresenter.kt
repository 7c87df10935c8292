/*
 * Loads visitor pages from the repository and decides whether this viewer may see the whole list.
 * It then passes the result to the UI on the main thread. A locked viewer gets only the first
 * LOCK_SIZE items, and the subscription ends when the view is destroyed. Both success and failure
 * call onFinish, so a refresh or preload indicator can stop either way.
 */
package com.dallevex.pitaya.my.visitor.presenter

import android.annotation.SuppressLint
import com.duowan.HUYA.AccompanyVipLevelBase
import com.duowan.ark.util.KLog
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import com.dallevex.pitaya.my.visitor.PitayaMyVisitorPage
import com.dallevex.pitaya.my.visitor.model.PitayaMyVisitorRedDot
import com.dallevex.pitaya.my.visitor.model.PitayaMyVisitorRepository
import io.reactivex.android.schedulers.AndroidSchedulers

class PitayaMyVisitorPresenter(
    private val isMaster: Boolean,
    private val userLevel: AccompanyVipLevelBase,
) : RxMvpPresenter<PitayaMyVisitorPage.Ui>(), PitayaMyVisitorPage.Presenter {

    companion object {
        /**
         * 锁定界面仅显示 [LOCK_SIZE] 个数据项
         */
        private const val LOCK_SIZE = 4
    }

    /**
     * 是否已解锁
     * - 大神可直接看到所有人
     * - 非大神需要等级不低于 1 且特权标记为 1 才能看到所有人
     */
    private fun isUnlock(data: List<*>): Boolean {
        // Locked only if there are more than 4 items, the viewer is not master, and either the
        // level is below 1 or the flag is not 1. For example, 6 items, non-master, level 2, flag 0
        // is locked, while 3 items is always unlocked.
        return !(data.size > LOCK_SIZE && !isMaster && (userLevel.iNewLevel < 1 || userLevel.iPriFlag != 1))
    }

    @SuppressLint("CheckResult")
    override fun updateData(refresh: Boolean, onFinish: (() -> Unit)?) {
        PitayaMyVisitorRepository.fetchVisitorsList(refresh)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
            .subscribe({ list ->
                if (refresh) {
                    // The red dot is cleared only by a successful refresh, not by later pages or
                    // failures.
                    PitayaMyVisitorRedDot.clear()
                }
                val unlock = isUnlock(list)
                // Locked implies size > 4, so the range is valid; subList returns a view of the
                // fetched list.
                val data = if (!unlock) list.subList(0, LOCK_SIZE) else list
                view?.updateView(refresh, unlock, data, null)
                onFinish?.invoke()
            }, { e ->
                KLog.error("MyVisitor", e)
                // Errors report unlock as true, so the fragment keeps pull-to-refresh enabled for
                // a retry.
                view?.updateView(refresh, true, emptyList(), e)
                onFinish?.invoke()
            })
    }
}
