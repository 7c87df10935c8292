/*
 * Binds recommended image items in a multitype recycler list. onCreateViewHolder inflates the
 * image layout into a CommonRecyclerViewHolder. onBindViewHolder fills the skill, content, cover
 * and debug views through holder.holder. It then sets a click that opens item.action only after a
 * login check and reports exposure. The optional statistic helper receives both click and exposure
 * events.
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
import com.dallevex.pitaya.home.main.recommend.domain.RecommendImageItem
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder.bindContentDescriptorToView
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder.bindCoverDescriptorToView
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder.bindDebugDescriptorToView
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder.bindSkillDescriptorToView
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper
import me.drakeet.multitype.ItemViewBinder

/**
 * When statistic keeps its null default, reporting is skipped. activity is used both by the skill
 * descriptor and by the login prompt, even when it is null.
 */
class RecommendImageViewBinder(
    private val statistic: ItemStatisticHelper<in RecommendImageItem>? = null,
    val activity: Activity?
) :
    ItemViewBinder<RecommendImageItem, CommonRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: RecommendImageItem) {
        // Only the skill descriptor also receives the holder's adapterPosition and the activity;
        // the other three read just the item.
        holder.holder.bindSkillDescriptorToView(item, holder.adapterPosition, activity)
        holder.holder.bindContentDescriptorToView(item)
        holder.holder.bindCoverDescriptorToView(item)
        holder.holder.bindDebugDescriptorToView(item)

        holder.itemView.onSingleClick {
            KLog.info(
                "RecommendVideoViewBinder",
                "onClickVideo: ${item.action}"
            )
            // The route is started and the click reported only when loginAlert returns true. A
            // false result leaves the click with no effect.
            if (ServiceCenter2.getService(ILoginUI::class.java)
                    .loginAlert(activity, R.string.please_login_first)
            ) {
                KRouterCore.builderFromString(item.action)
                    .start(holder.itemView.context)
                statistic?.onClickItem(holder, item)
            }
        }

        // Exposure fires on every bind, so each rebind of the same row reports it again.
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
                R.layout.item_recommend_image
            )
        )
}
