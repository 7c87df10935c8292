/*
 * Binds recommended album items in a multitype recycler list. onCreateViewHolder inflates the
 * album layout into a CommonRecyclerViewHolder. onBindViewHolder fills the cover and debug views
 * through holder.holder, sets a click that opens item.action only after a login check, and reports
 * exposure. The optional statistic helper receives both the click and the exposure events for
 * every bound item.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ViewInflateHelper
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.home.main.recommend.domain.RecommendAlbumItem
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder.bindCoverDescriptorToView
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder.bindDebugDescriptorToView
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper
import me.drakeet.multitype.ItemViewBinder

/**
 * When statistic is left at its null default, no click or exposure is reported at all. activity is
 * passed to the login prompt as is, even when it is null.
 */
class RecommendAlbumViewBinder(
    private val statistic: ItemStatisticHelper<in RecommendAlbumItem>? = null,
    val activity: Activity?
) :
    ItemViewBinder<RecommendAlbumItem, CommonRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: RecommendAlbumItem) {
        holder.holder.bindCoverDescriptorToView(item)
        holder.holder.bindDebugDescriptorToView(item)

        holder.itemView.onSingleClick {
            KLog.info(
                "RecommendAlbumViewBinder",
                "onClickVideo: ${item.action}"
            )
            // Navigation and click reporting happen only when loginAlert returns true. A false
            // result drops the click, so nothing is opened or counted.
            if (ServiceCenter2.getService(ILoginUI::class.java)
                    .loginAlert(activity, R.string.please_login_first)
            ) {
                KRouterCore.builderFromString(item.action)
                    .start(holder.itemView.context)
                statistic?.onClickItem(holder, item)
            }
        }

        // Exposure is reported on every bind, not once per item, so a row that is rebound or
        // recycled is counted again.
        statistic?.onExposedItem(holder, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder =
        CommonRecyclerViewHolder(
            ViewInflateHelper.inflate(
                inflater.context,
                parent,
                R.layout.item_recommend_album
            )
        )
}
