/*
 * Shows a horizontal list of subscribed users as a single item in the subscribe page's outer list.
 * Each view holder owns an inner RecyclerView whose adapter is created once in onCreateViewHolder.
 * Every bind re-points that inner list at the bound item's chattingList and installs a fresh
 * preload listener that asks the presenter for more users. Because holders are recycled, the inner
 * list is tagged with its current item. A load that finishes after rebinding then changes only the
 * old item's data, not the view.
 */
package com.dallevex.pitaya.home.main.subscribe.viewBinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.pitaya.home.R
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.home.main.subscribe.HomeSubscribePage
import com.dallevex.pitaya.home.main.subscribe.domain.SimpleSubscribeInfo
import com.dallevex.pitaya.home.main.subscribe.domain.SimpleSubscribeStatisticInfo
import com.dallevex.pitaya.home.main.subscribe.domain.SubscribeUsersCollection
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewStatistic

import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

import app.core.KRouterCore
import app.core.ViewInflater

class SubscribeUsersListViewBinder(private val presenter: HomeSubscribePage.Presenter,
                                   private val lifecycle: LifecycleOwner)
    : ItemViewBinder<SubscribeUsersCollection, CommonRecyclerViewHolder>() {
    /**
     * Binding resets scroll and listener state, because a recycled holder may still carry them
     * from the item it showed before.
     */
    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: SubscribeUsersCollection) {
        val list = holder.itemView.findViewById<RecyclerView>(R.id.rv_user_list)
        // The tag marks which item this view currently shows; the async callback below compares
        // against it by identity.
        list.setTag(R.id.rv_user_list, item)
        updateList(list, item)
        list.scrollToPosition(0)
        // Removing old listeners stops a recycled view from still loading more for its previous
        // item.
        list.clearOnScrollListeners()
        list.addOnScrollListener(RecyclerViewPreloadHelper(loadMore = { finish ->
            presenter.loadMoreSubscribeUserList().subscribe({
                // New users are appended to the item's own list even if the view has since moved
                // on, so the data is there when the item is bound again.
                item.chattingList.addAll(it)
                // Refresh only when the view still shows this same item; otherwise another item's
                // list would be overwritten.
                if (list.getTag(R.id.rv_user_list) === item) {
                    updateList(list, item)
                }
                // finish is called on both success and error so the preload helper can trigger the
                // next load.
                finish.invoke()
            }, {
                KLog.error(list, it)
                finish.invoke()
            })
        }))
    }

    /**
     * Builds the inner adapter, the exposure statistics and the "more" click handler once per
     * holder, so binding only has to swap data.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        val holder = CommonRecyclerViewHolder(ViewInflater.inflate(inflater.context, parent, R.layout.item_subscribe_user_list))
        val rvUserList = holder.itemView.findViewById<RecyclerView>(R.id.rv_user_list)
        rvUserList.adapter = MultiTypeAdapter().also {
            it.register(SimpleSubscribeInfo::class.java, SubscribeUserViewBinder())
        }
        RecyclerViewStatistic.within<SimpleSubscribeStatisticInfo>(rvUserList)
                .setTag(com.dallevex.pitaya.home.R.id.live_icon_statistic_tag)
                .visibleChange(lifecycle)
                .report { RecommendStatistic.exposedLivingIcon(it.trace) }
        holder.itemView.findViewById<TextView>(R.id.tv_more).setOnClickListener {
            // Opens the subscribe list screen with type 0 and then records the click.
            KRouterCore.builderFromString("mypitaya/pitayaSubscribe")
                    .withInt("type", 0)
                    .start(it.context)
            RecommendStatistic.clickSubscribeUserMore()
        }
        return holder
    }

    /**
     * Hands the item's list itself to the adapter and redraws it in full. Does nothing if the
     * adapter is not a MultiTypeAdapter.
     */
    private fun updateList(rvUserList: RecyclerView, item: SubscribeUsersCollection) {
        val adapter = rvUserList.adapter
        if (adapter is MultiTypeAdapter) {
            adapter.setItems(item.chattingList)
            adapter.notifyDataSetChanged()
        }
    }
}
