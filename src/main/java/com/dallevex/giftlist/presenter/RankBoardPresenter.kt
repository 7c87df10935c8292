/*
 * Receives hour-rank and PK panel events on slots marked executor 1, turns them into data objects
 * and pushes them to a weakly held rank view. Both hour-rank handlers overwrite one lazily created
 * HourRankData, so the view always gets the same instance holding the latest event's fields.
 * startLiveSuccess only broadcasts two start-live messages.
 */
package com.dallevex.giftlist.presenter

import com.duowan.HUYA.YanZhiActivityLevelItem
import com.duowan.ark.ArkUtils
import com.duowan.auk.signal.IASlot
import com.duowan.auk.util.L
import com.duowan.live.common.framework.BasePresenter
import com.dallevex.giftlist.api.IRankView
import com.dallevex.giftlist.data.HourRankData
import com.dallevex.giftlist.data.PKRankData
import app.core.HourRankEntranceHolder
import app.core.HourRankHolder
import app.core.PkPanelInfoNotify
import app.core.StartLiveNotice
import app.core.StartLiveEvent
import java.lang.ref.WeakReference

class RankBoardPresenter(view: IRankView?) : BasePresenter() {
    /**
     * Lets the view be garbage-collected; once get() returns null, every update is skipped.
     */
    private val mView: WeakReference<IRankView> = WeakReference(view)
    var levelItem: YanZhiActivityLevelItem? = null
        private set
    /**
     * Created on the first hour-rank event and reused by both handlers after that.
     */
    private var mHourRankData: HourRankData? = null

    /**
     * 初始化小时榜数据
     */
    private fun checkHourRankDetail() {
        if (mHourRankData == null) {
            mHourRankData = HourRankData(0)
        }
    }

    @IASlot(executorID = 1)
    fun onGetHourRankList(cs: HourRankEntranceHolder?) {
        checkHourRankDetail()
        mHourRankData?.let {
            // A missing response or rank becomes -1; location falls back to an empty string here
            // but stays null in the notify handler.
            it.rank = cs?.response?.tCurTotalRank?.iRank ?: -1
            it.locationRank = cs?.response?.tCurLocationRank?.iRank ?: -1
            it.location = cs?.response?.tCurLocationRank?.sLocation ?: ""
            // Any flag value other than 1, including a missing one, counts as not in the top rank.
            it.isInHourRank = cs?.response?.tCurTotalRank?.iIsInTopRank == 1
            it.isInLocationRank = cs?.response?.tCurLocationRank?.iIsInTopRank == 1
            mView.get()?.updateHourRankData(it)
        }
    }

    @IASlot(executorID = 1)
    fun onGetHourRankListNotify(bs: HourRankHolder?) {
        checkHourRankDetail()
        mHourRankData?.let {
            it.rank = bs?.rankNotice?.tRankInfo?.tTotalRank?.tCurRankBase?.iRank
                    ?: -1
            it.locationRank = bs?.rankNotice?.tRankInfo?.tLocationRank?.tCurRankBase?.iRank
                    ?: -1
            it.location = bs?.rankNotice?.tRankInfo?.tLocationRank?.sLocation
            it.isInHourRank = bs?.rankNotice?.tRankInfo?.tTotalRank?.tCurRankBase?.iIsInTopRank == 1
            it.isInLocationRank = bs?.rankNotice?.tRankInfo?.tLocationRank?.tCurRankBase?.iIsInTopRank == 1
            mView.get()?.updateHourRankData(it)
        }
    }

    @IASlot(executorID = 1)
    fun onQueryPkPanelInfoNotify(notify: PkPanelInfoNotify) {
        L.debug(TAG, "onQueryPkPanelInfoNotify:$notify")

        // The icon is left empty and the entrance is always shown for a PK panel notify.
        var data = PKRankData(notify.iPkMatchSeason, notify.iPkRankLevel, "", true)
        mView.get()?.updatePKRankData(data)
    }

    fun startLiveSuccess() {
        ArkUtils.send(StartLiveNotice())
        ArkUtils.send(StartLiveEvent())
    }

    companion object {
        const val TAG = "RankBoardPresenter"
    }
}
