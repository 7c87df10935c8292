/*
 * Loads the chat tab list from the server and publishes it through a subject that replays the
 * latest value to each new observer. refreshTabs sends the request, drops items that lack a tag id
 * or a name, and emits one ChatTabModel per reply, carrying any error with it. The server's
 * default tab id is attached only to the first non-null response, guarded by an atomic flag shared
 * across calls.
 */
package com.dallevex.pitaya.home.live.tab.vm

import androidx.lifecycle.ViewModel

import com.duowan.HUYA.GetAccompanyChatTabReq
import com.duowan.HUYA.GetAccompanyChatTabRsp
import com.duowan.biz.wup.sendRequest
import com.duowan.biz.wup.WupHelper
import com.dallevex.pitaya.home.live.tab.model.ChatTabId
import com.dallevex.pitaya.home.live.tab.model.ChatTabModel

import io.reactivex.Observable
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.atomic.AtomicBoolean

internal class LiveRoomTabViewModel : ViewModel() {
    /**
     * BehaviorSubject hands the last emitted model to any subscriber straight away, so late
     * observers still see the current tabs.
     */
    private val mutableChatTabs = BehaviorSubject.create<ChatTabModel>()

    @get:SchedulerSupport(SchedulerSupport.IO)
    val chatTabs: Observable<ChatTabModel> = mutableChatTabs
    private val firstTime = AtomicBoolean(true)

    /**
     * onFinish gets true when a response object arrived and false when it is null, as on a failed
     * request.
     */
    fun refreshTabs(onFinish: ((Boolean) -> Unit)? = null) {
        val req = GetAccompanyChatTabReq()
        req.tId = WupHelper.getUserId()

        sendRequest("pitaya_ui", "getAccompanyChatTab", req, GetAccompanyChatTabRsp())
            .subscribe { rsp, e ->
                val tabs = rsp?.vItem?.mapNotNull { item ->
                    val id = item.sTagId
                    val name = item.sName
                    if (id != null && name != null) {
                        ChatTabId(id, name, item.tFilter)
                    } else {
                        null
                    }
                }

                // The server's default tab is only applied on the first response
                val defaultTabId = if (rsp != null && firstTime.compareAndSet(true, false)) {
                    // A null rsp leaves the flag untouched, so a failed first call does not use up
                    // the default; the next successful reply still applies it.
                    rsp?.tDefault?.sTagId
                } else {
                    null
                }
                // On failure this emits an empty list together with the error e.
                mutableChatTabs.onNext(ChatTabModel(true, tabs ?: listOf(), defaultTabId, e))
                onFinish?.invoke(rsp != null)
            }
    }
}
