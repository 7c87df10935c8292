/*
 * Supplies a static header row for RecommendMomentHeader items in a multitype list. The holder is
 * made by inflating one fixed layout through ViewInflateHelper, and binding does nothing, so the
 * header looks the same whatever the data object holds.
 */
package com.dallevex.pitaya.home.main.subscribe.viewBinder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ViewInflateHelper
import com.dallevex.pitaya.home.main.subscribe.domain.RecommendMomentHeader
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder

class RecommendMomentHeaderViewBinder : ItemViewBinder<RecommendMomentHeader, CommonRecyclerViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(
            ViewInflateHelper.inflate(
                inflater.context,
                parent,
                R.layout.home_pitaya_subscribe_recommend_moment_header
            )
        )
    }

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, data: RecommendMomentHeader) {
    }
}
