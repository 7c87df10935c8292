/*
 * Fetches subscription view cards from the pitaya_ui service and turns them into list items. The
 * fan and followed-user lists page by index through a PageContext that advances after each
 * successful response. The subscribed-room feed instead carries a TracingContext, whose server
 * token and set of seen card ids persist between calls. Callers own these contexts and reset them
 * to load from the start. None of the returned Singles set schedulers, so threading is left to the
 * caller.
 */
package com.dallevex.pitaya.my.subscribe.domain

import com.duowan.HUYA.GetACSubscribeFromViewCardReq
import com.duowan.HUYA.GetACSubscribeFromViewCardRsp
import com.duowan.HUYA.GetACSubscribeToViewCardReq
import com.duowan.HUYA.GetACSubscribeToViewCardRsp
import com.duowan.HUYA.GetSubscribeRoomViewCardReq
import com.duowan.HUYA.GetSubscribeRoomViewCardRsp
import com.duowan.biz.wup.sendRequest
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import app.core.ServiceCenter2

import io.reactivex.Single

object SubscribeRepository {

    /**
     * 来源：首页
     */
    const val SourceHomePage = 0

    /**
     * 来源：订阅页
     */
    const val SourceSubscribePage = 1

    fun getFansUserViewCard(uid: Long, page: PageContext): Single<List<SubscribeUserInfo>> {
        val request = GetACSubscribeFromViewCardReq()
        request.tId = WupHelper.getUserId()
        request.lUid = uid
        request.iPageIdx = page.pageIdx

        return sendRequest("pitaya_ui", "getACSubscribeFromViewCard", request, GetACSubscribeFromViewCardRsp())
            .map {
                // The page advances only when a response arrives, so a failed request leaves
                // pageIdx unchanged and a retry asks for the same page; a null vCard still
                // advances it.
                page.nextPage()
                it.vCard?.map { viewCard ->
                    SubscribeUserInfo(viewCard)
                } ?: emptyList()
            }
    }

    fun getSubscribeRoomViewCard(tracing: TracingContext, source: Int): Single<List<Any>> {
        val request = GetSubscribeRoomViewCardReq()
        request.tId = WupHelper.getUserId()
        request.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule::class.java).getFreeFlag()
        request.sTracing = tracing.tracing
        request.iSourceType = source

        return sendRequest("pitaya_ui", "getSubscribeRoomViewCard", request, GetSubscribeRoomViewCardRsp())
            .map {
                // Keeps the server's token so the next call sends it back and continues the feed.
                tracing.tracing = it.sTracing
                val items = mutableListOf<Any>()
                for (group in it.vGroup) {
                    // skip cards whose id was already delivered in an earlier page
                    val subItem = group.vCard?.mapNotNull { card ->
                        if (card.sId == null || tracing.distinct.add(card.sId!!)) {
                            // Style 5 becomes a user entry and style 7 a live room entry; other
                            // styles are dropped, but their ids stay recorded in distinct, and
                            // cards with a null sId bypass the check entirely.
                            when (card.iStyle) {
                                5 -> SubscribeUserInfo(card)
                                7 -> LiveRoomListItem(card)
                                else -> null
                            }
                        } else null
                    } ?: emptyList()
                    items.addAll(subItem)
                }
                items
            }
    }

    fun getSubscribeUserViewCard(uid: Long, page: PageContext): Single<List<SubscribeUserInfo>> {
        val request = GetACSubscribeToViewCardReq()
        request.tId = WupHelper.getUserId()
        request.lUid = uid
        request.iPageIdx = page.pageIdx

        return sendRequest("pitaya_ui", "getACSubscribeToViewCard", request, GetACSubscribeToViewCardRsp())
            .map {
                page.nextPage()
                it.vCard?.map { viewCard ->
                    SubscribeUserInfo(viewCard)
                } ?: emptyList()
            }
    }

    /**
     * Feed cursor: tracing is the server token and distinct the ids already returned; reset clears
     * both for a fresh load.
     */
    data class TracingContext(
        var tracing: String = "",
        val distinct: MutableSet<String> = mutableSetOf()
    ) {
        fun reset() {
            tracing = ""
            distinct.clear()
        }
    }

    /**
     * Sent as iPageIdx; starts at 0 and grows by one per successful fetch.
     */
    data class PageContext(var pageIdx: Int = 0) {
        fun nextPage() {
            pageIdx += 1
        }

        fun reset() {
            pageIdx = 0
        }
    }

}
