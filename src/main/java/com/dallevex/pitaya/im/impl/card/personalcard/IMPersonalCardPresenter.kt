/*
 * Produces the personal intro card for a chat session and places it in the message list. It first
 * reads the card from the Room table. Only when no row exists does it pick a time slot from the
 * shown messages, fetch the card from the server and save it. A card that cannot be inserted yet
 * is kept in cachePersonalCard and retried by later tryInsertPersonalCard calls. The outcome is
 * published once through notifyPersonalCardResult, and waitForResult lets callers wait for it.
 */
package com.dallevex.pitaya.im.impl.card.personalcard

import android.annotation.SuppressLint

import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.room.EmptyResultSetException

import com.duowan.HUYA.GetACPersonalIntroCardReq
import com.duowan.HUYA.GetACPersonalIntroCardRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.dallevex.pitaya.im.impl.card.msgCreatedTime
import com.dallevex.pitaya.im.impl.card.tryInsertToIMHistory
import com.dallevex.pitaya.im.impl.card.personalcard.dao.imExtraDatabase
import com.dallevex.pitaya.im.impl.fragment.IMMessageListFragment
import com.dallevex.pitaya.im.impl.fragment.IMMessageListPresenter
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

@SuppressLint("CheckResult", "AvoidJavaCollection")
internal class IMPersonalCardPresenter(
        private val view: IMMessageListFragment,
        private val parentPresenter: IMMessageListPresenter
) {
    companion object {
        /**
         * Counted from the end of viewData, so the card aims to sit about this many messages
         * before the newest one.
         */
        const val InsertPos = 10
    }

    /**
     * Lets the load start at most once; only the first call with a positive sessionId flips it.
     */
    private val firstTime = AtomicBoolean(true)

    /**
     * Holds a card that was loaded but could not yet be inserted into history.
     */
    private val cachePersonalCard = AtomicReference<IMPersonalCard>()

    private val notifyPersonalCardResult: BehaviorSubject<IMPersonalCard> =
            BehaviorSubject.create()

    /**
     * Keeps the card so waitForResult can still return it after the subject has completed.
     */
    private val resultPersonalCard = AtomicReference<IMPersonalCard>()

    @MainThread
    private fun findInsertMessageTime(): Long? {
        val messages = parentPresenter.viewData
        // With ten or fewer messages it returns 1, a time that places the card at the head.
        if (messages.size <= InsertPos) {
            KLog.info("IMCard", "Less than InsertPos, always insert personal card to the head")
            return 1L
        }

        // Walks back from index size - InsertPos to find a message with a created time. For
        // example, with 25 messages the scan starts at index 15.
        for (i in messages.size - InsertPos downTo 0) {
            val messageTime = msgCreatedTime(messages[i])
            if (messageTime != null) {
                KLog.info("IMCard", "Expect to insert the personal card to $i")

                // 插到该消息之前, 所以减1
                return messageTime - 1
            }
        }

        // Only indices above size - InsertPos can still match here, because the loop above already
        // checked the rest.
        for ((i, message) in messages.withIndex()) {
            val messageTime = msgCreatedTime(message)
            if (messageTime != null) {
                KLog.info("IMCard", "Expect to insert the personal card to $i")
                return messageTime - 1
            }
        }
        // A null result makes the caller fall back to the current time.
        return null
    }

    @SchedulerSupport(SchedulerSupport.IO)
    private fun requestCardInfoFromLocal(uid: Long): Single<IMPersonalCard> {
        // Room's Single signals a missing row with EmptyResultSetException, which triggers the
        // remote fetch.
        val dao = imExtraDatabase.personalCardDao()
        return dao.getCard(uid)
    }

    @AnyThread
    @SchedulerSupport(SchedulerSupport.NONE)
    private fun requestCardInfoFromRemote(uid: Long, generateTime: Long): Single<IMPersonalCard> {
        val req = GetACPersonalIntroCardReq().also {
            it.tId = WupHelper.getUserId()
            it.lUid = uid
        }
        return sendRequest(
                servName = "pitaya_ui",
                funcName = "getACPersonalIntroCard",
                req = req, rsp = GetACPersonalIntroCardRsp()
        ).map {
            // Throwing here turns an empty background wall into an error, so such a card is
            // neither saved nor inserted.
            IMPersonalCard(uid, generateTime, it).also {
                if (it.backgroundWall.isEmpty()) {
                    throw IllegalArgumentException("照片墙为空, 不推这个卡片")
                }
            }
        }
    }

    @AnyThread
    private fun requestDataAndInsertToHistory(sessionId: Long) {
        requestCardInfoFromLocal(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext {
                    if (it is EmptyResultSetException) {
                        KLog.info("IMCard", "No such personal card in db")
                        val insertTime = findInsertMessageTime() ?: System.currentTimeMillis()
                        // The chosen time becomes generateTime and is stored with the card, so a
                        // later local read keeps the same slot.
                        requestCardInfoFromRemote(sessionId, insertTime)
                                .observeOn(Schedulers.io())
                                .doOnSuccess { saveToLocal(it) }
                    } else {
                        Single.error(it)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe { personalCard, error ->
                    if (personalCard != null) {

                        KLog.info("IMCard", "personalCard = $personalCard")
                        // Passes a copy of viewData so the insertion attempt does not modify the
                        // shown list directly.
                        if (!personalCard.tryInsertToIMHistory(ArrayList(parentPresenter.viewData), parentPresenter.hasMore,
                                        "PersonalCard", 0, parentPresenter::tryFlushDataToView)) {
                            // 因为某些原因无法插入到消息历史中, 缓存起来
                            cachePersonalCard.set(personalCard)
                        }
                        resultPersonalCard.set(personalCard)
                        notifyPersonalCardResult.onNext(personalCard)
                        // Completing right after the value means only one result is ever
                        // published.
                        notifyPersonalCardResult.onComplete()
                    } else {
                        KLog.error("IMCard", error.message)
                        // The error covers database failures, request failures and an empty
                        // background wall.
                        notifyPersonalCardResult.onError(error)
                    }
                }
    }

    @WorkerThread
    @SchedulerSupport(SchedulerSupport.IO)
    private fun saveToLocal(data: IMPersonalCard) {
        val dao = imExtraDatabase.personalCardDao()
        // Runs on the io scheduler set by the observeOn call before doOnSuccess.
        dao.insertCard(data)
    }

    /**
     * 尝试把卡片插入到消息历史中.
     * 1. 卡片有可能已经插入到历史中, 此时什么都不需要做.
     * 2. 可能卡片还没计算出插入时机, 放到了缓存中, 因此需要先插入到历史中.
     * 3. 可能卡片还没生成.
     */
    @MainThread
    fun tryInsertPersonalCard(sessionId: Long) {
        // A card that is already cached is retried first and cleared only once it is inserted.
        val personalCard = cachePersonalCard.get()
        if (personalCard != null) {
            if (personalCard.tryInsertToIMHistory(ArrayList(parentPresenter.viewData), parentPresenter.hasMore,
                            "PersonalCard", 0, parentPresenter::tryFlushDataToView)) {
                cachePersonalCard.set(null)
            }
        } else if (sessionId > 0 && firstTime.compareAndSet(true, false)) {
            // 卡片没生成, 需要生成一张卡片
            requestDataAndInsertToHistory(sessionId)
        }
    }

    @AnyThread
    @SchedulerSupport(SchedulerSupport.NONE)
    fun waitForResult(): Single<IMPersonalCard> {
        // Late callers still get the card or error that was already sent; after completion the
        // card is taken from resultPersonalCard.
        return notifyPersonalCardResult.firstOrError()
                .onErrorResumeNext { e ->
                    val card = resultPersonalCard.get()
                    if (e is NoSuchElementException && card != null) Single.just(card) else Single.error(e)
                }
    }
}
