/*
 * Turns recommend feed clicks and exposures into statistics. Each item's index is its adapter
 * position minus firstRecommendItemOffset, so rows placed before the feed do not shift the
 * reported index. Exposure tags the item view with a RecommendStatisticInfo, and album items also
 * report a mini card exposure. Clicks report at once, and album items send an extra mini card
 * click.
 */
package com.dallevex.pitaya.home.main.recommend.statistic

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendAlbumItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendSkillItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendSkillMaserCardItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendVideoItem
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.ViewCardStatisticDescriptor
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper

class RecommendItemStatisticHelper : ItemStatisticHelper<ViewCardStatisticDescriptor> {

    /**
     * Number of adapter rows ahead of the first recommend item, which the owner has to keep
     * current. For example, position 5 with offset 2 reports index 3.
     */
    var firstRecommendItemOffset = 0

    override fun onExposedItem(holder: RecyclerView.ViewHolder, item: ViewCardStatisticDescriptor) {
        // Type code that is stored in the tag. Any type not listed here maps to -1.
        val type = when (item) {
            is RecommendVideoItem -> 1
            is RecommendSkillItem -> 2
            is LiveRoomListItem -> 3
            is RecommendAlbumItem -> 4
            is RecommendSkillMaserCardItem -> 9
            else -> -1
        }
        holder.adapterPosition.let {
            val index = it - firstRecommendItemOffset
            holder.itemView.setTag(
                R.id.recommend_statistic_info, RecommendStatisticInfo(item.viewCardTrace, index, type)
            )
            if (item is RecommendAlbumItem) {
                RecommendStatistic.exposedMiniCard(index, item.action)
            }
        }
    }

    override fun onClickItem(holder: RecyclerView.ViewHolder, item: ViewCardStatisticDescriptor) {
        holder.adapterPosition.let {
            var index = it - firstRecommendItemOffset
            // Clicks report viewCardStyle, not the type code that exposure stores.
            RecommendStatistic.click(item.viewCardTrace, index, item.viewCardStyle)
            if (item is RecommendAlbumItem) {
                RecommendStatistic.clickMiniCard(index, item.action)
            }
        }
    }
}
