/*
 * Shows a title row stretched across every column of a staggered grid, whose subtitle also acts as
 * a button. Tapping the subtitle asks the presenter for the next master card and records a
 * statistic. Each bind sets the full-span flag, the click listener and both texts from the item.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dallevex.pitaya.home.main.recommend.domain.RecommendTitleItem
import com.dallevex.pitaya.home.main.recommend.presenter.IRecommendPresenter
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder
import app.core.ClickGuard
import app.core.DescriptorHolder

class RecommendTitleRefreshViewBinder(
    private val recommendPresenter: IRecommendPresenter
) : ItemViewBinder<RecommendTitleItem, CommonRecyclerViewHolder>() {
    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: RecommendTitleItem) {

        // The safe cast yields null under any layout manager other than
        // StaggeredGridLayoutManager, and the full-span step is then skipped.
        val layoutParams =
            holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams

        holder.itemView.findViewById<TextView>(R.id.tv_sub_title).setOnClickListener {
            // Taps that the guard reports as rapid (argument 500) are dropped, so a burst of taps
            // fetches and logs only once.
            if (!ClickGuard.isRapidClick(500)) {
                recommendPresenter.fetchNextRecommendMasterCard()
                RecommendStatistic.clickRecommendListMasterNext()
            }
        }

        // Full span makes this row take the whole width instead of a single column.
        layoutParams?.isFullSpan = true

        holder.itemView.findViewById<TextView>(R.id.tv_title).text = item.title
        holder.itemView.findViewById<TextView>(R.id.tv_sub_title).text =
            item.subTitle
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(
            DescriptorHolder.create(
                inflater.context,
                parent,
                R.layout.recommend_title_refresh_item
            )

        )
    }

}
