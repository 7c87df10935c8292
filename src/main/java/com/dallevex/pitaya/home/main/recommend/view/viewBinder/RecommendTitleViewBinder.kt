/*
 * Shows a title and subtitle row stretched across every column of a staggered grid, with no click
 * handling. It is the same layout logic as the refresh title row, without the next-card button.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dallevex.pitaya.home.main.recommend.domain.RecommendTitleItem
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder
import app.core.ViewInflateHelper

class RecommendTitleViewBinder : ItemViewBinder<RecommendTitleItem, CommonRecyclerViewHolder>() {
    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: RecommendTitleItem) {

        val layoutParams =
            holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams

        // This applies only when the parent uses StaggeredGridLayoutManager; with any other layout
        // manager the cast is null and the row keeps its normal span.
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
            ViewInflateHelper.inflate(
                inflater.context,
                parent,
                R.layout.recommend_title_item
            )

        )
    }

}
