/*
 * Supplies the subscribed live room cards for the home subscribe page. It loads them from
 * SubscribeRepository with a tracing context kept across calls, keeps only LiveRoomListItem
 * entries, and reduce packs them into a SubscribeRoomCollection.
 */
package com.dallevex.pitaya.home.main.subscribe.presenter

import androidx.lifecycle.LifecycleOwner

import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.home.main.subscribe.domain.SubscribeRoomCollection
import com.dallevex.pitaya.my.subscribe.domain.SubscribeRepository

import io.reactivex.Single

/**
 *
 * 首页数据管理
 *
 *
 */
class HomeSubscribeRoomListModel(
    viewLifecycleOwner: LifecycleOwner
) : HomeSubscribeDefaultDataModel<SubscribeRoomCollection,
        LiveRoomListItem>(viewLifecycleOwner) {

    /**
     * One tracing context lives for the whole model, so successive non-refresh loads continue from
     * the state it holds.
     */
    private val tracing = SubscribeRepository.TracingContext()

    override fun getDataInner(refresh: Boolean): Single<List<LiveRoomListItem>> {
        return run {
            if (refresh) {
                // A refresh resets the tracing context before the request so loading starts over.
                tracing.reset()
            }
            SubscribeRepository.getSubscribeRoomViewCard(tracing, 0)
        }.map { list ->
            list.filterIsInstance(LiveRoomListItem::class.java)
        }
    }

    override fun reduce(dataList: List<LiveRoomListItem>): SubscribeRoomCollection {
        // The list is copied into a new mutable list, so the collection does not share the
        // caller's list.
        return SubscribeRoomCollection(dataList.toMutableList())
    }

}
