/*
 * Binds a full-width collection card whose title bar links to the collection's action and whose
 * body is a nested three-column grid of album items. onCreateViewHolder builds the inner
 * RecyclerView once per holder, together with its MultiTypeAdapter, its two item binders and its
 * spacing. onBindViewHolder then only swaps the adapter's items and refreshes them. The inner
 * adapter is the state shared by the two methods, and binding depends on creation having installed
 * it.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.home.main.recommend.domain.RecommendAlbumRcmdCollection
import com.dallevex.pitaya.home.main.recommend.domain.RecommendAlbumRcmdItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendAlbumRcmdPriceItem
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.live.utils.recyclerview.GridSpacingItemDecoration
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import app.core.KRouterCore
import app.core.ServiceCenter2
import app.core.ViewInflateHelper
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The activity is passed to the inner binders and to the login prompt, and it may be null.
 */
class RecommendAlbumRcmdCollectionViewBinder(val activity: Activity?) :
    ItemViewBinder<RecommendAlbumRcmdCollection, CommonRecyclerViewHolder>() {

    override fun onBindViewHolder(
        holder: CommonRecyclerViewHolder,
        list: RecommendAlbumRcmdCollection,
    ) {
        val layoutParams = holder.itemView.layoutParams
        // The safe cast leaves the layout unchanged when the parent is not a staggered grid;
        // inside one, the card spans all columns.
        val lp = layoutParams as? StaggeredGridLayoutManager.LayoutParams
        lp?.isFullSpan = true

        holder.itemView.findViewById<TextView>(R.id.title).text = list.title
        holder.itemView.findViewById<TextView>(R.id.sub_title).text = list.subTitle
        // A blank or null subtitle collapses its view, so only the title remains in the bar.
        holder.itemView.findViewById<TextView>(R.id.sub_title).apply {
            if (list.subTitle.isNullOrBlank()) visibility = View.GONE else visibility = View.VISIBLE
        }

        // Navigation and the more-click statistic happen only when loginAlert returns true.
        holder.itemView.findViewById<ConstraintLayout>(R.id.title_bar).onSingleClick {
            if (ServiceCenter2.getService(ILoginUI::class.java)
                    .loginAlert(activity, R.string.login_first)
            ) {
                KRouterCore.builderFromString(list.action).navigate(holder.itemView.context)
                RecommendStatistic.clickCardMore(list.action)
            }
        }

        // This cast relies on the adapter installed in onCreateViewHolder, and
        // notifyDataSetChanged redraws the whole inner grid on each bind.
        val albumAdapter = holder.itemView.findViewById<RecyclerView>(R.id.item_list).adapter as MultiTypeAdapter
        albumAdapter.setItems(list.albumRcmdItem)
        albumAdapter.notifyDataSetChanged()
        // This runs on every bind, so a card bound again after scrolling reports its exposure
        // again.
        RecommendStatistic.exposedBigCard(list.action)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(
            ViewInflateHelper.inflate(inflater.context, parent, R.layout.pitaya_recommend_item_layout)
        ).apply {
            itemView.findViewById<RecyclerView>(R.id.item_list).apply {
                // The column count of 3 must match the 3 passed to GridSpacingItemDecoration
                // below.
                layoutManager = GridLayoutManager(inflater.context, 3)
                val albumAdapter = MultiTypeAdapter()
                // Each item type is registered with its own binder, and both binders share the
                // same activity.
                albumAdapter.register(
                    RecommendAlbumRcmdItem::class.java,
                    RecommendAlbumRcmdViewBinder(activity)
                )
                albumAdapter.register(
                    RecommendAlbumRcmdPriceItem::class.java,
                    RecommendAlbumRcmdPriceViewBinder(activity)
                )
                adapter = albumAdapter
                // Turning off nested scrolling leaves the scrolling to the outer list.
                isNestedScrollingEnabled = false
                val densityDpi = Resources.getSystem().displayMetrics

                // 12 dp is converted with the system density, which gives 36 px at density 3.0.
                val space = (12 * densityDpi.density).toInt()
                addItemDecoration(GridSpacingItemDecoration(3, space, false))
            }
        }
    }
}
