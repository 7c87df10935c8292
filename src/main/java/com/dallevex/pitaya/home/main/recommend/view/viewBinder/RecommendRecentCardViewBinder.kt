/*
 * Shows a RecommendRecentCardCollection as one full-width row holding a nested RecyclerView whose
 * cards StackCardLayoutManager lays out as a stack. onCreateViewHolder builds the per-holder parts
 * once: a MultiTypeAdapter with the master and room card binders registered, the stack layout
 * manager and its config, and a click listener that maps a tapped position back to an adapter
 * item. onBindViewHolder only swaps in the collection's card list and resets the scroll. Clicks
 * pass a login check before navigating to the card's action and recording the click.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.KRouterCore
import app.core.ServiceCenter2
import app.core.ViewGroupInflater
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.dallevex.pitaya.home.main.recommend.domain.RecommendItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendMasterCardItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendRecentCardCollection
import com.dallevex.pitaya.home.main.recommend.domain.RecommendRoomCardItem
import com.dallevex.pitaya.home.main.recommend.layoutmanager.NestedRecyclerView
import com.dallevex.pitaya.home.main.recommend.layoutmanager.StackCardLayoutManager
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class RecommendRecentCardViewBinder(val activity: Activity?) :
    ItemViewBinder<RecommendRecentCardCollection, CommonRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, list: RecommendRecentCardCollection) {
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let {
            // When the outer list uses a staggered grid, the card spans every column; with other
            // layout params the safe cast yields null and nothing changes.
            it.isFullSpan = true
        }

        val nestedRecyclerView =
            holder.itemView.findViewById<NestedRecyclerView>(R.id.recommend_history_card_layout)

        // A reused holder may still be scrolled to a later card, so the stack goes back to the
        // first one before the new items arrive.
        nestedRecyclerView.scrollToPosition(0)

        // Each holder has its own adapter, so binding replaces only this card's items.
        (nestedRecyclerView.adapter as MultiTypeAdapter).also {
            it.items = list.recentCardItem
            it.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        val holder =
            CommonRecyclerViewHolder(ViewGroupInflater.inflate(inflater.context, parent, R.layout.recommend_history_card_root))

        val nestedRecyclerView =
            holder.itemView.findViewById<NestedRecyclerView>(R.id.recommend_history_card_layout)
        val multiTypeAdapter = MultiTypeAdapter()

        val stackConfig = StackCardLayoutManager.StackConfig().apply {
            stackScale = 0.87f
            stackCount = 2
            stackPosition = 0
            // Ten density-independent pixels converted with the system density, e.g. 10 × 3.0 = 30
            // px on a density-3 screen; toInt drops any fraction.
            space = (10 * Resources.getSystem().displayMetrics.density).toInt()
            parallex = 1.5f
            isCycle = true
            isAdjustSize = true
            direction = StackCardLayoutManager.StackDirection.RIGHT
        }

        nestedRecyclerView.apply {
            layoutManager = StackCardLayoutManager(stackConfig).apply {
                setOnItemClickListener { view, i ->
                    multiTypeAdapter.items.getOrNull(i)?.also {
                        // getOrNull ignores positions outside the current items. Only a
                        // RecommendItem with a non-empty action can navigate, and because &&
                        // short-circuits, the login prompt is reached only for such items.
                        // Navigation and the click record happen only when loginAlert returns
                        // true.
                        if (it is RecommendItem && it.action.isNullOrEmpty().not() && ServiceCenter2.getService(
                                ILoginUI::class.java
                            ).loginAlert(activity , R.string.dialog_alert_title_generic)
                        ) {
                            KRouterCore.builderFromString(it.action).navigate(view.context)
                            RecommendStatistic.clickHistoryCard(it)
                        }
                    }
                }
            }

            multiTypeAdapter.also {
                // Items of any class not registered here have no binder in this adapter.
                it.register(RecommendMasterCardItem::class.java, RecommendMasterCardViewBinder())
                it.register(RecommendRoomCardItem::class.java, RecommendRoomCardViewBinder())
            }

            adapter = multiTypeAdapter
        }


        return holder
    }
}
