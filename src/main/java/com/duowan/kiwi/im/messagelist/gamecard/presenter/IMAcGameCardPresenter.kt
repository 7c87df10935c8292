/*
 * Backs the game-card items of an IM message list. replaceCardInfo gives each card placeholder a
 * per-skill BehaviorSubject, filled from IMAcGameCardRepo the first time and again whenever
 * requestRefreshCache is set. sendToIM turns a message into a sent card and saves it, and
 * toEditPage opens the editor. The refresh flag is shared state, raised on ON_STOP, on fetch
 * errors and after edits are saved. After a send, the rewritten message is broadcast on the static
 * ReplaceMsgEvent, so every presenter still subscribed patches its own copy of that message in
 * tryReplaceMsg.
 */
package com.duowan.kiwi.im.messagelist.gamecard.presenter

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.core.ServiceCenter2
import com.duowan.HUYA.ACMsgGameIdInfoCard
import com.duowan.HUYA.ACMsgGameIdInfoCardPlaceHolder
import com.duowan.HUYA.MsgAccompanyNotify
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.db.table.MsgItemDao
import com.duowan.kiwi.im.messagelist.gamecard.ui.IMAcGameCardEditDialog
import com.duowan.kiwi.im.messagelist.gamecard.ui.IMAcGameCardUi
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

@SuppressLint("AvoidJavaCollection", "CheckResult")
class IMAcGameCardPresenter @MainThread constructor(
    @JvmField val ui: IMAcGameCardUi
) {

    /**
     * Network subscriptions bind to the view lifecycle rather than ui.lifecycle, so they are
     * disposed when the view is destroyed.
     */
    private val lifecycle: LifecycleOwner get() = ui.viewLifecycleOwner

    /**
     * There is one subject per skill id. A BehaviorSubject replays its last card-or-error pair to
     * each new subscriber, so a row that is bound again gets the result at once.
     */
    @JvmField
    val cacheGameCard: MutableMap<Int, BehaviorSubject<Pair<ACMsgGameIdInfoCard?, Throwable?>>> = mutableMapOf()

    /**
     * When true, every replaceCardInfo call goes to the server, even for skill ids already in
     * cacheGameCard.
     */
    @JvmField
    var requestRefreshCache = false

    init {
        ui.lifecycle.addObserver(
            object : LifecycleObserver {

                // onStop时，置flag，标记下次重走流程时，必须从服务器拉取数据，而不是本地的缓存
                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                fun onStop() {
                    requestRefreshCache = true
                }
            }
        )

        // 监听需要替换的消息，更新UI
        IMAcGameCardPresenter.ReplaceMsgEvent
            .bindLifecycle(ui, Lifecycle.Event.ON_DESTROY)
            .subscribe(this::tryReplaceMsg)
    }

    @MainThread
    private fun tryReplaceMsg(newMsg: IImModel.MsgItem) {
        ui.currentDataSource()
            ?.filterIsInstance<IImModel.MsgItem>()
            ?.forEach { msg ->
                val sameMsg =
                    msg.sessionId == newMsg.sessionId &&
                    (msg.msgId == newMsg.msgId || msg.localMsgId == newMsg.localMsgId)
                if (sameMsg && msg.msgType != newMsg.msgType) {
                    msg.sndrUid = newMsg.sndrUid
                    msg.rcvrUid = newMsg.rcvrUid
                    msg.msgType = newMsg.msgType
                    msg.datas = newMsg.datas
                    ui.notifyDataSetChanged()
                }
            }
    }

    // 获取游戏名片，有缓存且无需刷新时返回缓存的，否则从服务器重新获取
    @MainThread
    fun replaceCardInfo(item: IImModel.MsgItem, placeHolder: ACMsgGameIdInfoCardPlaceHolder, pos: Int): Observable<Pair<ACMsgGameIdInfoCard?, Throwable?>> {
        val skillId = placeHolder.iSkillId
        var fetching = true
        // getOrPut runs the lambda only when it creates a new subject, so fetching stays true
        // exactly when skillId was already cached.
        val subject = cacheGameCard.getOrPut(skillId) {
            fetching = false
            BehaviorSubject.create()
        }

        // 名片曝光统计
        IMAcGameCardStatistic.showBossCard(item)

        // Example: the first call for skill 7 creates the subject and goes remote. A later call
        // with the flag false returns the same subject, which replays the stored card.
        if (fetching && !requestRefreshCache) {
            KLog.info(TAG, "replaceCardInfo pos = $pos, skillId = $skillId, local")
        } else {
            KLog.info(TAG, "replaceCardInfo pos = $pos, skillId = $skillId, remote")
            IMAcGameCardRepo.getGameCard(skillId)
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(lifecycle, Lifecycle.Event.ON_DESTROY)
                .subscribe({ card ->
                    subject.onNext(card to null)
                }, { e ->
                    requestRefreshCache = true
                    subject.onNext(null to e)
                })
        }
        return subject
    }

    // 将游戏名片以IM供特定好友发送
    @AnyThread
    fun sendToIM(msg: IImModel.MsgItem, card: ACMsgGameIdInfoCard) {
        // The session id is passed as the repo's uid and later becomes the receiver uid.
        IMAcGameCardRepo.sendGameCardToIM(card.iSkillId, msg.sessionId)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { newCard ->
                Single.create<ACMsgGameIdInfoCard> { emitter ->
                    val loginModule = ServiceCenter2.getService(ILoginComponent::class.java).loginModule
                    val uid: Long = loginModule.getUid()
                    val currentRcvrUid = msg.sessionId
                    // Rewrites the original message in place as a type-4 message. Its data is a
                    // MsgAccompanyNotify of iType 5 that wraps the bytes of the card returned by
                    // the server, and the sender becomes the logged-in user.
                    msg.sndrUid = uid
                    msg.rcvrUid = currentRcvrUid
                    msg.msgType = 4
                    msg.datas = MsgAccompanyNotify().apply { iType = 5; vData = newCard.toByteArray() }.toByteArray()

                    IMAcGameCardStatistic.sendBossCard(msg, card)

                    // The Single succeeds only once the database update calls back, so the list
                    // refresh and broadcast below see the saved message.
                    MsgItemDao.getsInstance().updateDBMsgItem(uid, listOf(msg)) { _, _ ->
                        emitter.onSuccess(newCard)
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(lifecycle, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                // The broadcast lets other lists that hold a separate copy of this message switch
                // it to the new type.
                ui.notifyDataSetChanged()
                IMAcGameCardPresenter.ReplaceMsgEvent.onNext(msg)
            }, { e ->
                ToastUtil.showToast(e.message)
            })
    }

    // 编辑跳转
    @MainThread
    fun toEditPage(skillId: Int) {
        val dialog = IMAcGameCardEditDialog().apply {
            arguments = Bundle().apply {
                putInt("skillId", skillId)
            }
        }
        // After a save, the flag and the list refresh make the next replaceCardInfo call fetch the
        // edited card from the server instead of the cache.
        dialog.onSaveSettings = {
            requestRefreshCache = true
            ui.notifyDataSetChanged()
        }
        dialog.show(ui.childFragmentManager, "IMAcGameCardEditDialog")
    }

    companion object {
        const val TAG = "IMAcGameCard"

        /**
         * Static, so every presenter instance shares it; each one subscribes in init until its ui
         * is destroyed.
         */
        @JvmField
        val ReplaceMsgEvent: PublishSubject<IImModel.MsgItem> = PublishSubject.create<IImModel.MsgItem>()
    }
}
