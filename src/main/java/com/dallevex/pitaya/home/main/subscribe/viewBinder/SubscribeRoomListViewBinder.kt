package com.dallevex.pitaya.home.main.subscribe.viewBinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.pitaya.home.R
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.home.main.subscribe.HomeSubscribePage
import com.dallevex.pitaya.home.main.subscribe.domain.SubscribeRoomCollection
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper

import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

import app.core.KRouterCore
import app.core.ViewInflater

/**
 * Horizontal row of followed rooms that are live. Like the followed-user row, scrolling to its end
 * loads the next page and appends it to the item's own room list.
 */
class SubscribeRoomListViewBinder(private val presenter: HomeSubscribePage.Presenter,
                                  lifecycle: LifecycleOwner)
    : ItemViewBinder<SubscribeRoomCollection, CommonRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: SubscribeRoomCollection) {
        val list = holder.itemView.findViewById<RecyclerView>(R.id.rv_user_list)
        list.setTag(R.id.rv_user_list, item)
        updateList(list, item)
        list.scrollToPosition(0)
        list.clearOnScrollListeners()
        list.addOnScrollListener(RecyclerViewPreloadHelper(loadMore = { finish ->
            presenter.loadMoreSubscribeRoomList().subscribe({
                item.roomList.addAll(it)
                if (list.getTag(R.id.rv_user_list) === item) {
                    updateList(list, item)
                }
                finish.invoke()
            }, {
                KLog.error(list, it)
                finish.invoke()
            })
        }))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        val holder = CommonRecyclerViewHolder(ViewInflater.inflate(inflater.context, parent, R.layout.item_subscribe_user_list))
        holder.itemView.findViewById<RecyclerView>(R.id.rv_user_list).adapter = MultiTypeAdapter().also {
            it.register(LiveRoomListItem::class.java, SubscribeRoomViewBinder())
        }
        // "type" 1 opens the followed-rooms tab of the subscribe page.
        holder.itemView.findViewById<TextView>(R.id.tv_more).setOnClickListener {
            KRouterCore.builderFromString("mypitaya/pitayaSubscribe")
                    .withInt("type", 1)
                    .start(it.context)
            RecommendStatistic.clickSubscribeRoomMore()
        }
        return holder
    }

    private fun updateList(rvRoomList: RecyclerView, item: SubscribeRoomCollection) {
        val adapter = rvRoomList.adapter
        if (adapter is MultiTypeAdapter) {
            adapter.setItems(item.roomList)
            adapter.notifyDataSetChanged()
        }
    }
}
