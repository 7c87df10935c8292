/*
 * Shows a paged banner carousel as one cell of a recycler list. The outer binder inflates a
 * RatioFrameLayout that holds a ViewPager2. It gives each view holder its own MultiTypeAdapter,
 * which renders RecommendItem pages through the nested BannerViewBinder. On bind, it sizes the
 * frame from the first banner's cover ratio, shows or hides the frame, and swaps in the
 * collection's banners. Each page loads its cover image, opens its action on click, and reports
 * click and exposure through RecommendStatistic.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.core.KRouterCore
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.RatioFrameLayout
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.home.main.recommend.domain.RecommendBannerCollection
import com.dallevex.pitaya.home.main.recommend.domain.RecommendItem
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class RecommendBannerCollectionViewBinder :
    ItemViewBinder<RecommendBannerCollection, RecommendBannerCollectionViewBinder.ViewHolder>() {

    /**
     * When the list uses a staggered grid, the cell is made to span every column; the safe cast
     * leaves other layout params untouched. After that, the frame is sized, shown or hidden, and
     * the pager is refilled.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: RecommendBannerCollection) {
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan =
            true

        // Falls back to 16:9 when there is no banner or its ratio is unset
        holder.ratioLayout.aspectRatio =
            when (val firstBanner = item.banners.firstOrNull()) {
                null -> 9f / 16f
                else -> if (firstBanner.coverRatio == 0f) 9f / 16f else 1f / firstBanner.coverRatio
            }

        val ratioLayout: View = holder.ratioLayout
        // The frame is made visible inside the so block, which returns it. Whenever the so call
        // yields null, the branch below hides the frame with GONE.
        if (item.banners.isNotEmpty().so {
                ratioLayout.visibility = View.VISIBLE
                ratioLayout
            } == null
        ) {
            ratioLayout.visibility = View.GONE
        }

        // The pager's items are replaced as a whole, and notifyDataSetChanged redraws every page,
        // because no diff of old and new banners is computed.
        holder.adapter.items = item.banners
        holder.adapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The cast requires the layout's root view to be a RatioFrameLayout; any other root throws
        // ClassCastException here.
        val ratioLayout =
            inflater.inflate(R.layout.item_recommend_banner_collection, parent, false) as RatioFrameLayout

        // A fresh adapter per view holder keeps recycled cells from sharing one pager's items.
        val adapter = MultiTypeAdapter()
            .also { adapter -> adapter.register(RecommendItem::class.java, BannerViewBinder()) }

        ratioLayout.findViewById<ViewPager2>(R.id.rcmd_banner_collect_view_pager)
            .run { this.adapter = adapter }

        return ViewHolder(ratioLayout, adapter)
    }

    class ViewHolder(val ratioLayout: RatioFrameLayout, val adapter: MultiTypeAdapter) :
        RecyclerView.ViewHolder(ratioLayout)

    /**
     * Renders one banner page. A click starts the route in item.action from the image's context.
     * Exposure is reported each time a page is bound, so a page that is bound again is counted
     * again.
     */
    class BannerViewBinder : ItemViewBinder<RecommendItem, BannerViewBinder.VH>() {

        override fun onBindViewHolder(holder: VH, item: RecommendItem) {
            ImageLoader.getInstance().displayImage(item.coverImageUrl, holder.image)
            holder.image.onSingleClick {
                KRouterCore.builderFromString(item.action).start(holder.image.context)
                RecommendStatistic.clickRcmdBanner(item.viewCardTrace)
            }
            RecommendStatistic.exposedRcmdBanner(item.viewCardTrace)
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH =
            VH(
                inflater.inflate(
                    R.layout.item_recommend_banner,
                    parent,
                    false
                ) as KiwiImageView
            )

        class VH(val image: KiwiImageView) : RecyclerView.ViewHolder(image)
    }
}
