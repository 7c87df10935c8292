/*
 * Decides once per presenter whether to insert a moment card into the private-message list.
 * tryInsertMomentCard snapshots the list and checks that both sides have sent recent messages. It
 * then waits for the personal-card presenter's result, and if that card is missing or far from the
 * newest messages, it requests the peer's latest moment and hands it to the insertion helper.
 */
package com.dallevex.pitaya.im.impl.card.momentcard

import android.annotation.SuppressLint
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import com.duowan.HUYA.GetUserLastNHoursMomentReq
import com.duowan.HUYA.GetUserLastNHoursMomentRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.messagelist.ItemType
import com.dallevex.pitaya.im.impl.card.IMCard
import com.dallevex.pitaya.im.impl.card.msgCreatedTime
import com.dallevex.pitaya.im.impl.card.personalcard.IMPersonalCardPresenter
import com.dallevex.pitaya.im.impl.card.tryInsertToIMHistory
import com.dallevex.pitaya.im.impl.fragment.IMMessageListFragment
import com.dallevex.pitaya.im.impl.fragment.IMMessageListPresenter
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.SchedulerSupport
import app.core.ServiceCenter2
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 私信流-动态卡片的控制逻辑
 *
 * 卡片功能：根据互动的进度，在 IM 区域内，插入指定时间范围内的动态卡片（或不插入）。
 */
@SuppressLint("CheckResult", "AvoidJavaCollection")
internal class IMMomentCardPresenter(
    private val view: IMMessageListFragment,
    private val personalCard: IMPersonalCardPresenter,
    private val parentPresenter: IMMessageListPresenter
) {

    /**
     * Flipped to false by the first tryInsertMomentCard call, even when that call finds no
     * communication, so later calls do nothing.
     */
    private val firstTime = AtomicBoolean(true)

    /**
     *  是否有在一起沟通过
     */
    @AnyThread
    private fun hasCommunication(msgList: List<Any>): Boolean {
        // 过去这几条中是否有互动
        var mark = 0
        // Only the last 20 entries are scanned, and entries that are not messages are skipped.
        for (msg in msgList.takeLast(20)) {
            if (msg is IImModel.MsgItem) {
                val itemType = ItemType.getItemType(msg)
                if (itemType == ItemType.SELF_MSG) {
                    // Bit 1 marks a self message and bit 2 a message from the other side; mark
                    // reaches 3 only when both appear.
                    mark = mark or 1
                }
                if (itemType == ItemType.OTHER_PEOPLE_MSG) {
                    mark = mark or 2
                }
            }
            if (mark == 3) {
                break
            }
        }
        val hasCommunication = (mark == 3)
        return hasCommunication
    }

    /**
     * 该 item 是否不在最近的消息中
     *
     * 算法分析
     * 1. 当该卡片已在列表中且相对位置离最新消息超过 5 条，返回 true
     * 2. 如果不在列表中且已经有至少 5 条消息，且最后 5 条消息中没有一条的产生时间早于或等于该卡片的产生时间，返回 true
     * 3. 如果不在列表中且少于 5 条，返回 false
     */
    @AnyThread
    private fun notContains(msgList: List<Any>, item: IMCard): Boolean {
        val indexOf = msgList.indexOf(item)
        // When present, true once more than 5 entries separate it from the end, e.g. size 30 and
        // index 24 gives 6.
        return if (indexOf >= 0) {
            (msgList.size - indexOf) > 5
        } else {
            if (msgList.size >= 5) {
                val lastMessages = msgList.takeLast(5)
                // A message with no creation time counts as Long.MAX_VALUE and so never as
                // earlier; any of the last 5 created at or before the card gives false.
                lastMessages.none { msgCreatedTime(it) ?: Long.MAX_VALUE <= item.generateTime }
            } else {
                false
            }
        }
    }

    @MainThread
    fun tryInsertMomentCard(sessionId: Long) {
        // A copy, so the checks and the insertion all work on this snapshot rather than the live
        // viewData.
        val list = ArrayList(parentPresenter.viewData)
        if (firstTime.compareAndSet(true, false) && hasCommunication(list)) {
            KLog.info("IMCard", "Has communication")
            personalCard.waitForResult()
                .observeOn(AndroidSchedulers.mainThread())
                .map { notContains(list, it) }
                .onErrorReturnItem(true)
                .flatMap {
                    // Also true when waiting for the personal card failed, since onErrorReturnItem
                    // turns that error into a request.
                    if (it) {
                        KLog.info("IMCard", "No personal card or all later than the generate time")
                        requestMomentCard(sessionId)
                    } else {
                        Single.error<IMMomentCard>(RuntimeException("Already has personal card! Don't show moment card"))
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe { momentCard, throwable ->
                    if (momentCard != null) {
                        KLog.info("IMCard", "momentCard = $momentCard")
                        // Hands the helper the snapshot taken at the start, not the current
                        // viewData, plus tryFlushDataToView for pushing the result.
                        momentCard.tryInsertToIMHistory(list, parentPresenter.hasMore, "MomentCard",
                                             20, parentPresenter::tryFlushDataToView)
                    } else {
                        // Reached for request failures, a missing moment and the
                        // already-has-personal-card case alike.
                        KLog.error("IMCard", throwable.message)
                    }
                }
        }
    }

    @SchedulerSupport(SchedulerSupport.NONE)
    @AnyThread
    private fun requestMomentCard(uid: Long): Single<IMMomentCard> {
        // Look-back window in hours from dynamic config, defaulting to 72 (3 days).
        val hours = ServiceCenter2.getService(IDynamicConfigModule::class.java)
            .getInt("chatMomentCardLastNhours", TimeUnit.DAYS.toHours(3).toInt())
        val req = GetUserLastNHoursMomentReq()
        req.tId = WupHelper.getUserId()
        req.iLastNhours = hours
        req.vUserId = arrayListOf(uid)
        return sendRequest("moment", "getUserLastNHoursMoment", req, GetUserLastNHoursMomentRsp())
            .map {
                // A response with no entry for that user becomes an error, so no card is built.
                val moment = it.mpUserid2Moment?.get(uid) ?: throw NullPointerException("No Such moment info")
                IMMomentCard(moment)
            }
    }
}
