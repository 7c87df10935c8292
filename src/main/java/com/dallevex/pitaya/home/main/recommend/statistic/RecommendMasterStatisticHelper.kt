/*
 * Records statistics for master skill cards. Exposure tags the item view with the master uid,
 * skill id, adapter position and trace. A click reports the master uid and skill id through
 * MasterStatistic. Both methods do nothing when masterListItem is null.
 */
package com.dallevex.pitaya.home.main.recommend.statistic

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.pitaya.accompany.util.MasterStatistic
import com.dallevex.pitaya.accompany.util.MasterStatisticInfo
import com.dallevex.pitaya.home.main.recommend.domain.RecommendSkillMaserCardItem
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper

class RecommendMasterStatisticHelper : ItemStatisticHelper<RecommendSkillMaserCardItem> {

    override fun onExposedItem(holder: RecyclerView.ViewHolder, item: RecommendSkillMaserCardItem) {
        item.masterListItem?.let {
            holder.itemView.setTag(
                R.id.recommend_statistic_info,
                MasterStatisticInfo(it.lMasterUid, it.iSkillId, holder.adapterPosition, item.viewCardTrace)
            )
        }
    }

    override fun onClickItem(holder: RecyclerView.ViewHolder, item: RecommendSkillMaserCardItem) {
        item.masterListItem?.let {
            MasterStatistic.clickMasterItem(it.lMasterUid, it.iSkillId)
        }
    }
}
